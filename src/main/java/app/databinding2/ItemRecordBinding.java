/*
 * Binds a record row. Three click targets are wired to ExportActions methods, and the subscript
 * container is shown or hidden from an observable enabled flag on the ExportViewModel.
 * setViewModel, setData, invalidateAll and changes to the registered observable each set a bit in
 * mDirtyFlags and request a rebind; executeBindings later snapshots those bits and redoes only the
 * affected work. The bits are 0x1 for an enabled change, 0x2 for the view model, 0x4 for the data
 * and 0x8 for a full refresh.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.format.export.ExportActions;
import app.format.export.ExportViewModel;
import app.utils.AppUtils;

public class ItemRecordBinding
        extends StringRes {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps two view ids to slots 5 and 6, which the private constructor passes to the
        // StringRes constructor as a RelativeLayout and a RecyclerView.
        sViewsWithIds.put(2131231091, 5);
        sViewsWithIds.put(2131231067, 6);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout subscriptContainer;
    @NonNull
    public final TextView titleText;
    /**
     * The three listener fields are created lazily in executeBindings and then reused, with only
     * their value field replaced when the data changes.
     */
    @Nullable
    public ExportListener exportListener;
    @Nullable
    public RecordListener recordListener;
    @Nullable
    public OutActListener outListener;
    @NonNull
    public final LinearLayout layoutRoot;
    @NonNull
    public final Button actionButton;

    public ItemRecordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemRecordBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot in which executeBindings
        // registers the enabled flag.
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[6],
                (RelativeLayout) bindings[5]);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.subscriptContainer = (RelativeLayout) bindings[3];
        this.subscriptContainer.setTag(null);
        this.actionButton = (Button) bindings[4];
        this.actionButton.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with the full-refresh bit 0x8, which falls inside both 0xb and
        // 0xc, so the first pass sets both the visibility and the listeners.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ExportViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 drives only the visibility branch, since the 0xc mask used for the listeners
            // does not include it.
            mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Reached through onFieldChange when the enabled observable fires. Only fieldId 0 sets bit 0x1
     * and returns true; any other id returns false and leaves the flags unchanged.
     */
    public final boolean onChangeEnabled(ObservableBoolean enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step, so a setter that runs while the
        // views are being updated sets bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean enabledGetValue = false;
        int enabledViewVISIBLEViewGONE = 0;
        ExportListener dataExportFromPhone = null;
        OutActListener dataOutAct = null;
        RecordListener dataToRecord = null;
        ExportViewModel ViewModel = this.viewModel;
        ExportActions data = this.data;

        // Example: after setViewModel the flags are 0x2; 0x2 & 0xb is nonzero, so the visibility
        // is recomputed, while 0x2 & 0xc is 0, so the listeners are left alone.
        if ((dirtyFlags & 0xbL) != 0) {


            {
                ObservableBoolean enabled = null;
                if (ViewModel != null) {
                    // read ViewModel.enabled
                    enabled = ViewModel.enabled;
                }
                // Registering in slot 0 routes later changes of this flag to onFieldChange with
                // localFieldId 0.
                updateRegistration(0, enabled);


                // With no view model or no observable, enabledGetValue stays false and the
                // container ends up hidden (8, View.GONE).
                if (enabled != null) {
                    // read ViewModel.enabled.get()
                    enabledGetValue = enabled.get();
                }
                if ((dirtyFlags & 0xbL) != 0) {
                    if (enabledGetValue) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }


                // the container is only shown while the flag is set
                enabledViewVISIBLEViewGONE = ((enabledGetValue) ? (0) : (8));
            }
        }
        // Mask 0xc covers data or a full refresh. Listeners are built only when data is present;
        // with null data the locals stay null, and null is what the views receive below.
        if ((dirtyFlags & 0xcL) != 0 && data != null) {
            recordListener = (recordListener == null) ? (new RecordListener()) : recordListener;
            recordListener.value = data;
            dataToRecord = recordListener;
            exportListener = (exportListener == null) ? (new ExportListener()) : exportListener;
            exportListener.value = data;
            dataExportFromPhone = exportListener;
            outListener = (outListener == null) ? (new OutActListener()) : outListener;
            outListener.value = data;
            dataOutAct = outListener;
        }
        // This check is separate from the one above so that data that has been cleared still
        // reaches the views as null listeners.
        if ((dirtyFlags & 0xcL) != 0) {
            AppUtils.setThrottledClickListener(this.actionButton, dataToRecord);
            AppUtils.setThrottledClickListener(this.imageView, dataOutAct);
            AppUtils.setThrottledClickListener(this.titleText, dataExportFromPhone);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Applied only under the same mask that computed the value, so a data-only pass never
            // sets the container to the local default of 0, which is VISIBLE.
            this.subscriptContainer.setVisibility(enabledViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public void setData(@Nullable ExportActions Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the enabled observable, is ever registered, so any other id reports
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangeEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Each listener forwards the click to one ExportActions method on value. executeBindings
     * assigns value before it attaches the listener, and it attaches listeners only when data is
     * non-null.
     */
    public static class ExportListener implements View.OnClickListener {
        public ExportActions value;

        @Override
        public void onClick(View view) {
            this.value.exportFromPhone(view);
        }
    }

    public static class OutActListener implements View.OnClickListener {
        public ExportActions value;

        @Override
        public void onClick(View view) {
            this.value.outAct(view);
        }
    }

    public static class RecordListener implements View.OnClickListener {
        public ExportActions value;

        @Override
        public void onClick(View view) {
            this.value.toRecord(view);
        }
    }
}
