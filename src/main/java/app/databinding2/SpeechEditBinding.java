/*
 * Binds a speech-editing layout to a SpeechViewModel. Five views become click targets that forward
 * to the model: the icon to outAct, the title to speechSetting, the subtitle to speechBgAudio, the
 * hint to exportType and the action button to startCompound. The EditText goes up to
 * EditTextBaseBinding. setViewModel and invalidateAll set dirty bits and request a rebind;
 * executeBindings refreshes reusable handler objects and installs them with
 * AppUtils.setThrottledClickListener. No observable fields are tracked, so only replacing the
 * model causes a rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.utils.AppUtils;
import app.speech.tts2.SpeechStatusModel;
import app.record.core.ui.speech.model.SpeechViewModel;
import com.yx.recordIdentify.R;

public class SpeechEditBinding extends EditTextBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // recognize_text is the only view found by id and lands at index 6; indices 0 to 5 come
        // from binding tags.
        sViewsWithIds.put(R.id.recognize_text, 6);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView hintText;
    public final Button actionButton;
    // variables
    public SpeechSettingHandler speechSettingHandler;
    public StartCompoundHandler startCompoundHandler;
    public ExportTypeHandler exportTypeHandler;
    public SpeechBgAudioHandler speechBgAudioHandler;
    public OutActHandler outActHandler;
    /**
     * Dirty bits: 0x2 for a new view model and 0x4 for a full invalidate; both fall in the 0x6
     * mask used by executeBindings. Starting at -1 keeps hasPendingBindings true until the
     * constructor resets the flags.
     */
    public long dirtyFlags = -1L;

    public SpeechEditBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: six tagged views and the id-mapped EditText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SpeechEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The EditText at index 6 is handed to the base class; zero observable slots are declared.
        super(bindingComponent, root, 0, (EditText) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage = (ImageView) bindings[1];
        this.iconImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[3];
        this.subtitleText.setTag(null);
        this.hintText = (TextView) bindings[4];
        this.hintText.setTag(null);
        this.actionButton = (Button) bindings[5];
        this.actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces a first pass so all five listeners are installed, as nulls while no model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means some setter or invalidate has not yet been consumed by
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x4, which on its own is enough to pass the 0x6
            // check.
            dirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SpeechViewModel SpeechViewModel) {
        // ORs in 0x2 instead of replacing the flags, so a pending invalidate is not lost.
        this.viewModel = SpeechViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setStatusModel(SpeechStatusModel speechStatusModel) {

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread in the meantime survive
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpeechViewModel SpeechViewModel = this.viewModel;
        SpeechSettingHandler SpeechViewModelSpeechSettingAndroidViewView = null;
        StartCompoundHandler SpeechViewModelStartCompoundAndroidViewView = null;
        ExportTypeHandler SpeechViewModelExportTypeAndroidViewView = null;
        SpeechBgAudioHandler SpeechViewModelSpeechBgAudioAndroidViewView = null;
        OutActHandler SpeechViewModelOutActAndroidViewView = null;

        // Example: flags of 0x2 after setViewModel give 0x2 & 0x6 = 0x2, so this block runs; flags
        // of 0x0 skip both blocks and leave the listeners as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            if (SpeechViewModel != null) {
                // read viewModel::speechSetting
                SpeechViewModelSpeechSettingAndroidViewView = (speechSettingHandler == null) ? (speechSettingHandler = new SpeechSettingHandler()) : speechSettingHandler;
                speechSettingHandler.value = SpeechViewModel;
                // read viewModel::startCompound
                SpeechViewModelStartCompoundAndroidViewView = (startCompoundHandler == null) ? (startCompoundHandler = new StartCompoundHandler())
                        : startCompoundHandler;
                startCompoundHandler.value = SpeechViewModel;
                // read viewModel::exportType
                SpeechViewModelExportTypeAndroidViewView = (exportTypeHandler == null) ? (exportTypeHandler = new ExportTypeHandler()) : exportTypeHandler;
                exportTypeHandler.value = SpeechViewModel;
                // read viewModel::outAct
                SpeechViewModelOutActAndroidViewView = (outActHandler == null) ? (outActHandler = new OutActHandler())
                        : outActHandler;
                // Written through the local alias, which is the same object as outActHandler.
                SpeechViewModelOutActAndroidViewView.value = SpeechViewModel;
                // read viewModel::speechBgAudio
                SpeechViewModelSpeechBgAudioAndroidViewView = (speechBgAudioHandler == null) ? (speechBgAudioHandler = new SpeechBgAudioHandler()) : speechBgAudioHandler;
                speechBgAudioHandler.value = SpeechViewModel;
            }
        }
        // Uses the same mask as above, so the listeners are reinstalled whenever the handlers were
        // refreshed; with a null model every view receives a null listener.
        if ((dirtyFlags & 0x6L) != 0) {
            AppUtils.setThrottledClickListener(this.iconImage, SpeechViewModelOutActAndroidViewView);
            AppUtils.setThrottledClickListener(this.titleText, SpeechViewModelSpeechSettingAndroidViewView);
            AppUtils.setThrottledClickListener(this.subtitleText, SpeechViewModelSpeechBgAudioAndroidViewView);
            AppUtils.setThrottledClickListener(this.hintText, SpeechViewModelExportTypeAndroidViewView);
            AppUtils.setThrottledClickListener(this.actionButton, SpeechViewModelStartCompoundAndroidViewView);
        }
    }
    // callback impls
    public static class SpeechBgAudioHandler implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings before the handler reaches any view; forwards subtitle
         * clicks to speechBgAudio.
         */
        public SpeechViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.speechBgAudio(view);
        }
    }
    /**
     * Forwards icon clicks to SpeechViewModel.outAct.
     */
    public static class OutActHandler implements android.view.View.OnClickListener{
        public SpeechViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.outAct(view);
        }
    }
    /**
     * Forwards hint text clicks to exportType.
     */
    public static class ExportTypeHandler implements android.view.View.OnClickListener{
        public SpeechViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.exportType(view);
        }
    }
    /**
     * Forwards action button clicks to startCompound.
     */
    public static class StartCompoundHandler implements android.view.View.OnClickListener{
        public SpeechViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.startCompound(view);
        }
    }
    /**
     * Forwards title clicks to speechSetting.
     */
    public static class SpeechSettingHandler implements android.view.View.OnClickListener{
        public SpeechViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.speechSetting(view);
        }
    }
}
