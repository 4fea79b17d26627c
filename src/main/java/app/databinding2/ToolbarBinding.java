/*
 * Keeps a toolbar's views in step with a TitleBarViewModel and a ToolbarListener. Setters and
 * observable callbacks only OR bits into dirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the lock, then updates just the views whose bits are set. Bits
 * 0x1 to 0x10 match observable slots 0 to 4, 0x20 the view model, 0x40 the listener and 0x80 a
 * full rebind. Each pass re-registers the observables it reads, so their later changes come back
 * through onFieldChange.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.viewmodel.TitleBarViewModel;
import app.ui.viewmodel.ToolbarListener;
import app.utils.AppUtils;

public class ToolbarBinding extends TextBaseBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	public static final SparseIntArray viewsWithIds = null;
	/**
	 * Views unpacked from the bindings array in the constructor; titleText, filled from index 2,
	 * is held by the superclass.
	 */
	public final TextView titleView;
	public final LinearLayout toolbarLayout;
	public final ImageView leftIcon;
	// listeners
	public OutClickListener outListener;
	/**
	 * Created the first time executeBindings needs it and reused afterwards; between passes only
	 * its value field is replaced.
	 */
	public ToolbarBinding.RightClickListener rightClickListener;
	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80 before
	 * any pass runs.
	 */
	public long dirtyFlags = -1L;

	public ToolbarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
		// mapBindings collects the layout's 4 views into an array indexed by binding position,
		// which the private constructor then unpacks.
		this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewsWithIds));
	}

	private ToolbarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// 5 is the number of observable slots, 0 through 4, that updateRegistration and
		// onFieldChange use.
		super(bindingComponent, view, 5
				, 
				(TextView) bindings[2]
			);
		toolbarLayout = ((LinearLayout) bindings[0]);

		// Clears the tag the layout gave this view so that mapBindings could locate it.
		toolbarLayout.setTag(null);
		leftIcon = ((ImageView) bindings[1]);

		leftIcon.setTag(null);
		titleView = ((TextView) bindings[3]);

		titleView.setTag(null);

		titleText.setTag(null);

		// Storing this binding under the dataBinding id lets the data binding library return it
		// for this root view.
		view.setTag(androidx.databinding.library.R.id.dataBinding, this);
		// Sets 0x80 so that the first pass binds every view.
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
	public void setBean(@Nullable TitleBarViewModel bean) {
		this.bean = bean;
		synchronized (this) {
			// 0x20 appears in every mask that reads the view model, so the next pass re-reads all
			// five observables, while the 0xc0 listener step is skipped.
			this.dirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setData(@Nullable ToolbarListener data) {
		this.data = data;
		synchronized (this) {
			// 0x40 matches only mask 0xc0, so the next pass rebuilds the click listeners and
			// leaves text, image, enabled state and visibility alone.
			this.dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns rather than ORs; 0x80 is in every mask in executeBindings, so no other bit
			// needs to be kept.
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(
		int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration in executeBindings, and slot n sets
		// bit 1 << n. For example, slot 3 sets 0x8.
		switch (localFieldId) {
			case 0 :
				return onChangeTitleObservable((ObservableField<String>) object, fieldId);
			case 1 :
				return onChangeEnabledObservable((ObservableBoolean) object, fieldId);
			case 2 :
				return onChangeSubtitleObservable((ObservableField<String>) object, fieldId);
			case 3 :
				return onChangeImageObservable((ObservableInt) object, fieldId);
			case 4 :
				return onChangeRightIconObservable((ObservableBoolean) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeTitleObservable(ObservableField<String> bean, int fieldId) {
		// Only fieldId 0, a change of the whole observable, marks the slot dirty. Returning true
		// tells the library to request a rebind, and any other id returns false.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeEnabledObservable(ObservableBoolean bean, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeSubtitleObservable(ObservableField<String> bean, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeImageObservable(ObservableInt bean, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeRightIconObservable(ObservableBoolean bean, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Copying and clearing the flags under the lock means a change arriving while views
			// update sets fresh bits and triggers another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// field bean.title
		ObservableField<String> beanTitle = null;
		// field bean.enabled
		ObservableBoolean beanEnabled = null;
		// field bean.subtitle
		ObservableField<String> beanSubtitle = null;
		String beanTitleGet = null;
		ToolbarListener dataListener = data;
		boolean beanEnabledGet = false;
		ObservableBoolean beanRightIcon = null;
		boolean beanRightIconGet = false;
		// visibility derived from bean.rightIcon
		int beanRightIconVisibleGone = 0;
		// field bean.image
		ObservableInt beanImage = null;
		int beanImageGet = 0;
		String beanSubtitleGet = null;
		TitleBarViewModel bean = this.bean;
		OutClickListener outListenerValue = null;
		RightClickListener rightClickListenerValue = null;

		// 0xbf covers every bit except 0x40, so a listener-only change skips all observable reads.
		if ((dirtyFlags & 0xbfL) != 0) {


			// For example, if slot 0 fires, flags are 0x1 and 0x1 & 0xa1 is nonzero, so only this
			// block and the matching setText on titleView run.
			if ((dirtyFlags & 0xa1L) != 0) {

					if (bean != null) {
						// read bean.subtitle
						beanSubtitle = bean.subtitle;
					}
					// Re-points slot 0 at the current observable. With no bean, null is registered
					// and titleView's text is set to null below.
					updateRegistration(0, beanSubtitle);


					if (beanSubtitle != null) {
						// read bean.subtitle.get()
						beanSubtitleGet = beanSubtitle.get();
					}
			}
			if ((dirtyFlags & 0xa2L) != 0) {

					if (bean != null) {
						// read bean.enabled
						beanEnabled = bean.bottomVisible;
					}
					updateRegistration(1, beanEnabled);


					if (beanEnabled != null) {
						// read bean.enabled.get()
						beanEnabledGet = beanEnabled.get();
					}
			}
			if ((dirtyFlags & 0xa4L) != 0) {

					if (bean != null) {
						// read bean.title
						beanTitle = bean.title;
					}
					updateRegistration(2, beanTitle);


					if (beanTitle != null) {
						// read bean.title.get()
						beanTitleGet = beanTitle.get();
					}
			}
			if ((dirtyFlags & 0xa8L) != 0) {

					if (bean != null) {
						// read bean.image
						beanImage = bean.iconRes;
					}
					// With no bean or no observable, beanImageGet stays 0 and 0 is what
					// setImageResource receives.
					updateRegistration(3, beanImage);


					if (beanImage != null) {
						// read bean.image.get()
						beanImageGet = beanImage.get();
					}
			}
			// true hides titleView with GONE; false, which is also the result when there is no
			// bean or observable, leaves it VISIBLE.
			if ((dirtyFlags & 0xb0L) != 0) {

					if (bean != null) {
						// read bean.rightIcon
						beanRightIcon = bean.rightVisible;
					}
					updateRegistration(4, beanRightIcon);


					if (beanRightIcon != null) {
						// read bean.rightIcon.get()
						beanRightIconGet = beanRightIcon.get();
					}
				if((dirtyFlags & 0xb0L) != 0) {
					if(beanRightIconGet) {
							dirtyFlags |= 0x200L;
					}
					else {
							dirtyFlags |= 0x100L;
					}
				}


					// read bean.rightIcon ? View.GONE : View.VISIBLE
					beanRightIconVisibleGone = ((beanRightIconGet) ? (View.GONE) : (View.VISIBLE));
			}
		}
		// The listener objects are created once and only their value is swapped, so a new
		// ToolbarListener does not allocate new click listeners.
		if ((dirtyFlags & 0xc0L) != 0) {

				if (dataListener != null) {
					// read data::toolbarRightClick and data::outAct
					rightClickListener = (rightClickListener == null) ? (new RightClickListener()) : rightClickListener;
					rightClickListener.value = dataListener;
					rightClickListenerValue = rightClickListener;
					outListener = (outListener == null) ? (new OutClickListener()) : outListener;
					outListener.value = dataListener;
					outListenerValue = outListener;
				}
		}
		// When data is null, both Value locals stay null and null is passed for both views.
		if ((dirtyFlags & 0xc0L) != 0) {

			// A click on leftIcon calls outAct, and a click on titleView calls toolbarRightClick
			// on the current listener.
			AppUtils.setThrottledClickListener(this.leftIcon, outListenerValue);
			AppUtils.setThrottledClickListener(this.titleView, rightClickListenerValue);
		}
		if ((dirtyFlags & 0xa8L) != 0) {

			this.leftIcon.setImageResource(beanImageGet);
		}
		if ((dirtyFlags & 0xa2L) != 0) {

			this.titleView.setEnabled(beanEnabledGet);
		}
		if ((dirtyFlags & 0xa1L) != 0) {

			TextViewBindingAdapter.setText(this.titleView, beanSubtitleGet);
		}
		if ((dirtyFlags & 0xb0L) != 0) {

			this.titleView.setVisibility(beanRightIconVisibleGone);
		}
		if ((dirtyFlags & 0xa4L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, beanTitleGet);
		}
	}
	// Listener Stub Implementations
	public static class RightClickListener implements View.OnClickListener{
		public ToolbarListener value;

		@Override
		public void onClick(View arg0) {

			// In this class, value is set to a non-null listener in executeBindings before this
			// object is handed to a view.
			this.value.toolbarRightClick(arg0);
		}
	}
	public static class OutClickListener implements View.OnClickListener{
		public ToolbarListener value;

		@Override
		public void onClick(View arg0) {

			this.value.outAct(arg0);
		}
	}
}
