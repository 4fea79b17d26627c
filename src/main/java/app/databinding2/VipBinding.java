/*
 * Keeps an import screen's views in step with a SelectAudioViewModel and a VipImportListener.
 * Setters and the three observable callbacks only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates just the views they
 * select. Each pass re-registers the string observables it reads into slots 0 to 2, so their later
 * changes return through onFieldChange. Four click listeners are rebound when the listener changes
 * or a full rebind is flagged.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.yx.recordIdentify.R;
import app.importaudio.view.VipImportListener;
import app.importaudio.viewmodel.SelectAudioViewModel;
import app.utils.AppUtils;

/**
 * using viewModel
 */
public class VipBinding extends RelativeBaseBinding  {

	/**
	 * Binds a SelectAudioViewModel and an VipImportListener. The dirtyFlags bits are: 0x1 to 0x4
	 * for observable slots 0 to 2, 0x8 for the view model, 0x10 for the listener and 0x20 for a
	 * full rebind.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps the tips_layout id to binding index 7, so mapBindings places that view at bindings[7].
	 */
	public static final SparseIntArray viewsWithIds = new SparseIntArray();
	static {
		viewsWithIds.put(R.id.tips_layout, 7);
	}
	/**
	 * Views unpacked from the bindings array; index 7 goes to the superclass's RelativeLayout
	 * instead.
	 */
	public final LinearLayout rootLayout2;
	public final TextView tipText;
	public final Button openVipButton;
	public final ImageView backIcon;
	public final Button importButton;
	public final ImageView vipIcon;
	// listeners
	public VipBinding.ImportFileListener importFileListener;
	/**
	 * Created the first time executeBindings needs them and kept; afterwards only each one's value
	 * is replaced.
	 */
	public VipBinding.HideVipHintListener hideVipHintListener;
	public VipBinding.OpenVipListener openVipListener;
	public VipBinding.OutClickListener outListener;
	public final TextView nameText;
	/**
	 * Begins with all bits set; the constructor's invalidateAll sets it to 0x20 before the first
	 * pass.
	 */
	public long dirtyFlags = -1L;

