/*
 * Binds an item layout with a cover image and title text to an ImportViewModel, extending
 * RecordListBinding, which receives a content layout and a SwipeRecyclerView. setRecordViewModel
 * stores the model and sets bit 0x1. executeBindings then points two reusable handlers at that
 * model and installs them as throttled click listeners, so the cover image calls outAct and the
 * title calls openSystemFileSelect.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.utils.AppUtils;
import app.importaudio.view.ImportViewModel;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.yx.recordIdentify.R;

public class RecordItemBinding extends RecordListBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views: content_layout at index 3 and record_swipe_list at index 4; indices 0
        // to 2 come from binding tags.
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.record_swipe_list, 4);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView coverImage;
    public final TextView titleText;
    // variables
    public FileSelectHandler fileSelectHandler;
    public OutActHandler outActHandler;
    /**
     * Dirty bits: 0x1 for a new view model, 0x2 for a full invalidate; -1 keeps the binding
     * pending until the constructor resets it.
     */
    public long dirtyFlags = -1L;

    public RecordItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 3 and 4 go up to the parent class as its content layout and swipe list; no
        // observable fields are declared.
        super(bindingComponent, root, 0,
            (LinearLayout) bindings[3],
            (SwipeRecyclerView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.coverImage = (ImageView) bindings[1];
        this.coverImage.setTag(null);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Forces a first pass so the click listeners are installed, as nulls if no model has been
        // set yet.
        invalidateAll();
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
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRecordViewModel(ImportViewModel recordViewModel) {
        // Only replacing the model triggers a rebind; changes inside it are not observed, because
        // onFieldChange returns false.
        this.mRecordViewModel = recordViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set concurrently are kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ImportViewModel recordViewModel = this.mRecordViewModel;
        FileSelectHandler recordViewModelOpenSystemFileSelectAndroidViewView = null;
        OutActHandler recordViewModelOutActAndroidViewView = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the handlers are
        // refreshed if a model is present; a null model leaves both locals null.
        if ((dirtyFlags & 0x3L) != 0) {
        if (recordViewModel != null) {
            recordViewModelOpenSystemFileSelectAndroidViewView = (fileSelectHandler == null) ? (fileSelectHandler = new FileSelectHandler()) : fileSelectHandler;
            // The handlers are created lazily and kept, so repeated rebinds reuse the same
            // listener objects.
            fileSelectHandler.value = recordViewModel;
        recordViewModelOutActAndroidViewView = (outActHandler == null) ? (outActHandler = new OutActHandler())
        : outActHandler;
        recordViewModelOutActAndroidViewView.value = recordViewModel;
        }
        }
        // Runs whenever the handlers were refreshed, so clearing the model also passes null
        // listeners to both views.
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.setThrottledClickListener(this.coverImage, recordViewModelOutActAndroidViewView);
            AppUtils.setThrottledClickListener(this.titleText, recordViewModelOpenSystemFileSelectAndroidViewView);
        }
    }
    // callback impls
    public static class FileSelectHandler implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings before the handler is installed on a view; forwards title
         * clicks to openSystemFileSelect.
         */
        public ImportViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.openSystemFileSelect(view);
        }
    }
    /**
     * Forwards cover image clicks to ImportViewModel.outAct.
     */
    public static class OutActHandler implements android.view.View.OnClickListener{
        public ImportViewModel value;
        @Override
        public void onClick(android.view.View view) {
            this.value.outAct(view);
        }
    }
}
