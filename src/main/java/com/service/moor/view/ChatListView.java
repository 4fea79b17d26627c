/*
 * Makes a ListView with a pull-to-refresh header. The header is measured in the constructor and
 * hidden behind a top padding of minus its height, and it is revealed as the user drags down while
 * the first row is visible. onTouchEvent moves through the values of state and drives the header
 * padding and the rotation of imgCycle. applyState carries out the side effects of each state
 * change. Releasing past the threshold enters state 4, spins the icon, posts a
 * SettleScrollRunnable and calls the OnRefreshListener. resetState returns to state 1 and posts a
 * CollapseScrollRunnable that slides the header out of view; before a runner of either kind is
 * posted, the previous one of that kind is stopped.
 */
package com.service.moor.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.chat.Anims;
import app.chat.Ids;
import app.chat.Layouts;

public class ChatListView extends ListView implements AbsListView.OnScrollListener {

    public OnRefreshListener refreshListener;
    public CollapseScrollRunnable collapseRunner;
    public SettleScrollRunnable settleRunner;
    /**
     * Set from onScroll; a pull can start only while this is 0, meaning the header row is at the
     * top.
     */
    public int firstVisibleItem;
    /**
     * Y where the current pull began; every padding in onTouchEvent is derived from tempY -
     * startY.
     */
    public int startY;
    // 1 = idle, 2 = release to refresh, 3 = pulling, 4 = refreshing
    public int state;
    public boolean isPulling = false;
    public boolean isReadyToRefresh = false;
    /**
     * How far the header has been pulled past fully shown, never below 0; handed to
     * SettleScrollRunnable on release and then zeroed.
     */
    public int pullDistance;
    public LinearLayout mHeaderView;
    public Animation cycleAnimation;
    public ImageView imgCycle;
    /**
     * Last header top padding set by a drag, clamped at -headerHeight; CollapseScrollRunnable
     * starts from it.
     */
    public int paddingOffset;
    public int headerHeight;

    public ChatListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = (LinearLayout) LayoutInflater.from(context).inflate(Layouts.kf_head_private_letter, null);
        imgCycle = (ImageView) mHeaderView.findViewById(Ids.imgCycle);
        // The header has no parent yet, so it is measured by hand to know its height before the
        // first layout.
        measureView(mHeaderView);
        mHeaderView.getMeasuredWidth();
        headerHeight = mHeaderView.getMeasuredHeight();
        mHeaderView.setPadding(0, -headerHeight, 0, 0);
        mHeaderView.invalidate();
        // Added as a non-selectable header, so it is position 0 and firstVisibleItem == 0 means
        // the list is at the top.
        addHeaderView(mHeaderView, null, false);
        setOnScrollListener(this);

