/*
 * Binds eleven clickable views of a tool-entry layout to a ToolsClickHandler. setViewModel or
 * invalidateAll sets a dirty bit and requests a rebind. executeBindings then takes the bits under
 * the object lock, retargets cached listener adapters at the current handler and attaches each one
 * to its view through AppUtils.setThrottledClickListener. Each adapter forwards a click to one
 * handler method, and there are no observable fields to track.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yx.recordIdentify.R;

import app.alvoNex.click.ToolsClickHandler;

/**
 * Adds the root, back icon and tool-entry layouts to the avatar and layout views held by
 * ItemBinding.
 */
public class ToolsBinding extends ItemBinding {
  /**
   * No included layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes =
      null;

  public static final SparseIntArray sViewsWithIds;
  static {
    // netLayout and avatarView are found by id into slots 12 and 13; the other views are placed by
    // their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.netLayout, 12);
    sViewsWithIds.put(R.id.avatarView, 13);
  }
  // views
  public final LinearLayout rootLayout;
  /**
   * Each view from here on is the click target for one action wired in executeBindings.
   */
  public final ImageView backIcon;
  public final LinearLayout audioCutLayout;
  public final LinearLayout audioMergeLayout;
  public final LinearLayout realTimeLayout;
  public final LinearLayout importLayout;
  public final LinearLayout voiceTranslationLayout;
  public final LinearLayout soundRecorderLayout;
  public final LinearLayout videoToAudioLayout;
  public final LinearLayout txToSpeechLayout;
  public final LinearLayout formatConversionLayout;
  // listeners
  public ToolsBinding.ToVipClickListener toVipListener;
  public ToolsBinding.AudioMergeClickListener audioMergeListener;
  public ToolsBinding.RealTimeClickListener realTimeListener;
  public ToolsBinding.FormatConversionClickListener formatConversionListener;
  public ToolsBinding.ImportExtAudioClickListener importExtAudioListener;
  public ToolsBinding.SoundRecorderClickListener soundRecorderListener;
  public ToolsBinding.AudioCutClickListener audioCutListener;
  public ToolsBinding.VideoToAudioClickListener videoToAudioListener;
  public ToolsBinding.TxToSpeechClickListener txToSpeechListener;
  public ToolsBinding.VoiceTranslationClickListener voiceTranslationListener;
  public ToolsBinding.OutActClickListener outActListener;

