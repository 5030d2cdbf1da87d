// Stand-in for SmartRefreshLayout 1.0.x (not served): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

/**
 * A vertical LinearLayout that reports pull-to-refresh (drag down at the top) and load-more (drag up
 * at the bottom) through an OnMultiPurposeListener. autoRefresh() and autoLoadmore() run the same
 * sequence from code.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private OnMultiPurposeListener listener;
    private RefreshState state = RefreshState.None;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // These views are never added to the layout, so unlike the library nothing is shown above
        // or below the content during a pull, and the app sees only the listener calls.
        final View headerView = new View(context);
        final View footerView = new View(context);
        header = new RefreshHeader() {
            @Override
            public View getView() {
                return headerView;
            }
        };
        footer = new RefreshFooter() {
            @Override
            public View getView() {
                return footerView;
            }
        };
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (100 * density);
        footerHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean isRefreshing() {
        return state == RefreshState.Refreshing;
    }

    @Override
    public boolean isLoading() {
        return state == RefreshState.Loading;
    }

    /**
     * The whole sequence runs at once with full offsets and no animation, whereas the library
     * animates the header open first.
     */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        if (listener != null) {
            listener.onHeaderPulling(header, 1f, headerHeight, headerHeight, headerHeight);
        }
        setState(RefreshState.ReleaseToRefresh);
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadmore() {
        if (state != RefreshState.None) {
            return false;
        }
        setState(RefreshState.PullToUpLoad);
        if (listener != null) {
            listener.onFooterPulling(footer, 1f, footerHeight, footerHeight, footerHeight);
        }
        setState(RefreshState.ReleaseToLoad);
        startLoadmore();
        return true;
    }

    /**
     * Ends the refresh. The app never calls finishLoadmore, so a running load-more is ended here too.
     */
    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The state passes through RefreshFinish to None immediately here, with no closing animation
     * of the header.
     */
    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        if (state == RefreshState.Refreshing) {
            if (listener != null) {
                listener.onHeaderFinish(header, success);
            }
            setState(RefreshState.RefreshFinish);
            setState(RefreshState.None);
        } else if (state == RefreshState.Loading) {
            finishLoadmore(success);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        if (state == RefreshState.Loading) {
            if (listener != null) {
                listener.onFooterFinish(footer, success);
            }
            setState(RefreshState.LoadFinish);
            setState(RefreshState.None);
        }
        return this;
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        if (listener != null) {
            listener.onHeaderReleased(header, headerHeight, headerHeight);
        }
        setState(RefreshState.Refreshing);
        if (listener != null) {
            listener.onHeaderStartAnimator(header, headerHeight, headerHeight);
            listener.onRefresh(this);
        }
    }

    private void startLoadmore() {
        setState(RefreshState.LoadReleased);
        if (listener != null) {
            listener.onFooterReleased(footer, footerHeight, footerHeight);
        }
        setState(RefreshState.Loading);
        if (listener != null) {
            listener.onFooterStartAnimator(footer, footerHeight, footerHeight);
            listener.onLoadmore(this);
        }
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState != newState) {
            state = newState;
            if (listener != null) {
                listener.onStateChanged(this, oldState, newState);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return trackDragStart(ev);
    }

    /**
     * Starts a pull when a vertical drag begins while the content cannot scroll that way.
     */
    private boolean trackDragStart(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && state == RefreshState.None) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && !canScroll(this, -1)) {
                        dragging = true;
                        setState(RefreshState.PullDownToRefresh);
                    } else if (dy < -touchSlop && !canScroll(this, 1)) {
                        dragging = true;
                        setState(RefreshState.PullToUpLoad);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!dragging && !trackDragStart(event)) {
            return event.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                    // The offset is only reported to the listener. Unlike the library, which
                    // shifts the content with the pull, this layout does not move its children.
                    int offset = (int) Math.max(0, dy);
                    setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    if (listener != null) {
                        listener.onHeaderPulling(header, offset / (float) headerHeight, offset, headerHeight, headerHeight);
                    }
                } else if (state == RefreshState.PullToUpLoad || state == RefreshState.ReleaseToLoad) {
                    int offset = (int) Math.max(0, -dy);
                    setState(offset >= footerHeight ? RefreshState.ReleaseToLoad : RefreshState.PullToUpLoad);
                    if (listener != null) {
                        listener.onFooterPulling(footer, offset / (float) footerHeight, offset, footerHeight, footerHeight);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                boolean cancel = event.getActionMasked() == MotionEvent.ACTION_CANCEL;
                if (state == RefreshState.ReleaseToRefresh && !cancel) {
                    startRefresh();
                } else if (state == RefreshState.ReleaseToLoad && !cancel) {
                    startLoadmore();
                } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
                    if (listener != null) {
                        // This is one call with zero offset, where the library reports a series of
                        // releasing calls while the header slides back.
                        listener.onHeaderReleasing(header, 0f, 0, headerHeight, headerHeight);
                    }
                    setState(RefreshState.None);
                } else if (state == RefreshState.PullToUpLoad || state == RefreshState.ReleaseToLoad) {
                    if (listener != null) {
                        listener.onFooterReleasing(footer, 0f, 0, footerHeight, footerHeight);
                    }
                    setState(RefreshState.None);
                }
                return true;
            default:
                return true;
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
