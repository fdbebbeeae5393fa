/*
 * Lays out the home screen as a vertical list of menu groups, each row holding a title, a subtitle
 * and a nested grid of sub-menu items driven by its own MenuMainAdapter. shimmerStart fills the
 * list with empty placeholder groups and sets a flag so every row shows its shimmer layout. addAll
 * later clears the flag and replaces the placeholders with real groups. Taps on any nested item
 * travel through the inner adapter's listener to this adapter's ClickListener.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.MenuApp;
import id.web.adythree.baubaukota.sipndpajak.model.MenuSubApp;

import java.util.ArrayList;
import java.util.List;

public class MenuHomeAdapter extends RecyclerView.Adapter<MenuHomeAdapter.ViewHolder> {

    private final static String TAG = "MenuHomeAdapter";
    private List<MenuApp> menuAppsMenu;
    private Activity thisActi;
    private ClickListener clickListener;
    private boolean doShimmer;
    /**
     * shimmer is the number of placeholder group rows and shimmersub the number of placeholder
     * items in each nested grid; iCVH counts created view holders and is reset to zero by addAll.
     */
    private int shimmer = 5, shimmersub = 3, iCVH;

    public MenuHomeAdapter(Activity activity){
        this.thisActi = activity;
        this.menuAppsMenu = new ArrayList<MenuApp>();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(MenuSubApp menuSubApp);
    }

    public void shimmerStart() {
        this.doShimmer = true;
        // Clearing first means repeated calls keep exactly five placeholder rows instead of adding
        // more.
        this.menuAppsMenu.clear();
        for (int j = 0; j < shimmer; j++) {
            this.menuAppsMenu.add(new MenuApp());
        }
        notifyDataSetChanged();
    }

    public void addAll(List<MenuApp> menuApps) {
        this.doShimmer = false;
        this.iCVH = 0;
        this.menuAppsMenu.clear();
        this.menuAppsMenu.addAll(menuApps);
        this.notifyDataSetChanged();
    }

    @Override
    public MenuHomeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        iCVH++;
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_menu_group, parent, false);
        return new MenuHomeAdapter.ViewHolder(v);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_container;
        LinearLayout shimmer_container;
        ShimmerFrameLayout shimmer_view_container;
        TextView title;
        TextView subtitle;
        RecyclerView listMenu;

        public ViewHolder(View itemView) {
            super(itemView);
            item_container = itemView.findViewById(R.id.item_container);
            shimmer_container = itemView.findViewById(R.id.shimmer_container);
            shimmer_view_container = itemView.findViewById(R.id.shimmer_view_container);
            title = itemView.findViewById(R.id.title_home);
            subtitle = itemView.findViewById(R.id.sub_title_home);
            listMenu = itemView.findViewById(R.id.menuRecycleview);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Starts as an empty MenuApp so that, while shimmering, the span, menu type and sub-list
        // reads below use default values instead of a list entry.
        MenuApp menu = new MenuApp();
        if (doShimmer) {
            holder.item_container.setVisibility(View.GONE);
            holder.shimmer_container.setVisibility(View.VISIBLE);
            holder.shimmer_view_container.startShimmer();
        } else {
            holder.item_container.setVisibility(View.VISIBLE);
            holder.shimmer_container.setVisibility(View.GONE);

            menu = menuAppsMenu.get(position);
            if (menu.getTitle() != null && !menu.getTitle().equals("")) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(menu.getTitle());
            } else {
                holder.title.setVisibility(View.GONE);
            }

            if (menu.getTitrig() != null && !menu.getTitrig().equals("")) {
                holder.subtitle.setVisibility(View.VISIBLE);
                holder.subtitle.setText(menu.getTitrig());
            } else {
                holder.subtitle.setVisibility(View.GONE);
            }
        }

        List<MenuSubApp> listmenu = new ArrayList<MenuSubApp>();
        if (doShimmer) {
            // The first placeholder row gets no placeholder items and each later row gets three;
            // for example rows 1 to 4 each show three shimmer cells.
            if (position > 0) {
                for (int k = 0; k < shimmersub; k++) {
                    listmenu.add(new MenuSubApp());
                }
            }
        } else {
            listmenu = menu.getMenusubapp();
        }

        // Uses three columns unless the group asks for a positive span; a span of 0 or less falls
        // back to 3.
        int spangrid = 3;
        if (menu.getSpangrid()>0){
            spangrid = menu.getSpangrid();
        }

        // A new inner adapter and grid manager are built on every bind, so a recycled row never
        // keeps the previous group's items or column count.
        MenuMainAdapter menuMainAdapter = new MenuMainAdapter(thisActi, listmenu, doShimmer);
        // With no type set, the inner adapter keeps its empty default and draws plain grid cells.
        if(menu.getMntype() != null){
            menuMainAdapter.setMntype(menu.getMntype());
        }
        holder.listMenu.setLayoutManager(new GridLayoutManager(thisActi,spangrid));
        holder.listMenu.setAdapter(menuMainAdapter);
        holder.listMenu.setHasFixedSize(true);

        menuMainAdapter.setClickListener(new MenuMainAdapter.ClickListener() {
            @Override
            public void click(MenuSubApp menuSubApp) {
                // Relays the nested item unchanged, so the listener has to be set before a user
                // can tap.
                clickListener.click(menuSubApp);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (menuAppsMenu == null){
            return 0;
        } else {
            return menuAppsMenu.size();
        }
    }
}