  public ToolsBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings fills a 14-slot array, slots 0 to 13, which the private constructor casts into
    // typed fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ToolsBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // No observable slots. ItemBinding receives avatarView from slot 13, contentLayout from slot
    // 12 (the netLayout id) and actionLayout from slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[13]
        , (RelativeLayout) bindings[12]
        , (RelativeLayout) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the tags drops the markers mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.backIcon = (ImageView) bindings[1];
    this.backIcon.setTag(null);
    this.audioCutLayout = (LinearLayout) bindings[10];
    this.audioCutLayout.setTag(null);
    this.audioMergeLayout = (LinearLayout) bindings[11];
    this.audioMergeLayout.setTag(null);
    this.realTimeLayout = (LinearLayout) bindings[3];
    this.realTimeLayout.setTag(null);
    this.importLayout = (LinearLayout) bindings[4];
    this.importLayout.setTag(null);
    this.voiceTranslationLayout = (LinearLayout) bindings[5];
    this.voiceTranslationLayout.setTag(null);
    this.soundRecorderLayout = (LinearLayout) bindings[6];
    this.soundRecorderLayout.setTag(null);
    this.formatConversionLayout = (LinearLayout) bindings[7];
    this.formatConversionLayout.setTag(null);
    this.txToSpeechLayout = (LinearLayout) bindings[8];
    this.txToSpeechLayout.setTag(null);
    this.videoToAudioLayout = (LinearLayout) bindings[9];
    this.videoToAudioLayout.setTag(null);
    // actionLayout belongs to ItemBinding but is a click target here, so its tag is cleared as
    // well.
    this.actionLayout.setTag(null);
    // Registers this binding on the root view under the library's dataBinding tag id.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Sets the full-rebind bit so the first pass attaches every listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit; with the view-model bit 0x1 it makes up the 0x3 mask that
      // every section of executeBindings tests.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit, including the initial all-ones value, counts as pending.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so field changes never dirty this binding.
    return false;
  }

  @Override
  public void setViewModel(final ToolsClickHandler PViewModel) {
    // Sets bit 0x1, which alone passes the 0x3 tests and reattaches all eleven listeners to the
    // new handler.
    this.mViewModel = PViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 2 is reported to this binding's property observers before the rebind is queued.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the pending bits in one locked step; bits set after this point lead to
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolsBinding.ToVipClickListener viewModelToVip = null;
    ToolsBinding.AudioMergeClickListener viewModelAudioMerge = null;
    ToolsBinding.RealTimeClickListener viewModelRealTimeTranfer = null;
    ToolsBinding.FormatConversionClickListener viewModelFormatConversion = null;
    ToolsBinding.ImportExtAudioClickListener viewModelImportExtAudio = null;
    ToolsBinding.SoundRecorderClickListener viewModelSoundRecorder = null;
    ToolsBinding.AudioCutClickListener viewModelAudioCut = null;
    ToolsBinding.VideoToAudioClickListener viewModelVideoToAudio = null;
    ToolsBinding.TxToSpeechClickListener viewModelTxToSpeech = null;
    ToolsBinding.VoiceTranslationClickListener viewModelVoiceTranslation = null;
    ToolsBinding.OutActClickListener viewModelOutAct = null;

    // Read once so every adapter in this pass targets the same handler.
    ToolsClickHandler viewModel = mViewModel;
    // Both bits lead to the same work, so a full rebind and a view-model change are handled alike.
    if ((dirtyFlags & 0x3L) != 0) {


      // With a null handler no adapter is touched and the local stays null, so the wiring step
      // passes null for that view. The same test guards every adapter below.
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::realTimeTranfer
        viewModelRealTimeTranfer = (realTimeListener == null) ? (realTimeListener = new ToolsBinding.RealTimeClickListener()) : realTimeListener;

        // Retargets the cached adapter so realTimeLayout clicks reach realTimeTranfer on the
        // current handler.
        viewModelRealTimeTranfer.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::audioMerge
        viewModelAudioMerge = (audioMergeListener == null) ? (audioMergeListener = new ToolsBinding.AudioMergeClickListener()) : audioMergeListener;

        // audioMergeLayout clicks reach audioMerge through this adapter.
        viewModelAudioMerge.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::toVip
        viewModelToVip = (toVipListener == null) ? (toVipListener = new ToolsBinding.ToVipClickListener()) : toVipListener;

        // This adapter is later attached to actionLayout, not to a tool-entry layout.
        viewModelToVip.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::voiceTranslation
        viewModelVoiceTranslation = (voiceTranslationListener == null) ? (voiceTranslationListener = new ToolsBinding.VoiceTranslationClickListener()) : voiceTranslationListener;

        // voiceTranslationLayout clicks reach voiceTranslation through this adapter.
        viewModelVoiceTranslation.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::txToSpeech
        viewModelTxToSpeech = (txToSpeechListener == null) ? (txToSpeechListener = new ToolsBinding.TxToSpeechClickListener()) : txToSpeechListener;

        // txToSpeechLayout clicks reach txToSpeech through this adapter.
        viewModelTxToSpeech.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::importExtAudio
        viewModelImportExtAudio = (importExtAudioListener == null) ? (importExtAudioListener = new ToolsBinding.ImportExtAudioClickListener()) : importExtAudioListener;

        // importLayout clicks reach importExtAudio through this adapter.
        viewModelImportExtAudio.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::formatConversion
        viewModelFormatConversion = (formatConversionListener == null) ? (formatConversionListener = new ToolsBinding.FormatConversionClickListener()) : formatConversionListener;

        // formatConversionLayout clicks reach formatConversion through this adapter.
        viewModelFormatConversion.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::videoToAudio
        viewModelVideoToAudio = (videoToAudioListener == null) ? (videoToAudioListener = new ToolsBinding.VideoToAudioClickListener()) : videoToAudioListener;

        // videoToAudioLayout clicks reach videoToAudio through this adapter.
        viewModelVideoToAudio.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::soundRecorder
        viewModelSoundRecorder = (soundRecorderListener == null) ? (soundRecorderListener = new ToolsBinding.SoundRecorderClickListener()) : soundRecorderListener;

        // soundRecorderLayout clicks reach soundRecorder through this adapter.
        viewModelSoundRecorder.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::audioCut
        viewModelAudioCut = (audioCutListener == null) ? (audioCutListener = new ToolsBinding.AudioCutClickListener()) : audioCutListener;

        // audioCutLayout clicks reach audioCut through this adapter.
        viewModelAudioCut.value = viewModel;
      }
      if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {


        // read viewModel::outAct
        viewModelOutAct = (outActListener == null) ? (outActListener = new ToolsBinding.OutActClickListener()) : outActListener;

        // This adapter is attached to backIcon.
        viewModelOutAct.value = viewModel;
      }
    }
    // Same mask as the preparation block, so views are rewired exactly when their adapters may
    // have been retargeted. Example: setViewModel(h) sets 0x1, 0x1 & 0x3 = 0x1, so all eleven
    // views get adapters pointing at h.
    if ((dirtyFlags & 0x3L) != 0) {
        // Each view gets its own adapter; no adapter is shared between two views here.
        app.utils.AppUtils.setThrottledClickListener(this.backIcon, viewModelOutAct);
        app.utils.AppUtils.setThrottledClickListener(this.audioCutLayout, viewModelAudioCut);
        app.utils.AppUtils.setThrottledClickListener(this.audioMergeLayout, viewModelAudioMerge);
        app.utils.AppUtils.setThrottledClickListener(this.realTimeLayout, viewModelRealTimeTranfer);
        app.utils.AppUtils.setThrottledClickListener(this.importLayout, viewModelImportExtAudio);
        app.utils.AppUtils.setThrottledClickListener(this.voiceTranslationLayout, viewModelVoiceTranslation);
        app.utils.AppUtils.setThrottledClickListener(this.soundRecorderLayout, viewModelSoundRecorder);
        app.utils.AppUtils.setThrottledClickListener(this.formatConversionLayout, viewModelFormatConversion);
        app.utils.AppUtils.setThrottledClickListener(this.txToSpeechLayout, viewModelTxToSpeech);
        app.utils.AppUtils.setThrottledClickListener(this.videoToAudioLayout, viewModelVideoToAudio);
        // actionLayout, held by ItemBinding, triggers toVip.
        app.utils.AppUtils.setThrottledClickListener(this.actionLayout, viewModelToVip);
    }
  }
  // Listener Stub Implementations
  public static class AudioCutClickListener implements android.view.View.OnClickListener{
        /**
         * value is assigned in executeBindings before the adapter is attached; a click passes the
         * clicked view on to audioCut.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.audioCut(view);
      }
  }
  public static class AudioMergeClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards audioMergeLayout clicks to audioMerge.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.audioMerge(view);
      }
  }
  public static class RealTimeClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards realTimeLayout clicks to realTimeTranfer.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.realTimeTranfer(view);
      }
  }
  public static class ImportExtAudioClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards importLayout clicks to importExtAudio.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.importExtAudio(view);
      }
  }
  public static class VoiceTranslationClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards voiceTranslationLayout clicks to voiceTranslation.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.voiceTranslation(view);
      }
  }
  public static class FormatConversionClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards formatConversionLayout clicks to formatConversion.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.formatConversion(view);
      }
  }
  public static class SoundRecorderClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards soundRecorderLayout clicks to soundRecorder.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.soundRecorder(view);
      }
  }
  public static class VideoToAudioClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards videoToAudioLayout clicks to videoToAudio.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.videoToAudio(view);
      }
  }
  public static class TxToSpeechClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards txToSpeechLayout clicks to txToSpeech.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.txToSpeech(view);
      }
  }
  public static class ToVipClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards actionLayout clicks to toVip.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.toVip(view);
      }
  }
  public static class OutActClickListener implements android.view.View.OnClickListener{
        /**
         * Forwards backIcon clicks to outAct.
         */
        public ToolsClickHandler value;
        @Override
        public void onClick(android.view.View view) {
        this.value.outAct(view);
      }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        0x1L: viewModel
        0x2L: full rebind
      flag mapping end*/
}
