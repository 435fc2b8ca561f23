/*
 * Pages forward on a timer. startAutoScroll posts a task to a Handler; the task advances one page
 * with a smooth scroll and posts itself again after interval milliseconds, so the scrolling goes
 * on until its callbacks are removed.
 */
package com.lanlalia.atleticodekolkata.Utilities;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once startAutoScroll is called, moves to the next page every interval.
 */
public class AutoScrollViewPager extends ViewPager {

    private long interval = 4000;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view.
     */
    private final Handler handler = new Handler();
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            setCurrentItem(getCurrentItem() + 1, true);
            // interval is read on each run, so setInterval takes effect from the next page turn.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing the pending task first stops repeated calls from stacking several tasks, each
        // of which would advance the page.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }
}
