/*
 * Shows translation pairs of source and translated text in a RecyclerView and keeps them in step
 * with VoiceTranDao. addTranslation appends a bean and inserts its row. Binding fills each row,
 * tags both buttons with its position and routes their clicks to the holder. A trash tap removes
 * the bean, its row and its TTS file, and a play tap forwards the utterance id. A long press
 * reveals the delete button until a delayed hide.
 */
package app.selleria.listener.callback;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.utils.AppUtils;
import app.audio.player.AudioFiles;
import app.file.FileUtils;
import app.selleria.listener.RecordFileListener;

import com.yx.recordIdentify.IApplication;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;
import com.yx.recordIdentify.db.dao.VoiceTranDao;
import com.yx.recordIdentify.db.entity.UserInfor;
import com.yx.recordIdentify.db.entity.VoiceTranBean;

import java.util.ArrayList;
import java.util.List;

/**
 * voice translation
 */
public class TranslationAdapter extends RecyclerView.Adapter {

    // 翻译
    public List<VoiceTranBean> translations = new ArrayList<>();
    // 监听事件，播放、删除
    public TranslationItemListener listener;

    /**
     * 添加翻译文本
     */
    public void addTranslation(VoiceTranBean trans) {
        // The user id is set before the insert, so the stored row carries the logged-in user; with
        // nobody logged in, the bean keeps whatever id it had.
        UserInfor userInfor = IApplication.instance.getUserInfor();
        if (userInfor != null) {
            trans.setUserId(userInfor.getId());
        }
        translations.add(trans);
        // The new item is always the last one, at index size - 1.
        notifyItemInserted(translations.size() - 1);
        notifyItemRangeChanged(translations.size() - 1, translations.size());
        // 同步插入到数据库中
        VoiceTranDao.insert(trans);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type doubles as the view type: 1 picks one layout and any other value picks
        // the second.
        return translations.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new TranslationViewHolder(AppUtils.inflate(parent.getContext(), 2131427436, parent));
        } else {
            return new TranslationViewHolder(AppUtils.inflate(parent.getContext(), 2131427437, parent));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TranslationViewHolder viewHolder = (TranslationViewHolder) holder;
        VoiceTranBean translation = translations.get(position);
        viewHolder.bean = translation;
        viewHolder.listener = listener;
        viewHolder.srcText.setText(translation.getSrcTx());
        viewHolder.tranText.setText(translation.getTranTx());
        // Tagged positions are fixed at bind time and read back by the trash handler, so the list
        // must be rebound after a removal; the handler's notifyDataSetChanged does that.
        viewHolder.deleteButton.setTag(position);
        viewHolder.deleteButton.setOnClickListener(viewHolder);
        viewHolder.playButton.setTag(position);
        viewHolder.playButton.setOnClickListener(viewHolder);
        // The play tap forwards the utterance id, so the button is gone when there is none or
        // while TTS is still running for this bean.
        if (TextUtils.isEmpty(translation.getUtteranceId()) || translation.isTTSing()) {
            viewHolder.playButton
                    .setVisibility(View.GONE);
        } else {
            viewHolder.playButton.setVisibility(View.VISIBLE);
        }
        viewHolder.rowLayout.setTag(position);
        // Every bind sets a new long-click listener bound to this holder.
        viewHolder.rowLayout.setOnLongClickListener(new LongClickShowListener(viewHolder));
    }

    @Override
    public int getItemCount() {
        return translations.size();
    }

    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter; it
     * handles clicks for both buttons.
     */
    public class TranslationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView srcText;
        public final TextView tranText;
        public final ImageView deleteButton, playButton;
        public final RelativeLayout rowLayout;

        public VoiceTranBean bean;
        public TranslationItemListener listener;

        /**
         * Each holder has one hide task, so removeCallbacks in the long-click handler can find and
         * cancel it.
         */
        public Runnable hideRunnable = new HideViewTask(this);

        public TranslationViewHolder(View itemView) {
            super(itemView);
            srcText = itemView.findViewById(R.id.src_text);
            tranText = itemView.findViewById(R.id.dest_text);
            deleteButton = itemView.findViewById(R.id.trash_image);
            rowLayout = itemView.findViewById(R.id.row_layout);
            playButton = itemView.findViewById(R.id.play_image);
        }

        public ImageView getDeleteButton() {
            return deleteButton;
        }

        public Runnable getHideRunnable() {
            return hideRunnable;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.trash_image: {
                    // 删除条目
                    int index = (int) v.getTag();
                    deleteButton.post(hideRunnable);
                    // The button hides even when no listener is set, but nothing is removed then.
                    // The listener must be a RecordFileListener, because its activity is used to
                    // reach the adapter whose list is edited. The bean leaves that list first,
                    // then its database row and its TTS file at ttsFilePath(utteranceId) are
                    // deleted.
                    if (listener != null) {
                        TranslationAdapter adapter = SelleRiaActivity.getAdapter(((RecordFileListener) listener).activity);
                        VoiceTranBean removed = adapter.translations.remove(index);
                        VoiceTranDao.del(removed);
                        if (!TextUtils.isEmpty(removed.getUtteranceId())) {
                            FileUtils.deleteFile(AudioFiles.ttsFilePath(removed.getUtteranceId()));
                        }
                        adapter.notifyDataSetChanged();
                    }
                    break;
                }
                case R.id.play_image://播放
                    // bean is the one set at the last bind, so the forwarded id matches the
                    // visible row.
                    if (listener != null) {
                        ((RecordFileListener) listener).onFileRecorded(bean.getUtteranceId());
                    }
                    break;
            }
        }

    }
}
