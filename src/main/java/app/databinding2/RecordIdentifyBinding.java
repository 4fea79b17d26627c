/*
 * Binds a screen's views to the observable fields of a TransferViewModel and routes their clicks
 * to a PlayerActionListener, with an included toolbar binding carried along. The constructor
 * collects the inflated views into numbered slots and schedules a full bind. Afterwards,
 * observable changes arrive through onFieldChange and the two setters, and each one only sets a
 * bit in the shared mDirtyFlags under synchronized(this). executeBindings then takes and clears
 * that mask, reads only the observables whose bits are set, and pushes the results into views. It
 * also installs throttled click listeners through AppUtils and finally runs the toolbar binding's
 * own pending work.
 */
package app.databinding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import app.transfer.ui.PlayerActionListener;
import app.transfer.ui.TransferViewModel;
import app.utils.AppUtils;
import com.yx.recordIdentify.ui.SlideTextView;
import com.yx.recordIdentify.ui.WaveFormView;

/**
 * Concrete binding for the layout; the base class receives the views passed to super and owns the
 * mViewModel and mStateModel variables read in executeBindings.
 */
public class RecordIdentifyBinding extends RecordIdentifyBaseBinding  {

    /**
     * The size 32 matches the number of binding slots that mapBindings fills in the constructor.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);
    public static final SparseIntArray sViewsWithIds;

    static {
        // Registers one included layout, bound into slot 29, that lives inside the view in slot 1;
        // the constructor later reads slot 29 as the toolBar binding.
        sIncludes.setIncludes(1, new String[]{"layout_activity_tool_bar"}, new int[]{29}, new int[]{2131427474});
        // Views that have ids but no binding expressions get fixed slots here, 30 and 31, which
        // are the two views passed to super from bindings[30] and bindings[31].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131231289, 30);
        sViewsWithIds.put(2131230941, 31);
    }

    // views
    public final android.widget.LinearLayout rootLayout;
    public final TextBaseBinding toolBar;
    public final android.widget.RelativeLayout tranferPanel;
    public final android.widget.TextView speedTextView;
    public final android.widget.RelativeLayout speedContainer;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView shareIcon;
    public final android.widget.LinearLayout cutAudioLayout;
    public final android.widget.LinearLayout visibilityLayout;
    public final android.widget.LinearLayout languageLayout;
    public final android.widget.LinearLayout changeTransferLayout;
    public final android.widget.LinearLayout fullScreenLayout;
    public final android.widget.ImageView playerTypeIcon;
    public final android.widget.LinearLayout backUpLayout;
    public final android.widget.LinearLayout fastForwardLayout;
    public final android.widget.LinearLayout speedLayout;
    public final android.widget.TextView titleLabel;
    public final android.widget.Button openVipButton;
    public final android.widget.ImageView cutAudioIcon;
    public final android.widget.RelativeLayout copyLayout;
    public final android.widget.RelativeLayout exportLayout;
    // listeners
    public PlayerTypeListener mViewModelPlayerTypeAndroidViewViewOnClickListener;
    public SpeedListener mViewModelSpeedAndroidViewViewOnClickListener;
    public OpenVipListener mViewModelOpenVipAndroidViewViewOnClickListener;
    public TransferFullScreenListener mViewModelTranferFullScreenAndroidViewViewOnClickListener;
    public HideVipHintListener mViewModelHideVipHintAndroidViewViewOnClickListener;
    public CutAudioListener mViewModelToCutAudioAndroidViewViewOnClickListener;
    public ChangeTransferListener mViewModelChangeTranferTxAndroidViewViewOnClickListener;
    public FastForwardListener mViewModelFfActionAndroidViewViewOnClickListener;
    public CloseTransferListener mViewModelCloseTranferAndroidViewViewOnClickListener;
    public BackUpListener mViewModelBackUpActionAndroidViewViewOnClickListener;
    public ExportListener mViewModelShowExportDialogAndroidViewViewOnClickListener;
    public MediaListener mViewModelMediaActionAndroidViewViewOnClickListener;
    public ShareListener mViewModelShareDialogAndroidViewViewOnClickListener;
    public LanguageListener mViewModelShowTranferLanguageDialogAndroidViewViewOnClickListener;
    public FullScreenListener mViewModelRecogFullScreenAndroidViewViewOnClickListener;
    public CopyTextListener mViewModelCopyRecogTxAndroidViewViewOnClickListener;

    public RecordIdentifyBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy once and returns a 32-element array indexed by
        // slot, which the private constructor then casts view by view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private RecordIdentifyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 17 is the number of observable slots this binding can watch, matching cases 0 to 16
        // in onFieldChange and the indices given to updateRegistration.
        super(bindingComponent, root, 17
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.yx.recordIdentify.ui.SlideTextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (com.yx.recordIdentify.ui.WaveFormView) bindings[30]
            );
        // Views found through their layout tags have those tags cleared, so code that reads
        // View.getTag later sees null rather than the binding's own markers.
        this.fullScreenView.setTag(null);
        this.speedIconView.setTag(null);
        this.toolBarContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The included binding is taken from slot 29; setContainedBinding is only called when it
        // exists, so that it shares this binding's lifecycle owner.
        this.toolBar = (TextBaseBinding) bindings[29];
        if (this.toolBar != null) {
            setContainedBinding(this.toolBar);
        }
        this.tranferPanel = (android.widget.RelativeLayout) bindings[10];
        this.tranferPanel.setTag(null);
        this.speedTextView = (android.widget.TextView) bindings[13];
        this.speedTextView.setTag(null);
        this.speedContainer = (android.widget.RelativeLayout) bindings[14];
        this.speedContainer.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[15];
        this.contentLayout.setTag(null);
        this.backIcon = (android.widget.ImageView) bindings[17];
        this.backIcon.setTag(null);
        this.shareIcon = (android.widget.ImageView) bindings[18];
        this.shareIcon.setTag(null);
        this.cutAudioLayout = (android.widget.LinearLayout) bindings[19];
        this.cutAudioLayout.setTag(null);
        this.visibilityLayout = (android.widget.LinearLayout) bindings[2];
        this.visibilityLayout.setTag(null);
        this.languageLayout = (android.widget.LinearLayout) bindings[20];
        this.languageLayout.setTag(null);
        this.changeTransferLayout = (android.widget.LinearLayout) bindings[21];
        this.changeTransferLayout.setTag(null);
        this.fullScreenLayout = (android.widget.LinearLayout) bindings[22];
        this.fullScreenLayout.setTag(null);
        this.playerTypeIcon = (android.widget.ImageView) bindings[23];
        this.playerTypeIcon.setTag(null);
        this.backUpLayout = (android.widget.LinearLayout) bindings[24];
        this.backUpLayout.setTag(null);
        this.fastForwardLayout = (android.widget.LinearLayout) bindings[26];
        this.fastForwardLayout.setTag(null);
        this.speedLayout = (android.widget.LinearLayout) bindings[27];
        this.speedLayout.setTag(null);
        this.titleLabel = (android.widget.TextView) bindings[3];
        this.titleLabel.setTag(null);
        this.openVipButton = (android.widget.Button) bindings[4];
        this.openVipButton.setTag(null);
        this.cutAudioIcon = (android.widget.ImageView) bindings[5];
        this.cutAudioIcon.setTag(null);
        this.copyLayout = (android.widget.RelativeLayout) bindings[8];
        this.copyLayout.setTag(null);
        this.exportLayout = (android.widget.RelativeLayout) bindings[9];
        this.exportLayout.setTag(null);
        this.fileNameView.setTag(null);
        this.fileSizeView.setTag(null);
        this.transferTextView.setTag(null);
        this.slideTextView.setTag(null);
        this.resultView.setTag(null);
        // Storing the binding on the root under the library's dataBinding id lets the library find
        // this instance again from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Schedules the first bind; without it no view would show state until a variable or
        // observable changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 19 alone is enough, because every mask tested in
                // executeBindings includes 0x80000, so all listeners, observables and views are
                // refreshed.
                mDirtyFlags = 0x80000L;
        }
        // The toolbar keeps its own dirty state, so it has to be invalidated separately before the
        // rebind is requested.
        toolBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means either a setter or an observable change has not been applied
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because executeBindings forwards to it
        // at the end.
        if (toolBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. The handler
        // names do not describe the data: the observable in each slot is whatever field
        // executeBindings registered there, for example slot 4 holds stateModel.translating.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onSubtitleChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onStatusIconChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onControlsVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onMutedChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onNameChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 8 :
                return onStatusChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 9 :
                return onTextChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onVipVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                // Slots 10 and 11 both use onVipVisibleChanged. The cast picks the overload, so an
                // ObservableBoolean sets bit 0x400 and an ObservableInt sets bit 0x800.
                return onVipVisibleChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 12 :
                return onProgressChanged((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onTipChanged((androidx.databinding.ObservableField<String>) object, fieldId);
            case 14 :
                return onEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onLoadingChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onPathChanged((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onNameChanged(androidx.databinding.ObservableField<String> StateModelFileName, int fieldId) {
        // A fieldId of 0 is what the library's ObservableField, ObservableBoolean and
        // ObservableInt report when set() changes the value. Other ids return false and leave the
        // mask alone. This handler serves slot 7 and sets bit 0x80.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 sets bit 0x4000, which makes executeBindings re-read stateModel.fullScreen and
     * update fullScreenView's visibility.
     */
    public final boolean onEnabledChanged(androidx.databinding.ObservableBoolean StateModelControlsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets bit 0x2000, which re-reads stateModel.fileName into transferTextView.
     */
    public final boolean onTipChanged(androidx.databinding.ObservableField<String> StateModelTransferText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which re-reads stateModel.translating and drives resultView's
     * visibility.
     */
    public final boolean onVisibleChanged(androidx.databinding.ObservableBoolean StateModelRecognizing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which re-reads stateModel.title into titleLabel. For example,
     * title.set("x") gives mDirtyFlags 0x1, and the next executeBindings touches only titleLabel.
     */
    public final boolean onTitleChanged(androidx.databinding.ObservableField<String> StateModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 sets bit 0x10000, which re-reads stateModel.fileSize into fileSizeView.
     */
    public final boolean onPathChanged(androidx.databinding.ObservableField<String> StateModelFileSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets bit 0x200, which re-reads stateModel.speedText into fileNameView.
     */
    public final boolean onTextChanged(androidx.databinding.ObservableField<String> StateModelSpeedText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which re-reads stateModel.controlsVisible and drives tranferPanel's
     * visibility.
     */
    public final boolean onControlsVisibleChanged(androidx.databinding.ObservableBoolean StateModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 sets bit 0x8000, which re-reads stateModel.vipHintVisible and drives
     * speedContainer's visibility.
     */
    public final boolean onLoadingChanged(androidx.databinding.ObservableBoolean StateModelVipHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 sets bit 0x800, which re-reads stateModel.playIcon as the image resource of
     * playerTypeIcon.
     */
    public final boolean onVipVisibleChanged(androidx.databinding.ObservableInt StateModelPlayIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which re-reads stateModel.recognizing and drives contentLayout's
     * visibility.
     */
    public final boolean onMutedChanged(androidx.databinding.ObservableBoolean StateModelFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets bit 0x1000, which re-reads stateModel.progress and reformats the text shown in
     * speedTextView.
     */
    public final boolean onProgressChanged(androidx.databinding.ObservableInt StateModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which re-reads stateModel.resultText as resultView's text.
     */
    public final boolean onStatusChanged(androidx.databinding.ObservableField<String> StateModelResultText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which re-reads stateModel.speedIcon as the image resource of
     * speedIconView.
     */
    public final boolean onStatusIconChanged(androidx.databinding.ObservableInt StateModelSpeedIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 sets bit 0x400, which re-reads stateModel.playing and shows or hides speedLayout.
     */
    public final boolean onVipVisibleChanged(androidx.databinding.ObservableBoolean StateModelVipVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which re-reads stateModel.visible and drives visibilityLayout's
     * visibility.
     */
    public final boolean onFlagChanged(androidx.databinding.ObservableBoolean StateModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which re-reads stateModel.transferText into slideTextView.
     */
    public final boolean onSubtitleChanged(androidx.databinding.ObservableField<String> StateModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(app.transfer.ui.PlayerActionListener ViewModel) {
        // Bit 17 only affects the click listener block and toolBar.setData. The observable section
        // is skipped for this bit alone because its outer mask 0xdffff leaves bit 17 out.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        // Observers of the binding object itself are notified first, then a rebind is scheduled so
        // the new handler reaches the views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setStateModel(app.transfer.ui.TransferViewModel StateModel) {
        // Bit 18 is part of every inner observable mask, so a new state model re-reads and
        // re-registers all of its observables and hands the model to the toolbar. The click
        // listeners are not rebuilt.
        this.mStateModel = StateModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The mask is taken and cleared in one locked step, so a change that arrives during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so a setter call running concurrently cannot
        // mix two models within one pass.
        app.transfer.ui.PlayerActionListener viewModel = mViewModel;
        app.transfer.ui.TransferViewModel stateModel = mStateModel;
        TransferFullScreenListener transferFullScreenListener;
        CutAudioListener cutAudioListener;
        ChangeTransferListener changeTransferListener;
        CloseTransferListener closeTransferListener;
        CopyTextListener copyTextListener;
        ExportListener exportListener;
        SpeedListener speedListener;
        OpenVipListener openVipListener;
        HideVipHintListener hideVipHintListener;
        MediaListener mediaListener;
        ShareListener shareListener;
        LanguageListener languageListener;
        FullScreenListener fullScreenListener;
        FastForwardListener fastForwardListener;
        BackUpListener backUpListener;
        PlayerTypeListener playerTypeListener;

        // Listeners are built only when bit 17 or 19 is set and a view model exists. Each cached
        // listener object is reused and only its value is repointed, so swapping the view model
        // allocates nothing after the first bind.
        if ((dirtyFlags & 0xa0000L) != 0 && viewModel != null) {
            playerTypeListener = mViewModelPlayerTypeAndroidViewViewOnClickListener;
            // The field is the cache between passes; it is filled on first use and kept for all
            // later rebinds.
            if (playerTypeListener == null) {
                playerTypeListener = new PlayerTypeListener();
                mViewModelPlayerTypeAndroidViewViewOnClickListener = playerTypeListener;
            }
            playerTypeListener.value = viewModel;
            speedListener = mViewModelSpeedAndroidViewViewOnClickListener;
            if (speedListener == null) {
                speedListener = new SpeedListener();
                mViewModelSpeedAndroidViewViewOnClickListener = speedListener;
            }
            speedListener.value = viewModel;
            openVipListener = mViewModelOpenVipAndroidViewViewOnClickListener;
            if (openVipListener == null) {
                openVipListener = new OpenVipListener();
                mViewModelOpenVipAndroidViewViewOnClickListener = openVipListener;
            }
            openVipListener.value = viewModel;
            transferFullScreenListener = mViewModelTranferFullScreenAndroidViewViewOnClickListener;
            if (transferFullScreenListener == null) {
                transferFullScreenListener = new TransferFullScreenListener();
                mViewModelTranferFullScreenAndroidViewViewOnClickListener = transferFullScreenListener;
            }
            transferFullScreenListener.value = viewModel;
            hideVipHintListener = mViewModelHideVipHintAndroidViewViewOnClickListener;
            if (hideVipHintListener == null) {
                hideVipHintListener = new HideVipHintListener();
                mViewModelHideVipHintAndroidViewViewOnClickListener = hideVipHintListener;
            }
            hideVipHintListener.value = viewModel;
            cutAudioListener = mViewModelToCutAudioAndroidViewViewOnClickListener;
            if (cutAudioListener == null) {
                cutAudioListener = new CutAudioListener();
                mViewModelToCutAudioAndroidViewViewOnClickListener = cutAudioListener;
            }
            cutAudioListener.value = viewModel;
            changeTransferListener = mViewModelChangeTranferTxAndroidViewViewOnClickListener;
            if (changeTransferListener == null) {
                changeTransferListener = new ChangeTransferListener();
                mViewModelChangeTranferTxAndroidViewViewOnClickListener = changeTransferListener;
            }
            changeTransferListener.value = viewModel;
            fastForwardListener = mViewModelFfActionAndroidViewViewOnClickListener;
            if (fastForwardListener == null) {
                fastForwardListener = new FastForwardListener();
                mViewModelFfActionAndroidViewViewOnClickListener = fastForwardListener;
            }
            fastForwardListener.value = viewModel;
            closeTransferListener = mViewModelCloseTranferAndroidViewViewOnClickListener;
            if (closeTransferListener == null) {
                closeTransferListener = new CloseTransferListener();
                mViewModelCloseTranferAndroidViewViewOnClickListener = closeTransferListener;
            }
            closeTransferListener.value = viewModel;
            backUpListener = mViewModelBackUpActionAndroidViewViewOnClickListener;
            if (backUpListener == null) {
                backUpListener = new BackUpListener();
                mViewModelBackUpActionAndroidViewViewOnClickListener = backUpListener;
            }
            backUpListener.value = viewModel;
            exportListener = mViewModelShowExportDialogAndroidViewViewOnClickListener;
            if (exportListener == null) {
                exportListener = new ExportListener();
                mViewModelShowExportDialogAndroidViewViewOnClickListener = exportListener;
            }
            exportListener.value = viewModel;
            mediaListener = mViewModelMediaActionAndroidViewViewOnClickListener;
            if (mediaListener == null) {
                mediaListener = new MediaListener();
                mViewModelMediaActionAndroidViewViewOnClickListener = mediaListener;
            }
            mediaListener.value = viewModel;
            shareListener = mViewModelShareDialogAndroidViewViewOnClickListener;
            if (shareListener == null) {
                shareListener = new ShareListener();
                mViewModelShareDialogAndroidViewViewOnClickListener = shareListener;
            }
            shareListener.value = viewModel;
            languageListener = mViewModelShowTranferLanguageDialogAndroidViewViewOnClickListener;
            if (languageListener == null) {
                languageListener = new LanguageListener();
                mViewModelShowTranferLanguageDialogAndroidViewViewOnClickListener = languageListener;
            }
            languageListener.value = viewModel;
            fullScreenListener = mViewModelRecogFullScreenAndroidViewViewOnClickListener;
            if (fullScreenListener == null) {
                fullScreenListener = new FullScreenListener();
                mViewModelRecogFullScreenAndroidViewViewOnClickListener = fullScreenListener;
            }
            fullScreenListener.value = viewModel;
            copyTextListener = mViewModelCopyRecogTxAndroidViewViewOnClickListener;
            if (copyTextListener == null) {
                copyTextListener = new CopyTextListener();
                mViewModelCopyRecogTxAndroidViewViewOnClickListener = copyTextListener;
            }
            copyTextListener.value = viewModel;
        } else {
            backUpListener = null;
            mediaListener = null;
            fastForwardListener = null;
            closeTransferListener = null;
            playerTypeListener = null;
            fullScreenListener = null;
            changeTransferListener = null;
            languageListener = null;
            transferFullScreenListener = null;
            shareListener = null;
            cutAudioListener = null;
            exportListener = null;
            hideVipHintListener = null;
            openVipListener = null;
            speedListener = null;
            copyTextListener = null;
        }

        // These defaults stand when a state model or observable is missing. Text becomes null and
        // image resources become 0, while boolean-driven views come out GONE (or INVISIBLE for
        // speedLayout) because a missing boolean counts as false.
        java.lang.String stateModelTitleGet = null;
        int visibleVisibility = 0;
        java.lang.String stateModelTransferTextGet = null;
        int stateModelSpeedIconGet = 0;
        int translatingVisibility = 0;
        int controlsVisibility = 0;
        int recognizingVisibility = 0;
        java.lang.String stateModelResultTextGet = null;
        java.lang.String stateModelSpeedTextGet = null;
        int playingVisibility = 0;
        int stateModelPlayIconGet = 0;
        java.lang.String progressText = null;
        java.lang.String stateModelFileNameGet = null;
        int fullScreenVisibility = 0;
        int vipHintVisibility = 0;
        java.lang.String stateModelFileSizeGet = null;

        // Bit 17 is excluded here, so a pass triggered only by setViewModel skips every observable
        // read.
        if ((dirtyFlags & 0xdffffL) != 0) {
            // Each inner test combines that observable's own bit with bits 18 and 19, so it runs
            // on its own change, on a new state model, or on a full invalidation.
            if ((dirtyFlags & 0xc0001L) != 0) {
                ObservableField<String> stateModelTitle = null;
                if (stateModel != null) {
                    stateModelTitle = stateModel.title;
                }
                // updateRegistration moves slot 0's change listener to the current observable,
                // dropping the previous one. This is what routes later changes back through
                // onFieldChange with localFieldId 0.
                updateRegistration(0, stateModelTitle);
                if (stateModelTitle != null) {
                    stateModelTitleGet = stateModelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                ObservableBoolean stateModelVisible = null;
                if (stateModel != null) {
                    stateModelVisible = stateModel.visible;
                }
                updateRegistration(1, stateModelVisible);
                boolean stateModelVisibleGet = false;
                if (stateModelVisible != null) {
                    stateModelVisibleGet = stateModelVisible.get();
                }
                dirtyFlags |= stateModelVisibleGet ? 0x200000000L : 0x100000000L;
                // A null state model or a null observable gives false here, so visibilityLayout is
                // hidden with GONE.
                visibleVisibility = stateModelVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                ObservableField<String> stateModelTransferText = null;
                if (stateModel != null) {
                    stateModelTransferText = stateModel.transferText;
                }
                updateRegistration(2, stateModelTransferText);
                if (stateModelTransferText != null) {
                    stateModelTransferTextGet = stateModelTransferText.get();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                ObservableInt stateModelSpeedIcon = null;
                if (stateModel != null) {
                    stateModelSpeedIcon = stateModel.speedIcon;
                }
                updateRegistration(3, stateModelSpeedIcon);
                if (stateModelSpeedIcon != null) {
                    stateModelSpeedIconGet = stateModelSpeedIcon.get();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                ObservableBoolean stateModelTranslating = null;
                if (stateModel != null) {
                    stateModelTranslating = stateModel.translating;
                }
                updateRegistration(4, stateModelTranslating);
                boolean stateModelTranslatingGet = false;
                if (stateModelTranslating != null) {
                    stateModelTranslatingGet = stateModelTranslating.get();
                }
                dirtyFlags |= stateModelTranslatingGet ? 0x80000000L : 0x40000000L;
                translatingVisibility = stateModelTranslatingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                ObservableBoolean stateModelControlsVisible = null;
                if (stateModel != null) {
                    stateModelControlsVisible = stateModel.controlsVisible;
                }
                updateRegistration(5, stateModelControlsVisible);
                boolean stateModelControlsVisibleGet = false;
                if (stateModelControlsVisible != null) {
                    stateModelControlsVisibleGet = stateModelControlsVisible.get();
                }
                dirtyFlags |= stateModelControlsVisibleGet ? 0x8000000L : 0x4000000L;
                controlsVisibility = stateModelControlsVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                ObservableBoolean stateModelRecognizing = null;
                if (stateModel != null) {
                    stateModelRecognizing = stateModel.recognizing;
                }
                updateRegistration(6, stateModelRecognizing);
                boolean stateModelRecognizingGet = false;
                if (stateModelRecognizing != null) {
                    stateModelRecognizingGet = stateModelRecognizing.get();
                }
                dirtyFlags |= stateModelRecognizingGet ? 0x20000000L : 0x10000000L;
                recognizingVisibility = stateModelRecognizingGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                ObservableField<String> stateModelResultText = null;
                if (stateModel != null) {
                    stateModelResultText = stateModel.resultText;
                }
                updateRegistration(8, stateModelResultText);
                if (stateModelResultText != null) {
                    stateModelResultTextGet = stateModelResultText.get();
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                ObservableField<String> stateModelSpeedText = null;
                if (stateModel != null) {
                    stateModelSpeedText = stateModel.speedText;
                }
                updateRegistration(9, stateModelSpeedText);
                if (stateModelSpeedText != null) {
                    stateModelSpeedTextGet = stateModelSpeedText.get();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                ObservableBoolean stateModelPlaying = null;
                if (stateModel != null) {
                    stateModelPlaying = stateModel.playing;
                }
                updateRegistration(10, stateModelPlaying);
                boolean stateModelPlayingGet = false;
                if (stateModelPlaying != null) {
                    stateModelPlayingGet = stateModelPlaying.get();
                }
                dirtyFlags |= stateModelPlayingGet ? 0x200000L : 0x100000L;
                // playing uses INVISIBLE rather than GONE, so speedLayout keeps its space in the
                // layout while hidden.
                playingVisibility = stateModelPlayingGet ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                ObservableInt stateModelPlayIcon = null;
                if (stateModel != null) {
                    stateModelPlayIcon = stateModel.playIcon;
                }
                updateRegistration(11, stateModelPlayIcon);
                if (stateModelPlayIcon != null) {
                    stateModelPlayIconGet = stateModelPlayIcon.get();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                ObservableInt stateModelProgress = null;
                if (stateModel != null) {
                    stateModelProgress = stateModel.progress;
                }
                updateRegistration(12, stateModelProgress);
                // A missing progress counts as 0. The value is passed as the format argument of a
                // string resource looked up through speedTextView's resources, so progress 42 is
                // formatted into that string with 42.
                int stateModelProgressGet = stateModelProgress != null ? stateModelProgress.get() : 0;
                Resources resources = speedTextView.getResources();
                progressText = resources.getString(2131558435, stateModelProgressGet);
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                ObservableField<String> stateModelFileName = null;
                if (stateModel != null) {
                    stateModelFileName = stateModel.fileName;
                }
                updateRegistration(13, stateModelFileName);
                if (stateModelFileName != null) {
                    stateModelFileNameGet = stateModelFileName.get();
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                ObservableBoolean stateModelFullScreen = null;
                if (stateModel != null) {
                    stateModelFullScreen = stateModel.fullScreen;
                }
                updateRegistration(14, stateModelFullScreen);
                boolean stateModelFullScreenGet = false;
                if (stateModelFullScreen != null) {
                    stateModelFullScreenGet = stateModelFullScreen.get();
                }
                dirtyFlags |= stateModelFullScreenGet ? 0x2000000L : 0x1000000L;
                fullScreenVisibility = stateModelFullScreenGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                ObservableBoolean stateModelVipHintVisible = null;
                if (stateModel != null) {
                    stateModelVipHintVisible = stateModel.vipHintVisible;
                }
                updateRegistration(15, stateModelVipHintVisible);
                boolean stateModelVipHintVisibleGet = false;
                if (stateModelVipHintVisible != null) {
                    stateModelVipHintVisibleGet = stateModelVipHintVisible.get();
                }
                dirtyFlags |= stateModelVipHintVisibleGet ? 0x800000L : 0x400000L;
                vipHintVisibility = stateModelVipHintVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0xd0000L) != 0) {
                ObservableField<String> stateModelFileSize = null;
                if (stateModel != null) {
                    stateModelFileSize = stateModel.fileSize;
                }
                updateRegistration(16, stateModelFileSize);
                if (stateModelFileSize != null) {
                    stateModelFileSizeGet = stateModelFileSize.get();
                }
            }
        }

        // The same bits that built the listeners gate their installation. The pairs are fixed
        // here: backIcon calls tranferFullScreen, shareIcon calls closeTranfer, cutAudioLayout
        // calls changeTranferTx, changeTransferLayout calls toCutAudio, fullScreenLayout calls
        // shareDialog, cutAudioIcon calls hideVipHint and speedIconView calls mediaAction.
        if ((dirtyFlags & 0xa0000L) != 0) {
            AppUtils.setThrottledClickListener(this.fullScreenView, fullScreenListener);
            AppUtils.setThrottledClickListener(this.speedIconView, mediaListener);
            // The toolbar receives the view model on the same trigger as the click listeners.
            this.toolBar.setData(viewModel);
            AppUtils.setThrottledClickListener(this.backIcon, transferFullScreenListener);
            AppUtils.setThrottledClickListener(this.shareIcon, closeTransferListener);
            AppUtils.setThrottledClickListener(this.cutAudioLayout, changeTransferListener);
            AppUtils.setThrottledClickListener(this.languageLayout, languageListener);
            AppUtils.setThrottledClickListener(this.changeTransferLayout, cutAudioListener);
            AppUtils.setThrottledClickListener(this.fullScreenLayout, shareListener);
            AppUtils.setThrottledClickListener(this.playerTypeIcon, playerTypeListener);
            AppUtils.setThrottledClickListener(this.backUpLayout, backUpListener);
            AppUtils.setThrottledClickListener(this.fastForwardLayout, fastForwardListener);
            AppUtils.setThrottledClickListener(this.speedLayout, speedListener);
            AppUtils.setThrottledClickListener(this.openVipButton, openVipListener);
            AppUtils.setThrottledClickListener(this.cutAudioIcon, hideVipHintListener);
            AppUtils.setThrottledClickListener(this.copyLayout, copyTextListener);
            AppUtils.setThrottledClickListener(this.exportLayout, exportListener);
        }
        // From here each view is written only when its observable's mask matched above, so the
        // values computed earlier are never applied stale.
        if ((dirtyFlags & 0xc4000L) != 0) {
            this.fullScreenView.setVisibility(fullScreenVisibility);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            this.speedIconView.setImageResource(stateModelSpeedIconGet);
        }
        if ((dirtyFlags & 0xc0000L) != 0) {
            // The toolbar gets the state model only when the model itself is replaced or
            // everything is invalidated, not when one of its observables changes.
            this.toolBar.setBean(stateModel);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.tranferPanel.setVisibility(controlsVisibility);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {
            // speedTextView shows the formatted progress string from stateModel.progress, not
            // stateModel.speedText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speedTextView, (CharSequence) progressText);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {
            this.speedContainer.setVisibility(vipHintVisibility);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            this.contentLayout.setVisibility(recognizingVisibility);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            this.visibilityLayout.setVisibility(visibleVisibility);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {
            this.playerTypeIcon.setImageResource(stateModelPlayIconGet);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            this.speedLayout.setVisibility(playingVisibility);
        }
        if ((dirtyFlags & 0xc0001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, (CharSequence) stateModelTitleGet);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {
            // fileNameView shows stateModel.speedText, and transferTextView below shows
            // stateModel.fileName.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileNameView, (CharSequence) stateModelSpeedTextGet);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fileSizeView, (CharSequence) stateModelFileSizeGet);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.transferTextView, (CharSequence) stateModelFileNameGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((TextView) this.slideTextView, (CharSequence) stateModelTransferTextGet);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            // resultView's text comes from resultText, and its visibility, set just below, comes
            // from the separate translating observable.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultView, (CharSequence) stateModelResultTextGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {
            this.resultView.setVisibility(translatingVisibility);
        }
        // Runs the included toolbar binding's pending work after this pass has given it the view
        // model and the state model.
        ViewDataBinding.executeBindingsOn(toolBar);
    }
    // Listener Stub Implementations
    public static class PlayerTypeListener implements android.view.View.OnClickListener{
        /**
         * Forwards clicks on playerTypeIcon to playerType. value is filled in by executeBindings,
         * which only installs this listener after assigning a non-null view model.
         */
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.playerType(view);
        }
    }
    /**
     * Forwards clicks on speedLayout to beisuAction on the current view model.
     */
    public static class SpeedListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.beisuAction(view);
        }
    }
    /**
     * Forwards clicks on openVipButton to toOpenVip.
     */
    public static class OpenVipListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.toOpenVip(view);
        }
    }
    /**
     * Forwards clicks on backIcon to tranferFullScreen.
     */
    public static class TransferFullScreenListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.tranferFullScreen(view);
        }
    }
    /**
     * Forwards clicks on cutAudioIcon to hideVipHint.
     */
    public static class HideVipHintListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.hideVipHint(view);
        }
    }
    /**
     * Forwards clicks on changeTransferLayout to toCutAudio.
     */
    public static class CutAudioListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.toCutAudio(view);
        }
    }
    /**
     * Forwards clicks on cutAudioLayout to changeTranferTx.
     */
    public static class ChangeTransferListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.changeTranferTx(view);
        }
    }
    /**
     * Forwards clicks on fastForwardLayout to ffAction.
     */
    public static class FastForwardListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.ffAction(view);
        }
    }
    /**
     * Forwards clicks on shareIcon to closeTranfer.
     */
    public static class CloseTransferListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.closeTranfer(view);
        }
    }
    /**
     * Forwards clicks on backUpLayout to backUpAction.
     */
    public static class BackUpListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.backUpAction(view);
        }
    }
    /**
     * Forwards clicks on exportLayout to showExportDialog.
     */
    public static class ExportListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.showExportDialog(view);
        }
    }
    /**
     * Forwards clicks on speedIconView to mediaAction.
     */
    public static class MediaListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.mediaAction(view);
        }
    }
    /**
     * Forwards clicks on fullScreenLayout to shareDialog.
     */
    public static class ShareListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.shareDialog(view);
        }
    }
    /**
     * Forwards clicks on languageLayout to showTranferLanguageDialog.
     */
    public static class LanguageListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.showTranferLanguageDialog(view);
        }
    }
    /**
     * Forwards clicks on fullScreenView to recogFullScreen.
     */
    public static class FullScreenListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.recogFullScreen(view);
        }
    }
    /**
     * Forwards clicks on copyLayout to copyRecogTx.
     */
    public static class CopyTextListener implements android.view.View.OnClickListener{
        public app.transfer.ui.PlayerActionListener value;
        @Override
        public void onClick(android.view.View view) {
            this.value.copyRecogTx(view);
        }
    }
    // dirty flags: bits 0-16 track the state model's observables, 17 the view model,
    // 18 the state model and 19 a full invalidation
    public long mDirtyFlags = 0xffffffffffffffffL;
}
