/*
 * Lists the three main tabs in display order, and each tab pairs an index with string, color and
 * icon resource ids and with the fragment it shows. The fragments are created once, when the enum
 * is first loaded, so each constant keeps one shared instance for the whole process.
 */
package com.yx.recordIdentify.app.main.entry;

import com.yx.recordIdentify.R;

import app.ui.base.BaseFragment;
import app.audio.manage.AudioListFragment;
import app.audio.manage.BannerFragment;
import app.audio.manage.MineFragment;

public enum  MainTab {
    RECORD(0,R.string.record_main, R.color.main_font_normal, R.mipmap.record_normal,new BannerFragment()),
    FILE(1,R.string.file_main,R.color.main_font_normal,R.mipmap.file_normal,new AudioListFragment()),
    ME(2,R.string.me_main,R.color.main_font_normal,R.mipmap.me_normal,new MineFragment());

    /**
     * As declared, idx equals the ordinal, 0 to 2, but setIdx can make the two differ.
     */
    public int idx;
    public int resName;
    public int resNameColor;
    public int resIcon;
    /**
     * Public and replaceable through setFragment; because enum constants are singletons, any
     * change here is seen by every caller.
     */
    public BaseFragment fragment;

    MainTab(int idx, int resName, int resNameColor, int icon, BaseFragment fragment) {
        this.idx = idx;
        this.resName = resName;
        this.resNameColor = resNameColor;
        this.resIcon = icon;
        this.fragment = fragment;
    }

    public BaseFragment getFragment() {
        return fragment;
    }

    public int getIdx() {
        return idx;
    }

    public int getResIcon() {
        return resIcon;
    }

    public int getResName() {
        return resName;
    }

    public int getResNameColor() {
        return resNameColor;
    }

    public void setFragment(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setIdx(int idx) {
        this.idx = idx;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }

    public void setResName(int resName) {
        this.resName = resName;
    }

    public void setResNameColor(int resNameColor) {
        this.resNameColor = resNameColor;
    }
}
