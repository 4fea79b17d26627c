/*
 * Binds a list of AudioFileEntity records to RecyclerView rows inflated from item_swipe_list. Each
 * row shows the entity's stored file path as its name, its formatted creation time, and a size
 * measured on disk at bind time. The path is resolved under AudioFiles.getAudioDir(), and a
 * directory is sized as a whole. A selection icon is shown only while the entity is in selecting
 * mode, and its drawable follows the entity's selected flag. The adapter holds the caller's list
 * object itself, so changes the owner makes to that list appear after a notify call.
 */
package app.audio.list;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.audio.player.AudioFiles;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import app.utils.AppUtils;

import java.io.File;
import java.util.List;

public class AudioFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Same list object the constructor received; whoever mutates it must call a notify method
     * afterwards so rows are rebound.
     */
    public List<AudioFileEntity> list;

    /**
     * Looks up the four row views once per inflated row so binding does not repeat findViewById.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        public final TextView fileName;
        public final TextView createTimeText;
        public final TextView fileSize;
        public final ImageView selected;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            fileName = itemView.findViewById(R.id.textView);
            createTimeText = itemView.findViewById(R.id.text2);
            fileSize = itemView.findViewById(R.id.text3);
            selected = itemView.findViewById(R.id.select);
        }
    }

    public AudioFileAdapter(List<AudioFileEntity> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe_list,parent,false);
        return new ItemHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemHolder.
        ItemHolder h = (ItemHolder) holder;
        AudioFileEntity audioFileEntity = list.get(position);
        h.fileName.setText(audioFileEntity.getFilePath());
        h.createTimeText.setText(AppUtils.formatDateTime(audioFileEntity.getCreateTime()));

        long size;
        // The stored path is a name relative to the audio directory; for example "a.mp3" resolves
        // to <audioDir>/a.mp3.
        String filePath = new File(AudioFiles.getAudioDir(),audioFileEntity.getFilePath()).getAbsolutePath();
        try {
            File f = new File(filePath);
            // A directory entry is sized as the total of its contents; anything else uses the file
            // length.
            if (f.isDirectory()){
                size = AppUtils.getDirectorySize(f);
            }else{
                size = AppUtils.getFileLength(f);
            }
        } catch (Exception e){
            e.printStackTrace();
            //出错则为 0，可能文件或文件夹不存在
            size = 0;
            Log.e("获取文件大小","获取失败!");
        }
        String fileSize = AppUtils.formatFileSize(size);
        h.fileSize.setText(fileSize);

        // The icon appears only in selecting mode, and the selected flag decides between the
        // ticked and the unticked drawable.
        if (audioFileEntity.isSelecting()){
            h.selected.setVisibility(View.VISIBLE);
            if (audioFileEntity.isSelected()){
                h.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_selected));
            }else{
                h.selected.setImageDrawable(AppUtils.getDrawable(R.drawable.ic_unselect));
            }
        }else{
            // GONE rather than INVISIBLE, so the row reserves no space for the icon outside
            // selecting mode.
            h.selected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list directly, so the list must never be null.
        return list.size();
    }

}
