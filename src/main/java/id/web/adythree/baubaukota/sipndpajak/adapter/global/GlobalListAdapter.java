/*
 * Drives a paged list of cards, each showing an optional photo, a top-right icon, up to three text
 * lines, a menu button and a nested two-column grid of status entries. Loading starts with
 * shimmerStart, which fills the list with six blank placeholders drawn as shimmer; addAll then
 * replaces them with real rows and clears the shimmer flag, and addItemMore appends later pages.
 * For paging, the host calls showLoading when the end is reached; it fires onLoadMore once and
 * then stays closed until setMore(true) reopens it. removeAt, updateAt and shimmeroneStart edit
 * single rows in place.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter.global;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalList;
import id.web.adythree.baubaukota.sipndpajak.model.global.GlobalStaList;

import java.util.ArrayList;
import java.util.List;

public class GlobalListAdapter extends RecyclerView.Adapter<GlobalListAdapter.ViewHolder> {

    private static final String TAG = "GlobalListAdapter ";
    /**
     * May be null, in which case showLoading never requests another page.
     */
    private final OnLoadMoreListener onLoadMoreListener;
    /**
     * Created once and mutated in place by every method, so callers' lists are copied in rather
     * than kept.
     */
    private final List<GlobalList> globalLists;
    private ClickListener clickListener;
    /**
     * Page-request gate: true lets the next showLoading fire. showLoading closes it and only
     * setMore reopens it.
     */
    private boolean isMoreLoading = true;
    /**
     * One flag for the whole adapter, not per row: while true every row that gets bound is drawn
     * as a placeholder, including rows with real data. removeAt, updateAt and addAll clear it;
     * addItemMore does not.
     */
    private boolean doShimmer;
    /**
     * Counts view holders created since the last addAll, which resets it to zero.
     */
    private int iCVH;
    /**
     * Number of placeholder rows shimmerStart inserts.
     */
    private final int shimmer=6;
    /**
     * Placeholder status entries per shimmering card; two fill one row of the two-column status
     * grid.
     */
    private final int shimmersub=2;
    private final Activity thisActi;
    public GlobalListAdapter(OnLoadMoreListener onLoadMoreListener, Activity thisActi) {
        this.thisActi=thisActi;
        this.onLoadMoreListener = onLoadMoreListener;
        this.globalLists = new ArrayList<>();
    }
    public void clear() {
        globalLists.clear();
        notifyDataSetChanged();
    }
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }
    /**
     * Example: the host calls this on each scroll to the end; the first call closes the gate and
     * posts onLoadMore, later calls do nothing while the page loads. After appending the page the
     * host calls setMore(true), or leaves it false once there are no more pages. Posting runs the
     * callback on a later turn of the calling thread's looper instead of inside this call.
     */
    public void showLoading() {
        if(isMoreLoading) {
            if (onLoadMoreListener != null) {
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
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final LinearLayout item_container_all;
        private final ConstraintLayout item_container;
        private final ConstraintLayout shimmer_container;
        private final ShimmerFrameLayout shimmer_view_container;
        private final CardView card_container;
        private final ImageView photo;
        private final ImageView icontopright;
        private final TextView line1;
        private final TextView line2;
        private final TextView line3;
        private final RecyclerView stalist_recycleview;
        private final LinearLayout menu;

        public ViewHolder(View itemView) {
            super(itemView);
            item_container = itemView.findViewById(R.id.item_container);
            shimmer_container = itemView.findViewById(R.id.shimmer_container);
            shimmer_view_container = itemView.findViewById(R.id.shimmer_view_container);
            photo = itemView.findViewById(R.id.photo);
            icontopright = itemView.findViewById(R.id.icontopright);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            stalist_recycleview = itemView.findViewById(R.id.stalist_recycleview);
            menu = itemView.findViewById(R.id.menu);
            // The menu button and the whole card both route to the same onClick.
            menu.setOnClickListener(this);
            item_container_all = itemView.findViewById(R.id.item_container_all);
            card_container = itemView.findViewById(R.id.card_container);
            card_container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps during shimmer are dropped because the rows are blank placeholders, and so are
            // taps on a row with no position (removed, or the data replaced before layout).
            if (globalLists != null && globalLists.size()>0 && !doShimmer && getAdapterPosition() != RecyclerView.NO_POSITION){
                GlobalList active_globalList=globalLists.get(getAdapterPosition());
                clickListener.click(active_globalList, view.getId(), menu, getAdapterPosition());
            }
        }

    }
    public interface ClickListener{
        void click(GlobalList globalList_, int id, View view, int position);

    }
    public void setMore(boolean isMore) {
        isMoreLoading = isMore;
    }
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
    /**
     * Positions of the rows after the removed one are not rebound; their holders read the new
     * position through getAdapterPosition.
     */
    public void removeAt(int position) {
        doShimmer=false;
        globalLists.remove(position);
        notifyItemRemoved(position);
    }
    /**
     * Position must be an existing index; the new object replaces the old one and only that row is
     * rebound.
     */
    public void updateAt(int position,GlobalList updateList) {
        doShimmer=false;
        globalLists.set(position, updateList);
        notifyItemChanged(position);
    }
    /**
     * Copies the elements into the internal list, so later changes to lst do not affect the
     * adapter. Resetting doShimmer here makes every row draw its real data again.
     */
    public void addAll(List<GlobalList> lst) {
        doShimmer=false;
        iCVH=0;
        globalLists.clear();
        globalLists.addAll(lst);
        notifyDataSetChanged();
    }
    /**
     * The inserted range starts at the old size; for example, with 20 rows and a page of 10, rows
     * 20 to 29 are announced as inserted.
     */
    public void addItemMore(List<GlobalList> lst) {
        int sizeInit = globalLists.size();
        globalLists.addAll(lst);
        notifyItemRangeInserted(sizeInit, lst.size());
    }
    /**
     * The six blank GlobalList objects carry no data, which is why onClick ignores taps and
     * onBindViewHolder reads none of their fields while doShimmer is true.
     */
    public void shimmerStart() {
        doShimmer=true;
        globalLists.clear();
        for (int i = 0; i < shimmer; i++) {
            globalLists.add(new GlobalList());
        }
        notifyDataSetChanged();
    }
    /**
     * Position must be an existing index; that row becomes a blank placeholder until updateAt or
     * removeAt replaces it.
     */
    public void shimmeroneStart(int position) {
        doShimmer=true;
        globalLists.set(position,new GlobalList());
        notifyItemChanged(position);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Counts holder creations; addAll resets the count.
        iCVH++;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_global_list, parent, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GlobalList list = globalLists.get(position);
            // In shimmer mode only the shimmer container is shown and animated. Otherwise each
            // optional part is hidden when null or empty, so a recycled holder never shows a
            // previous row's photo, icon or text.
            if(doShimmer){
                holder.item_container_all.setVisibility(View.GONE);
                holder.shimmer_container.setVisibility(View.VISIBLE);
                holder.shimmer_view_container.startShimmer();
            }else{
                holder.item_container_all.setVisibility(View.VISIBLE);
                holder.shimmer_container.setVisibility(View.GONE);
                // The menu button appears only for rows that have at least one popup entry.
                if(list.getPopupm()!=null&&list.getPopupm().size()>0){
                    holder.menu.setVisibility(View.VISIBLE);
                }else{
                    holder.menu.setVisibility(View.GONE);
                }
                if(list.getPhoto()!=null&&!list.getPhoto().equals("")) {
                    holder.photo.setVisibility(View.VISIBLE);
                    // Loads the image asynchronously with Glide, tied to the activity's lifecycle.
                    Glide.with(thisActi).load(list.getPhoto()).into(holder.photo);
                }else{
                    holder.photo.setVisibility(View.GONE);
                }
                if(list.getIcontopright()!=null&&!list.getIcontopright().equals("")) {
                    holder.icontopright.setVisibility(View.VISIBLE);
                    Glide.with(thisActi).load(list.getIcontopright()).into(holder.icontopright);
                }else{
                    holder.icontopright.setVisibility(View.GONE);
                }
                if (list.getLine1() != null && !list.getLine1().isEmpty()) {
                    holder.line1.setVisibility(View.VISIBLE);
                    holder.line1.setText(list.getLine1());
                } else {
                    holder.line1.setVisibility(View.GONE);
                }
                if (list.getLine2() != null && !list.getLine2().isEmpty()) {
                    holder.line2.setVisibility(View.VISIBLE);
                    holder.line2.setText(list.getLine2());
                } else {
                    holder.line2.setVisibility(View.GONE);
                }
                // Plain line3 text wins over line3html; the HTML form is used only when line3 is
                // null or empty, parsed in compact mode on Android N and later and with the older
                // single-argument overload before that.
                if (list.getLine3() != null && !list.getLine3().isEmpty()) {
                    holder.line3.setVisibility(View.VISIBLE);
                    holder.line3.setText(list.getLine3());
                }else if ((list.getLine3html() != null && !list.getLine3html().equals(""))){
                    holder.line3.setVisibility(View.VISIBLE);
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        holder.line3.setText(Html.fromHtml(list.getLine3html(),Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        holder.line3.setText(Html.fromHtml(list.getLine3html()));
                    }
                }else {
                    holder.line3.setVisibility(View.GONE);
                }
            }
        // Shimmering cards get two blank status entries; real cards pass their own status list
        // straight to the nested adapter.
        List<GlobalStaList> globalStaLists = new ArrayList<>();
        if(doShimmer){
            for (int i = 0; i < shimmersub; i++) {
                globalStaLists.add(new GlobalStaList());
            }
        }else{
            globalStaLists=list.getStalist();
        }
        // A new nested adapter and a two-column vertical grid layout are created on every bind, so
        // the status grid always matches the row being bound.
        GlobalStaListAdapter statusListAdapter= new GlobalStaListAdapter(thisActi, globalStaLists, doShimmer);
        holder.stalist_recycleview.setLayoutManager(new GridLayoutManager(thisActi, 2, RecyclerView.VERTICAL, false));
        holder.stalist_recycleview.setAdapter(statusListAdapter);
        holder.stalist_recycleview.setNestedScrollingEnabled(true);
    }
    @Override
    public int getItemCount() {
        if (globalLists == null){
            return 0;
        }
        return globalLists.size();
    }
}
