/* Stand-in for AndroidX SwipeRefreshLayout: a container whose pull down (a downward drag that
 * starts while its content is scrolled to the top) shows the refresh state and calls the
 * listener. */
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private final int pullDistance;

    public interface OnRefreshListener {
        void onRefresh();
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** The progress colours; the stand-in draws no progress spinner. */
    public void setColorSchemeResources(int... colorResIds) {
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && !refreshing
                && event.getY() - downY > pullDistance
                && (getChildCount() == 0 || !getChildAt(0).canScrollVertically(-1))) {
            refreshing = true;
            if (listener != null) {
                listener.onRefresh();
            }
        }
        return super.dispatchTouchEvent(event);
    }
}
