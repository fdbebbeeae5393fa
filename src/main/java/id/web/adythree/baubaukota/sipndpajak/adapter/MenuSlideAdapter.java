/*
 * Feeds an auto image slider with MenuSubApp entries, one page per entry. Glide loads each entry's
 * icon, and a tap reports that page's entry to the ClickListener. MenuMainAdapter builds this
 * adapter for the slide menu style and passes its own list, so both adapters read the same list
 * object.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.MenuSubApp;

import java.util.List;

public class MenuSlideAdapter extends SliderViewAdapter<MenuSlideAdapter.SliderAdapterVH> {

    private final static String TAG = "MenuSlideAdapter";
    private ClickListener clickListener;
    private List<MenuSubApp> menuSubApps;

    public MenuSlideAdapter(List<MenuSubApp> _menuSubApps) {
        this.menuSubApps = _menuSubApps;
    }

    public void addAll(List<MenuSubApp> lst) {
        // The old list is emptied before the new one replaces it, so any other holder of that same
        // list object, such as the MenuMainAdapter that supplied it, sees it empty afterwards.
        menuSubApps.clear();
        menuSubApps = lst;
        notifyDataSetChanged();
    }

    public void clear() {
        menuSubApps.clear();
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_menu_slide_img, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        if (menuSubApps == null) {
            return 0;
        } else {
            return menuSubApps.size();
        }
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, final int position) {
        MenuSubApp menuSubApp = menuSubApps.get(position);
        // A null or empty icon skips the Glide load and leaves whatever image the page already
        // shows.
        if(menuSubApp.getIcon() !=null && !menuSubApp.getIcon().equals("")){
            Glide.with(viewHolder.itemView)
                    .load(menuSubApp.getIcon())
                    .into(viewHolder.imageViewBackground);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The entry is looked up again at tap time from the current list using the bound
                // position, so if addAll swaps the list after binding, the tap gives the new
                // list's entry at that index.
                MenuSubApp menuSubAppSlide = menuSubApps.get(position);
                clickListener.click(menuSubAppSlide);
            }
        });
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(MenuSubApp menuSubApp);
    }

    class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }
}
