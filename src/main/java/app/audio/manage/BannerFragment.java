/*
 * Builds the home banner carousel and the home feature entries. initViews puts three clickable
 * images into a pager, starts it at a middle position and begins a 3-second auto-advance loop
 * driven by BannerHandler messages. BannerPageChangeListener sends the handler the selected
 * position and posts to it when a drag starts or scrolling goes idle. The handler reads the
 * fragment's bannerHandler and binding4 fields, so both must be set before messages arrive. Most
 * feature overrides start one activity and report a home click, and two do nothing. onDestroy
 * drops pending messages so the loop stops.
 */
package app.audio.manage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.databinding2.SubscriptBaseBinding;
import app.audio.list.ImagePagerAdapter;
import app.home.click.AlvoNexClickHandler;
import app.stats.AnalyticsHelper;
import app.ui.base.BaseFragment;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.asr.ASRActivity;
import com.yx.recordIdentify.app.importExternalAudio.ImportExternalAudioActivity;
import com.yx.recordIdentify.app.soundRecorder.SoundRecorderActivity;
import com.yx.recordIdentify.app.selleRia.SelleRiaActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BannerFragment extends BaseFragment implements AlvoNexClickHandler {
    public BannerHandler bannerHandler;
    public SubscriptBaseBinding binding4;
    /**
     * One listener instance is shared by all three images, so every banner page leads to the same
     * login or VIP flow.
     */
    public View.OnClickListener pageClickListener = new BannerClickListener(this);


    @Override
    public void initViews() {
        binding4 = (SubscriptBaseBinding) binding;
        binding4.setData(this);
        //轮播图
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        ImageView v1 = (ImageView) mInflater.inflate(R.layout.item_image, null);
        ImageView v2 = (ImageView) mInflater.inflate(R.layout.item_image, null);
        ImageView v3 = (ImageView) mInflater.inflate(R.layout.item_image, null);
        v1.setOnClickListener(pageClickListener);
        v2.setOnClickListener(pageClickListener);
        v3.setOnClickListener(pageClickListener);

        v1.setImageResource(R.drawable.banner1);
        v2.setImageResource(R.drawable.banner2);
        v3.setImageResource(R.drawable.banner3);
        // The list order fixes page order; BannerPageChangeListener maps positions to the
        // indicator with position % 3, which matches these three pages.
        ArrayList<ImageView> images = new ArrayList<>();
        images.add(v1);
        images.add(v2);
        images.add(v3);
        binding4.viewpager.setAdapter(new ImagePagerAdapter(images));
        //设置viewPage位置
        this.bannerHandler = new BannerHandler(new WeakReference<>(this));
        binding4.viewpager.setOnPageChangeListener(new BannerPageChangeListener(this));
        // Starting at Integer.MAX_VALUE / 2 = 1073741823 leaves room to swipe either way;
        // 1073741823 % 3 = 0, so the indicator starts at index 0.
        binding4.viewpager.setCurrentItem(Integer.MAX_VALUE / 2);
        // Starts the loop: message 1 advances one page and then reschedules itself.
        bannerHandler.sendEmptyMessageDelayed(1, 3000);
    }


    @Override
    public void importExtAudio(View view) {
        startActivity(new Intent(getActivity(), ImportExternalAudioActivity.class), null);
        AnalyticsHelper.getInstance().reportHomeClick("wbypdr");
    }

    @Override
    public void onDestroy() {
        if (bannerHandler != null) {
            // 清理所有的消息和回调
            bannerHandler.removeCallbacksAndMessages(null);
        }
        bannerHandler = null;
        lifecycleFlag = true;
        super.onDestroy();
    }

    @Override
    public void realTimeTranfer(View view) {
        startActivity(new Intent(getActivity(), ASRActivity.class), null);
        AnalyticsHelper.getInstance().reportHomeClick("yysszwz");
    }

    @Override
    public void soundRecorder(View view) {
        startActivity(new Intent(getActivity(), SoundRecorderActivity.class), null);
        AnalyticsHelper.getInstance().reportHomeClick("lyj");
    }

    @Override
    public void voiceTranslation(View view) {
        startActivity(new Intent(getActivity(), SelleRiaActivity.class), null);
        AnalyticsHelper.getInstance().reportHomeClick("yyff");
    }

    /**
     * 首页没有格式转换入口
     */
    @Override
    public void formatConversion(View view) {
    }

    /**
     * 首页没有文字转语音入口
     */
    @Override
    public void txToSpeech(View view) {
    }

    @Override
    public int getLayoutId() {
        return 2131427414;
    }

    //设置Message的触发
    static class BannerHandler extends Handler {
        /**
         * Weak, so a queued message does not hold a destroyed fragment; handleMessage returns
         * early once the reference is cleared.
         */
        public WeakReference<BannerFragment> activityRef;

        /**
         * Position the next advance counts from; message 4 overwrites it, so after a swipe to
         * 1073741825 the next tick shows 1073741826 rather than continuing a stale count.
         */
        public int currentPage = 0;

        public BannerHandler(WeakReference<BannerFragment> activityRef) {
            this.activityRef = activityRef;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            BannerFragment activity = activityRef.get();
            if (activity == null) {
                return;
            }

            //避免重复的轮播消息
            if (msg.what == 1) {
                // Handling one advance removes any other queued advance, so if two 1s are queued,
                // the first removes the second and posts one new one, keeping a single step every
                // 3 seconds.
                if (activity.bannerHandler.hasMessages(1)) {
                    activity.bannerHandler.removeMessages(1);
                }
            }

            switch (msg.what) {
                case 1:
                    //轮播
                    currentPage++;
                    activity.binding4.viewpager.setCurrentItem(currentPage);
                    activity.bannerHandler.sendEmptyMessageDelayed(1, 3000);
                    break;
                // Sent when a drag starts; handled as a no-op.
                case 2:
                    break;
                // Schedules an advance in 3 seconds without moving the page now.
                case 3:
                    activity.bannerHandler.sendEmptyMessageDelayed(1, 3000);
                    break;
                case 4:
                    currentPage = msg.arg1;
                    break;
            }
        }
    }
}
