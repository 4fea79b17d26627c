/*
 * Wires four click targets to a SettingView model: the header row to loginOut, the logo image to
 * outAct, the left button to terms and the right button to privacy. setViewModel and invalidateAll
 * set dirty bits and request a rebind. executeBindings then points reusable handler objects at the
 * current model and installs them through AppUtils.setThrottledClickListener. The handlers are
 * created once and kept in fields, so later rebinds only change which model they forward to.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.utils.AppUtils;
import app.setting.SettingView;
import com.yx.recordIdentify.R;

public class PrivacyLoginBinding extends ContentBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id: content_layout lands at index 5 and setting_divider at index 6;
        // indices 0 to 4 come from binding tags in the layout.
        sViewsWithIds.put(R.id.content_layout, 5);
        sViewsWithIds.put(R.id.setting_divider, 6);
    }
    // views
    public final LinearLayout logoLayout;
    public final ImageView logoImage;
    public final LinearLayout leftButtonLayout;
    public final LinearLayout rightButtonLayout;
    // variables
    public PrivacyHandler privacyHandler;
    public LoginOutHandler loginOutHandler;
    public OutActHandler outActHandler;
    public TermsHandler termsHandler;
    /**
     * Dirty bits: 0x1 means the view model was set, 0x2 means a full invalidate. Starting at -1
     * keeps hasPendingBindings true until the constructor's invalidateAll resets it.
     */
    public long dirtyFlags = -1L;

    public PrivacyLoginBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the five tagged views plus the two id-mapped views registered in the static
        // block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PrivacyLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the header, 5 the content area and 6 the divider; zero observable fields are
        // declared because nothing here is observed.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (View) bindings[6]);
        this.headerLayout.setTag(null);
        this.logoLayout = (LinearLayout) bindings[0];
        this.logoLayout.setTag(null);
        this.logoImage = (ImageView) bindings[1];
        this.logoImage.setTag(null);
        this.leftButtonLayout = (LinearLayout) bindings[2];
        this.leftButtonLayout.setTag(null);
        this.rightButtonLayout = (LinearLayout) bindings[3];
        this.rightButtonLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings installs the listeners even if
        // setViewModel is never called; with no model they are installed as null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a setter or invalidate ran after the last executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate replaces any pending bits with 0x2, which still falls inside the
            // 0x3 mask that executeBindings checks.
            dirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setViewModel(SettingView SettingViewModel) {
        // Only replacing the model triggers a rebind; changes inside the model are not observed,
        // because onFieldChange returns false.
        this.viewModel = SettingViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a concurrent setter are kept for the
        // next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SettingView SettingViewModel = this.viewModel;
        PrivacyHandler SettingViewModelPrivacyAndroidViewView = null;
        LoginOutHandler SettingViewModelLoginOutAndroidViewView = null;
        OutActHandler SettingViewModelOutActAndroidViewView = null;
        TermsHandler SettingViewModelTermsAndroidViewView = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the handlers
        // are refreshed; with a null model the four locals stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (SettingViewModel != null) {
                // read viewModel::terms
                SettingViewModelTermsAndroidViewView = (termsHandler == null) ? (termsHandler = new TermsHandler()) : termsHandler;
                // Each handler is created on first use and reused afterwards; only its target
                // model is replaced.
                termsHandler.value = SettingViewModel;
                // read viewModel::privacy
                SettingViewModelPrivacyAndroidViewView = (privacyHandler == null) ? (privacyHandler = new PrivacyHandler()) : privacyHandler;
                privacyHandler.value = SettingViewModel;
                // read viewModel::loginOut
                SettingViewModelLoginOutAndroidViewView = (loginOutHandler == null) ? (loginOutHandler = new LoginOutHandler()) : loginOutHandler;
                loginOutHandler.value = SettingViewModel;
                // read viewModel::outAct
                SettingViewModelOutActAndroidViewView = (outActHandler == null) ? (outActHandler = new OutActHandler())
                        : outActHandler;
                // This is the same object as outActHandler, written through the local alias.
                SettingViewModelOutActAndroidViewView.value = SettingViewModel;
            }
        }
        // Runs for the same bits as the block above, so the listeners are reinstalled whenever the
        // handlers were refreshed, including null listeners when the model is null.
        if ((dirtyFlags & 0x3L) != 0) {
            AppUtils.setThrottledClickListener(this.headerLayout, SettingViewModelLoginOutAndroidViewView);
            AppUtils.setThrottledClickListener(this.logoImage, SettingViewModelOutActAndroidViewView);
            AppUtils.setThrottledClickListener(this.leftButtonLayout, SettingViewModelTermsAndroidViewView);
            AppUtils.setThrottledClickListener(this.rightButtonLayout, SettingViewModelPrivacyAndroidViewView);
        }
    }
    // callback impls
    public static class PrivacyHandler implements android.view.View.OnClickListener{
        /**
         * Assigned in executeBindings before the handler is installed on any view; forwards
         * right-button clicks to privacy.
         */
        public SettingView value;
        @Override
        public void onClick(android.view.View view) {
            this.value.privacy(view);
        }
    }
    /**
     * Forwards header row clicks to SettingView.loginOut.
     */
    public static class LoginOutHandler implements android.view.View.OnClickListener{
        public SettingView value;
        @Override
        public void onClick(android.view.View view) {
            this.value.loginOut(view);
        }
    }
    /**
     * Forwards logo image clicks to SettingView.outAct.
     */
    public static class OutActHandler implements android.view.View.OnClickListener{
        public SettingView value;
        @Override
        public void onClick(android.view.View view) {
            this.value.outAct(view);
        }
    }
    /**
     * Forwards left-button clicks to SettingView.terms.
     */
    public static class TermsHandler implements android.view.View.OnClickListener{
        public SettingView value;
        @Override
        public void onClick(android.view.View view) {
            this.value.terms(view);
        }
    }
}
