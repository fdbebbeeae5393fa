/*
 * Shows pickable entries as cards with up to two text lines and an optional photo, using the same
 * paging gate as the card list: showLoading posts onLoadMore once and waits for setMore(true)
 * before it can fire again. Contents can be replaced by copying with addAll or by adopting the
 * caller's list with Updatelist, extended with addItemMore, or trimmed by position or by object. A
 * tap on a card reports the entry at the holder's current position to the ClickListener.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter.global;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalPick;

import java.util.ArrayList;
import java.util.List;

public class GlobalPickAdapter extends RecyclerView.Adapter<GlobalPickAdapter.ViewHolder> {

    private static final String TAG = "GlobalPickAdapter";
    private final OnLoadMoreListener onLoadMoreListener;
    /**
     * Not final, because Updatelist swaps in the caller's own list; after that, addAll,
     * addItemMore and the remove methods edit the caller's list directly.
     */
    private List<GlobalPick> globalPicks;
    private ClickListener clickListener;
    /**
     * Page-request gate: starts open, showLoading closes it, setMore reopens it.
     */
    private boolean isMoreLoading = true;
    private final Activity thisActi;

    public GlobalPickAdapter(OnLoadMoreListener onLoadMoreListener, Activity thisActi) {
        globalPicks = new ArrayList<>();
        this.thisActi=thisActi;
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMore(boolean isMore) {
        isMoreLoading = isMore;
    }

    /**
     * Position must be an existing index. The second notify call makes the rows from that position
     * on rebind with their new positions.
     */
    public void removeAt(int position) {
        globalPicks.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, globalPicks.size());
    }

    /**
     * Finds the entry with GlobalPick's equals; an entry not in the list leaves everything
     * unchanged.
     */
    public void remove(GlobalPick pick) {
        int position = globalPicks.indexOf(pick);
        if (position >= 0) removeAt(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView line1, line2;
        ImageView photo;
        MaterialCardView layout_user;

        public ViewHolder(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            layout_user = itemView.findViewById(R.id.layout_user);
            layout_user.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (globalPicks != null && globalPicks.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                GlobalPick list = globalPicks.get(getAdapterPosition());
                clickListener.click(list, v.getId(), v, getAdapterPosition());
            }
        }

    }

    public interface ClickListener {
        void click(GlobalPick list, int id, View view, int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The inserted range starts at the old size, so existing rows are not rebound.
     */
    public void addItemMore(List<GlobalPick> global) {
        int sizeInit = globalPicks.size();
        globalPicks.addAll(global);
        notifyItemRangeInserted(sizeInit, global.size());
    }

    /**
     * Copies the elements into the current list and redraws every row.
     */
    public void addAll(List<GlobalPick> global) {
        globalPicks.clear();
        globalPicks.addAll(global);
        notifyDataSetChanged();
    }

    /**
     * Keeps the passed reference without copying; a null list gives zero rows and stops
     * showLoading from firing.
     */
    public void Updatelist(List<GlobalPick> global) {
        globalPicks=global;
        notifyDataSetChanged();
    }

    public void showLoading() {
        if (isMoreLoading) {
            // Requires both a list and a listener; otherwise the gate stays open and nothing is
            // requested.
            if (globalPicks != null && onLoadMoreListener != null) {
                isMoreLoading = false;
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadMoreListener.onLoadMore();
                    }
                });
            }
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_global_pick, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlobalPick list = globalPicks.get(position);
        // Each text line is hidden when null or empty, so recycled holders never show an earlier
        // entry's text.
        if (list.getLine1() != null && !list.getLine1().equals("")) {
            holder.line1.setVisibility(View.VISIBLE);
            holder.line1.setText(list.getLine1());
        } else {
            holder.line1.setVisibility(View.GONE);
        }
        if (list.getLine2() != null && !list.getLine2().equals("")) {
            holder.line2.setVisibility(View.VISIBLE);
            holder.line2.setText(list.getLine2());
        } else {
            holder.line2.setVisibility(View.GONE);
        }

        // The photo view is hidden when the entry has no photo address; otherwise Glide loads it
        // asynchronously.
        if (list.getPhoto() != null && !list.getPhoto().equals("")) {
            holder.photo.setVisibility(View.VISIBLE);
            Glide.with(thisActi).load(list.getPhoto()).into(holder.photo);
        } else {
            holder.photo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        if (globalPicks == null) {
            return 0;
        }
        return globalPicks.size();
    }
}
