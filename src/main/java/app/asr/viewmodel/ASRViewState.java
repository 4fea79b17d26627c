/*
 * Observable state for the recognition page's data binding; each field change is pushed to the
 * views bound to it. Every ObservableField here starts as null, and the booleans and the icon
 * start from the values given.
 */
package app.asr.viewmodel;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.ui.viewmodel.TitleBarViewModel;

/**
 * 语音识别页面的数据状态.
 */
public class ASRViewState extends TitleBarViewModel {

    /**
     * 是否是VIP.
     */
    public ObservableBoolean isVip = new ObservableBoolean(false);

    /**
     * Starts true, so recognition is enabled until something sets it false.
     */
    public ObservableBoolean recogEnabled = new ObservableBoolean(true);

    public ObservableField<String> pageTitle = new ObservableField<>();

    /**
     * Stays null until a value is set, like the other ObservableField<String> fields in this
     * class.
     */
    public ObservableField<String> recordTime = new ObservableField<>();

    /**
     * 已识别时长.
     */
    public ObservableField<String> durationText = new ObservableField<>();

    /**
     * 状态文字.
     */
    public ObservableField<String> statusText = new ObservableField<>();

    /**
     * 字数统计.
     */
    public ObservableField<String> wordCountText = new ObservableField<>();

    /**
     * 识别按钮文字.
     */
    public ObservableField<String> actionButtonText = new ObservableField<>();

    /**
     * 语言名称.
     */
    public ObservableField<String> languageName = new ObservableField<>();

    /**
     * 识别按钮图标.
     */
    public ObservableInt actionIcon = new ObservableInt(2131165669);

    /**
     * Starts true, so the recognition button is shown by default.
     */
    public ObservableBoolean showRecogButton = new ObservableBoolean(true);

    /**
     * 识别文字结果.
     */
    public ObservableField<String> recogResultText = new ObservableField<>();

}
