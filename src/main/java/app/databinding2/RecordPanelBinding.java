/*
 * Binds the audio join panel: an AudioJoinViewModel's observable processing flag shows or hides an
 * action container, and an AudioJoinActionListener supplies two button handlers and the data of an
 * included title bar. Each setter and the observed flag set a bit in mDirtyFlags and request a
 * rebind. executeBindings takes and clears the bits, updates only the parts that depend on them
 * and finally runs the included title binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.utils.AppUtils;
import app.audio.join.listener.AudioJoinActionListener;
import app.audio.join.task.AudioJoinViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class RecordPanelBinding extends RecordBaseBinding {

    /**
     * Both tables are filled in the static block at the end of the class.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;
    public final TextBaseBinding includedLayoutTitle;

    public final Button mboundView2;

    public final RelativeLayout mboundView3;

    public final Button mboundView4;
    public RecordPanelBinding.ToRecordClickListener mNextActionToRecord;
    public RecordPanelBinding.StartJoinClickListener mNextActionStartJoin;
    /**
     * Bit 1 is the processing observable in slot 0, bit 2 the view model, bit 4 the action
     * listener and bit 8 a full invalidate; invalidateAll replaces the -1 start value with 8.
     */
    public long mDirtyFlags = -1L;

    public RecordPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 to 4 are tagged views, 5 the included title bar and 6 the list found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    // The views are collected first so that the list and the container can be handed to the base class.
    private RecordPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the processing observable. Slot 6 becomes
        // the swipe list and slot 1 the content container, and both are kept by the base class.
        super(bindingComponent, root, 1, (SwipeRecyclerView) bindings[6], (LinearLayout) bindings[1]);
        this.contentContainer.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includedLayoutTitle = (TextBaseBinding) bindings[5];
        ViewDataBinding includedBinding = this.includedLayoutTitle;
        if (includedBinding != null) {
            // Linking the included binding to this one routes its rebind requests through this
            // binding.
            includedBinding.mContainingBinding = this;
        }

        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            this.mDirtyFlags = 0b01000;
        }

        // The included title bar is invalidated as well, so a full rebind also refreshes it.
        this.includedLayoutTitle.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        // Pending work is reported for this binding's own bits or for anything still pending in
        // the included title binding.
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
    public void setSecondaryModel(AudioJoinViewModel secondaryModel) {

        this.secondaryModel = secondaryModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the only observable; any other slot changes nothing and returns false.
        switch (localFieldId) {
            case 0: {
                return this.onEnabledChanged((ObservableBoolean) object, fieldId);
            }
        }

        return false;
    }

    public final boolean onEnabledChanged(ObservableBoolean enabled, int fieldId) {
        // Only fieldId 0 is handled: it sets bit 1 and returns true so a rebind follows.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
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

        AudioJoinViewModel secondaryModel = this.secondaryModel;
        AudioJoinActionListener primaryModel = this.primaryModel;

        boolean enabled = false;
        int actionContainerEnabledBooleanGetViewVISIBLEViewGONE = 0;
        // 0b1011 is 8 + 2 + 1. Example: processing turns true, onEnabledChanged sets bit 1, 1 &
        // 0b1011 = 1, so the flag is read again and the container is updated.
        if ((dirtyFlags & 0b1011) != 0L) {
            ObservableBoolean enabledBoolean = null;
            if (secondaryModel != null) {
                enabledBoolean = secondaryModel.processing;
            }
            updateRegistration(0, enabledBoolean);
            // With no view model or field, processing reads as false and the container is hidden.
            if (enabledBoolean != null) {
                enabled = enabledBoolean.get();
            }

            if ((dirtyFlags & 0b1011) != 0L) {
                if (enabled) {
                    dirtyFlags |= 0b100000L;
                } else {
                    dirtyFlags |= 0b010000L;
                }
            }

            // Unlike the list row, true here means VISIBLE: the action container is shown only
            // while processing is true.
            if (enabled) {
                actionContainerEnabledBooleanGetViewVISIBLEViewGONE = View.VISIBLE;
            } else {
                actionContainerEnabledBooleanGetViewVISIBLEViewGONE = View.GONE;
            }
        }

        RecordPanelBinding.ToRecordClickListener modelToRecordAndroidViewViewOnClickListener = null;
        RecordPanelBinding.StartJoinClickListener modelStartJoinAndroidViewViewOnClickListener = null;
        // 0b1100 is 8 + 4. A null listener model leaves both locals null, so null is passed for
        // both buttons below.
        if ((dirtyFlags & 0b1100) != 0L) {
            if (primaryModel != null) {
                if (this.mNextActionToRecord == null) {
                    modelToRecordAndroidViewViewOnClickListener = new RecordPanelBinding.ToRecordClickListener();
                    this.mNextActionToRecord = modelToRecordAndroidViewViewOnClickListener;
                } else {
                    modelToRecordAndroidViewViewOnClickListener = this.mNextActionToRecord;
                }

                modelToRecordAndroidViewViewOnClickListener.value = primaryModel;
                if (this.mNextActionStartJoin == null) {
                    modelStartJoinAndroidViewViewOnClickListener =
                            new RecordPanelBinding.StartJoinClickListener();
                    this.mNextActionStartJoin = modelStartJoinAndroidViewViewOnClickListener;
                } else {
                    modelStartJoinAndroidViewViewOnClickListener = this.mNextActionStartJoin;
                }

                modelStartJoinAndroidViewViewOnClickListener.value = primaryModel;
            }
        }

        if ((dirtyFlags & 0b1100) != 0L) {
            // The title bar receives the listener model even when it is null; mboundView2 forwards
            // to startJoin and mboundView4 to toRecord.
            this.includedLayoutTitle.setData(primaryModel);
            AppUtils.setThrottledClickListener(this.mboundView2, modelStartJoinAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.mboundView4, modelToRecordAndroidViewViewOnClickListener);
        }

        // 0b1010 is 8 + 2, so a change of processing alone does not pass the view model to the
        // title bar again.
        if ((dirtyFlags & 0b1010) != 0L) {
            this.includedLayoutTitle.setBean(secondaryModel);
        }

        if ((dirtyFlags & 0b1011) != 0L) {
            this.mboundView3.setVisibility(actionContainerEnabledBooleanGetViewVISIBLEViewGONE);
        }

        // Runs the title bar's pending bindings after its data and bean were set above, within
        // this same pass.
        ViewDataBinding.executeBindingsOn(this.includedLayoutTitle);
    }

    @Override
    public void setPrimaryModel(AudioJoinActionListener primaryModel) {
        this.primaryModel = primaryModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static class StartJoinClickListener implements View.OnClickListener {
        /**
         * Set on each bind before the listener is attached; this class and the one below each
         * forward to one method of the same AudioJoinActionListener.
         */
        public AudioJoinActionListener value;

        public StartJoinClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.startJoin(arg0);
        }
    }

    public static class ToRecordClickListener implements View.OnClickListener {
        public AudioJoinActionListener value;

        public ToRecordClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.toRecord(arg0);
        }
    }

    static {
        // Seven slots match the count passed to mapBindings. The include registered under slot 1,
        // the content container, fills slot 5, and the view id put into sViewsWithIds fills slot
        // 6, which becomes the swipe list.
        int bindingCount = 7;

        sIncludes = new ViewDataBinding.IncludedLayouts(bindingCount);
        sIncludes.setIncludes(1, new String[]{"layout_activity_tool_bar"}, new int[]{5}, new int[]{2131427474});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230898, 6);
    }
}
