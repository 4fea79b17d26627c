/*
 * Connects four image views to the four actions of an AlvoNexClickHandler, each through a small
 * listener that forwards the click. setData and invalidateAll record a bit and request a rebind.
 * executeBindings then snapshots the bits and either attaches listeners that carry the current
 * handler or, when there is no handler, passes null for all four. The id-mapped views go to
 * SubscriptBaseBinding, while the root and the image views come from fixed slots.
 */
package app.databinding2;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.utils.AppUtils;
import app.home.click.AlvoNexClickHandler;

import com.yx.recordIdentify.ui.SubscriptViewPage;

/**
 * Binds four image views to the AlvoNexClickHandler actions. Dirty bits are 0x1 data and 0x2
 * full refresh, and mh acts on either.
 */
public class SubscriptBinding
        extends SubscriptBaseBinding
{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The four id-mapped views take slots 5 to 8 and are cast in the private constructor to
        // RelativeLayout, ViewPager, SubscriptViewPage and TextView, in that slot order.
        sViewsWithIds.put(2131231077, 5);
        sViewsWithIds.put(2131231286, 6);
        sViewsWithIds.put(2131231148, 7);
        sViewsWithIds.put(2131231179, 8);
    }

    public long mDirtyFlags = -1L;
    /**
     * The listener fields are created once in executeBindings and reused; a new handler only
     * replaces their value.
     */
    @Nullable
    public ImportListener importListener;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final RelativeLayout layoutRoot;
    @NonNull
    public final ImageView imageView3;
    @Nullable
    public RealTimeListener realTimeListener;
    @Nullable
    public VoiceListener voiceListener;
    @Nullable
    public RecorderListener recorderListener;
    @NonNull
    public final ImageView imageView4;

    public SubscriptBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, four image views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SubscriptBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // An observable count of 0 leaves onFieldChange nothing to handle, so it returns false.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[5],
                (SubscriptViewPage) bindings[7],
                (TextView) bindings[8],
                (ViewPager) bindings[6]);
        this.layoutRoot = (RelativeLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.imageView1 = (ImageView) bindings[1];
        this.imageView1.setTag(null);
        this.imageView2 = (ImageView) bindings[2];
        this.imageView2.setTag(null);
        this.imageView3 = (ImageView) bindings[3];
        this.imageView3.setTag(null);
        this.imageView4 = (ImageView) bindings[4];
        this.imageView4.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Replaces the initial -1 with bit 0x2 and schedules the first pass. That pass passes null
        // for each image because data is still null until setData supplies a handler.
        invalidateAll();
    }

    @Override
    public void setData(@Nullable AlvoNexClickHandler Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step keeps a setData that arrives during the
        // pass from being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RealTimeListener dataRealTimeTranfer = null;
        ImportListener dataImportExtAudio = null;
        VoiceListener dataVoiceTranslation = null;
        RecorderListener dataSoundRecorder = null;
        AlvoNexClickHandler data = this.data;

        // Example: after setData(h) the flags are 0x1, which passes the 0x3 mask, and h is
        // non-null, so all four listeners get value h.
        if ((dirtyFlags & 0x3L) != 0 && data != null) {
            importListener = (importListener == null) ? (new ImportListener()) : importListener;
            importListener.value = data;
            dataImportExtAudio = importListener;
            realTimeListener = (realTimeListener == null) ? (new RealTimeListener()) : realTimeListener;
            realTimeListener.value = data;
            dataRealTimeTranfer = realTimeListener;
            recorderListener = (recorderListener == null) ? (new RecorderListener()) : recorderListener;
            recorderListener.value = data;
            dataSoundRecorder = recorderListener;
            voiceListener = (voiceListener == null) ? (new VoiceListener()) : voiceListener;
            voiceListener.value = data;
            dataVoiceTranslation = voiceListener;
        }
        // This check is separate from the block above so that a null handler still passes null to
        // each image view.
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.setThrottledClickListener(this.imageView1, dataRealTimeTranfer);
            AppUtils.setThrottledClickListener(this.imageView2, dataImportExtAudio);
            AppUtils.setThrottledClickListener(this.imageView3, dataVoiceTranslation);
            AppUtils.setThrottledClickListener(this.imageView4, dataSoundRecorder);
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
            // Assignment drops a pending 0x1, which changes nothing here since both bits trigger
            // the same work.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Each of the four listener classes calls one handler method with the tapped view. value must
     * be set first, and executeBindings sets it before attaching the listener.
     */
    public static class ImportListener implements View.OnClickListener {
        public AlvoNexClickHandler value;

        @Override
        public void onClick(View view) {
            this.value.importExtAudio(view);
        }
    }

    public static class RealTimeListener implements View.OnClickListener {
        public AlvoNexClickHandler value;

        @Override
        public void onClick(View view) {
            this.value.realTimeTranfer(view);
        }
    }

    public static class VoiceListener implements View.OnClickListener {
        public AlvoNexClickHandler value;

        @Override
        public void onClick(View view) {
            this.value.voiceTranslation(view);
        }
    }

    public static class RecorderListener implements View.OnClickListener {
        public AlvoNexClickHandler value;

        @Override
        public void onClick(View view) {
            this.value.soundRecorder(view);
        }
    }
}