	public VipBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// 8 is the size of the bindings array, indexes 0 to 7.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
	}

	private VipBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// 3 is the number of observable slots used by updateRegistration and onFieldChange.
		super(bindingComponent, view, 3, (RelativeLayout) bindings[7]);
		rootLayout2 = ((LinearLayout) bindings[0]);

		rootLayout2.setTag(null);
		tipText = ((TextView) bindings[2]);

		tipText.setTag(null);
		openVipButton = ((Button) bindings[3]);

		openVipButton.setTag(null);
		backIcon = ((ImageView) bindings[1]);

		backIcon.setTag(null);
		importButton = ((Button) bindings[6]);

		importButton.setTag(null);
		vipIcon = ((ImageView) bindings[4]);

		vipIcon.setTag(null);
		nameText = ((TextView) bindings[5]);

		nameText.setTag(null);

		// Lets the data binding library find this binding from its root view.
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
	public void setBean(@Nullable SelectAudioViewModel bean) {
		this.bean = bean;
		synchronized (this) {
			// 0x8 is in the 0x29, 0x2a and 0x2c masks, so all three strings are re-read. It is not
			// in 0x30, so the listeners are left as they are.
			this.dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setData(@Nullable VipImportListener data) {
		this.data = data;
		synchronized (this) {
			// 0x10 hits only the 0x30 mask, so the next pass rebinds the four click listeners and
			// sets no text.
			this.dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns 0x20, which is in every mask in executeBindings, so no other bit needs
			// keeping.
			dirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(
		int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration. Slot 1 holds supportHint, so its
		// change sets 0x2, and the next pass runs only the 0x2a steps.
		switch (localFieldId) {
			case 0 :
				return onChangeErrorMessage((ObservableField<String>) object, fieldId);
			case 1 :
				return onChangeSupportHint((ObservableField<String>) object, fieldId);
			case 2 :
				return onChangeImportTip((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeErrorMessage(ObservableField<String> bean, int fieldId) {
		// fieldId 0 means the whole observable changed, which is what an ObservableField reports
		// on set. Any other id is ignored and false returned.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeSupportHint(ObservableField<String> bean, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeImportTip(ObservableField<String> bean, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking a snapshot and zeroing the field under the lock keeps bits set during this
			// pass for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// field bean.errorMessage
		ObservableField<String> beanErrorMessage = null;
		// field bean.supportHint
		ObservableField<String> beanSupportHint = null;
		String beanErrorMessageGet = null;
		String beanSupportHintGet = null;
		VipImportListener dataListener = data;
		String beanImportTipGet = null;
		SelectAudioViewModel bean = this.bean;
		// field bean.importTip
		ObservableField<String> beanImportTip = null;
		ImportFileListener importFileListenerValue = null;
		OutClickListener outListenerValue = null;
		OpenVipListener openVipListenerValue = null;
		HideVipHintListener hideVipHintListenerValue = null;

		// 0x2f excludes only 0x10, so a listener-only change reads no strings.
		if ((dirtyFlags & 0x2fL) != 0) {


			// For example, setting errorMessage fires slot 0 and gives flags 0x1. 0x1 & 0x29 is
			// nonzero while 0x1 & 0x2a and 0x1 & 0x2c are zero, so only openVipButton's text
			// changes.
			if ((dirtyFlags & 0x29L) != 0) {

					if (bean != null) {
						// read bean.errorMessage
						beanErrorMessage = bean.errorMessage;
					}
					// With no bean, null is registered in slot 0 and the button text is set to
					// null below.
					updateRegistration(0, beanErrorMessage);


					if (beanErrorMessage != null) {
						// read bean.errorMessage.get()
						beanErrorMessageGet = beanErrorMessage.get();
					}
			}
			if ((dirtyFlags & 0x2aL) != 0) {

					if (bean != null) {
						// read bean.supportHint
						beanSupportHint = bean.supportHint;
					}
					updateRegistration(1, beanSupportHint);


					if (beanSupportHint != null) {
						// read bean.supportHint.get()
						beanSupportHintGet = beanSupportHint.get();
					}
			}
			if ((dirtyFlags & 0x2cL) != 0) {

					if (bean != null) {
						// read bean.importTip
						beanImportTip = bean.importTip;
					}
					updateRegistration(2, beanImportTip);


					if (beanImportTip != null) {
						// read bean.importTip.get()
						beanImportTipGet = beanImportTip.get();
					}
			}
		}
		// Runs on 0x10 or 0x20. With data null, the four Value locals stay null and null is passed
		// for each view below.
		if ((dirtyFlags & 0x30L) != 0) {

				if (dataListener != null) {
					// read data::importFile
					importFileListener = (importFileListener == null) ? (new ImportFileListener()) : importFileListener;
					importFileListener.value = dataListener;
					importFileListenerValue = importFileListener;
					// read data::outAct
					outListener = (outListener == null) ? (new OutClickListener()) : outListener;
					outListener.value = dataListener;
					outListenerValue = outListener;
					// read data::toOpenVip
					openVipListener = (openVipListener == null) ? (new OpenVipListener()) : openVipListener;
					openVipListener.value = dataListener;
					openVipListenerValue = openVipListener;
					// read data::hideVipHint
					hideVipHintListener = (hideVipHintListener == null) ? (new HideVipHintListener()) : hideVipHintListener;
					hideVipHintListener.value = dataListener;
					hideVipHintListenerValue = hideVipHintListener;
				}
		}
		if ((dirtyFlags & 0x30L) != 0) {

			// A click on backIcon calls outAct, openVipButton calls toOpenVip, vipIcon calls
			// hideVipHint and importButton calls importFile on the current listener.
			AppUtils.setThrottledClickListener(this.backIcon, outListenerValue);
			AppUtils.setThrottledClickListener(this.openVipButton, openVipListenerValue);
			AppUtils.setThrottledClickListener(this.vipIcon, hideVipHintListenerValue);
			AppUtils.setThrottledClickListener(this.importButton, importFileListenerValue);
		}
		if ((dirtyFlags & 0x2cL) != 0) {

			TextViewBindingAdapter.setText(this.tipText, beanImportTipGet);
		}
		if ((dirtyFlags & 0x29L) != 0) {

			// The errorMessage string becomes openVipButton's label.
			TextViewBindingAdapter.setText((TextView) this.openVipButton, beanErrorMessageGet);
		}
		if ((dirtyFlags & 0x2aL) != 0) {

			TextViewBindingAdapter.setText(this.nameText, beanSupportHintGet);
		}
	}
	// Listener Stub Implementations
	public static class ImportFileListener implements View.OnClickListener{
		public VipImportListener value;

		@Override
		public void onClick(View arg0) {

			// value is set to a non-null listener in executeBindings before this object is given
			// to a view.
			this.value.importFile(arg0);
		}
	}
	public static class HideVipHintListener implements View.OnClickListener{
		public VipImportListener value;

		@Override
		public void onClick(View arg0) {

			this.value.hideVipHint(arg0);
		}
	}
	public static class OutClickListener implements View.OnClickListener{
		public VipImportListener value;

		@Override
		public void onClick(View arg0) {

			this.value.outAct(arg0);
		}
	}
	public static class OpenVipListener implements View.OnClickListener{
		public VipImportListener value;

		@Override
		public void onClick(View arg0) {

			this.value.toOpenVip(arg0);
		}
	}
}
