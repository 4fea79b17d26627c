/*
 * A row uses this callback to pass on the utterance id of the item to play.
 */
package app.selleria.listener.callback;

/**
 * 播放、删除监听事件
 */
public interface TranslationItemListener {
    void onFileRecorded(String recordFile);
}
