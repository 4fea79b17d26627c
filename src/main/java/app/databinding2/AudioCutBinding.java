/*
 * Binds the audio cut screen: a state model of observable values drives three time labels, a file
 * name, an image and an included title bar, and an actions object supplies three click handlers
 * and the title bar's data. Each setter and each observed field sets its own bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears the bits, re-registers and reads only
 * the observables whose bits are set, and writes only the views that depend on them. It then runs
 * the included title binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.utils.AppUtils;
import app.evlanor.listener.CutPageActions;
import app.evlanor.model.CutViewState;
import com.yx.recordIdentify.ui.v2.AudioCutWFView;

public class AudioCutBinding extends AudioCutBaseBinding {

    /**
     * Both tables are filled in the static block at the end of the class.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final TextBaseBinding includedLayoutTitle;
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    public final TextView mboundView5;
    public final TextView mboundView6;
    public final ImageView mboundView7;
    public AudioCutBinding.AudioActionClickListener mNextActionAudioAction;
    public AudioCutBinding.ConfirmClickListener mNextActionConfirm;
    public AudioCutBinding.CancelClickListener mNextActionCanel;
    /**
     * Bits 1, 2, 4, 8 and 16 follow observable slots 0 to 4 (cutStart, cutEnd, duration, progress,
     * fileName); 32 is the state model, 64 the actions and 128 a full invalidate. The
     * constructor's invalidateAll replaces the -1 start value with 128.
     */
    public long mDirtyFlags = -1L;

    public AudioCutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 to 7 are the tagged views, 8 is the included title bar and 9 the view found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // The views are collected first so that the wave view and the file name view can be handed to the base class.
    private AudioCutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 5 reserves the five observable slots used in executeBindings.
        // Slot 9 is cast to the wave view and slot 1 to the file name view, and both are kept by
        // the base class.
        super(bindingComponent, root, 5, (AudioCutWFView) bindings[9], (TextView) bindings[1]);
        this.includedLayoutTitle = (TextBaseBinding) bindings[8];
        ViewDataBinding includedBinding = this.includedLayoutTitle;
        if (includedBinding != null) {
            // Linking the included binding to this one makes its own rebind requests go through
            // this binding.
            includedBinding.mContainingBinding = this;
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.fileNameView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 128 on its own satisfies every mask tested in executeBindings, because each mask
            // contains bit 128.
            this.mDirtyFlags = 128L;
        }

        // The title bar is invalidated too, so a full rebind also refreshes the included layout.
        this.includedLayoutTitle.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported for this binding's own bits or for any bits still set in the
        // included title binding.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.includedLayoutTitle.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setStateModel(CutViewState stateModel) {
        this.stateModel = stateModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setActions(CutPageActions actions) {
        this.actions = actions;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onProgressChanged((ObservableInt) object, fieldId);
            case 1:
                return this.onStatusChanged((ObservableInt) object, fieldId);
            case 2:
                return this.onLeftTimeChanged((ObservableInt) object, fieldId);
            case 3:
                return this.onRightTimeChanged((ObservableInt) object, fieldId);
            case 4:
                return this.onTitleChanged((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 is handled; it sets the bit for slot 0 and returns true so the library
     * requests a rebind. Any other id sets nothing. The four handlers below do the same for bits
     * 2, 4, 8 and 16.
     */
    public final boolean onProgressChanged(ObservableInt Progress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onStatusChanged(ObservableInt cutStart, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onLeftTimeChanged(ObservableInt cutEndInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onRightTimeChanged(ObservableInt cutEndInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onTitleChanged(ObservableField<String> cutTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CutViewState stateModel = this.stateModel;
        CutPageActions actions = this.actions;
        String mProgressFormat = null;
        String mRightTimeFormat = null;
        String cutTitleGet = null;
        int cutDuration = 0;
        AudioCutBinding.AudioActionClickListener pageAudioAction = null;
        AudioCutBinding.ConfirmClickListener modelConfirmAndroidViewViewOnClickListener = null;
        AudioCutBinding.CancelClickListener modelCanelAndroidViewViewOnClickListener = null;
        String cutEndAppUtilsFormatTimeCutEndGet = null;
        // 191 is 128 plus bits 1 to 32, the union of every state-related mask below; when only the
        // actions changed, none of the observables are read.
        if ((dirtyFlags & 191L) != 0L) {
            // 161 is 128 + 32 + 1. Example: when only cutStart fires, the flags are 1 and this
            // block runs, while 1 & 162 = 0 skips the cutEnd block.
            if ((dirtyFlags & 161L) != 0L) {
                ObservableInt cutStartInt = null;
                if (stateModel != null) {
                    cutStartInt = stateModel.cutStart;
                }
                // updateRegistration moves slot 0 to the current observable, so after a new state
                // model is set, changes to the old model's field no longer reach this binding.
                updateRegistration(0, cutStartInt);
                // A missing state model or field is formatted as 0 rather than leaving the label
                // stale.
                mRightTimeFormat = AppUtils.formatDurationShort(cutStartInt != null ? cutStartInt.get() : 0);
            }

            if ((dirtyFlags & 162L) != 0L) {
                ObservableInt cutEndInt = null;
                if (stateModel != null) {
                    cutEndInt = stateModel.cutEnd;
                }
                updateRegistration(1, cutEndInt);
                cutEndAppUtilsFormatTimeCutEndGet = AppUtils.formatDurationShort(cutEndInt != null ? cutEndInt.get() : 0);
            }

            if ((dirtyFlags & 164L) != 0L) {
                ObservableInt cutDurationInt = null;
                if (stateModel != null) {
                    cutDurationInt = stateModel.duration;
                }
                updateRegistration(2, cutDurationInt);
                // When the state model or its duration is null, the value used below stays 0.
                if (cutDurationInt != null) {
                    cutDuration = cutDurationInt.get();
                }
            }

            if ((dirtyFlags & 168L) != 0L) {
                ObservableInt progressInt = null;
                if (stateModel != null) {
                    progressInt = stateModel.progress;
                }
                updateRegistration(3, progressInt);
                mProgressFormat = AppUtils.formatDurationShort(progressInt != null ? progressInt.get() : 0);
            }

            if ((dirtyFlags & 176L) != 0L) {
                // fileName is the only non-integer observable; when it or the model is null, the
                // label is given null text.
                ObservableField<String> cutTitleStr = null;
                if (stateModel != null) {
                    cutTitleStr = stateModel.fileName;
                }
                updateRegistration(4, cutTitleStr);
                if (cutTitleStr != null) {
                    cutTitleGet = cutTitleStr.get();
                }
            }
        }

        // 224 is 128 + 64 + 32 and the inner test 192 is 128 + 64, so a change of the state model
        // alone gets through the outer test but builds no listener.
        if ((dirtyFlags & 224L) != 0L) {
            if ((dirtyFlags & 192L) != 0L) {
                // A null actions object leaves all three locals null, so null is passed in place
                // of each listener below.
                if (actions != null) {
                    if (this.mNextActionAudioAction == null) {
                        pageAudioAction = new AudioCutBinding.AudioActionClickListener();
                        this.mNextActionAudioAction = pageAudioAction;
                    } else {
                        pageAudioAction = this.mNextActionAudioAction;
                    }

                    pageAudioAction.value = actions;
                    if (this.mNextActionConfirm == null) {
                        modelConfirmAndroidViewViewOnClickListener = new AudioCutBinding.ConfirmClickListener();
                        this.mNextActionConfirm = modelConfirmAndroidViewViewOnClickListener;
                    } else {
                        modelConfirmAndroidViewViewOnClickListener = this.mNextActionConfirm;
                    }

                    modelConfirmAndroidViewViewOnClickListener.value = actions;
                    if (this.mNextActionCanel == null) {
                        modelCanelAndroidViewViewOnClickListener = new AudioCutBinding.CancelClickListener();
                        this.mNextActionCanel = modelCanelAndroidViewViewOnClickListener;
                    } else {
                        modelCanelAndroidViewViewOnClickListener = this.mNextActionCanel;
                    }

                    modelCanelAndroidViewViewOnClickListener.value = actions;
                }
            }
        }

        // Listeners and the title bar data are refreshed only for 64 or 128: mboundView5 forwards
        // to canel, mboundView6 to confirm and mboundView7 to audioAction.
        if ((dirtyFlags & 192L) != 0L) {
            this.includedLayoutTitle.setData(actions);
            AppUtils.setThrottledClickListener(this.mboundView5, modelCanelAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.mboundView6, modelConfirmAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.mboundView7, pageAudioAction);
        }

        // 160 is 128 + 32; the title bar gets the whole state model, not only one of its fields.
        if ((dirtyFlags & 160L) != 0L) {
            this.includedLayoutTitle.setBean(stateModel);
        }

        // Each label is written only under the same mask that computed its string above, so a
        // string that was not computed in this pass is never written.
        if ((dirtyFlags & 161L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, (CharSequence) mRightTimeFormat);
        }

        if ((dirtyFlags & 162L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, (CharSequence) cutEndAppUtilsFormatTimeCutEndGet);
        }

        if ((dirtyFlags & 168L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, (CharSequence) mProgressFormat);
        }

        if ((dirtyFlags & 164L) != 0L) {
            this.mboundView7.setImageResource(cutDuration);
        }

        if ((dirtyFlags & 176L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameView, (CharSequence) cutTitleGet);
        }

        // Runs the included binding after its data and bean were set above, so the title bar shows
        // them in this same pass.
        ViewDataBinding.executeBindingsOn(this.includedLayoutTitle);
    }

    public static class CancelClickListener implements View.OnClickListener {
        /**
         * Set to the current actions object on each bind before the listener is attached; the two
         * listener classes below follow the same rule.
         */
        public CutPageActions value;

        public CancelClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.canel(arg0);
        }
    }

    public static class ConfirmClickListener implements View.OnClickListener {
        public CutPageActions value;

        public ConfirmClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.confirm(arg0);
        }
    }

    public static class AudioActionClickListener implements View.OnClickListener {
        public CutPageActions value;

        public AudioActionClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.audioAction(arg0);
        }
    }

    static {
        // Ten slots match the count passed to mapBindings. The include registered under root slot
        // 0 fills slot 8, and the view id put into sViewsWithIds fills slot 9, which becomes the
        // wave view.
        int bindingCount = 10;
        sIncludes = new ViewDataBinding.IncludedLayouts(bindingCount);
        sIncludes.setIncludes(0, new String[]{"layout_activity_tool_bar"}, new int[]{8}, new int[]{2131427474});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230782, 9);
    }
}
