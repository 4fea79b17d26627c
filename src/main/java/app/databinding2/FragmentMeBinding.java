/*
 * Binds the "me" screen. HomeViewModel's isVipVisible toggles the VIP info text, and
 * HomeClickHandler supplies throttled click handlers for nine entry views. Setters and the single
 * observable field set bits in dirtyFlags. executeBindings snapshots and clears them, then runs
 * the visibility block for bits 0x1, 0x4 or 0x8 and the click block for 0x2 or 0x8.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import com.android.volley.toolbox.NetworkImageView;

import app.home.click.HomeClickHandler;
import app.home.click.HomeViewModel;
import app.utils.AppUtils;

/**
 * 我的页面绑定：头部、头像、用户号、VIP信息与各入口，入口点击交给HomeClickHandler
 */
public class FragmentMeBinding extends MineBinding {
    /**
     * Twelve mapped views; indexes 1 to 5 also go to the base fields, and the click entries use
     * indexes 2 to 4 and 6 to 11.
     */
    private static final int SLOTS = 12;
    private final View[] entries = new View[SLOTS];
    private long dirtyFlags = -1L;

    public FragmentMeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, SLOTS, null, null));
    }

    private FragmentMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field: the isVipVisible registration at slot 0.
        super(bindingComponent, root, 1, (View) bindings[1], (View) bindings[2], (NetworkImageView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5]);
        for (int i = 0; i < SLOTS; i++) {
            entries[i] = (View) bindings[i];
            // Every slot is dereferenced, so all twelve indexes must hold a view.
            entries[i].setTag(null);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setData(HomeClickHandler data) {
        this.data = data;
        synchronized (this) {
            // 0x2 is the handler bit and selects only the click block.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setVM(HomeViewModel vm) {
        this.vm = vm;
        synchronized (this) {
            // 0x4 is the view-model bit and selects only the VIP visibility block.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 belongs to both masks, so a full invalidation runs both blocks.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other localFieldId is ignored; a whole-object change of
        // isVipVisible sets 0x1.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if ((flags & 0xdL) != 0) {
            ObservableBoolean vipVisible = vm == null ? null : vm.isVipVisible;
            // Registering null when vm is null drops the observer left from an earlier view model.
            updateRegistration(0, vipVisible);
            // The text is set to GONE unless the flag exists and is true, so a missing view model
            // hides it.
            vipInfoText.setVisibility(vipVisible != null && vipVisible.get() ? View.VISIBLE : View.GONE);
        }
        if ((flags & 0xaL) != 0) {
            HomeClickHandler handler = data;
            bind(2, handler == null ? null : handler::toOpenVip);
            // Indexes 3 and 4 both open the profile.
            bind(3, handler == null ? null : handler::openProfile);
            bind(4, handler == null ? null : handler::openProfile);
            bind(6, handler == null ? null : handler::openCloudStorage);
            bind(7, handler == null ? null : handler::openHelp);
            bind(8, handler == null ? null : handler::openHistory);
            bind(9, handler == null ? null : handler::openSetting);
            bind(10, handler == null ? null : handler::openRecognition);
            bind(11, handler == null ? null : handler::openSpeechRecord);
        }
    }

    private void bind(int slot, View.OnClickListener listener) {
        // slot indexes the mapped entries array, not the base fields.
        AppUtils.setThrottledClickListener(entries[slot], listener);
    }
}
