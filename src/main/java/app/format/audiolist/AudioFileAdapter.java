/*
 * Shows the stored audio file records as a list, one row per record with its file path and
 * formatted creation time. Each row's more button gets its position as a tag and the single click
 * listener set from outside, so that listener can look up which record was tapped. The list and
 * listener are public fields filled by other code, and the item count is read straight from the
 * list.
 */
package app.format.audiolist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import java.util.ArrayList;
import java.util.List;

public class AudioFileAdapter extends RecyclerView.Adapter {

    /**
     * Rows in display order; the position tag on each more button indexes into this list.
     */
    public List<AudioFileEntity> list = new ArrayList<>();
    /**
     * Read on every bind, so it must be set before rows are bound or the buttons get a null
     * listener.
     */
    public View.OnClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioFileViewHolder(AppUtils.inflate(R.layout.item_audio_file, parent));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder2, int position) {
        AudioFileViewHolder holder = (AudioFileViewHolder) holder2;
        AudioFileEntity model = list.get(position);
        View.OnClickListener listener = this.listener;

        holder.fileNameView.setText(model.getFilePath());
        StringBuffer stringBuffer = new StringBuffer();
        holder.timeView.setText(AppUtils.formatDateTime(model.getCreateTime()));
        // The position is captured at bind time and only stays valid while the list is not changed
        // without rebinding.
        holder.moreButton.setTag(position);
        holder.moreButton.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AudioFileViewHolder extends RecyclerView.ViewHolder {
        public final TextView fileNameView;
        public final TextView timeView;
        public final ImageView moreButton;

        public AudioFileViewHolder(View view) {
            super(view);
            fileNameView = view.findViewById(R.id.askNaviText);
            timeView = view.findViewById(R.id.askTimeText);
            moreButton = view.findViewById(R.id.moreImage);
        }

    }
}
