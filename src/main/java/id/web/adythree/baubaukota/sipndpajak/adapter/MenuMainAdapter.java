/*
 * Fills one menu group's nested list in one of three styles chosen by a type string: plain grid
 * cells with an icon and title, line rows with a photo and up to three text lines, or a single
 * auto-cycling image slider. The type is set once through setMntype and decides the view type of
 * every position. That view type picks the layout inflated in onCreateViewHolder and the branch
 * taken in onBindViewHolder. A shimmer flag given to the constructor makes grid and line cells
 * show their placeholder layout instead of data, and taps from all three styles reach the one
 * ClickListener.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.MenuSubApp;

import java.util.List;

import jp.wasabeef.glide.transformations.GrayscaleTransformation;

public class MenuMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "MenuMainAdapter";
    /**
     * NO_POSITION never equals a bound position, so with this value every grid cell gets the
     * unhighlighted colors.
     */
    private int row_index = RecyclerView.NO_POSITION;
    private List<MenuSubApp> menuSubApps;
    private Activity thisActi;
    private boolean doShimmer;
    /**
     * Defaults to the empty string, which selects the grid style; it is used in a String switch,
     * so it must not be null or getItemViewType throws NullPointerException.
     */
    private String mNtype = "";
    private ClickListener clickListener;

    public MenuMainAdapter(Activity activity, List<MenuSubApp> menuSubApps, boolean shimmer){
        this.thisActi = activity;
        // Kept by reference; a null list is accepted and gives zero items.
        this.menuSubApps = menuSubApps;
        this.doShimmer = shimmer;
    }

    /**
     * Must be called before the list is attached or refreshed, because the view type of every
     * position is derived from it.
     */
    public void setMntype(String ntype) {
        this.mNtype = ntype;
    }

    public interface ClickListener {
        void click(MenuSubApp menuSubApp);
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Every position gets the same type because only mNtype is read; for example "line" gives
        // 1 for all rows, while "Line" or any other text gives 0.
        switch (mNtype){
            case "line":
                viewType = 1;
                break;
            case "slide":
                viewType = 2;
                break;
            default:
                viewType = 0;
                break;
        }
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // These view type numbers must match those returned by getItemViewType and tested in
        // onBindViewHolder, or a holder would be cast to the wrong class when bound.
        switch (viewType){
            case 1 :
                viewHolder = new ViewHolderLine(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.content_menu_line, parent, false)
                );
                break;
            case 2 :
                viewHolder = new ViewHolderSlide(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.content_menu_slide, parent, false)
                );
                break;
            default:
                viewHolder = new ViewHolderHome(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.content_menu_center, parent, false)
                );
                break;
        }
        return viewHolder;
    }

    public static class ViewHolderSlide extends RecyclerView.ViewHolder{
        SliderView homeContentimageSlider;
        public ViewHolderSlide(@NonNull View itemView) {
            super(itemView);
            homeContentimageSlider = itemView.findViewById(R.id.MenuSliderImage);
        }
    }

    public class ViewHolderHome extends RecyclerView.ViewHolder implements View.OnClickListener {
        private CardView item_container;
        private CardView shimmer_container;
        private ImageView imageMenu;
        private TextView titleMenu;
        private TextView notifMenu;
        private ConstraintLayout clickLayout;

        public ViewHolderHome(@NonNull View itemView) {
            super(itemView);
            item_container = itemView.findViewById(R.id.item_container);
            shimmer_container = itemView.findViewById(R.id.shimmer_container);
            imageMenu = itemView.findViewById(R.id.imageMenu);
            titleMenu = itemView.findViewById(R.id.titleMenu);
            notifMenu = itemView.findViewById(R.id.notifMenu);
            clickLayout = itemView.findViewById(R.id.clickLayout);

            clickLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition is NO_POSITION while the holder is being removed or has not been
            // laid out yet, and the check skips the tap then instead of indexing the list with -1.
            if (menuSubApps != null && menuSubApps.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION){
                MenuSubApp item = menuSubApps.get(getAdapterPosition());
                clickListener.click(item);
            }
        }
    }

    public class ViewHolderLine extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView photo;
        private final TextView line1, line2, line3;
        private final CardView item_container;
        private final CardView shimmer_container;
        private final ConstraintLayout clickLayout;

        public ViewHolderLine(View itemView) {
            super(itemView);
            photo = itemView.findViewById(R.id.photo);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);
            line3 = itemView.findViewById(R.id.line3);
            item_container = itemView.findViewById(R.id.item_container);
            shimmer_container = itemView.findViewById(R.id.shimmer_container);
            clickLayout = itemView.findViewById(R.id.clickLayout);

            clickLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Uses the same guard as the grid cell: no list, an empty list or a holder without a
            // current position makes the tap do nothing.
            if (menuSubApps != null && menuSubApps.size() > 0 && getAdapterPosition() != RecyclerView.NO_POSITION){
                MenuSubApp item = menuSubApps.get(getAdapterPosition());
                clickListener.click(item);
            }
        }
    }

    private boolean isAdded() {
        return true;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Branches on the holder's own view type, which equals the value getItemViewType returned
        // when the holder was created.
        switch (holder.getItemViewType()){

            case 1 :

                ViewHolderLine viewHolderLine = (ViewHolderLine) holder;

                // Placeholder cells read no list entry, so the shimmer list may hold empty
                // MenuSubApp objects.
                if (doShimmer) {
                    viewHolderLine.item_container.setVisibility(View.GONE);
                    viewHolderLine.shimmer_container.setVisibility(View.VISIBLE);
                } else {
                    viewHolderLine.item_container.setVisibility(View.VISIBLE);
                    viewHolderLine.shimmer_container.setVisibility(View.GONE);
                    // Read only in the data branch, and getItemCount keeps position within the
                    // list size for line rows.
                    MenuSubApp menuSubApp = menuSubApps.get(position);

                    // Each optional field is hidden when null or empty and shown otherwise; both
                    // branches are needed because a recycled row may still carry the visibility
                    // left by an earlier item.
                    if (menuSubApp.getIcon() != null && !menuSubApp.getIcon().equals("")) {
                        viewHolderLine.photo.setVisibility(View.VISIBLE);
                        Glide.with(thisActi).load(menuSubApp.getIcon()).into(viewHolderLine.photo);
                    } else {
                        viewHolderLine.photo.setVisibility(View.GONE);
                    }

                    if (menuSubApp.getLine1() != null && !menuSubApp.getLine1().equals("")) {
                        viewHolderLine.line1.setVisibility(View.VISIBLE);
                        viewHolderLine.line1.setText(menuSubApp.getLine1());
                    } else {
                        viewHolderLine.line1.setVisibility(View.GONE);
                    }

                    if (menuSubApp.getLine2() != null && !menuSubApp.getLine2().equals("")) {
                        viewHolderLine.line2.setVisibility(View.VISIBLE);
                        viewHolderLine.line2.setText(menuSubApp.getLine2());
                    } else {
                        viewHolderLine.line2.setVisibility(View.GONE);
                    }
                    if (menuSubApp.getLine3() != null && !menuSubApp.getLine3().equals("")) {
                        viewHolderLine.line3.setVisibility(View.VISIBLE);
                        viewHolderLine.line3.setText(menuSubApp.getLine3());
                    } else {
                        viewHolderLine.line3.setVisibility(View.GONE);
                    }
                }

                break;

            case 2 :

                // Only position 0 exists in this style, so the whole list goes into one
                // MenuSlideAdapter, built fresh on each bind and sharing the list by reference.
                ViewHolderSlide viewHolderSlide = (ViewHolderSlide) holder;

                SliderView sliderView = viewHolderSlide.homeContentimageSlider;
                MenuSlideAdapter menuSlideAdapter = new MenuSlideAdapter(menuSubApps);
                sliderView.setSliderAdapter(menuSlideAdapter);
                sliderView.startAutoCycle();
                sliderView.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION);
                menuSlideAdapter.setClickListener(new MenuSlideAdapter.ClickListener() {
                    @Override
                    public void click(MenuSubApp menuSubApp) {
                        // Forwards slide taps to this adapter's listener, so all three styles
                        // report through the same path.
                        clickListener.click(menuSubApp);
                    }
                });
                break;

            default: {

                ViewHolderHome viewHolderHome = (ViewHolderHome) holder;

                if (doShimmer) {
                    viewHolderHome.item_container.setVisibility(View.GONE);
                    viewHolderHome.shimmer_container.setVisibility(View.VISIBLE);
                } else {
                    viewHolderHome.item_container.setVisibility(View.VISIBLE);
                    viewHolderHome.shimmer_container.setVisibility(View.GONE);
                    MenuSubApp menuSubApp = menuSubApps.get(position);

                    // Hidden first because holders are recycled; the badge reappears only for an
                    // active item with non-empty notification text.
                    viewHolderHome.notifMenu.setVisibility(View.GONE);
                    // Active and inactive items load the same icon and choose the title the same
                    // way; they differ only in the grayscale filter and in whether the
                    // notification badge may show.
                    if (menuSubApp.getActive()) {

                        if (isAdded()) {
                            Glide.with(thisActi).load(menuSubApp.getIcon()).into(viewHolderHome.imageMenu);
                        }
                        // The title uses metit whenever it is non-null, even if it is empty, and
                        // falls back to title otherwise.
                        if (menuSubApp.getMetit() != null) {
                            viewHolderHome.titleMenu.setText(menuSubApp.getMetit());
                        } else {
                            viewHolderHome.titleMenu.setText(menuSubApp.getTitle());
                        }

                        if (menuSubApp.getNotif() != null && !menuSubApp.getNotif().equals("")) {
                            viewHolderHome.notifMenu.setVisibility(View.VISIBLE);
                            viewHolderHome.notifMenu.setText(menuSubApp.getNotif());
                        }

                    } else {

                        // inactive menus show a grayscale icon
                        if (isAdded()) {
                            Glide.with(thisActi)
                                    .load(menuSubApp.getIcon())
                                    .transform(new GrayscaleTransformation())
                                    .into(viewHolderHome.imageMenu);
                        }
                        if (menuSubApp.getMetit() != null) {
                            viewHolderHome.titleMenu.setText(menuSubApp.getMetit());
                        } else {
                            viewHolderHome.titleMenu.setText(menuSubApp.getTitle());
                        }

                    }

                    // Highlights only the cell whose position equals row_index; every other cell
                    // gets black text and a transparent color filter on its icon.
                    if (row_index == position) {
                        viewHolderHome.titleMenu.setTextColor(thisActi.getResources().getColor(R.color.colorAccent));
                    } else {
                        viewHolderHome.titleMenu.setTextColor(thisActi.getResources().getColor(R.color.black));
                        viewHolderHome.imageMenu.setColorFilter(Color.TRANSPARENT);
                    }

                }

            }
            break;
        }
    }

    @Override
    public int getItemCount() {
        if (menuSubApps == null){
            return 0;
        } else {
            // a slide menu shows all its items in a single slider row
            if (mNtype.equals("slide")){
                // For example, a slide group of 6 items reports 1 here, while its MenuSlideAdapter
                // reports 6.
                return 1;
            }
            return menuSubApps.size();
        }
    }
}
