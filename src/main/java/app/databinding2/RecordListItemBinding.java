/*
 * Binds one row of a recording list: a BindingState's observable loading flag toggles six text
 * views, and a PlayerControlListener supplies five click handlers for five row containers. Each
 * setter and the observed flag set a bit in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits, refreshes visibility only when the state side changed and rebuilds
 * listeners only when the listener side changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.utils.AppUtils;
import app.dialog.binding.BindingState;
import app.dialog.binding.PlayerControlListener;

public class RecordListItemBinding extends ActivityBaseBinding {

    /**
     * Both tables are null, so every one of the twelve slots is a tagged view read in the private
     * constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout mboundView0;
    public final TextView mboundView1;

    public final TextView mboundView2;
    public final RelativeLayout mboundView3;

    public final TextView mboundView4;

    public final RelativeLayout mboundView5;
    public final TextView mboundView6;
    public final RelativeLayout mboundView7;
    public final TextView mboundView8;

    public final RelativeLayout mboundView9;

    public final TextView mboundView10;
    public final TextView mboundView11;

    /**
     * One cached listener per action is created on the first bind with a non-null listener model
     * and reused afterwards, with only its value replaced.
     */
    public RecordListItemBinding.EditClickListener mNextActionEdit;
    public RecordListItemBinding.DeleteClickListener mNextActionDelete;
    public RecordListItemBinding.MoreClickListener mNextActionMore;
    public RecordListItemBinding.PlayClickListener mNextActionPlay;
    public RecordListItemBinding.ShareClickListener mNextActionShare;

    /**
     * Bit 1 is the loading observable in slot 0, bit 2 the state model, bit 4 the listener model
     * and bit 8 a full invalidate; invalidateAll replaces the -1 start value with 8.
     */
    public long mDirtyFlags = -1L;

    public RecordListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Twelve slots, indexes 0 to 11; the constructor assigns them by index rather than in
        // field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    // The views are collected before the base class is constructed.
    private RecordListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the loading observable registered in
        // executeBindings.
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // 0b01000 is 8, which both masks used in executeBindings contain, so one full
            // invalidate refreshes visibility and listeners.
            this.mDirtyFlags = 0b01000;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {

        // Only this binding's own flags are checked; it has no included layout.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void setSecondaryModel(BindingState secondaryModel) {

        this.secondaryModel = secondaryModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the only observable; any other slot leaves the flags unchanged and returns
        // false.
        switch (localFieldId) {
            case 0: {
                return this.onVisibleChanged((ObservableBoolean) object, fieldId);
            }
        }

        return false;
    }

    public final boolean onVisibleChanged(ObservableBoolean visible, int fieldId) {
        // Only fieldId 0 is handled: it sets bit 1 and returns true so a rebind follows; any other
        // id sets nothing.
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

        BindingState secondaryModel = this.secondaryModel;
        PlayerControlListener primaryModel = this.primaryModel;

        boolean visible = false;
        int progressBarVisibleBooleanGetViewGONEViewVISIBLE = 0;
        // 0b1011 is 8 + 2 + 1: a full invalidate, a new state model or a change of loading.
        // Example: loading becomes true, onVisibleChanged sets bit 1, 1 & 0b1011 = 1, and this
        // block runs.
        if ((dirtyFlags & 0b1011) != 0L) {
            ObservableBoolean visibleBoolean = null;
            if (secondaryModel != null) {
                visibleBoolean = secondaryModel.loading;
            }
            // Re-pointing slot 0 detaches the old model's loading field once a different state
            // model is set.
            updateRegistration(0, visibleBoolean);
            // With no state model the flag reads as false, which makes the six views visible
            // below.
            if (visibleBoolean != null) {
                visible = visibleBoolean.get();
            }

            if ((dirtyFlags & 0b1011) != 0L) {
                if (visible) {
                    dirtyFlags |= 0b100000L;
                } else {
                    dirtyFlags |= 0b010000L;
                }
            }

            // The local named visible holds the loading value: true hides the six text views with
            // GONE, false shows them with VISIBLE.
            if (visible) {
                progressBarVisibleBooleanGetViewGONEViewVISIBLE = View.GONE;
            } else {
                progressBarVisibleBooleanGetViewGONEViewVISIBLE = View.VISIBLE;
            }
        }

        RecordListItemBinding.PlayClickListener modelPlayAndroidViewViewOnClickListener = null;
        RecordListItemBinding.EditClickListener modelEditAndroidViewViewOnClickListener = null;
        RecordListItemBinding.DeleteClickListener modelDeleteAndroidViewViewOnClickListener = null;
        RecordListItemBinding.ShareClickListener modelShareAndroidViewViewOnClickListener = null;
        RecordListItemBinding.MoreClickListener modelMoreAndroidViewViewOnClickListener = null;
        // 0b1100 is 8 + 4: a full invalidate or a new listener model. A null listener model leaves
        // all five locals null, and null then goes to each container below.
        if ((dirtyFlags & 0b1100) != 0L) {
            if (primaryModel != null) {
                if (this.mNextActionPlay == null) {
                    modelPlayAndroidViewViewOnClickListener = new RecordListItemBinding.PlayClickListener();
                    this.mNextActionPlay = modelPlayAndroidViewViewOnClickListener;
                } else {
                    modelPlayAndroidViewViewOnClickListener = this.mNextActionPlay;
                }

                modelPlayAndroidViewViewOnClickListener.value = primaryModel;
                if (this.mNextActionEdit == null) {
                    modelEditAndroidViewViewOnClickListener = new RecordListItemBinding.EditClickListener();
                    this.mNextActionEdit = modelEditAndroidViewViewOnClickListener;
                } else {
                    modelEditAndroidViewViewOnClickListener = this.mNextActionEdit;
                }

                modelEditAndroidViewViewOnClickListener.value = primaryModel;
                if (this.mNextActionDelete == null) {
                    modelDeleteAndroidViewViewOnClickListener = new RecordListItemBinding.DeleteClickListener();
                    this.mNextActionDelete = modelDeleteAndroidViewViewOnClickListener;
                } else {
                    modelDeleteAndroidViewViewOnClickListener = this.mNextActionDelete;
                }

                modelDeleteAndroidViewViewOnClickListener.value = primaryModel;
                if (this.mNextActionShare == null) {
                    modelShareAndroidViewViewOnClickListener = new RecordListItemBinding.ShareClickListener();
                    this.mNextActionShare = modelShareAndroidViewViewOnClickListener;
                } else {
                    modelShareAndroidViewViewOnClickListener = this.mNextActionShare;
                }

                modelShareAndroidViewViewOnClickListener.value = primaryModel;
                if (this.mNextActionMore == null) {
                    modelMoreAndroidViewViewOnClickListener = new RecordListItemBinding.MoreClickListener();
                    this.mNextActionMore = modelMoreAndroidViewViewOnClickListener;
                } else {
                    modelMoreAndroidViewViewOnClickListener = this.mNextActionMore;
                }

                modelMoreAndroidViewViewOnClickListener.value = primaryModel;
            }
        }

        // Visibility is written under the same mask that computed it, so the value 0 it starts
        // with is never written.
        if ((dirtyFlags & 0b1011) != 0L) {
            this.mboundView1.setVisibility(progressBarVisibleBooleanGetViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(progressBarVisibleBooleanGetViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(progressBarVisibleBooleanGetViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(progressBarVisibleBooleanGetViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(progressBarVisibleBooleanGetViewGONEViewVISIBLE);
            this.mboundView8.setVisibility(progressBarVisibleBooleanGetViewGONEViewVISIBLE);
        }

        if ((dirtyFlags & 0b1100) != 0L) {
            // mboundView11 forwards to onRetry, mboundView3 to onPlay, mboundView5 to onStop,
            // mboundView7 to onSave and mboundView9 to onPause.
            AppUtils.setThrottledClickListener(this.mboundView11, modelPlayAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.mboundView3, modelEditAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.mboundView5, modelDeleteAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.mboundView7, modelShareAndroidViewViewOnClickListener);
            AppUtils.setThrottledClickListener(this.mboundView9, modelMoreAndroidViewViewOnClickListener);
        }
    }

    @Override
    public void setPrimaryModel(PlayerControlListener primaryModel) {
        this.primaryModel = primaryModel;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public static class PlayClickListener implements View.OnClickListener {
        /**
         * Set on each bind before the listener is attached; each of the five listener classes
         * forwards its click to one method of the same PlayerControlListener.
         */
        public PlayerControlListener value;

        public PlayClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.onRetry(arg0);
        }
    }

    public static class EditClickListener implements View.OnClickListener {
        public PlayerControlListener value;

        public EditClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPlay(arg0);
        }
    }

    public static class MoreClickListener implements View.OnClickListener {
        public PlayerControlListener value;

        public MoreClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPause(arg0);
        }
    }

    public static class ShareClickListener implements View.OnClickListener {
        public PlayerControlListener value;

        public ShareClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSave(arg0);
        }
    }

    public static class DeleteClickListener implements View.OnClickListener {
        public PlayerControlListener value;

        public DeleteClickListener() {
        }

        @Override
        public void onClick(View arg0) {
            this.value.onStop(arg0);
        }
    }
}
