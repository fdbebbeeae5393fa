// Stand-in for com.smarteist.autoimageslider.SliderView (autoimageslider, not served): a
// FrameLayout showing the adapter's page at the current position; auto cycle moves to the next
// page every few seconds.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    private static final long SCROLL_TIME_MS = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            setCurrentPagePosition(currentPosition + 1);
            handler.postDelayed(this, SCROLL_TIME_MS);
        }
    };
    private SliderViewAdapter adapter;
    private SliderAnimations animation = SliderAnimations.SIMPLETRANSFORMATION; // kept, not drawn
    private int currentPosition;
    private boolean autoCycle;

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setSliderAdapter(SliderViewAdapter sliderAdapter) {
        if (adapter != null) {
            adapter.observer = null;
        }
        adapter = sliderAdapter;
        adapter.observer = this::showPage;
        currentPosition = 0;
        showPage();
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        this.animation = animation;
    }

    public int getCurrentPagePosition() {
        return currentPosition;
    }

    /** Shows the page at position, wrapping around the adapter's count. */
    public void setCurrentPagePosition(int position) {
        currentPosition = position;
        showPage();
    }

    public void startAutoCycle() {
        autoCycle = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, SCROLL_TIME_MS);
    }

    @SuppressWarnings("unchecked")
    private void showPage() {
        // Only the current page is ever a child, so the user cannot swipe between pages as in the
        // library's ViewPager-based slider.
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        if (count == 0) {
            currentPosition = 0;
            return;
        }
        currentPosition = ((currentPosition % count) + count) % count;
        // A new holder is created for every page shown, while the library's adapter reuses the
        // holders of pages scrolled away.
        SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(this);
        adapter.onBindViewHolder(holder, currentPosition);
        addView(holder.itemView);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycle) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }
}