        cycleAnimation = AnimationUtils.loadAnimation(context, Anims.kf_anim_chat_cycle);
        state = 1;
    }

    public static int getHeaderHeight(ChatListView view) {
        return view.headerHeight;
    }

    public static LinearLayout getHeaderView(ChatListView view) {
        return view.mHeaderView;
    }

    /**
     * Callers assign state first and then call this to carry out the side effects of that state.
     */
    public final void applyState() {
        switch (state) {
            case 1:
                if (isPulling) {
                    isPulling = false;
                } else if (paddingOffset >= 0) {
                    paddingOffset = 0;
                }
                isReadyToRefresh = false;
                imgCycle.clearAnimation();
                if (collapseRunner != null) {
                    collapseRunner.stop();
                }
                if (settleRunner != null) {
                    settleRunner.stop();
                }
                // With paddingOffset 0 and headerHeight 60, this animates the padding from 0 to
                // -60 over about 200 ms.
                collapseRunner = new CollapseScrollRunnable(paddingOffset);
                post(collapseRunner);
                break;
            case 2:
            case 3:
                if (isReadyToRefresh) {
                }
                break;

            case 4:
                // The spin keeps running until a later switch to state 1 clears it.
                imgCycle.startAnimation(cycleAnimation);
                break;

            default:
                break;
        }
    }

    /**
     * Returns to idle from any state, which stops both runners, stops the spin and collapses the
     * header.
     */
    public void resetState() {
        state = 1;
        applyState();
    }

    public void dismiss() {
        removeHeaderView(mHeaderView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onScrollStateChanged(AbsListView arg0, int arg1) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        this.firstVisibleItem = firstVisibleItem;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (firstVisibleItem == 0) {
                    isPulling = true;
                    startY = (int) ev.getY();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int tempY = (int) ev.getY();
                // If the list reaches the top in mid-gesture, the pull starts from the current Y,
                // so the header does not jump.
                if (!isPulling && firstVisibleItem == 0) {
                    isPulling = true;
                    startY = tempY;
                }
                if (!isPulling) {
                    break;
                }
                // Any downward movement from idle enters the pulling state.
                if (state == 1 && (tempY - startY) > 0) {
                    state = 3;
                    applyState();
                }
                if (state == 3) {
                    // The header follows the finger at a third of the drag: a 90 px drag with
                    // headerHeight 60 gives padding 30 - 60 = -30, half revealed.
                    mHeaderView.setPadding(0, (tempY - startY) / 3 - headerHeight, 0, 0);
                    // The rotation in degrees is twice the raw drag, applied around the centre of
                    // the icon's layout size.
                    float rotate = (tempY - startY) * 2;
                    ViewGroup.LayoutParams lp = imgCycle.getLayoutParams();
                    imgCycle.setScaleType(ImageView.ScaleType.MATRIX);  //required
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotate, lp.width / 2.0f, lp.height / 2.0f);
                    imgCycle.setImageMatrix(matrix);
                    paddingOffset = (tempY - startY) / 3 - headerHeight;
                    if (paddingOffset <= -headerHeight) {
                        paddingOffset = -headerHeight;
                    }
                    // A drag of three times headerHeight (180 px for 60) arms the refresh, and
                    // dragging back to the start point or above returns to idle.
                    if ((tempY - startY) / 3 >= headerHeight) {
                        state = 2;
                        isReadyToRefresh = true;
                        applyState();
                    } else if ((tempY - startY) <= 0) {
                        state = 1;
                        applyState();
                    }
                }
                if (state == 2) {
                    mHeaderView.setPadding(0, (tempY - startY) / 3 - headerHeight, 0, 0);
                    paddingOffset = (tempY - startY) / 3 - headerHeight;
                    if (paddingOffset <= -headerHeight) {
                        paddingOffset = -headerHeight;
                    }
                    // A 240 px drag with headerHeight 60 gives 80 - 60 = 20 px past fully shown.
                    pullDistance = (tempY - startY) / 3 - headerHeight;
                    if (pullDistance <= 0) {
                        pullDistance = 0;
                    }
                    // Pulling back under the threshold disarms the refresh.
                    if ((tempY - startY) / 3 < headerHeight) {
                        state = 3;
                        applyState();
                    }
                }
                // During a refresh the header is already shown, so the padding is drag/3 with no
                // -headerHeight term, and only downward drags move it.
                if (state == 4) {
                    if (tempY - startY > 0) {
                        mHeaderView.setPadding(0, (tempY - startY) / 3, 0, 0);
                        paddingOffset = (tempY - startY) / 3;
                        if (paddingOffset <= -headerHeight) {
                            paddingOffset = -headerHeight;
                        }
                        pullDistance = (tempY - startY) / 3;
                        if (pullDistance <= 0) {
                            pullDistance = 0;
                        }
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                isPulling = false;
                // A release below the threshold collapses the header. A release past it starts the
                // spin, settles the extra pull back to 0 and notifies the listener, in that order.
                if (state == 3) {
                    state = 1;
                    applyState();
                } else if (state == 2) {
                    state = 4;
                    applyState();
                    if (settleRunner != null) {
                        settleRunner.stop();
                    }
                    settleRunner = new SettleScrollRunnable(pullDistance);
                    post(settleRunner);
                    pullDistance = 0;

                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (state == 4) {
                    // A release during a refresh settles the extra pull back to 0, and any
                    // collapse is stopped so the header stays visible.
                    if (firstVisibleItem == 0) {
                        if (settleRunner != null) {
                            settleRunner.stop();
                        }
                        if (collapseRunner != null) {
                            collapseRunner.stop();
                        }
                        settleRunner = new SettleScrollRunnable(pullDistance);
                        post(settleRunner);
                        pullDistance = 0;
                    }
                }
                break;
            default:
                break;
        }

        // The event always goes on to ListView, so normal scrolling keeps working alongside the
        // pull.
        return super.onTouchEvent(ev);
    }

    public void setOnRefreshListener(OnRefreshListener r) {
        refreshListener = r;
    }

    /**
     * Missing layout params default to full width and wrap content. A positive height is measured
     * exactly, and any other height is measured as UNSPECIFIED so the view reports its natural
     * size.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    /**
     * Eases the header top padding from startPadding down to 0 over 200 ms with deceleration.
     */
    private class SettleScrollRunnable implements Runnable {
        public int startPadding;
        public int currentPadding;
        public boolean running;
        public long startTime;
        public Interpolator interpolator;

        public SettleScrollRunnable(int start) {
            startTime = -1;
            currentPadding = 1;
            running = true;
            interpolator = new DecelerateInterpolator();
            startPadding = start;
        }

        @Override
        public void run() {
            // The first run only records the start time; the padding starts changing on the next
            // frame.
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {
                // Elapsed time is scaled to 0..1000 over 200 ms; after 100 ms it is 500, which is
                // 0.5 as interpolator input.
                long normalizedTime = (1000L * (System.currentTimeMillis() - startTime)) / 200L;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0L);

                // The default DecelerateInterpolator maps 0.5 to 0.75, so a startPadding of 20
                // gives deltaY 15 and a padding of 5.
                int deltaY = Math.round((float) startPadding * interpolator.getInterpolation((float) normalizedTime / 1000F));
                currentPadding = startPadding - deltaY;
                getHeaderView(ChatListView.this).setPadding(0, currentPadding, 0, 0);
            }

            // currentPadding starts at 1, so the time-only first run still reschedules; the loop
            // ends once the padding reaches 0 or stop() is called.
            if (running && currentPadding > 0) {
                postDelayed(this, 16L);
            } else {
                stop();
            }
        }

        public void stop() {
            running = false;
            removeCallbacks(this);
        }
    }

    /**
     * Slides the header top padding from startPadding to -headerHeight over 200 ms, hiding the
     * header.
     */
    private class CollapseScrollRunnable implements Runnable {
        public int startPadding;
        public int currentPadding;
        public boolean running;
        public long startTime;
        public Interpolator interpolator;

        public CollapseScrollRunnable(int start) {
            startTime = -1;
            // Starting at -1 lets the first run reschedule whenever headerHeight is above 1.
            currentPadding = -1;
            running = true;
            interpolator = new DecelerateInterpolator();
            startPadding = start;
        }

        @Override
        public void run() {
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
            } else {
                long normalizedTime = (1000L * (System.currentTimeMillis() - startTime)) / 200L;
                normalizedTime = Math.max(Math.min(normalizedTime, 1000L), 0L);
                // The total travel is startPadding + headerHeight: from 0 with height 60, deltaY
                // reaches 60 at the end and the padding reaches -60.
                int deltaY = Math.round((float) (startPadding + getHeaderHeight(ChatListView.this)) * interpolator.getInterpolation((float) normalizedTime / 1000F));
                currentPadding = startPadding - deltaY;
                getHeaderView(ChatListView.this).setPadding(0, currentPadding, 0, 0);
            }

            // Frames continue until the padding reaches -headerHeight, where the header is fully
            // hidden, or until stop() is called.
            if (running && currentPadding > -getHeaderHeight(ChatListView.this)) {
                postDelayed(this, 16L);
            } else {
                stop();
            }
        }

        public void stop() {
            running = false;
            removeCallbacks(this);
        }
    }
}
