/*
 * Feeds an auto image slider with FixImage entries. Each page is inflated from a layout holding
 * one ImageView, Glide loads the entry's image into it, and a tap on the page hands that same
 * entry to the ClickListener. The list can be replaced with Updatelist or emptied with clear, and
 * both tell the slider to rebind.
 */
package id.web.adythree.baubaukota.sipndpajak.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import id.web.adythree.baubaukota.sipndpajak.R;
import id.web.adythree.baubaukota.sipndpajak.model.FixImage;

import java.util.List;

public class MainHomeSliderAdapter extends  SliderViewAdapter<MainHomeSliderAdapter.SliderAdapterVH> {

    private final static String TAG = "MainHomeSliderAdapter";
    private ClickListener clickListener;
    /**
     * Held by reference, not copied, so clear also empties the list the caller passed in; a null
     * list is handled only by getCount.
     */
    private List<FixImage> fixImages;

    public MainHomeSliderAdapter(List<FixImage> _fixImage) {
        this.fixImages = _fixImage;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void click(FixImage fixImage);
    }

    public void Updatelist(List<FixImage> lst) {
        fixImages = lst;
        notifyDataSetChanged();
    }

    public void clear() {
        fixImages.clear();
        notifyDataSetChanged();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_main_home_slider, parent, false);
        return new SliderAdapterVH(inflate);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {

        // Captured as final so the click handler set below reports the entry bound at this moment.
        final FixImage fixImage = fixImages.get(position);

        Glide.with(viewHolder.itemView)
                .load(fixImage.getFiximage_image())
                .into(viewHolder.imageViewBackground);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickListener.click(fixImage);
            }
        });

    }

    @Override
    public int getCount() {
        //slider view count could be dynamic size
        if (fixImages == null) {
            return 0;
        } else {
            return fixImages.size();
        }
    }

    /**
     * Keeps its own itemView reference and the slide image view, both looked up once per inflated
     * page.
     */
    public class SliderAdapterVH extends ViewHolder {

        View itemView;
        ImageView imageViewBackground;

        public SliderAdapterVH(View itemView) {
            super(itemView);
            imageViewBackground = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
