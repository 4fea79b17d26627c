/*
 * A TabHost whose real tab content is a fragment placed in containerId, while the TabHost's own
 * content for each tab is an empty view. setup must run before addTab and before the view is
 * attached, because addTab uses the context and onAttachedToWindow uses the FragmentManager. Until
 * the view is attached, tab changes only move TabHost's selection. On attach, fragments already in
 * the manager are rebound by tag and the current one is shown. doTabChanged does the hide, show or
 * first add for both paths, and lastTab records which tab's fragment is visible.
 */
package com.yx.recordIdentify.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

import app.view.SavedStateCreator;

/**
 * 首页底部Tab容器，Fragment作为每个Tab的内容。
 * 每个Tab的Fragment只创建一次，切换Tab时隐藏/显示，视图不会重建。
 */
public class FragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    private OnTabChangeListener onTabChangeListener;
    private TabInfo lastTab;
    private boolean attached;

    public FragmentTabHost(Context context) {
        this(context, null);
    }

    public FragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers through super so the override below can't replace this object as TabHost's
        // listener. Outside listeners are stored and called after the fragment switch.
        super.setOnTabChangedListener(this);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(tag -> new View(context));
        tabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        addTab(tabSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 恢复时Fragment已在FragmentManager中，只显示当前Tab
        for (TabInfo tab : tabs) {
            // Rebinding by tag reuses fragments the FragmentManager restored after recreation, so
            // a second copy isn't added.
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && !tab.tag.equals(currentTag)) {
                ft.hide(tab.fragment);
            }
        }
        attached = true;
        // Cleared so doTabChanged doesn't skip the current tab: if its fragment was found above it
        // is shown, otherwise it is created and added.
        lastTab = null;
        doTabChanged(currentTag, ft);
        ft.commit();
        // Runs the commit at once so the current fragment is in the manager when attach returns.
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void setOnTabChangedListener(OnTabChangeListener listener) {
        onTabChangeListener = listener;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Before attachment nothing is committed, including the selection TabHost makes when the
        // first tab is added; onAttachedToWindow catches up.
        if (attached) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            doTabChanged(tabId, ft);
            ft.commit();
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChanged(tabId);
        }
    }

    private void doTabChanged(String tag, FragmentTransaction ft) {
        TabInfo newTab = null;
        // There is no break, so with duplicate tags the last match wins. An unknown tag leaves
        // newTab null, which only hides the previous fragment and clears lastTab.
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        if (newTab == lastTab) {
            return;
        }
        if (lastTab != null && lastTab.fragment != null) {
            ft.hide(lastTab.fragment);
        }
        if (newTab != null) {
            if (newTab.fragment == null) {
                newTab.fragment = fragmentManager.getFragmentFactory()
                        .instantiate(context.getClassLoader(), newTab.clss.getName());
                newTab.fragment.setArguments(newTab.args);
                // Added under its tag so findFragmentByTag can find it again after recreation.
                ft.add(containerId, newTab.fragment, newTab.tag);
            } else {
                ft.show(newTab.fragment);
            }
        }
        lastTab = newTab;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Only the current tag is saved; restoring calls setCurrentTabByTag, which goes through
        // onTabChanged.
        state.curTab = getCurrentTabTag();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        super.onRestoreInstanceState(((SavedState) state).getSuperState());
        setCurrentTabByTag(((SavedState) state).curTab);
    }

    static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    public static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        String curTab;

        SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in, ClassLoader loader) {
            super(in, loader);
            curTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Fields must be written in the order the parcel constructor reads them: superclass
            // state first, then curTab.
            super.writeToParcel(out, flags);
            out.writeString(curTab);
        }
    }
}
