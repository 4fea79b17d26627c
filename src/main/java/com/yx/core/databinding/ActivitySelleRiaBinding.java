/*
 * Abstract data-binding base for the speech translation layout: the constructor passes the binding
 * component, root and observed-field count to ViewDataBinding and keeps each child view in a final
 * field, while subclasses implement the setters for the two bound variables.
 */
package com.yx.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.yx.recordIdentify.ui.WaveFormView;

import c.k.a.d.w.view.TranslateViewCallbacks;
import c.k.a.d.w.viewmodel.TranslateState;

/**
 * 语音翻译页面绑定基类
 */
public abstract class ActivitySelleRiaBinding extends ViewDataBinding {
    /**
     * Each view field is fixed at construction, so the same view objects serve for the binding's
     * whole life.
     */
    public final View titleBar;
    public final View welcomeLayout;
    public final View recordingLayout;
    public final RecyclerView recyclerView;
    public final TextView contentText;
    public final WaveFormView waveFormView;
    public final TextView sourceLanguageText;
    public final TextView targetLanguageText;
    public final TextView tvSourceLanguage;
    public final TextView tvTargetLanguage;
    public final View recordButton;
    /**
     * No code in this class assigns activity or vipHint; they stay null until something else
     * writes them.
     */
    public TranslateViewCallbacks activity;
    public TranslateState vipHint;

    public ActivitySelleRiaBinding(Object bindingComponent, View root, int localFieldCount, View titleBar,
                                   View welcomeLayout, View recordingLayout, RecyclerView recyclerView,
                                   TextView contentText, WaveFormView waveFormView, TextView sourceLanguageText,
                                   TextView targetLanguageText, TextView tvSourceLanguage, TextView tvTargetLanguage,
                                   View recordButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.welcomeLayout = welcomeLayout;
        this.recordingLayout = recordingLayout;
        this.recyclerView = recyclerView;
        this.contentText = contentText;
        this.waveFormView = waveFormView;
        this.sourceLanguageText = sourceLanguageText;
        this.targetLanguageText = targetLanguageText;
        this.tvSourceLanguage = tvSourceLanguage;
        this.tvTargetLanguage = tvTargetLanguage;
        this.recordButton = recordButton;
    }

    public abstract void setActivity(TranslateViewCallbacks activity);

    /**
     * Takes a TranslateState, the same type as the vipHint field.
     */
    public abstract void setViewModel(TranslateState viewModel);
}
