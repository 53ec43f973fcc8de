/*
 * Binds a news item that has several pictures to a row with up to three image slots, a "+N"
 * counter, a title, a source, a delete icon and a selection check box. createViewObject builds the
 * object and copies the model into the inherited news fields through initVo. onBindViewHolder then
 * reads those fields after the base classes have set the row's divider. Taps are not handled here
 * but turned into raiseAction calls: a row tap either opens the item or, in selection mode,
 * toggles the check box.
 */
package com.miui.media.auto.android.lib.feedlist.component;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.lib.feed.res.R;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

/**
 * 多张图片新闻
 */
public class AlbumImageViewObject extends HomeViewObjectBase<AlbumImageViewObject.ViewHolder> {

    /**
     * The model goes both to the constructor as data and to initVo, which copies its images,
     * title, author, read state and delete and select flags into fields. Without initVo the bind
     * would see a null image list and default flags.
     */
    public static ViewObject createViewObject(RefactorNewsItemModel news, Context context,
                                              Dispatcher dispatcher,
                                              ItemCreator rootCreator){
        AlbumImageViewObject vo = new AlbumImageViewObject(context,news,dispatcher,rootCreator);
        initVo(news,vo);
        return vo;
    }

    public AlbumImageViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator rootCreator) {
        super(context, data, dispatcher, rootCreator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vo_album_image;
    }

    @Override
    public void onBindViewHolder(final AlbumImageViewObject.ViewHolder holder) {
        super.onBindViewHolder(holder);

        // Each slot is filled only when the list has that many images and the layout shows that
        // slot; otherwise the second and third slots are cleared so a recycled holder shows no
        // stale image.
        if(pics != null){
            if (pics.size() > 0 && holder.mImg1.getVisibility() == View.VISIBLE) {
                holder.mImg1.setImageURI(Uri.parse(pics.get(0)));
            }

            if (pics.size() > 1 && holder.mImg2.getVisibility() == View.VISIBLE) {
                holder.mImg2.setImageURI(Uri.parse(pics.get(1)));
            } else {
                holder.mImg2.setImageURI((Uri) null);
            }

            if (pics.size() > 2 && holder.mImg3.getVisibility() == View.VISIBLE) {
                holder.mImg3.setImageURI(Uri.parse(pics.get(2)));
            } else {
                holder.mImg3.setImageURI((Uri) null);
            }

            // The counter shows only past three images, and it shows the total count: five images
            // give the text "+5".
            if (pics.size() > 3) {
                holder.mOverTxt.setText("+" + pics.size());
                holder.mOverTxt.setVisibility(View.VISIBLE);
            }else{
                holder.mOverTxt.setVisibility(View.GONE);
            }
        }


        // Each text and color below is set in both branches, because a recycled holder still shows
        // the previous item's values.
        if(!TextUtils.isEmpty(title)){
            holder.mTitleTxt.setText(title);
        }else{
            holder.mTitleTxt.setText(null);
        }

        if(!TextUtils.isEmpty(source)){
            holder.mSourceTxt.setText(source);
        }else{
            holder.mSourceTxt.setText(null);
        }

        // Read items get the gray title color and unread ones the dark color.
        if(isRead) {
            holder.mTitleTxt.setTextColor(getContext().getResources().getColor(R.color.text_9a9c9f));
        }
        else{
            holder.mTitleTxt.setTextColor(getContext().getResources().getColor(R.color.text_333333));
        }

        if(has_del){
            holder.mDelImg2.setVisibility(View.VISIBLE);
        }else{
            holder.mDelImg2.setVisibility(View.GONE);
        }

        Log.d("ThreeImageViewObject", "has_select:" + has_select);
        if(has_select){
            holder.mCheckBox.setChecked(true);
        }
        else{
            holder.mCheckBox.setChecked(false);
        }

        // In selection mode a row tap calls the check box's performClick, which toggles the box
        // and runs the box listener below, so a row tap and a box tap act alike. Otherwise the row
        // tap raises the plain click action.
        if(has_select_show){
            holder.mCheckBox.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v->{
                holder.mCheckBox.performClick();
            });
        }else{
            holder.mCheckBox.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v->{
                raiseAction(R.id.vo_action_id_click);
            });
        }

        // has_select is flipped before the action is raised, so the action carries the new state:
        // from false, a tap sends true. The next bind restores the box from this same field.
        holder.mCheckBox.setOnClickListener(v->{
            has_select = !has_select;
            raiseAction(R.id.vo_action_id_item_checkbox_click, has_select);
        });

        // The delete action passes the icon view along with the action id.
        holder.mDelImg2.setOnClickListener(v->{
            raiseAction(R.id.vo_action_id_delete,holder.mDelImg2);
        });
    }

    /**
     * Looks up the row's child views once per inflated layout, so each bind only sets values on
     * them. An id missing from item_vo_album_image leaves its field null.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt,
                mSourceTxt,
                mOverTxt;
        private ImageView mDelImg2;
        private CheckBox mCheckBox;

        private SimpleDraweeView mImg1,
                mImg2,
                mImg3;


        public ViewHolder(View itemView) {
            super(itemView);

            mTitleTxt = itemView.findViewById(R.id.title_txt);
            mImg1 = itemView.findViewById(R.id.img_1);
            mImg2 = itemView.findViewById(R.id.img_2);
            mImg3 = itemView.findViewById(R.id.img_3);
            mCheckBox = itemView.findViewById(R.id.checkBox);

            mSourceTxt = itemView.findViewById(R.id.source_tv);
            mOverTxt = itemView.findViewById(R.id.over_tv);
            mDelImg2 = itemView.findViewById(R.id.del_iv2);
        }
    }
}
