/*
 * Keeps the recognition screen's bound state in step with events from the recognition service. The
 * constructor registers with the default EventBus and shows the default language; eventBusEntity
 * then takes each AsrSegmentEntity on the main thread and, by its type, updates slideModel fields
 * and the waveform, posts TextAsrEntity commands onto the same bus, or calls the listener.
 * durationMillis and durationLimitHit carry the free-duration check across events, and onDestroy
 * must be called to unregister.
 */
package app.asr.viewmodel;

import android.util.Log;

import app.vip.VipManager;

import com.yx.recordIdentify.bean.common.CommonDataBean;
import com.yx.recordIdentify.db.entity.AudioFileEntity;

import app.asr.entity.AsrSegmentEntity;
import app.asr.entity.BaiduAsrEntity;
import app.asr.entity.TextAsrEntity;
import app.databinding2.SlideBaseBinding;
import app.ui.common.BaseViewModel;

import app.utils.AppUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ASRViewModel extends BaseViewModel {

    /**
     * Receives save and duration-limit callbacks; onDestroy sets it to null, and only the save
     * branch checks it for null.
     */
    public ASRViewModelListener listener;

    /**
     * Set true in the type-6 branch after a VIP use is spent; this stops useVip from running again
     * on later ticks and lets the type-2 gate pass.
     */
    public boolean durationLimitHit = false;

    /**
     * 当前已识别的时长，用于判断免费时长是否用完.
     */
    public long durationMillis;

    /**
     * 默认的识别语言.
     */
    public CommonDataBean defaultLanguage;

    public SlideBaseBinding binding;

    public ASRViewModel(SlideBaseBinding binding, ASRViewModelListener listener) {
        this.binding = binding;
        this.listener = listener;
        // Id 1537 is also one of the ids BririRenLanguageSelectListener maps to "zh".
        defaultLanguage = new CommonDataBean("普通话", 1537);
        // From this call until onDestroy, AsrSegmentEntity posts on the default bus reach
        // eventBusEntity.
        EventBus.getDefault().register(this);
        initState();
    }

    /**
     * 初始化页面数据.
     */
    private void initState() {
        binding.slideModel.languageName.set(defaultLanguage.getName());
        // The button text starts empty and is filled only when a type-1 event reports a successful
        // initialisation.
        binding.slideModel.actionButtonText.set("");
    }

    /**
     * 发送事件.
     */
    public void postEvent(BaiduAsrEntity entity) {
        EventBus.getDefault().post(entity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEntity(AsrSegmentEntity entity) {
        if (entity == null) {
            return;
        }
        // Only entities flagged as coming from the service are handled; any other entity is
        // dropped before the type switch.
        if (!entity.fromService) {
            return;
        }
        Log.d("ASRViewModel", entity.toString());
        boolean result = entity.result;
        switch (entity.type) {
            case 1: {
                if (result) {
                    binding.slideModel.actionButtonText.set("开始识别");
                    binding.slideModel.statusText.set("初始化完成");
                } else {
                    AppUtils.showStatusToast(false, "语音识别初始化失败");
                }
                break;
            }

            case 2: {
                if (result) {
                    // Free-tier gate: for example, a non-VIP user at durationMillis 60000 with
                    // durationLimitHit still false gets onDurationLimit, and nothing is posted.
                    if (!binding.slideModel.isVip.get() && durationMillis >= 60000L
                            && !durationLimitHit) {
                        listener.onDurationLimit();
                        return;
                    }
                    // Offset 2 posts a type-4 TextAsrEntity, offsets 1, 3, 4, 5 and 7 post type 3,
                    // and any other offset posts nothing.
                    switch (entity.offset) {
                        case 2: {
                            postEvent(new TextAsrEntity(4));
                            break;
                        }
                        case 1:
                        case 3:
                        case 4:
                        case 5:
                        case 7: {
                            postEvent(new TextAsrEntity(3));
                            break;
                        }
                    }

                } else {
                    AppUtils.showStatusToast(false, "语音识别服务异常");
                }
                break;
            }

            case 3: {
                if (result) {
                    binding.slideModel.statusText.set("识别中...");
                    binding.slideModel.actionButtonText.set("暂停识别");
                    binding.slideModel.actionIcon.set(2131165648);
                    binding.slideModel.bottomVisible.set(true);
                } else {
                    AppUtils.showStatusToast(false, "语音识别服务异常");
                }
                break;
            }

            case 4: {
                if (result) {
                    binding.slideModel.statusText.set("暂停识别");
                    binding.slideModel.actionButtonText.set("开始识别");
                    binding.slideModel.actionIcon.set(2131165760);
                } else {
                    AppUtils.showStatusToast(false, "语音识别服务异常");
                }
                break;
            }

            case 6: {
                if (result) {
                    // Worked case for a non-VIP user: at timestamp 61000 with canUseVip true, one
                    // VIP use is spent and durationLimitHit is set; at 62000 the flag blocks a
                    // second useVip. With canUseVip false, a type-4 TextAsrEntity is posted and
                    // onDurationLimit is called.
                    durationMillis = entity.timestamp;
                    binding.slideModel.durationText.set(AppUtils.formatDurationShort(durationMillis));
                    if (!binding.slideModel.isVip.get() && durationMillis >= 60000L) {
                        if (VipManager.getInstance().canUseVip()) {
                            if (!durationLimitHit) {
                                VipManager.getInstance().useVip();
                            }
                            durationLimitHit = true;
                        } else {
                            postEvent(new TextAsrEntity(4));
                            listener.onDurationLimit();
                            return;
                        }
                    }
                }
                break;
            }

            case 7: {
                // entity.index is passed as the sample level for the waveform.
                binding.waveFormView.addSampleLevel(entity.index);
                break;
            }

            case 8: {
                binding.slideModel.recogResultText.set(entity.recogTx);
                // The count is the string's char length, so "你好" shows "2字"; recogTx must not be
                // null here.
                binding.slideModel.wordCountText.set(entity.recogTx.length() + "字");
                break;
            }

            case 9: {
                AppUtils.showStatusToast(result, result ? "已保存，请在文件库中查看！" : "文件保存失败");
                // On success it posts a type-10 TextAsrEntity, zeroes durationMillis and parses
                // recogTx as JSON into the saved AudioFileEntity; durationLimitHit is left as it
                // is.
                if (result) {
                    postEvent(new TextAsrEntity(10));
                    durationMillis = 0;
                    AudioFileEntity audioFile = AppUtils.fromJson(entity.recogTx, AudioFileEntity.class);
                    if (listener != null) {
                        listener.onSaved(audioFile);
                    }
                }
                break;
            }

            case 10: {
                // Returns the screen to its pre-recognition look; languageName and the duration
                // counters are not touched here.
                binding.slideModel.durationText.set(AppUtils.formatDurationShort(0L));
                binding.slideModel.statusText.set("开始识别");
                binding.slideModel.wordCountText.set("0字");
                binding.slideModel.bottomVisible.set(false);
                binding.slideModel.actionIcon.set(2131165669);
                binding.slideModel.actionButtonText.set("开始识别");
                binding.slideModel.recogResultText.set("");
                binding.waveFormView.clearView();
                break;
            }

            case 11: {
                if (result) {
                    // Only a successful result changes the shown language; commonData must be set
                    // for type 11.
                    binding.slideModel.languageName.set(entity.commonData.getName());
                }
                break;
            }
        }
    }

    /**
     * Pairs with the constructor's register call; after it, no more events reach eventBusEntity.
     */
    public void onDestroy() {
        listener = null;
        EventBus.getDefault().unregister(this);
    }
}
