// Stand-in for com.smarteist.autoimageslider.SliderViewAdapter (autoimageslider, not served).
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> {

    /** Set by the SliderView that shows this adapter, told on notifyDataSetChanged. */
    Runnable observer;

    public abstract int getCount();

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    /**
     * Runs the observing SliderView's callback, while the library's adapter is a PagerAdapter.
     */
    public void notifyDataSetChanged() {
        if (observer != null) {
            observer.run();
        }
    }

    public static abstract class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
