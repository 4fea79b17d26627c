/*
 * Binds a recording screen to two models: a VipRecordView that supplies click actions, and a
 * RecordViewModel whose observable primaryText and secondaryText feed the record title and the VIP
 * button label. An included toolbar binding receives both models and is executed after this
 * binding's own views. Dirty bits record which inputs changed: 0x1 and 0x2 for the two observed
 * text fields, 0x4 for a new record model, 0x8 for a new view model and 0x10 for a full
 * invalidate. executeBindings tests these bits against masks, so each view is touched only when
 * one of its inputs changed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.utils.AppUtils;
import app.recorder.vip.VipRecordView;
import app.recorder.vm.RecordViewModel;
import com.yx.recordIdentify.R;
import com.yx.recordIdentify.ui.v2.WaveFormView;

@SuppressWarnings("unchecked")
public class VipRecordBinding extends WaveFormBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // The view at index 1 includes layout_activity_tool_bar, and that layout's binding is
        // placed at index 6 of the bindings array.
        sIncludes.setIncludes(1, new String[]{"layout_activity_tool_bar"}, new int[]{6}, new int[]{R.layout.layout_activity_tool_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by id occupy indices 7 to 14; indices 0 to 5 come from binding tags.
        sViewsWithIds.put(R.id.vip_recording_wave_layout, 7);
        sViewsWithIds.put(R.id.wave_mask_text, 8);
        sViewsWithIds.put(R.id.vip_top_mask_layout, 9);
        sViewsWithIds.put(R.id.wave_form_view, 10);
        sViewsWithIds.put(R.id.wave_mask_image, 11);
        sViewsWithIds.put(R.id.wave_mask_vip_text, 12);
        sViewsWithIds.put(R.id.wave_mask_vip_title, 13);
        sViewsWithIds.put(R.id.wave_mask_vip_btn_text, 14);
    }
    // views
    public final RelativeLayout rootLayout;
    public final TextBaseBinding toolBarBinding;
    public final TextView recordTitleText;
    public final Button vipButton;
    public final ImageView closeImage;
    // variables
    public HideVipHintHandler hideVipHintHandler;
    public OpenVipHandler openVipHandler;
    public RecordActionHandler recordActionHandler;
    /**
     * Starts at -1 so the binding counts as pending until the constructor's invalidateAll sets
     * 0x10.
     */
    public long dirtyFlags = -1L;

    public VipRecordBinding(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots cover the six tagged views, the included toolbar binding and the eight
        // id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private VipRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are declared, for secondaryText (slot 0) and primaryText (slot 1),
        // which executeBindings registers. Index 5 becomes iconImage, and index 1, the parent of
        // the include, becomes containerLayout.
        super(bindingComponent, root, 2, (ImageView) bindings[5],
                (LinearLayout) bindings[13],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[1],
                (RelativeLayout) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[14],
                (TextView) bindings[11],
                (WaveFormView) bindings[10]);
        this.iconImage.setTag(null);
        this.containerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBarBinding = (TextBaseBinding) bindings[6];
        if (toolBarBinding != null) {
            // Linking the toolbar binding back to this one makes a rebind requested by the toolbar
            // pass up to this binding.
            this.toolBarBinding.mContainingBinding = this;
        }
        this.recordTitleText = (TextView) bindings[2];
        this.recordTitleText.setTag(null);
        this.vipButton = (Button) bindings[3];
        this.vipButton.setTag(null);
        this.closeImage = (ImageView) bindings[4];
        this.closeImage.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Must come after the toolBarBinding assignment, because invalidateAll also invalidates
        // the toolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The binding also counts as pending while the included toolbar has changes it has not
        // applied yet.
        if (toolBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        // Invalidates the toolbar too, so its next pass rebinds everything; the single rebind of
        // this binding then runs the toolbar through executeBindingsOn.
        toolBarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is registered with recordModel.secondaryText and slot 1 with primaryText. A
        // change in slot 0 therefore sets bit 0x1 through onChangeTitle and reruns the 0x15
        // blocks, and a change in slot 1 sets 0x2 and reruns the 0x16 blocks.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeStatus((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setViewModel(VipRecordView VipRecordViewModel) {
        this.viewModel = VipRecordViewModel;
        synchronized (this) {
            // Sets 0x8, which only the 0x18 masks react to, so a new view model refreshes the
            // listeners and the toolbar data but not the texts.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setRecordModel(RecordViewModel recordViewModel) {
        this.recordModel = recordViewModel;
        synchronized (this) {
            // Sets 0x4, which matches the 0x15, 0x16 and 0x14 masks: both texts are re-read, both
            // registrations move to the new model's fields and the toolbar gets the new bean.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public final boolean onChangeTitle(ObservableField<String> title, int fieldId) {
        // fieldId 0 means the ObservableField's value itself changed; returning true tells the
        // library that a rebind is needed.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatus(ObservableField<String> status, int fieldId) {
        // Follows the same rule as onChangeTitle but records bit 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so concurrent changes are kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RecordViewModel recordModel = this.recordModel;
        VipRecordView viewModel = this.viewModel;
        java.lang.String viewModelTitleGet = null;
        java.lang.String viewModelStatusGet = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelStatus = null;
        RecordActionHandler viewModelRecordActionAndroidViewView = null;
        OpenVipHandler viewModelToOpenVipAndroidViewView = null;
        HideVipHintHandler viewModelHiddeVipHintAndroidViewView = null;

        // 0x15 = 0x10 | 0x4 | 0x1: a full invalidate, a new record model or a change in slot 0
        // makes this block re-read secondaryText.
        if ((dirtyFlags & 0x15L) != 0) {
            if (recordModel != null) {
                // read recordModel.secondaryText
                viewModelStatus = recordModel.secondaryText;
            }
            // Moves slot 0's listener to the current field, or detaches it when there is no model,
            // so changes in an old model's field no longer reach this binding.
            updateRegistration(0, viewModelStatus);
            if (viewModelStatus != null) {
                // read recordModel.secondaryText.get()
                viewModelStatusGet = viewModelStatus.get();
            }
        }
        // 0x16 = 0x10 | 0x4 | 0x2 does the same for primaryText, using slot 1.
        if ((dirtyFlags & 0x16L) != 0) {
            if (recordModel != null) {
                // read recordModel.primaryText
                viewModelTitle = recordModel.primaryText;
            }
            updateRegistration(1, viewModelTitle);
            if (viewModelTitle != null) {
                // read recordModel.primaryText.get()
                viewModelTitleGet = viewModelTitle.get();
            }
        }
        // 0x18 = 0x10 | 0x8: only a full invalidate or a new view model refreshes the click
        // handlers.
        if ((dirtyFlags & 0x18L) != 0) {
            if (viewModel != null) {
                // read viewModel::recordAction
                viewModelRecordActionAndroidViewView = (recordActionHandler == null) ? (recordActionHandler = new RecordActionHandler()) : recordActionHandler;
                // The handlers are created once and then retargeted, so repeated rebinds keep the
                // same listener objects.
                recordActionHandler.value = viewModel;
                // read viewModel::toOpenVip
                viewModelToOpenVipAndroidViewView = (openVipHandler == null) ? (openVipHandler = new OpenVipHandler())
                        : openVipHandler;
                openVipHandler.value = viewModel;
                // read viewModel::hiddeVipHint
                viewModelHiddeVipHintAndroidViewView = (hideVipHintHandler == null) ? (hideVipHintHandler = new HideVipHintHandler()) : hideVipHintHandler;
                hideVipHintHandler.value = viewModel;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            AppUtils.setThrottledClickListener(this.iconImage, viewModelRecordActionAndroidViewView);
            // The toolbar receives the view model in the same pass that installs the click
            // listeners.
            this.toolBarBinding.setData(viewModel);
            AppUtils.setThrottledClickListener(this.vipButton, viewModelToOpenVipAndroidViewView);
            AppUtils.setThrottledClickListener(this.closeImage, viewModelHiddeVipHintAndroidViewView);
        }
        // 0x14 = 0x10 | 0x4: the toolbar bean follows only a record-model replacement, not text
        // changes.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolBarBinding.setBean(recordModel);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Example: after primaryText changes, the flags are 0x2; 0x2 & 0x16 is nonzero, so the
            // title is set, while 0x2 & 0x15 is zero, so the button text stays as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.recordTitleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // The VIP button shows secondaryText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipButton, viewModelStatusGet);
        }
        // Runs the toolbar's pending bindings after this binding's own views, including any
        // setData and setBean calls made above.
        executeBindingsOn(toolBarBinding);
    }
    // callback impls
    public static class RecordActionHandler implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings before the handler is set on a view; forwards icon clicks to
         * recordAction.
         */
        public VipRecordView value;
        @Override
        public void onClick(android.view.View view) {
            this.value.recordAction(view);
        }
    }
    /**
     * Forwards VIP button clicks to toOpenVip.
     */
    public static class OpenVipHandler implements android.view.View.OnClickListener{
        public VipRecordView value;
        @Override
        public void onClick(android.view.View view) {
            this.value.toOpenVip(view);
        }
    }
    /**
     * Forwards close image clicks to hiddeVipHint.
     */
    public static class HideVipHintHandler implements android.view.View.OnClickListener{
        public VipRecordView value;
        @Override
        public void onClick(android.view.View view) {
            this.value.hiddeVipHint(view);
        }
    }
}
