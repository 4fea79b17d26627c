/*
 * Keeps a settings layout in step with a SettingsState, whose observable fields supply texts,
 * switch states and volume, and with a SettingsActions object that receives clicks. setState,
 * setActions, invalidateAll and the observable callbacks only set bits in mDirtyFlags and request
 * a rebind. executeBindings later swaps the bits out and updates only the views those bits cover.
 * Bits 0x1 to 0x20 stand for the six observables registered under local ids 0 to 5, 0x40 for
 * actions, 0x80 for state and 0x100 for a full rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import lib.kit.app.ui.speech.action.SettingsActions;
import lib.kit.app.ui.speech.action.SettingsState;
import com.yx.recordIdentify.ui.SwitchButton;

public class SettingsBinding2 extends SettingsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, mapBindings fills all 23 slots from the views' binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * These views are taken from the bindings array in the constructor; executeBindings sets their
     * text colors, texts and click handlers.
     */
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final TextView rowLabelB;
    public final TextView titleTextC;
    public final TextView summaryText;
    public final TextView hintText;
    public final TextView rowValueText;
    public final TextView mboundView15;
    public final TextView mboundView16;
    public final TextView mboundView17;
    public final TextView titleTextA;
    public final TextView detailTextA;
    public final TextView titleTextB;
    public final TextView mboundView20;
    public final TextView detailTextB;
    public final TextView mboundView3;
    public final LinearLayout mboundView5;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    /**
     * Listener stubs are created on first need in executeBindings and reused afterwards, so a
     * rebind only changes which actions object they forward to.
     */
    public SettingsBinding2.VmEditListener mVmEditListener;
    public SettingsBinding2.VmRefreshListener mRefreshListener;
    public SettingsBinding2.VmDeleteListener mVmDeleteListener;
    public SettingsBinding2.VmResetListener mVmResetListener;
    public SettingsBinding2.VmSwitchListener mVmSwitchListener;
    public SettingsBinding2.VmMuteListener mVmMuteListener;
    public SettingsBinding2.VmShareListener mVmShareListener;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it with 0x100; executeBindings
     * resets it to 0 on each pass.
     */
    public long mDirtyFlags = -1L;

    public SettingsBinding2(DataBindingComponent bindingComponent, View root) {
        // 23 slots, indexes 0 to 22, one per view the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private SettingsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 6 matches local ids 0 to 5 used by updateRegistration and onFieldChange.
        // Slots 4, 9 and 21 go to the superclass as the two switches and the seek bar.
        super(bindingComponent, root, 6
            , (SwitchButton) bindings[4]
            , (SwitchButton) bindings[9]
            , (SeekBar) bindings[21]);
        mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag drops the marker that mapBindings used to find this view; every bound
        // view gets the same treatment below, including the three inherited ones.
        mboundView0.setTag(null);
        mboundView1 = (ImageView) bindings[1];
        mboundView1.setTag(null);
        rowLabelB = (TextView) bindings[10];
        rowLabelB.setTag(null);
        titleTextC = (TextView) bindings[11];
        titleTextC.setTag(null);
        summaryText = (TextView) bindings[12];
        summaryText.setTag(null);
        hintText = (TextView) bindings[13];
        hintText.setTag(null);
        rowValueText = (TextView) bindings[14];
        rowValueText.setTag(null);
        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView16 = (TextView) bindings[16];
        mboundView16.setTag(null);
        mboundView17 = (TextView) bindings[17];
        mboundView17.setTag(null);
        titleTextA = (TextView) bindings[18];
        titleTextA.setTag(null);
        detailTextA = (TextView) bindings[19];
        detailTextA.setTag(null);
        titleTextB = (TextView) bindings[2];
        titleTextB.setTag(null);
        mboundView20 = (TextView) bindings[20];
        mboundView20.setTag(null);
        detailTextB = (TextView) bindings[22];
        detailTextB.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView5 = (LinearLayout) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        firstSwitch.setTag(null);
        secondSwitch.setTag(null);
        volumeSeekBar.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the root later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so that the first executeBindings pass sets every view and
        // listener.
        invalidateAll();
    }

    @Override
    public void setState(SettingsState state) {
        // Bit 0x80 is in every state-related mask of executeBindings, so a new state re-reads and
        // re-registers all six observables.
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding with property id 1, then schedules executeBindings.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setActions(SettingsActions actions) {
        // Bit 0x40 is tested only by the 0x140 mask, so a new actions object rewires the click
        // listeners and leaves texts and colors alone.
        this.actions = actions;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a pass is still pending.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x100 is part of every mask in executeBindings, so assigning it alone is enough for
            // the next pass to rebind everything.
            mDirtyFlags = 256L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the observable was registered under in executeBindings: 0
        // startTime, 1 firstEnabled, 2 secondEnabled, 3 speed, 4 fileName, 5 volume. Unknown ids
        // return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeStartValue((ObservableInt) object, fieldId);
            case 1:
                return onChangeSwitchOn((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeSwitchEnabled((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeEndValue((ObservableInt) object, fieldId);
            case 4:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeSeekProgress((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the change an observable reports when its whole value is set, and only that
     * case sets bit 0x1. Returning true tells the base class a rebind is needed. The five handlers
     * below follow the same pattern with bits 0x2 to 0x20.
     */
    public final boolean onChangeStartValue(ObservableInt startValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSwitchOn(ObservableBoolean switchOn, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSwitchEnabled(ObservableBoolean switchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeEndValue(ObservableInt endValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSeekProgress(ObservableInt seekProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock, so a change that arrives while views are being
        // set raises new bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each field is read once, so the whole pass works against the same objects even if a
        // setter runs meanwhile.
        SettingsActions actions = this.actions;
        SettingsState state = this.state;
        SettingsBinding2.VmRefreshListener refreshListener;
        SettingsBinding2.VmSwitchListener switchListener;
        SettingsBinding2.VmMuteListener muteListener;
        SettingsBinding2.VmShareListener shareListener;
        SettingsBinding2.VmResetListener resetListener;
        SettingsBinding2.VmEditListener editListener;
        SettingsBinding2.VmDeleteListener deleteListener;
        // Mask 0x140 matches actions (0x40) or a full rebind (0x100). With non-null actions, each
        // stub is reused if present and pointed at the current actions. For example, after
        // setActions replaces object a with object b, the same seven stubs now forward to b.
        if ((dirtyFlags & 0x140L) != 0L && actions != null) {
            refreshListener = mRefreshListener;
            if (refreshListener == null) {
                refreshListener = new SettingsBinding2.VmRefreshListener();
                mRefreshListener = refreshListener;
            }
            refreshListener.value = actions;
            switchListener = mVmSwitchListener;
            if (switchListener == null) {
                switchListener = new SettingsBinding2.VmSwitchListener();
                mVmSwitchListener = switchListener;
            }
            switchListener.value = actions;
            muteListener = mVmMuteListener;
            if (muteListener == null) {
                muteListener = new SettingsBinding2.VmMuteListener();
                mVmMuteListener = muteListener;
            }
            muteListener.value = actions;
            shareListener = mVmShareListener;
            if (shareListener == null) {
                shareListener = new SettingsBinding2.VmShareListener();
                mVmShareListener = shareListener;
            }
            shareListener.value = actions;
            resetListener = mVmResetListener;
            if (resetListener == null) {
                resetListener = new SettingsBinding2.VmResetListener();
                mVmResetListener = resetListener;
            }
            resetListener.value = actions;
            editListener = mVmEditListener;
            if (editListener == null) {
                editListener = new SettingsBinding2.VmEditListener();
                mVmEditListener = editListener;
            }
            editListener.value = actions;
            deleteListener = mVmDeleteListener;
            if (deleteListener == null) {
                deleteListener = new SettingsBinding2.VmDeleteListener();
                mVmDeleteListener = deleteListener;
            }
            deleteListener.value = actions;
        } else {
            // With null actions every listener is null, and the listener block below hands null to
            // each of the seven views.
            refreshListener = null;
            switchListener = null;
            deleteListener = null;
            muteListener = null;
            shareListener = null;
            resetListener = null;
            editListener = null;
        }
        String titleValue;
        String seekProgressText;
        int mboundView3Color;
        String startValueText;
        int mboundView7Color;
        int seekProgressValue;
        boolean switchEnabledValue;
        int mboundView17Color;
        int hintTextColor;
        int rowValueTextColor;
        boolean switchOnValue;
        int mboundView6Color;
        int detailTextAColor;
        int mboundView16Color;
        int rowLabelBColor;
        int titleTextCColor;
        int detailTextBColor;
        int mboundView8Color;
        int titleTextAColor;
        int summaryTextColor;
        int mboundView20Color;
        String endValueText;
        int mboundView15Color;
        // Mask 0x1bf is every bit except 0x40, so any state change, observable change or full
        // rebind computes values here; a lone setActions skips straight to the defaults.
        if ((dirtyFlags & 0x1bfL) != 0L) {
            // Mask 0x181 matches a startTime change, a new state or a full rebind. A null state or
            // a null field yields "0".
            if ((dirtyFlags & 0x181L) != 0L) {
                ObservableInt startValue;
                if (state != null) {
                    startValue = state.startTime;
                } else {
                    startValue = null;
                }
                // Points local id 0 at the current state's observable; passing null, when the
                // state is null, stops listening.
                updateRegistration(0, startValue);
                // For example, startTime holding 12 gives "12", which is later shown on hintText.
                startValueText = String.valueOf(startValue != null ? startValue.get() : 0);
            } else {
                startValueText = null;
            }
            // Mask 0x182 matches a firstEnabled change, a new state or a full rebind. The flag
            // picks the colors for mboundView3, 6 and 7 and sets firstSwitch's checked state.
            long switchOnDirty = dirtyFlags & 0x182L;
            if (switchOnDirty != 0L) {
                ObservableBoolean switchOn;
                if (state != null) {
                    switchOn = state.firstEnabled;
                } else {
                    switchOn = null;
                }
                updateRegistration(1, switchOn);
                if (switchOn != null) {
                    switchOnValue = switchOn.get();
                } else {
                    switchOnValue = false;
                }
                if (switchOnDirty != 0L) {
                    long newFlags;
                    long extraFlags;
                    if (switchOnValue) {
                        newFlags = dirtyFlags | 0x100000L | 0x400000000L;
                        extraFlags = 0x10000000000L;
                    } else {
                        newFlags = dirtyFlags | 0x80000L | 0x200000000L;
                        extraFlags = 0x8000000000L;
                    }
                    dirtyFlags = newFlags | extraFlags;
                }
                // Every colored view uses the same pair of color resources: the first when the
                // flag is true, the second when it is false.
                if (switchOnValue) {
                    mboundView3Color = ViewDataBinding.getColorFromResource(mboundView3, 2131034188);
                } else {
                    mboundView3Color = ViewDataBinding.getColorFromResource(mboundView3, 2131034187);
                }
                if (switchOnValue) {
                    mboundView7Color = ViewDataBinding.getColorFromResource(mboundView7, 2131034188);
                } else {
                    mboundView7Color = ViewDataBinding.getColorFromResource(mboundView7, 2131034187);
                }
                if (switchOnValue) {
                    mboundView6Color = ViewDataBinding.getColorFromResource(mboundView6, 2131034188);
                } else {
                    mboundView6Color = ViewDataBinding.getColorFromResource(mboundView6, 2131034187);
                }
            } else {
                // These defaults never reach a view, because the block that writes these views
                // tests the same 0x182 mask.
                switchOnValue = false;
                mboundView6Color = 0;
                mboundView3Color = 0;
                mboundView7Color = 0;
            }
            // Mask 0x184 matches a secondEnabled change, a new state or a full rebind. The one
            // flag drives thirteen text colors and secondSwitch's checked state.
            long switchEnabledDirty = dirtyFlags & 0x184L;
            if (switchEnabledDirty != 0L) {
                ObservableBoolean switchEnabled;
                if (state != null) {
                    switchEnabled = state.secondEnabled;
                } else {
                    switchEnabled = null;
                }
                updateRegistration(2, switchEnabled);
                if (switchEnabled != null) {
                    switchEnabledValue = switchEnabled.get();
                } else {
                    // A missing state or field counts as false, so those views get the second
                    // color and the switch is unchecked.
                    switchEnabledValue = false;
                }
                if (switchEnabledDirty != 0L) {
                    long newFlags;
                    long extraFlags;
                    if (switchEnabledValue) {
                        newFlags = dirtyFlags | 0x400L | 0x1000L | 0x4000L | 0x10000L | 0x40000L | 0x400000L | 0x1000000L
                                | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x1000000000L;
                        extraFlags = 0x4000000000L;
                    } else {
                        newFlags = dirtyFlags | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L | 0x200000L | 0x800000L
                                | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x800000000L;
                        extraFlags = 0x2000000000L;
                    }
                    dirtyFlags = newFlags | extraFlags;
                }
                if (switchEnabledValue) {
                    detailTextAColor = ViewDataBinding.getColorFromResource(detailTextA, 2131034188);
                } else {
                    detailTextAColor = ViewDataBinding.getColorFromResource(detailTextA, 2131034187);
                }
                hintTextColor = switchEnabledValue ? ViewDataBinding.getColorFromResource(hintText, 2131034188)
                        : ViewDataBinding.getColorFromResource(hintText, 2131034187);
                if (switchEnabledValue) {
                    mboundView16Color = ViewDataBinding.getColorFromResource(mboundView16, 2131034188);
                } else {
                    mboundView16Color = ViewDataBinding.getColorFromResource(mboundView16, 2131034187);
                }
                if (switchEnabledValue) {
                    rowLabelBColor = ViewDataBinding.getColorFromResource(rowLabelB, 2131034188);
                } else {
                    rowLabelBColor = ViewDataBinding.getColorFromResource(rowLabelB, 2131034187);
                }
                if (switchEnabledValue) {
                    rowValueTextColor = ViewDataBinding.getColorFromResource(rowValueText, 2131034188);
                } else {
                    rowValueTextColor = ViewDataBinding.getColorFromResource(rowValueText, 2131034187);
                }
                if (switchEnabledValue) {
                    detailTextBColor = ViewDataBinding.getColorFromResource(detailTextB, 2131034188);
                } else {
                    detailTextBColor = ViewDataBinding.getColorFromResource(detailTextB, 2131034187);
                }
                if (switchEnabledValue) {
                    mboundView8Color = ViewDataBinding.getColorFromResource(mboundView8, 2131034188);
                } else {
                    mboundView8Color = ViewDataBinding.getColorFromResource(mboundView8, 2131034187);
                }
                if (switchEnabledValue) {
                    mboundView15Color = ViewDataBinding.getColorFromResource(mboundView15, 2131034188);
                } else {
                    mboundView15Color = ViewDataBinding.getColorFromResource(mboundView15, 2131034187);
                }
                if (switchEnabledValue) {
                    titleTextAColor = ViewDataBinding.getColorFromResource(titleTextA, 2131034188);
                } else {
                    titleTextAColor = ViewDataBinding.getColorFromResource(titleTextA, 2131034187);
                }
                if (switchEnabledValue) {
                    summaryTextColor = ViewDataBinding.getColorFromResource(summaryText, 2131034188);
                } else {
                    summaryTextColor = ViewDataBinding.getColorFromResource(summaryText, 2131034187);
                }
                if (switchEnabledValue) {
                    mboundView20Color = ViewDataBinding.getColorFromResource(mboundView20, 2131034188);
                } else {
                    mboundView20Color = ViewDataBinding.getColorFromResource(mboundView20, 2131034187);
                }
                if (switchEnabledValue) {
                    titleTextCColor = ViewDataBinding.getColorFromResource(titleTextC, 2131034188);
                } else {
                    titleTextCColor = ViewDataBinding.getColorFromResource(titleTextC, 2131034187);
                }
                if (switchEnabledValue) {
                    mboundView17Color = ViewDataBinding.getColorFromResource(mboundView17, 2131034188);
                } else {
                    mboundView17Color = ViewDataBinding.getColorFromResource(mboundView17, 2131034187);
                }
            } else {
                // These defaults stay unused, since the color block below is gated by the same
                // 0x184 mask.
                rowValueTextColor = 0;
                titleTextCColor = 0;
                switchEnabledValue = false;
                mboundView17Color = 0;
                hintTextColor = 0;
                detailTextAColor = 0;
                mboundView16Color = 0;
                rowLabelBColor = 0;
                detailTextBColor = 0;
                mboundView8Color = 0;
                mboundView15Color = 0;
                titleTextAColor = 0;
                summaryTextColor = 0;
                mboundView20Color = 0;
            }
            // Mask 0x188 selects speed, which is shown as text on titleTextA; a null state or
            // field gives "0".
            if ((dirtyFlags & 0x188L) != 0L) {
                ObservableInt endValue;
                if (state != null) {
                    endValue = state.speed;
                } else {
                    endValue = null;
                }
                updateRegistration(3, endValue);
                endValueText = String.valueOf(endValue != null ? endValue.get() : 0);
            } else {
                endValueText = null;
            }
            // Mask 0x190 selects fileName as the text for mboundView7. A null field or a null
            // value stays null and is passed to setText as it is.
            if ((dirtyFlags & 0x190L) != 0L) {
                ObservableField<String> title;
                if (state != null) {
                    title = state.fileName;
                } else {
                    title = null;
                }
                updateRegistration(4, title);
                if (title != null) {
                    titleValue = title.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // Mask 0x1a0 selects volume. It is read once and feeds both detailTextB's text and the
            // seek bar's progress, so the two agree.
            if ((dirtyFlags & 0x1a0L) != 0L) {
                ObservableInt seekProgress;
                if (state != null) {
                    seekProgress = state.volume;
                } else {
                    seekProgress = null;
                }
                updateRegistration(5, seekProgress);
                if (seekProgress != null) {
                    seekProgressValue = seekProgress.get();
                } else {
                    seekProgressValue = 0;
                }
                seekProgressText = String.valueOf(seekProgressValue);
            } else {
                seekProgressText = null;
                seekProgressValue = 0;
            }
        } else {
            // This branch is reached only when the sole pending bit is 0x40, or none. Every apply
            // block below except the listener block uses a mask inside 0x1bf, so none of these
            // defaults reach a view.
            rowLabelBColor = 0;
            titleTextCColor = 0;
            summaryTextColor = 0;
            hintTextColor = 0;
            rowValueTextColor = 0;
            mboundView15Color = 0;
            mboundView16Color = 0;
            mboundView17Color = 0;
            titleTextAColor = 0;
            detailTextAColor = 0;
            mboundView20Color = 0;
            detailTextBColor = 0;
            mboundView8Color = 0;
            switchEnabledValue = false;
            startValueText = null;
            endValueText = null;
            seekProgressText = null;
            seekProgressValue = 0;
            mboundView3Color = 0;
            mboundView6Color = 0;
            mboundView7Color = 0;
            switchOnValue = false;
            titleValue = null;
        }
        // Wires each view to its stub: mboundView1 to cancel, summaryText to openBgList,
        // rowValueText to decreaseStart, mboundView17 to increaseStart, detailTextA to
        // decreaseSpeed, titleTextB to increaseSpeed and mboundView5 to confirm.
        if ((dirtyFlags & 0x140L) != 0L) {
            app.utils.AppUtils.setThrottledClickListener(mboundView1, editListener);
            app.utils.AppUtils.setThrottledClickListener(summaryText, refreshListener);
            app.utils.AppUtils.setThrottledClickListener(rowValueText, deleteListener);
            app.utils.AppUtils.setThrottledClickListener(mboundView17, resetListener);
            app.utils.AppUtils.setThrottledClickListener(detailTextA, switchListener);
            app.utils.AppUtils.setThrottledClickListener(titleTextB, muteListener);
            app.utils.AppUtils.setThrottledClickListener(mboundView5, shareListener);
        }
        // The secondEnabled colors and the switch state are written under one mask, so they are
        // set together on every pass that touches either.
        if ((dirtyFlags & 0x184L) != 0L) {
            rowLabelB.setTextColor(rowLabelBColor);
            titleTextC.setTextColor(titleTextCColor);
            summaryText.setTextColor(summaryTextColor);
            hintText.setTextColor(hintTextColor);
            rowValueText.setTextColor(rowValueTextColor);
            mboundView15.setTextColor(mboundView15Color);
            mboundView16.setTextColor(mboundView16Color);
            mboundView17.setTextColor(mboundView17Color);
            titleTextA.setTextColor(titleTextAColor);
            detailTextA.setTextColor(detailTextAColor);
            mboundView20.setTextColor(mboundView20Color);
            detailTextB.setTextColor(detailTextBColor);
            mboundView8.setTextColor(mboundView8Color);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(secondSwitch, switchEnabledValue);
        }
        if ((dirtyFlags & 0x181L) != 0L) {
            // Shows the startTime text on hintText; hintText's color comes from secondEnabled, not
            // from this value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(hintText, (CharSequence) startValueText);
        }
        if ((dirtyFlags & 0x188L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleTextA, (CharSequence) endValueText);
        }
        // For example, setting volume to 35 raises only bit 0x20. Of the masks below, only 0x1a0
        // matches, so this pass writes "35" to detailTextB, sets progress 35 on the seek bar and
        // touches no other view.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(detailTextB, (CharSequence) seekProgressText);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(volumeSeekBar, seekProgressValue);
        }
        // Writes the firstEnabled colors and firstSwitch's checked state together.
        if ((dirtyFlags & 0x182L) != 0L) {
            mboundView3.setTextColor(mboundView3Color);
            mboundView6.setTextColor(mboundView6Color);
            mboundView7.setTextColor(mboundView7Color);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(firstSwitch, switchOnValue);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(mboundView7, (CharSequence) titleValue);
        }
    }
    // Listener Stub Implementations

    public static class VmRefreshListener implements View.OnClickListener {
        /**
         * This is set in executeBindings before the stub reaches any view, and stubs are only
         * created when actions is non-null.
         */
        public SettingsActions value;

        @Override
        public void onClick(View arg0) {
            value.openBgList(arg0);
        }
    }
    public static class VmDeleteListener implements View.OnClickListener {
        public SettingsActions value;

        @Override
        public void onClick(View arg0) {
            // Attached to rowValueText.
            value.decreaseStart(arg0);
        }
    }
    public static class VmResetListener implements View.OnClickListener {
        public SettingsActions value;

        @Override
        public void onClick(View arg0) {
            // Attached to mboundView17.
            value.increaseStart(arg0);
        }
    }
    public static class VmSwitchListener implements View.OnClickListener {
        public SettingsActions value;

        @Override
        public void onClick(View arg0) {
            // Attached to detailTextA.
            value.decreaseSpeed(arg0);
        }
    }
    public static class VmMuteListener implements View.OnClickListener {
        public SettingsActions value;

        @Override
        public void onClick(View arg0) {
            // Attached to titleTextB.
            value.increaseSpeed(arg0);
        }
    }
    public static class VmEditListener implements View.OnClickListener {
        public SettingsActions value;

        @Override
        public void onClick(View arg0) {
            // Attached to mboundView1.
            value.cancel(arg0);
        }
    }
    public static class VmShareListener implements View.OnClickListener {
        public SettingsActions value;

        @Override
        public void onClick(View arg0) {
            // Attached to mboundView5.
            value.confirm(arg0);
        }
    }
}
