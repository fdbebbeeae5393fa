/*
 * Feeds a RecyclerView with status labels. onCreateViewHolder inflates a row, and its ViewHolder
 * caches three views. onBindViewHolder then either shows the shimmer placeholder or paints the
 * label's text, background tint and text colour from the item at that position. The row count
 * always comes from the list size, so shimmer rows need a list of the wanted length even though
 * its items are never read.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter.global;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalStaList;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import java.util.List;

public class GlobalStaListAdapter extends RecyclerView.Adapter<GlobalStaListAdapter.ViewHolder> {
    private static final String TAG = "StaListAdapter";

    /**
     * Fixed at construction and untouched by Updatelist, so leaving placeholder mode means
     * creating a new adapter.
     */
    private final boolean doShimmer;
    private final Activity thisActi;
    private MainApp thisApp;
    private List<GlobalStaList> globalStaLists;

    public GlobalStaListAdapter(final Activity thisActi, final List<GlobalStaList> globalStaLists, final boolean doShimmer) {
        this.thisActi = thisActi;
        this.globalStaLists = globalStaLists;
        this.doShimmer = doShimmer;
    }

    /**
     * Swaps the list reference and redraws every row; a null list yields zero rows through
     * getItemCount.
     */
    public void Updatelist(List<GlobalStaList> globalStaLists) {
        this.globalStaLists = globalStaLists;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attach false gives the row the RecyclerView's layout params while
        // leaving the attaching to the RecyclerView.
        final View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_stalist, parent, false);
        this.thisApp = (MainApp) v.getContext().getApplicationContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // In placeholder mode the item at this position is never read, so the list may hold any
        // placeholder entries.
        if (this.doShimmer) {
            holder.shimmer_view_container.setVisibility(View.VISIBLE);
            holder.shimmer_container.setVisibility(View.VISIBLE);
            holder.status_nama.setVisibility(View.GONE);
        } else {
            final GlobalStaList staList = this.globalStaLists.get(position);
            holder.shimmer_view_container.setVisibility(View.GONE);
            holder.shimmer_container.setVisibility(View.GONE);
            holder.status_nama.setVisibility(View.VISIBLE);

            holder.status_nama.setText(staList.getText());
            // Color.parseColor throws IllegalArgumentException for strings it does not recognise,
            // so each item's colours must use forms such as "#RRGGBB" or "#AARRGGBB"; for example
            // "#FF0000" tints the label red.
            holder.status_nama.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(staList.getBgcolor())));
            holder.status_nama.setTextColor(Color.parseColor(staList.getTecolor()));
        }
    }

    @Override
    public int getItemCount() {
        return (globalStaLists == null) ? 0 : globalStaLists.size();
    }

    /**
     * Looks each child up once when the row is created, so rebinding a recycled row avoids
     * repeated view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ShimmerFrameLayout shimmer_view_container;
        LinearLayout shimmer_container;

        TextView status_nama;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            shimmer_view_container = itemView.findViewById(R.id.shimmer_view_container);
            shimmer_container = itemView.findViewById(R.id.shimmer_container);

            status_nama = itemView.findViewById(R.id.status_nama);
        }
    }
}
