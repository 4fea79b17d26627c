/*
 * Binds an AudioModel and a PlayerActionListener to the audio player views through a bitmask of
 * dirty flags. Setters and observable callbacks only set bits and request a rebind.
 * executeBindings later snapshots the bits, reads the model's observables, re-registers them in
 * local slots 0 to 5, and pushes times, seek progress, title, play icon and save-button visibility
 * into the views. Bits 0x1 to 0x20 track the six observables, 0x40 the listener, 0x80 the model
 * and 0x100 a full invalidation. Clicks go through three small reusable listener objects that
 * forward to the listener variable.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AudioPlayerBindingImpl extends AudioPlayerBinding {

  /**
   * No included layouts and no id map, so mapBindings finds every view of this layout by its
   * binding tag.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  // views
  public final LinearLayout rootLayout;

  public final ImageView closeIcon;

  public final ImageView playIcon;

  public final TextView currentTimeText;

  public final TextView totalTimeText;

  public final Button saveButton;

  /**
   * Each of these three listener fields starts null and is created on the first pass that has a
   * listener variable. After that it is reused, and only its value field is re-pointed.
   */
  public app.databinding2.AudioPlayerBindingImpl.SaveAudioListener saveAudioListener;

  public app.databinding2.AudioPlayerBindingImpl.OutActListener outActListener;

  public app.databinding2.AudioPlayerBindingImpl.AudioActionListener audioActionListener;

  /**
   * Maps 8 binding slots, indexes 0 to 7, from the inflated root. The private constructor then
   * casts each slot to its view type.
   */
  public AudioPlayerBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AudioPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Six local field slots, 0 to 5, match the six observables that onFieldChange dispatches on.
    // Slot 5 goes to the base class as the seek bar and slot 2 as durationText.
    super(bindingComponent, root, 6
        , (android.widget.SeekBar) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // mapBindings located these views by their tags, so each tag is cleared once the view has been
    // captured.
    this.rootLayout.setTag(null);
    this.closeIcon = (android.widget.ImageView) bindings[1];
    this.closeIcon.setTag(null);
    this.playIcon = (android.widget.ImageView) bindings[3];
    this.playIcon.setTag(null);
    this.currentTimeText = (android.widget.TextView) bindings[4];
    this.currentTimeText.setTag(null);
    this.totalTimeText = (android.widget.TextView) bindings[6];
    this.totalTimeText.setTag(null);
    this.saveButton = (android.widget.Button) bindings[7];
    this.saveButton.setTag(null);
    this.seekBar.setTag(null);
    this.durationText.setTag(null);
    // Storing this binding under the dataBinding tag lets the library find it again from the root
    // view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Marks everything dirty so the first pass fills all views, even when no variable has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x100 is set, yet every mask tested in executeBindings includes it, so a full
        // pass runs.
        mDirtyFlags = 0x100L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setAudioViewModel(app.record.core.ui.speech.model.PlayerActionListener AudioViewModel) {
    this.mAudioViewModel = AudioViewModel;
    synchronized(this) {
      // Bit 0x40 appears only in the 0x140 listener masks. Changing the listener therefore rewires
      // clicks without re-reading the model.
      mDirtyFlags |= 0x40L;
    }
    // Notifies this binding's own property listeners first. The view update itself happens later,
    // in the scheduled executeBindings, not inside this call.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setAudioModel(app.record.core.ui.speech.model.AudioModel AudioModel) {
    this.mAudioModel = AudioModel;
    synchronized(this) {
      // Bit 0x80 is in every model mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0) but not in
      // 0x140. A new model therefore refreshes and re-registers all six observables while the
      // click listeners are left alone.
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Called when an observable registered under a local slot changes, and the slot number picks
    // the handler. The numbers must match the updateRegistration calls in executeBindings: 0
    // positionMs, 1 positionSec, 2 durationMs, 3 type, 4 text, 5 playIcon. Unknown slots return
    // false.
    switch (localFieldId) {
      case 0 :
        return onCurrentTimeChanged((androidx.databinding.ObservableLong) object, fieldId);
      case 1 :
        return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 2 :
        return onTotalTimeChanged((androidx.databinding.ObservableLong) object, fieldId);
      case 3 :
        return onTypeChanged((androidx.databinding.ObservableInt) object, fieldId);
      case 4 :
        return onTitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 5 :
        return onPlayIconChanged((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  public final boolean onCurrentTimeChanged(androidx.databinding.ObservableLong AudioModelCurrentTime, int fieldId) {
    // Only fieldId 0, a whole-value change, marks the view dirty; any other id returns false.
    // Example: positionMs.set(5000) arrives as slot 0 and sets bit 0x1. The next pass then runs
    // just the 0x181 blocks, refreshing currentTimeText.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onProgressChanged(androidx.databinding.ObservableInt AudioModelProgress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTotalTimeChanged(androidx.databinding.ObservableLong AudioModelTotalTime, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTypeChanged(androidx.databinding.ObservableInt AudioModelType, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onTitleChanged(androidx.databinding.ObservableField<java.lang.String> AudioModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onPlayIconChanged(androidx.databinding.ObservableInt AudioModelPlayIcon, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A change that lands during this pass sets
      // fresh bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both variables are read once into locals, so the whole pass works from one model and one
    // listener.
    app.record.core.ui.speech.model.PlayerActionListener audioViewModel = mAudioViewModel;
    java.lang.String audioModelCurrentTimeJavaLangObjectNull = null;
    androidx.databinding.ObservableLong audioModelCurrentTime = null;
    int audioModelTypeInt0ViewVISIBLEViewINVISIBLE = 0;
    androidx.databinding.ObservableInt audioModelProgress = null;
    int audioModelProgress1 = 0;
    androidx.databinding.ObservableLong audioModelTotalTime = null;
    java.lang.String audioModelTotalTimeJavaLangObjectNull = null;
    int audioModelType1 = 0;
    app.record.core.ui.speech.model.AudioModel audioModel = mAudioModel;
    androidx.databinding.ObservableInt audioModelType = null;
    androidx.databinding.ObservableField<java.lang.String> audioModelTitle = null;
    int javaLangIntegerAudioModelPlayIconGet = 0;
    androidx.databinding.ObservableInt audioModelPlayIcon = null;
    java.lang.String audioModelTitleJavaLangObjectNull = null;
    boolean audioModelTypeInt0Boolean0Boolean1 = false;
    app.databinding2.AudioPlayerBindingImpl.SaveAudioListener audioViewModelSaveAudioAndroidViewViewOnClickListener = null;
    app.databinding2.AudioPlayerBindingImpl.OutActListener audioViewModelOutActAndroidViewViewOnClickListener = null;
    app.databinding2.AudioPlayerBindingImpl.AudioActionListener audioViewModelAudioActionAndroidViewViewOnClickListener = null;

    // 0x1bf covers every bit except 0x40, so a listener-only change skips reading the model
    // entirely.
    if ((dirtyFlags & 0x1bfL) != 0) {


        if ((dirtyFlags & 0x181L) != 0) {

                if (audioModel != null) {
                    // read audioModel.positionMs
                    audioModelCurrentTime = audioModel.positionMs;
                }
                // Points slot 0 at the current model's positionMs, replacing whatever was
                // registered there before, so later changes reach onCurrentTimeChanged.
                updateRegistration(0, audioModelCurrentTime);


                // A missing model or observable formats 0L, so the text is still set rather than
                // left stale.
                audioModelCurrentTimeJavaLangObjectNull = app.utils.AppUtils.formatDurationShort(audioModelCurrentTime != null ? audioModelCurrentTime.get() : 0L);
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if (audioModel != null) {
                    // read audioModel.positionSec
                    audioModelProgress = audioModel.positionSec;
                }
                updateRegistration(1, audioModelProgress);


                // Without a model the progress stays 0 and the seek bar is set back to 0.
                if (audioModelProgress != null) {
                    // read audioModel.positionSec.get()
                    audioModelProgress1 = audioModelProgress.get();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (audioModel != null) {
                    // read audioModel.durationMs
                    audioModelTotalTime = audioModel.durationMs;
                }
                updateRegistration(2, audioModelTotalTime);


                audioModelTotalTimeJavaLangObjectNull = app.utils.AppUtils.formatDurationShort(audioModelTotalTime != null ? audioModelTotalTime.get() : 0L);
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if (audioModel != null) {
                    // read audioModel.type
                    audioModelType = audioModel.type;
                }
                updateRegistration(3, audioModelType);


                if (audioModelType != null) {
                    // read audioModel.type.get()
                    audioModelType1 = audioModelType.get();
                }


                // Type 0 shows the save button. Any other value gives View.INVISIBLE, which,
                // unlike GONE, keeps its layout space; for example, type 1 hides the button but
                // leaves the gap.
                audioModelTypeInt0Boolean0Boolean1 = audioModelType1 == 0;
            if((dirtyFlags & 0x188L) != 0) {
                if(audioModelTypeInt0Boolean0Boolean1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (audioModel.type.get()) == (0) ? View.VISIBLE : View.INVISIBLE
                audioModelTypeInt0ViewVISIBLEViewINVISIBLE = ((audioModelTypeInt0Boolean0Boolean1) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if (audioModel != null) {
                    // read audioModel.text
                    audioModelTitle = audioModel.text;
                }
                updateRegistration(4, audioModelTitle);


                // Without a model or observable the title stays null, and setText receives null.
                if (audioModelTitle != null) {
                    // read audioModel.text.get()
                    audioModelTitleJavaLangObjectNull = audioModelTitle.get();
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if (audioModel != null) {
                    // read audioModel.playIcon
                    audioModelPlayIcon = audioModel.playIcon;
                }
                updateRegistration(5, audioModelPlayIcon);


                // The observable holds an image resource id that is handed straight to
                // setImageResource. With no model, 0 is passed.
                if (audioModelPlayIcon != null) {
                    // read audioModel.playIcon.get()
                    javaLangIntegerAudioModelPlayIconGet = audioModelPlayIcon.get();
                }
        }
    }

    // Runs on bit 0x40 or 0x100. If the listener variable is null, the three locals stay null, and
    // null is what gets passed to setThrottledClickListener for all three views.
    if ((dirtyFlags & 0x140L) != 0) {



            if (audioViewModel != null) {
                // read audioViewModel::saveAudio
                audioViewModelSaveAudioAndroidViewViewOnClickListener = (saveAudioListener == null) ? (saveAudioListener = new app.databinding2.AudioPlayerBindingImpl.SaveAudioListener()) : saveAudioListener;
                audioViewModelSaveAudioAndroidViewViewOnClickListener.value = audioViewModel;
                // read audioViewModel::outAct
                audioViewModelOutActAndroidViewViewOnClickListener = (outActListener == null) ? (outActListener = new app.databinding2.AudioPlayerBindingImpl.OutActListener()) : outActListener;
                audioViewModelOutActAndroidViewViewOnClickListener.value = audioViewModel;
                // read audioViewModel::audioAction
                audioViewModelAudioActionAndroidViewViewOnClickListener = (audioActionListener == null) ? (audioActionListener = new app.databinding2.AudioPlayerBindingImpl.AudioActionListener()) : audioActionListener;
                audioViewModelAudioActionAndroidViewViewOnClickListener.value = audioViewModel;
            }
    }
    if ((dirtyFlags & 0x140L) != 0) {

        // Click wiring goes through AppUtils.setThrottledClickListener: the close icon calls
        // outAct, the play icon calls audioAction and the save button calls saveAudio.
        app.utils.AppUtils.setThrottledClickListener(this.closeIcon, audioViewModelOutActAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.playIcon, audioViewModelAudioActionAndroidViewViewOnClickListener);
        app.utils.AppUtils.setThrottledClickListener(this.saveButton, audioViewModelSaveAudioAndroidViewViewOnClickListener);
    }
    // View updates come only after every value is computed, and each is gated by the same mask
    // that produced its value, so untouched views are not rewritten.
    if ((dirtyFlags & 0x1a0L) != 0) {

        this.playIcon.setImageResource(javaLangIntegerAudioModelPlayIconGet);
    }
    if ((dirtyFlags & 0x181L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentTimeText, audioModelCurrentTimeJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalTimeText, audioModelTotalTimeJavaLangObjectNull);
    }
    if ((dirtyFlags & 0x188L) != 0) {

        this.saveButton.setVisibility(audioModelTypeInt0ViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x182L) != 0) {

        androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBar, audioModelProgress1);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        // The base-class field durationText receives the model's text observable, not a duration.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, audioModelTitleJavaLangObjectNull);
    }
  }
  // Listener Stub Implementations
  public static class SaveAudioListener implements android.view.View.OnClickListener{
        /**
         * Set to a non-null listener just before this object is first handed out, so onClick calls
         * it with no null check.
         */
        public app.record.core.ui.speech.model.PlayerActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.saveAudio(arg0); 
        }
    }
  public static class OutActListener implements android.view.View.OnClickListener{
        public app.record.core.ui.speech.model.PlayerActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.outAct(arg0); 
        }
    }
  public static class AudioActionListener implements android.view.View.OnClickListener{
        public app.record.core.ui.speech.model.PlayerActionListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.audioAction(arg0); 
        }
    }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
