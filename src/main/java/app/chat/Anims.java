/*
 * Re-exports the chat cycle animation resource id as a static constant.
 */
package app.chat;

import com.yx.recordIdentify.R;

/**
 * 客服模块动画资源
 */
public class Anims {
    public static final int kf_anim_chat_cycle = R.anim.kf_anim_chat_cycle;
}
