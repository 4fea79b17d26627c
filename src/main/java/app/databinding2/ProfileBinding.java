/*
 * Binds a six-view panel to two models. secondaryModel is a DialogViewModel whose five observable
 * fields supply a title, a hint, two button labels and an enabled flag. primaryModel is a
 * ViewActionListener that the two buttons call. Setters and field callbacks mark bits in
 * dirtyFlags and request a rebind; executeBindings then snapshots and clears the bits under the
 * lock, re-registers observers on the fields it needs and writes only the views tied to set bits.
 * The left button runs onAccept and the right runs onReject through cached adapter objects.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dialog.viewmodel.DialogViewModel;
import app.dialog.viewmodel.ViewActionListener;
import app.utils.AppUtils;

public class ProfileBinding extends PanelBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final TextView hintView;
    public final Button leftButton;
    public RejectListener rejectListener;
    public final Button rightButton;
    public final LinearLayout rootLayout;
    public final View dividerView;
    public AcceptListener acceptListener;
    public final TextView titleView;
    /**
     * Bit map: 0x1 hint, 0x2 subtitle, 0x4 content, 0x8 enabled, 0x10 title, 0x20 new secondary
     * model, 0x40 new primary model, 0x80 full refresh.
     */
    public long dirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves five local observable slots, numbered 0 to 4 as used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        // With sViewsWithIds null, no view is looked up by id; all six come from binding tags into
        // slots 0 to 5.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the binding marker the view carried in the inflated layout.
        rootLayout.setTag(null);
        titleView = (TextView) bindings[1];
        titleView.setTag(null);
        dividerView = (View) bindings[2];
        dividerView.setTag(null);
        hintView = (TextView) bindings[3];
        hintView.setTag(null);
        leftButton = (Button) bindings[4];
        leftButton.setTag(null);
        rightButton = (Button) bindings[5];
        rightButton.setTag(null);
        // Registers this binding on the root view so DataBindingUtil.getBinding(root) can return
        // it.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets only the full-refresh bit in place of the -1 initial value, so the first pass
        // writes every view and listener.
        invalidateAll();
    }

    @Override
    public void setSecondaryModel(DialogViewModel secondaryModel) {
        this.secondaryModel = secondaryModel;
        // Bit 0x20 forces all five secondary fields to be reread; it is set under the same lock
        // executeBindings uses to read and zero the flags.
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Slot 3 callback for the ObservableBoolean; fieldId 0 is the whole-value change, and it marks
     * bit 0x8 so visibility is recomputed.
     */
    public final boolean onEnabledChanged(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long readBits = 0;
        // Snapshotting and zeroing the flags together means a change made during this pass sets a
        // new bit for the next one rather than being lost.
        synchronized (this) {
            readBits = dirtyFlags;
            dirtyFlags = 0;
        }
        DialogViewModel secondaryModelLocal = this.secondaryModel;
        ViewActionListener primaryModelLocal = this.primaryModel;
        String secondaryModelHint = null;
        String secondaryModelSubtitle = null;
        boolean secondaryModelEnabled = false;
        String secondaryModelContent = null;
        ObservableField<String> hint = null;
        ObservableField<String> subtitle = null;
        ObservableField<String> content = null;
        ObservableField<String> secondaryModelTitle = null;
        ObservableBoolean secondaryModelEnabledModel = null;
        AcceptListener acceptListener = null;
        String titleGet = null;
        RejectListener rejectListener = null;

        // 0xbf is every bit except 0x40, so a change to primaryModel alone skips reading the
        // secondary model.
        if ((readBits & 0xbfL) != 0) {

            if (secondaryModelLocal != null) {
                hint = secondaryModelLocal.hint;
                subtitle = secondaryModelLocal.subtitle;
                content = secondaryModelLocal.content;
                secondaryModelTitle = secondaryModelLocal.title;
                secondaryModelEnabledModel = secondaryModelLocal.enabled;
            }

            // Each mask is its field bit plus 0x20 and 0x80; for example 0xa1 is 0x80, 0x20 and
            // 0x1, so the hint is reread on a full refresh, a new model or a hint change, but not
            // when only the title changes.
            if ((readBits & 0xa1L) != 0) {
                // Re-registering each pass moves the observer onto the current model's field; a
                // null field unregisters the slot.
                updateRegistration(0, hint);

                if (hint != null) {
                    secondaryModelHint = hint.get();
                }
            }
            if ((readBits & 0xa2L) != 0) {
                updateRegistration(1, subtitle);

                if (subtitle != null) {
                    secondaryModelSubtitle = subtitle.get();
                }
            }
            if ((readBits & 0xa4L) != 0) {
                updateRegistration(2, content);

                if (content != null) {
                    secondaryModelContent = content.get();
                }
            }
            if ((readBits & 0xa8L) != 0) {
                // Slot 3 holds an ObservableBoolean rather than an ObservableField, which is why
                // onFieldChange casts it differently.
                updateRegistration(3, secondaryModelEnabledModel);

                if (secondaryModelEnabledModel != null) {
                    // With no model or no enabled field the flag stays false, which hides the
                    // title and divider below.
                    secondaryModelEnabled = secondaryModelEnabledModel.get();
                }
                if ((readBits & 0xa8L) != 0) {
                    if (secondaryModelEnabled) {
                        readBits |= 0x200L;
                    } else {
                        readBits |= 0x100L;
                    }
                }
            }
            if ((readBits & 0xb0L) != 0) {
                updateRegistration(4, secondaryModelTitle);

                if (secondaryModelTitle != null) {
                    titleGet = secondaryModelTitle.get();
                }
            }
        }

        // 0xc0 covers a new primary model or a full refresh; with a null primary model both
        // listener locals stay null.
        if ((readBits & 0xc0L) != 0) {
            if (primaryModelLocal != null) {
                acceptListener = this.acceptListener;
                // Adapters are created once and reused, and only their value is repointed at the
                // current primary model.
                if (acceptListener == null) {
                    acceptListener = new AcceptListener();
                    this.acceptListener = acceptListener;
                }
                acceptListener.value = primaryModelLocal;
                rejectListener = this.rejectListener;
                if (rejectListener == null) {
                    rejectListener = new RejectListener();
                    this.rejectListener = rejectListener;
                }
                rejectListener.value = primaryModelLocal;
            }
        }

        if ((readBits & 0xb0L) != 0) {
            TextViewBindingAdapter.setText(titleView,(CharSequence) titleGet);
        }
        if ((readBits & 0xa8L) != 0) {
            // Example: enabled true makes the title and divider VISIBLE, while false or a missing
            // field makes both GONE, removing them from the layout.
            titleView.setVisibility(((secondaryModelEnabled) ? android.view.View.VISIBLE : android.view.View.GONE));
            dividerView.setVisibility(((secondaryModelEnabled) ? android.view.View.VISIBLE : android.view.View.GONE));
        }
        if ((readBits & 0xa1L) != 0) {
            TextViewBindingAdapter.setText(hintView,(CharSequence) secondaryModelHint);
        }
        if ((readBits & 0xa2L) != 0) {
            // The subtitle field supplies the left button's label, and the content field below
            // supplies the right button's.
            TextViewBindingAdapter.setText(leftButton, (CharSequence) secondaryModelSubtitle);
        }
        if ((readBits & 0xc0L) != 0) {
            // The left button calls onAccept and the right calls onReject through the shared
            // cached adapters.
            AppUtils.setThrottledClickListener(leftButton, acceptListener);
            AppUtils.setThrottledClickListener(rightButton, rejectListener);
        }
        if ((readBits & 0xa4L) != 0) {
            TextViewBindingAdapter.setText(rightButton, (CharSequence) secondaryModelContent);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x80 alone; that bit is in every mask, so the next
            // pass updates everything.
            dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Slot 1 callback, marking 0x2 so only the left button label is rewritten; other field ids are
     * ignored.
     */
    public final boolean onSubtitleChanged(ObservableField<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 2 callback, marking 0x4 so only the right button label is rewritten.
     */
    public final boolean onContentChanged(ObservableField<String> content, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 callback, marking 0x1 so only hintView is rewritten.
     */
    public final boolean onHintChanged(ObservableField<String> hint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 4 callback, marking 0x10 so only the title text is rewritten.
     */
    public final boolean onTitleChanged(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setPrimaryModel(ViewActionListener primaryModel) {
        this.primaryModel = primaryModel;
        synchronized (this) {
            // Bit 0x40 makes the next pass rewire the click adapters without touching any text or
            // visibility.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHintChanged((ObservableField) object, fieldId);
            case 1:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 2:
                return onContentChanged((ObservableField) object, fieldId);
            case 3:
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onTitleChanged((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Forwards a click to onReject on value, which executeBindings sets before attaching it.
     */
    public static class RejectListener implements View.OnClickListener {
        public ViewActionListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onReject(arg0);
        }
    }

    /**
     * Forwards a click to onAccept on value, which executeBindings sets before attaching it.
     */
    public static class AcceptListener implements View.OnClickListener {
        public ViewActionListener value;

        @Override
        public void onClick(View arg0) {
            this.value.onAccept(arg0);
        }
    }
}
