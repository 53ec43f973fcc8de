/*
 * Grid adapter for ImageListFragment: header and footer spacers wrap a single type of image cell,
 * and each cell loads its Image's small URL into a SimpleDraweeView. Item clicks go to the
 * listener given to the constructor, which the fragment uses to open the detail screen.
 */
package com.miui.media.auto.android.pickauto.gallery.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.adapter.HeaderFooterAdapter;
import com.miui.media.android.component.adapter.RecyclerViewHolder;
import com.miui.media.android.core.entity.Image;
import com.miui.media.auto.android.pickauto.R;

public class ImageListAdapter extends HeaderFooterAdapter<Image, RecyclerViewHolder> {
    public ImageListAdapter(AdapterView.OnItemClickListener onItemClickListener) {
        super(onItemClickListener);
    }

    @Override
    public RecyclerViewHolder createHeaderHolder(ViewGroup viewGroup, AdapterView.OnItemClickListener onItemClickListener) {
        // Header and footer holders get a null click listener; only image cells receive the
        // constructor's listener.
        return new RecyclerViewHolder(viewGroup, null);
    }

    @Override
    public RecyclerViewHolder createFooterHolder(ViewGroup viewGroup, AdapterView.OnItemClickListener onItemClickListener) {
        return new RecyclerViewHolder(viewGroup, null);
    }

    @Override
    public RecyclerViewHolder createViewHolder(ViewGroup viewGroup, int type, AdapterView.OnItemClickListener onItemClickListener) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_list, viewGroup, false);
        return new ImageViewHolder(view, onItemClickListener);
    }

    @Override
    public void bindItem(RecyclerViewHolder holder, int position) {
        // Adapter positions include the headers, so with one header, position 1 maps to data index
        // 0. A null item returns early and leaves the cell's previous image in place.
        Image image = getItem(position - getHeaderCount());
        if (image == null)
            return;
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Fresco loads the small URL string; the list never uses any other image size.
        imageViewHolder.simpleDraweeView.setImageURI(image.smallUrl);
    }

    @Override
    public int getDataItemType(int position) {
        // Every data cell shares view type 0, so any image cell can be recycled for any position.
        return 0;
    }

    static class ImageViewHolder extends RecyclerViewHolder {
        @BindView(R.id.iv_image)
        SimpleDraweeView simpleDraweeView;

        public ImageViewHolder(View itemView, AdapterView.OnItemClickListener onItemClickListener) {
            super(itemView, onItemClickListener);
        }
    }
}
