/*
 * Shows a horizontal-style set of filter pills for a search screen: each pill shows its filter
 * name in the plain style while no value is chosen, or the chosen value's text in the selected
 * style once one is. The caller passes the list and an activity used to resolve colors, registers
 * a ClickListener, and swaps the whole list with addAll after a filter changes. A tap on a pill's
 * text looks up the entry at the holder's current position and hands it, with the tapped view and
 * its id, to the listener.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter.global;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.global.FilterSearch;

import java.util.List;

public class FilterSearchAdapter extends RecyclerView.Adapter<FilterSearchAdapter.ViewHolder> {
    private static final String TAG = "FilterSearchAdapter";
    private ClickListener clickListener;
    /**
     * Held by reference, not copied; addAll replaces it outright, and a null list simply yields
     * zero rows.
     */
    private List<FilterSearch> filterSearches;
    /**
     * Used only to resolve the two text colors in onBindViewHolder.
     */
    private Activity thisActi;
    public FilterSearchAdapter(Activity thisActi_,List<FilterSearch> filterSearches_) {
        this.filterSearches = filterSearches_;
        this.thisActi=thisActi_;
    }
    /**
     * Must be set before the first tap reaches onClick, which calls it without checking for null.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        ImageView filter_img;
        TextView filter_nama;

        public ViewHolder(View itemView) {
            super(itemView);
            filter_img = itemView.findViewById(R.id.filter_img);
            filter_nama = itemView.findViewById(R.id.filter_nama);
            // Only the text view listens for taps; touches on the arrow image are not reported.
            filter_nama.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The position is read at tap time, so a holder that was removed or whose data was
            // swapped before layout reports NO_POSITION and the tap is dropped.
            if (filterSearches != null && filterSearches.size()>0 && getAdapterPosition() != RecyclerView.NO_POSITION){
                FilterSearch filterSearch_=filterSearches.get(getAdapterPosition());
                clickListener.click(filterSearch_, view.getId(), view, getAdapterPosition());
            }
        }

    }
    public void addAll(List<FilterSearch> filterSearches_) {
        filterSearches = filterSearches_;
        // A full rebind is used because the new list may differ from the old one in any way.
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_filtersearch, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterSearch filterSearch=filterSearches.get(position);
        // getSearchval must not be null here; an empty value picks the unselected look, anything
        // else shows getSearchvaltext. Both branches set text, background, arrow and color, so a
        // recycled holder never keeps the other state's look.
        if(filterSearch.getSearchval().equals("")){
        holder.filter_nama.setText(filterSearch.getSearchname());
        holder.filter_nama.setBackgroundResource(R.drawable.filtersearch_pill_backgroud);
        holder.filter_img.setImageResource(R.drawable.filtersearch_arrow);
        holder.filter_nama.setTextColor(ContextCompat.getColor(thisActi,R.color.filtersearch));
        }else{
        holder.filter_nama.setText(filterSearch.getSearchvaltext());
        holder.filter_nama.setBackgroundResource(R.drawable.filtersearch_pill_backgroud_selected);
        holder.filter_img.setImageResource(R.drawable.filtersearch_arrow_selected);
        holder.filter_nama.setTextColor(ContextCompat.getColor(thisActi,R.color.filtersearchselected));
        }
    }
    @Override
    public int getItemCount() {
        if (filterSearches == null){
            return 0;
        }
        return filterSearches.size();
    }
    public interface ClickListener{
        void click(FilterSearch filterSearch, int id, View view, int position);

    }
}
