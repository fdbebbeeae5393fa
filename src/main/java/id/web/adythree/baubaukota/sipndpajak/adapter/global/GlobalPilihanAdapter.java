/*
 * Shows a set of named options as tappable pills: pilnama maps each key to its display text and
 * pilval maps the same key to a state string. The keys are copied into a list in pilnama's
 * iteration order so that each row position stands for one key between binds. A state of exactly
 * "1" draws the pill with the selected tint and text color and any other value with the unselected
 * pair. A tap reports the row's key, and addAll replaces both maps, rebuilds the key list and
 * redraws.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter.global;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.myres.MainApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GlobalPilihanAdapter extends RecyclerView.Adapter<GlobalPilihanAdapter.ViewHolder> {
    private static final String TAG = "GlobalPilihanAdapter";
    private ClickListener clickListener;
    /**
     * Public and held by reference; if a caller changes it directly, keys is no longer rebuilt to
     * match, so addAll is the way to change the set of options.
     */
    public Map<String, String> pilnama;
    public Map<String, String> pilval;
    /**
     * Row order follows pilnama's entrySet order, so it depends on which Map implementation the
     * caller passes.
     */
    public List<String> keys = new ArrayList<String>();
    private boolean doShimmer;
    private Map.Entry<String, String> entry;
    private int iCVH;
    private final int shimmer=3;
    private final Activity thisActi;
    private MainApp thisApp;
    /**
     * A null pilnama is accepted here and gives an empty list.
     */
    public GlobalPilihanAdapter(Activity thisActi,Map<String, String> pilnama_, Map<String, String> pilval_) {
        this.thisActi=thisActi;
        this.pilnama = pilnama_;
        this.pilval = pilval_;
        // keys must match pilnama, which getItemCount reports
        if (pilnama != null) {
            for(Map.Entry<String, String> entry : pilnama.entrySet()) {
                keys.add(entry.getKey());
            }
        }
    }
    /**
     * Must be set before the first tap, since onClick calls it without checking for null.
     */
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView status_nama;

        public ViewHolder(View itemView) {
            super(itemView);
            status_nama = itemView.findViewById(R.id.status_nama);
            status_nama.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            // Drops taps on a holder with no current position; otherwise the listener gets the
            // key, not the display text.
            if (keys != null && keys.size()>0 && getAdapterPosition() != RecyclerView.NO_POSITION){
                String  MapKey = keys.get(getAdapterPosition());
                clickListener.click(MapKey, view.getId(), view, getAdapterPosition());
            }
        }

    }
    public interface ClickListener{
        void click(String key, int id, View view, int position);

    }
    /**
     * Unlike the constructor, pilnama must not be null here. keys is cleared before refilling so
     * no key from the old map survives.
     */
    public void addAll(Map<String, String> pilnama_,Map<String, String> pilval_ ) {
        pilnama = pilnama_;
        pilval = pilval_;
        this.keys.clear();
        for(Map.Entry<String, String> entry : pilnama.entrySet()) {
            keys.add(entry.getKey());
        }
        notifyDataSetChanged();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_pillist, parent, false);
        thisApp = (MainApp) v.getContext().getApplicationContext();
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every key in pilnama needs an entry in pilval, because the value is compared with equals
        // right after.
        String MapText = pilnama.get(keys.get(position));
        String MapValue = pilval.get(keys.get(position));
        holder.status_nama.setText(MapText);
        // Only the exact string "1" is selected; values such as "0" or "true" get the unselected
        // colors. Both branches set tint and text color so recycled pills never keep the other
        // look.
        if (MapValue.equals("1")){
            holder.status_nama.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1e9647")));
            holder.status_nama.setTextColor(Color.parseColor("#f1f1f1"));
        }else{
            holder.status_nama.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ededed")));
            holder.status_nama.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getItemCount() {
        if (pilnama == null){
            return 0;
        }
        return pilnama.size();
    }
}
