/*
 * Adapter for RecyclerView that shows local audio files. setData replaces the backing list and
 * triggers a full refresh. onBindViewHolder shows each entry's name, an hh:mm:ss duration built
 * from milliseconds, and a formatted size.
 */
package app.importaudio.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.bean.common.LocalAudio;

import java.util.ArrayList;
import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter {
    public List<LocalAudio> list;
    public AudioAdapter() {
        this.list = new ArrayList<>();
    }

    public LocalAudio getItem(int position) {
        // Returns null for any out-of-range position instead of throwing, including any index on
        // an empty list.
        if (position >= 0 && position <= list.size() - 1) return list.get(position);
        return null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_audio_file, parent, false);
        return new AudioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AudioViewHolder viewHolder = (AudioViewHolder) holder;
        LocalAudio local = list.get(position);
        viewHolder.fileName.setText(local.song);
        long hour = 0, minute = 0, second = 0;
        long duration = local.duration;
        if (duration > 0) {
            // Example: 3725000 ms gives hour 1 with 125000 left over, then minute 2, then second
            // 5, which displays as "01:02:05".
            hour = duration / (1000 * 60 * 60);
            duration %= (1000 * 60 * 60);
            minute = duration / (1000 * 60);
            // When the remainder after hours is zero, seconds stay 0.
            if (duration > 0) second = duration % (1000 * 60) / 1000;
        }
        StringBuffer buffer = new StringBuffer();
        // Each part is padded to two digits; hours of 100 or more print with three digits.
        if (hour < 10) buffer.append("0");
        buffer.append(hour);
        buffer.append(":");
        if (minute < 10) buffer.append("0");
        buffer.append(minute);
        buffer.append(":");
        if (second < 10) buffer.append("0");
        buffer.append(second);
        viewHolder.durationText.setText(buffer.toString());
        viewHolder.fileSize.setText(AppUtils.formatFileSize(local.size));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<LocalAudio> list) {
        // Re-creates the list if it was set to null through the public field, then replaces its
        // contents in place.
        if (this.list == null) this.list = new ArrayList<>();
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views once per inflated layout, so binding does no lookups.
     */
    public class AudioViewHolder extends RecyclerView.ViewHolder {
        public final TextView fileName;
        public final TextView fileSize;
        public final TextView durationText;
        public final ImageView fileIcon;
        public AudioViewHolder(@NonNull View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.fileName);
            durationText = itemView.findViewById(R.id.durationText);
            fileSize = itemView.findViewById(R.id.size_text);
            fileIcon = itemView.findViewById(R.id.file_portrait_icon);
        }
    }
}
