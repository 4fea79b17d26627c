/*
 * Shows a list owned by the caller, who changes entries in place and calls refreshItem to rebind
 * one row. Each bind takes the button's running state, progress and label from the entity. Clicks
 * on the row and on its button both go to itemClickListener.
 */
package lib.kit.app.ui.speech.action;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.ui.DownloadProgressButton;
import com.yx.recordIdentify.db.entity.SpeechBgAudioEntity;

import java.util.List;

import app.utils.AppUtils;

/** 背景音乐列表：每行显示文件名，按钮显示下载、下载进度或使用  */
public class SpeechBgAdapter extends RecyclerView.Adapter<SpeechBgAdapter.Holder> {

    public final List<SpeechBgAudioEntity> items;
    public OnItemClickListener itemClickListener;

    public SpeechBgAdapter(List<SpeechBgAudioEntity> items) {
        this.items = items;
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(AppUtils.inflate(R.layout.item_speech_bg, parent));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SpeechBgAudioEntity entity = items.get(position);
        String name = entity.getFile_name();
        holder.titleView.setText(name);
        // Download statuses 1 and 5 both count as downloading.
        boolean downloading = entity.getDownLoadStatus() == 1 || entity.getDownLoadStatus() == 5;
        // setStartProgress is called only when the button's running state differs from the
        // entity's, not on every rebind.
        if (holder.downloadButton.isRunning() != downloading) {
            holder.downloadButton.setStartProgress(downloading);
        }
        holder.downloadButton.setProgress(entity.getProgress());
        // A downloaded entity shows 使用 whatever its status is. Otherwise a downloading entity
        // shows its progress, such as 42%, and any other shows 下载.
        holder.downloadButton.setText(entity.isDownLoad() ? "使用" : downloading ? entity.getProgress() + "%" : "下载");
        View.OnClickListener click = v -> {
            if (itemClickListener != null) {
                // The position is read at click time, so it stays correct after inserts or
                // removals; the listener tells the row from the button by view id.
                itemClickListener.onItemClick(v.getId(), holder.getAdapterPosition());
            }
        };
        holder.itemView.setOnClickListener(click);
        holder.downloadButton.setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final DownloadProgressButton downloadButton;

        public Holder(View view) {
            super(view);
            titleView = view.findViewById(R.id.optionText);
            downloadButton = view.findViewById(R.id.downloadButton);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int itemId, int position);
    }
}
