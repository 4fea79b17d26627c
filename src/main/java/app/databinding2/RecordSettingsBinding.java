/*
 * Binds a RecordActions handler and a RecordState model to a recording settings layout with four
 * radio buttons, three seek bars with value labels, an icon and a label. Setters and observable
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * takes and clears the bits, re-reads only the affected RecordState observables, registers them in
 * slots 0 to 3 for change callbacks and writes the results to the views. onFieldChange routes each
 * callback to its handler by slot, and the two click listeners are cached and pointed at the
 * current RecordActions on each rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.utils.AppUtils;
import lib.kit.app.ui.speech.action.RecordActions;
import lib.kit.app.ui.speech.action.RecordState;

public class RecordSettingsBinding extends RadioSeekBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout layoutRoot;
    public final ImageView ivIcon;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public RecordSettingsBinding.ConfirmClickListener mConfirmListener;
    public RecordSettingsBinding.ActionClickListener mActionListener;
    /**
     * Bits 1, 2, 4 and 8 mark changes in speaker, volume, speed and pitch (slots 0 to 3). Bit 16
     * marks a new RecordActions, 32 a new RecordState and 64 a full rebind. The field is accessed
     * only under synchronized (this).
     */
    public long mDirtyFlags;

    public RecordSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots, with index 0 as the root and the rest cast below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    // Receives the views already looked up in the layout.
    private RecordSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 observable slots; indexes 3 to 6 become rb1 to rb4, and 7, 9 and 11 become sb1, sb2
        // and sb3.
        super(bindingComponent, root, 4,
                (RadioButton) bindings[3],
                (RadioButton) bindings[4],
                (RadioButton) bindings[5],
                (RadioButton) bindings[6],
                (SeekBar) bindings[7],
                (SeekBar) bindings[9],
                (SeekBar) bindings[11]);
        this.mDirtyFlags = -1L;
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.titleText = (TextView) bindings[10];
        this.titleText.setTag(null);
        this.valueText = (TextView) bindings[12];
        this.valueText.setTag(null);
        this.labelText = (TextView) bindings[2];
        this.labelText.setTag(null);
        this.hintText = (TextView) bindings[8];
        this.hintText.setTag(null);
        this.rb1.setTag(null);
        this.rb2.setTag(null);
        this.rb3.setTag(null);
        this.rb4.setTag(null);
        this.sb1.setTag(null);
        this.sb2.setTag(null);
        this.sb3.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flags to 64, overwriting the -1, so the first pass writes every view.
        this.invalidateAll();
    }

    @Override
    public void setSettingsState(RecordActions vm) {
        // Bit 16 is only in the listener mask 80, so a new handler re-targets the listeners
        // without re-reading any observable; property id 2 reports it.
        this.mSettingsVm = vm;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j = 0L;
        // Takes and clears the flags together; a change during the view writes sets fresh bits for
        // the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RecordActions vm = this.mSettingsVm;
        RecordState mvm = this.mStatusVm;
        // 80 is 64|16, so listeners change only on a full rebind or a new RecordActions.
        long listenerFlags = 80L & j;
        RecordSettingsBinding.ConfirmClickListener listener1;
        RecordSettingsBinding.ActionClickListener listener2;
        // With no handler both listeners stay null, and those nulls are still passed to the views
        // when listenerFlags is set.
        if (listenerFlags != 0L && vm != null) {
            listener1 = this.mConfirmListener;
            if (listener1 == null) {
                listener1 = new RecordSettingsBinding.ConfirmClickListener();
                this.mConfirmListener = listener1;
            }
            listener1.value = vm;

            listener2 = this.mActionListener;
            if (listener2 == null) {
                listener2 = new RecordSettingsBinding.ActionClickListener();
                this.mActionListener = listener2;
            }
            listener2.value = vm;
        } else {
            listener1 = null;
            listener2 = null;
        }

        boolean rb1Checked = false;
        boolean rb2Checked = false;
        boolean rb3Checked = false;
        boolean rb4Checked = false;
        int gainValue = 0;
        String gainText = null;
        int modeValue = 0;
        String modeText = null;
        int trackValue = 0;
        String trackText = null;
        // 111 is 64|32|8|4|2|1; each inner mask is 64|32 plus one field bit, for example 97 for
        // speaker, so a new RecordState re-reads all four fields.
        if ((111L & j) != 0L) {
            if ((j & 97L) != 0L) {
                // Slot 0 registers mvm.speaker; with no model it is null and its registration is
                // dropped.
                ObservableInt volume = mvm != null ? mvm.speaker : null;
                this.updateRegistration(0, volume);
                // A missing model or field reads as 0, which checks rb1.
                int volumeValue = volume != null ? volume.get() : 0;
                // each radio button stands for one fixed value
                rb1Checked = volumeValue == 0;
                // A value outside 0, 1, 111 and 106, for example 5, leaves all four buttons
                // unchecked.
                rb3Checked = volumeValue == 111;
                rb2Checked = volumeValue == 1;
                rb4Checked = volumeValue == 106;
            }
            if ((j & 98L) != 0L) {
                // Slot 1 takes mvm.volume, shown as text in titleText and as progress on sb2.
                ObservableInt gain = mvm != null ? mvm.volume : null;
                this.updateRegistration(1, gain);
                gainValue = gain != null ? gain.get() : 0;
                gainText = String.valueOf(gainValue);
            }
            if ((j & 100L) != 0L) {
                // Slot 2 takes mvm.speed for hintText and sb1.
                ObservableInt mode = mvm != null ? mvm.speed : null;
                this.updateRegistration(2, mode);
                modeValue = mode != null ? mode.get() : 0;
                modeText = String.valueOf(modeValue);
            }
            if ((j & 104L) != 0L) {
                // Slot 3 takes mvm.pitch for valueText and sb3.
                ObservableInt trackIndex = mvm != null ? mvm.pitch : null;
                this.updateRegistration(3, trackIndex);
                trackValue = trackIndex != null ? trackIndex.get() : 0;
                trackText = String.valueOf(trackValue);
            }
        }

        if (listenerFlags != 0L) {
            // Icon clicks call cancel and label clicks call confirm.
            AppUtils.setThrottledClickListener(this.ivIcon, listener2);
            AppUtils.setThrottledClickListener(this.labelText, listener1);
        }
        // A value's text and seek bar share one mask and update together; a volume of 7 shows "7"
        // and sets progress 7.
        if ((j & 98L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, gainText);
            SeekBarBindingAdapter.setProgress(this.sb2, gainValue);
        }
        if ((j & 104L) != 0L) {
            TextViewBindingAdapter.setText(this.valueText, trackText);
            SeekBarBindingAdapter.setProgress(this.sb3, trackValue);
        }
        if ((j & 100L) != 0L) {
            TextViewBindingAdapter.setText(this.hintText, modeText);
            SeekBarBindingAdapter.setProgress(this.sb1, modeValue);
        }
        if ((j & 97L) != 0L) {
            // All four buttons are written on each pass, so the previously checked one is cleared
            // explicitly.
            CompoundButtonBindingAdapter.setChecked(this.rb1, rb1Checked);
            CompoundButtonBindingAdapter.setChecked(this.rb2, rb2Checked);
            CompoundButtonBindingAdapter.setChecked(this.rb3, rb3Checked);
            CompoundButtonBindingAdapter.setChecked(this.rb4, rb4Checked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices because each mask in executeBindings includes 64.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    /**
     * Slot 0 (speaker) changed. Only fieldId 0, a whole-value change, sets bit 1 and returns true
     * so a rebind follows; other ids are ignored.
     */
    public final boolean onChangeVolume(ObservableInt callback2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 (volume), bit 2, same pattern.
     */
    public final boolean onChangeGain(ObservableInt callback2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 (speed), bit 4.
     */
    public final boolean onChangeMode(ObservableInt callback2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 (pitch), bit 8.
     */
    public final boolean onChangeTrackIndex(ObservableInt callback2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setStatusState(RecordState state) {
        // Bit 32 is in all four observable masks, so a new state re-reads and re-registers every
        // field; property id 1 reports it.
        this.mStatusVm = state;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases match the slots used with updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0:
                return this.onChangeVolume((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeGain((ObservableInt) object, fieldId);
            case 2:
                return this.onChangeMode((ObservableInt) object, fieldId);
            case 3:
                return this.onChangeTrackIndex((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Forwards clicks on ivIcon to cancel. The value is assigned in executeBindings before
     * the listener is attached to the view.
     */
    public static class ActionClickListener implements View.OnClickListener {
        public RecordActions value;

        @Override
        public void onClick(View view) {
            this.value.cancel(view);
        }
    }

    /**
     * Forwards labelText clicks to confirm; value is assigned in executeBindings before the
     * listener is attached.
     */
    public static class ConfirmClickListener implements View.OnClickListener {
        public RecordActions value;

        @Override
        public void onClick(View view) {
            this.value.confirm(view);
        }
    }
}
