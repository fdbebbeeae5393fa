/*
 * Lists the possible values of one filter as checkbox rows, each with its text and a checkbox
 * drawn from the value's selected flag. Taps on either the text or the checkbox go through the
 * same onClick, and the listener gets the tapped view's id to tell them apart. The adapter keeps
 * no selection state of its own, so after the caller flips a FilterVal it must call addAll or a
 * notify method for the checkbox to redraw.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter.global;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.global.FilterVal;

import java.util.List;

public class FilterSearchItemAdapter extends RecyclerView.Adapter<FilterSearchItemAdapter.ViewHolder> {
    private static final String TAG = "FilterSearchItemAdapter";
    private ClickListener clickListener;
    /**
     * A null list is allowed and shows nothing; addAll swaps the reference rather than copying.
     */
    private List<FilterVal> filterVals;
    public FilterSearchItemAdapter(List<FilterVal> filterVals_) {
        this.filterVals = filterVals_;
    }
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView filter_nama;
        ImageView filter_img;

        public ViewHolder(View itemView) {
            super(itemView);
            filter_nama = itemView.findViewById(R.id.filter_nama);
            // The text and the checkbox share one listener; view.getId() in the callback says
            // which was tapped.
            filter_nama.setOnClickListener(this);
            filter_img = itemView.findViewById(R.id.filter_img);
            filter_img.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Drops taps on a holder with no current position, such as one removed before the next
            // layout pass.
            if (filterVals != null && filterVals.size()>0 && getAdapterPosition() != RecyclerView.NO_POSITION){
                FilterVal filterVal_=filterVals.get(getAdapterPosition());
                clickListener.click(filterVal_, view.getId(), view, getAdapterPosition());
            }
        }

    }
    public void addAll(List<FilterVal> filterVals_) {
        filterVals = filterVals_;
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_filtersearch_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FilterVal filterVal=filterVals.get(position);
        holder.filter_nama.setText(filterVal.getText());
        // getSelected returns a Boolean that may be null, which counts as unselected. The checkbox
        // state is set as the view's background, not its image source, and both branches set it so
        // recycled rows stay correct.
        if(filterVal.getSelected()!=null&&filterVal.getSelected()){
            holder.filter_img.setBackgroundResource(R.drawable.ic_checkbox_selected);
        }else{
            holder.filter_img.setBackgroundResource(R.drawable.ic_checkbox);
        }
    }
    @Override
    public int getItemCount() {
        if (filterVals == null){
            return 0;
        }
        return filterVals.size();
    }
    public interface ClickListener{
        void click(FilterVal filterVal, int id, View view, int position);

    }
}
