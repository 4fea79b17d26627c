/*
 * Binds the cut-player screen. Seven observable fields of CutPlayerState drive the file name,
 * position, duration, cut start and end times, speed text and play icon, while CutPlayerActions
 * supplies click handlers for eight views. Setters and field changes set bits in dirtyFlags;
 * executeBindings snapshots and clears them, re-registers observers, refreshes the texts and
 * reattaches throttled click listeners. The field bits 0x1 to 0x40 and the state bit 0x80 select
 * the text refresh, the actions bit 0x100 selects the clicks, and 0x200 from invalidateAll selects
 * both.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;

import com.yx.recordIdentify.ui.WaveFormForCutView;

import app.evlanor.listener.CutPlayerActions;
import app.evlanor.model.CutPlayerState;
import app.utils.AppUtils;

/**
 * 裁剪播放页面绑定：按钮交给CutPlayerActions，文件名、位置、时长、倍速与播放图标来自CutPlayerState
 */
public class CutPlayerBinding extends WaveFormBinding {
    /**
     * Every mapped view in mapBindings order, so views[i] is b[i]; it reaches views that have no
     * named field in the base.
     */
    private final View[] views;
    private long dirtyFlags = -1L;

    public CutPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots; the private constructor casts indexes 1 to 15 to the base fields and keeps all
        // 17 in views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, null));
    }

    private CutPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
        // 7 is the observable field count, matching the seven registrations in executeBindings.
        super(bindingComponent, root, 7, (Button) b[1], (Button) b[2], (ImageView) b[3], (ImageView) b[4],
                (ImageView) b[5], (ImageView) b[6], (ImageView) b[7], (LinearLayout) b[8], (LinearLayout) b[9],
                (TextView) b[10], (TextView) b[11], (TextView) b[12], (TextView) b[13], (TextView) b[14],
                (WaveFormForCutView) b[15]);
        views = new View[b.length];
        for (int i = 0; i < b.length; i++) {
            views[i] = (View) b[i];
            // Every slot is dereferenced, so the layout must supply a view at each of the 17
            // indexes or construction throws NullPointerException.
            views[i].setTag(null);
        }
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setWaveInfo(CutPlayerActions info) {
        this.mWaveInfo = info;
        synchronized (this) {
            // 0x100 is the actions bit; it falls only in the 0x300 mask, so it rebinds the clicks
            // but not the texts.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setWaveViewModel(CutPlayerState viewModel) {
        this.mWaveViewModel = viewModel;
        synchronized (this) {
            // 0x80 is the state bit; it falls only in the 0x2ff mask, so it re-registers fields
            // and refreshes the texts but not the clicks.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is in both masks, so a full invalidation refreshes the texts and the clicks.
            dirtyFlags = 0x200L;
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
        if (fieldId == 0) {
            synchronized (this) {
                // localFieldId is the registration slot 0 to 6, so a change to speedText at slot 3
                // sets bit 0x8. fieldId 0 means the whole observable changed.
                dirtyFlags |= 1L << localFieldId;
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
            // Snapshotting and clearing under the lock lets setters that run during binding queue
            // a fresh pass.
            dirtyFlags = 0;
        }
        CutPlayerState state = mWaveViewModel;
        if ((flags & 0x2ffL) != 0) {
            // With no state, seven nulls are registered, which drops observers left from an
            // earlier state. The array order fixes each field's slot and so its bit in
            // onFieldChange.
            Observable[] fields = state == null ? new Observable[7]
                    : new Observable[]{state.fileName, state.position, state.duration, state.speedText, state.playIcon,
                    state.cutStart, state.cutEnd};
            for (int i = 0; i < fields.length; i++) {
                updateRegistration(i, fields[i]);
            }
            // When the state is null, the views keep whatever text and icon they already show.
            if (state != null) {
                tvHint.setText(state.fileName.get());
                tvCurrent.setText(AppUtils.formatDurationShort(state.position.get()));
                tvTotal.setText(AppUtils.formatDurationShort(state.duration.get()));
                tvStartTime.setText(AppUtils.formatDurationShort(state.cutStart.get()));
                tvEndTime.setText(AppUtils.formatDurationShort(state.cutEnd.get()));
                ((TextView) views[16]).setText(state.speedText.get());
                ivPlayPause.setImageResource(state.playIcon.get());
            }
        }
        // Runs for the actions bit or a full invalidation; with no actions, every target receives
        // a null listener.
        if ((flags & 0x300L) != 0) {
            CutPlayerActions actions = mWaveInfo;
            // views[3] and views[5] are the same objects the base constructor received at those
            // indexes.
            click(views[3], actions == null ? null : actions::outAct);
            // views[16] is also the speed label filled from speedText above.
            click(views[16], actions == null ? null : actions::beisuAction);
            click(views[5], actions == null ? null : actions::ffAction);
            click(ivPrev, actions == null ? null : actions::backUpAction);
            click(ivNext, actions == null ? null : actions::speakerAction);
            click(ivPlayPause, actions == null ? null : actions::mediaPlayerAction);
            click(btnStart, actions == null ? null : actions::cutAudio);
            click(btnStop, actions == null ? null : actions::backOutCut);
        }
    }

    private static void click(View view, View.OnClickListener listener) {
        // All eight targets go through the same throttled listener helper.
        AppUtils.setThrottledClickListener(view, listener);
    }
}
