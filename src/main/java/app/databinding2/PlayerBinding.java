/*
 * Connects a PlayerObservables status model and a PlayerActionHandler to a player layout with a
 * text field, cover, play and record images, a time label and a seek bar. Setters and observable
 * callbacks only set bits in mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits, re-reads only the observables whose bits are
 * set, registers them for change callbacks and writes the values to the views. Changes from a
 * registered observable come back through onFieldChange, which picks a handler by registration
 * slot. Click listeners are created once and pointed at the current handler on each rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableLong;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.utils.AppUtils;
import app.player.binding.PlayerActionHandler;
import app.player.binding.PlayerObservables;

public class PlayerBinding extends InputBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds one entry, which places the view with the listed id at index 7 of the bindings array;
     * that view becomes the LinearLayout passed to the superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public final ImageView ivCover;
    public final TextView tvTime;
    public final ImageView ivPlay;
    public final ImageView ivRecord;
    /**
     * Cached click listeners, created on first need in executeBindings and then reused; each
     * rebind only swaps their value field to the current handler.
     */
    public PlayerBinding.ConfirmChangeListener mConfirmChangeListener;
    public PlayerBinding.MediaActionListener mMediaActionListener;
    public PlayerBinding.OutActionListener mOutActionListener;
    /**
     * Bits 1, 2, 4 and 8 mark a change in the observable registered at slots 0 to 3. Bit 16 marks
     * a new status model, 32 a new action handler and 64 a full rebind. The field is read and
     * written only inside synchronized (this).
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231026, 7);
    }

    public PlayerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an 8-slot array from the layout, with index 0 as the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views already looked up in the layout.
    private PlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observable slots, matching registration slots 0 to 3 in
        // executeBindings; slots 1, 7 and 3 become the inherited text field, layout and seek bar.
        super(bindingComponent, root, 4, (EditText) bindings[1], (LinearLayout) bindings[7], (SeekBar) bindings[3]);

        mDirtyFlags = -1L;

        this.mInputField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivCover = (ImageView) bindings[2];
        this.ivCover.setTag(null);
        this.tvTime = (TextView) bindings[4];
        this.tvTime.setTag(null);
        this.ivPlay = (ImageView) bindings[5];
        this.ivPlay.setTag(null);
        this.ivRecord = (ImageView) bindings[6];
        this.ivRecord.setTag(null);

        this.seekBar.setTag(null);
        // Stores this binding on the root under the library's dataBinding id, so it can be found
        // again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the -1 above with 64, which every mask in executeBindings contains, so the
        // first pass fills every view and attaches the listeners.
        this.invalidateAll();
    }

    @Override
    public void setInputStatusVm(PlayerObservables group) {
        // Bit 16 is in every observable mask (81, 82, 84, 88), so a new model makes all four
        // values re-read and re-registered against it; property id 1 reports the change.
        this.mInputStatusVm = group;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Called through onFieldChange for slot 0 (playIcon). Only fieldId 0, a whole-value change,
     * sets bit 1 and returns true so a rebind follows; other ids are ignored.
     */
    public final boolean onChangeIcon(ObservableInt callback2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean onChangeProgress(ObservableInt callback2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long j = 0L;
        // Takes and clears the flags in one locked step, so a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being wiped.
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        PlayerObservables groups = this.mInputStatusVm;
        PlayerActionHandler callback2 = this.mInputVm;
        int iconRes = 0;
        String timeText = null;
        int progressValue = 0;
        String recogText = null;
        // 95 is 64|16|8|4|2|1, so this block runs if any observable or the model changed; each
        // inner mask is 64|16 plus one field bit, for example 81 for playIcon.
        if ((95L & j) != 0L) {
            if ((81L & j) != 0L) {
                // With no status model the observable is null, its slot registration is dropped
                // and the icon falls back to resource 0.
                ObservableInt playIcon = groups != null ? groups.playIcon : null;
                updateRegistration(0, playIcon);
                if (playIcon != null) {
                    iconRes = playIcon.get();
                } else {
                    iconRes = 0;
                }
            }
            if ((82L & j) != 0L) {
                ObservableLong position = groups != null ? groups.position : null;
                // Slot 1 holds the position; its changes return through onChangeDuration as bit 2,
                // and a missing value is formatted as 0L.
                updateRegistration(1, position);
                timeText = AppUtils.formatDurationShort(position != null ? position.get() : 0L);
            }
            if ((84L & j) != 0L) {
                ObservableInt progress = groups != null ? groups.progress : null;
                updateRegistration(2, progress);
                if (progress != null) {
                    progressValue = progress.get();
                } else {
                    progressValue = 0;
                }
            }
            if ((88L & j) != 0L) {
                ObservableField<String> recogTx = groups != null ? groups.recogTx : null;
                updateRegistration(3, recogTx);
                if (recogTx != null) {
                    recogText = recogTx.get();
                }
            }
        }
        // 96 is 64|32, so listeners are rebuilt only on a full rebind or a new action handler, not
        // on observable changes.
        long listenerFlags = j & 96L;
        PlayerBinding.ConfirmChangeListener confirmListener = null;
        PlayerBinding.MediaActionListener mediaListener = null;
        PlayerBinding.OutActionListener outListener = null;
        // Without a handler all three listeners stay null, and those nulls are still passed to the
        // views below when listenerFlags is set.
        if (listenerFlags != 0L && callback2 != null) {
            confirmListener = this.mConfirmChangeListener;
            if (confirmListener == null) {
                confirmListener = new PlayerBinding.ConfirmChangeListener();
                this.mConfirmChangeListener = confirmListener;
            }
            // Only the target changes, so each view keeps the same listener object across rebinds.
            confirmListener.value = callback2;
            mediaListener = this.mMediaActionListener;
            if (mediaListener == null) {
                mediaListener = new PlayerBinding.MediaActionListener();
                this.mMediaActionListener = mediaListener;
            }

            mediaListener.value = callback2;
            outListener = this.mOutActionListener;
            if (outListener == null) {
                outListener = new PlayerBinding.OutActionListener();
                this.mOutActionListener = outListener;
            }

            outListener.value = callback2;
        }

        if ((j & 88L) != 0L) {
            TextViewBindingAdapter.setText(this.mInputField, recogText);
        }
        if (listenerFlags != 0L) {
            // Cover clicks reach mediaAction, play clicks outAct and record clicks
            // confirmChangeTx.
            AppUtils.setThrottledClickListener(this.ivCover, mediaListener);
            AppUtils.setThrottledClickListener(this.ivPlay, outListener);
            AppUtils.setThrottledClickListener(this.ivRecord, confirmListener);
        }

        if ((j & 81L) != 0L) {
            this.ivCover.setImageResource(iconRes);
        }

        if ((j & 82L) != 0L) {
            TextViewBindingAdapter.setText(this.tvTime, timeText);
        }

        if ((j & 84L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.seekBar, progressValue);
        }

    }

    public final boolean onChangeRecogText(ObservableField<String> callback2, int fieldId) {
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
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because every mask in executeBindings includes 64, so
            // bits set earlier would add nothing.
            this.mDirtyFlags = 64L;
        }

        this.requestRebind();
    }

    @Override
    public void setInputVm(PlayerActionHandler callback) {
        // Bit 32 feeds only the listener mask 96; property id 2 reports the new handler.
        this.mInputVm = callback;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }

        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; slot 1 carries
        // the ObservableLong position, which is why case 1 expects that type.
        switch (localFieldId) {
            case 0:
                return this.onChangeIcon((ObservableInt) object, fieldId);
            case 1:
                return this.onChangeDuration((ObservableLong) object, fieldId);
            case 2:
                return this.onChangeProgress((ObservableInt) object, fieldId);
            case 3:
                return this.onChangeRecogText((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles slot 1 (position), setting bit 2 so the time label is reformatted.
     */
    public final boolean onChangeDuration(ObservableLong callback2, int fieldId) {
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
     * Forwards ivPlay clicks to outAct; value is set in executeBindings before the listener is
     * attached.
     */
    public static class OutActionListener implements View.OnClickListener {
        public PlayerActionHandler value;

        @Override
        public void onClick(View view) {
            this.value.outAct(view);
        }
    }

    public static class MediaActionListener implements View.OnClickListener {
        public PlayerActionHandler value;

        @Override
        public void onClick(View view) {
            this.value.mediaAction(view);
        }
    }

    public static class ConfirmChangeListener implements View.OnClickListener {
        public PlayerActionHandler value;

        @Override
        public void onClick(View view) {
            this.value.confirmChangeTx(view);
        }
    }
}
