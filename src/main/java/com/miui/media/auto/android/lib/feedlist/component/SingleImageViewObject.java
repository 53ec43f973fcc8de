/*
 * Binds one news entry with a single picture to a recycled list row. It picks the row layout,
 * sizes and loads the first picture, fills the title and source, colors the title by read state,
 * and sets up the delete icon and the selection checkbox. createViewObject builds the object from
 * a RefactorNewsItemModel and passes it to initVo, which fills the display fields that binding
 * reads. Click listeners are replaced on every bind and raise actions by id on the object
 * currently bound.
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
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.core.util.DraweeLoader;
import com.miui.media.android.core.util.ScreenUtil;
import com.miui.media.android.lib.feedlist.res.R;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

public class SingleImageViewObject extends HomeViewObjectBase<SingleImageViewObject.ViewHolder> {

    public SingleImageViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, data, dispatcher, itemCreator);
    }

    /**
     * The object must go through initVo before it is bound, because onBindViewHolder reads only
     * fields such as pics, title and source and never the model itself.
     */
    public static ViewObject createViewObject(RefactorNewsItemModel refactorNewsItemModel, Context appContext,
                                              Dispatcher dispatcher, ItemCreator itemCreator){
        SingleImageViewObject vo = new SingleImageViewObject(appContext,refactorNewsItemModel,dispatcher,itemCreator);
        initVo(refactorNewsItemModel,vo);
        return vo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vo_single_image;
    }

    @Override
    public void onBindViewHolder(final SingleImageViewObject.ViewHolder vh) {
        super.onBindViewHolder(vh);
        // The picture loads only when pics has an entry and mImg1 is visible; an empty list or a
        // hidden view is cleared with an empty URI string. When pics is null this whole block is
        // skipped and mImg1 is not touched.
        if (pics != null) {
            if (pics.size() > 0 && vh.mImg1.getVisibility() == View.VISIBLE) {
                // Before layout the view can report 0, so the size falls back to the screen width
                // less 30 dp, with height half of that; on a 1080 px screen where dpToPx(30) gives
                // 90, this is 990 by 495.
                int width = vh.mImg1.getWidth();
                int height = vh.mImg1.getHeight();
                if (width <= 0) {
                    width = ScreenUtil.getScreenWidth() - DimenUtils.dpToPx(30.0f);
                }
                if (height <= 0) {
                    height = (int)(width / 2.0f);
                }
                DraweeLoader.loadResized(vh.mImg1, Uri.parse(pics.get(0)), width, height);
            } else {
                vh.mImg1.setImageURI("");
            }
        }

        // Title and source are set in both branches so a reused row never keeps the previous
        // entry's text; null and empty values both clear the view.
        if (!TextUtils.isEmpty(title)) {
            vh.mTitleTxt.setText(title);
        } else {
            vh.mTitleTxt.setText(null);
        }

        if (!TextUtils.isEmpty(source)) {
            vh.mSourceTxt.setText(source);
        } else {
            vh.mSourceTxt.setText(null);
        }


        // Read entries get one color resource and unread entries another; both branches are needed
        // because holders are reused.
        if (isRead){
            vh.mTitleTxt.setTextColor(getContext().getResources().getColor(R.color.text_9a9c9f));
        }else {
            vh.mTitleTxt.setTextColor(getContext().getResources().getColor(R.color.text_333333));
        }

        if (has_del){
            vh.mDelImg2.setVisibility(View.VISIBLE);
        }else {
            vh.mDelImg2.setVisibility(View.GONE);
        }

        Log.d("SingleImageViewObject", "has_select:" + has_select);
        // setChecked only updates the box state; the action is raised only by the click listener
        // below, so binding itself never reports a selection.
        if (has_select){
            vh.mCheckBox.setChecked(true);
        }else {
            vh.mCheckBox.setChecked(false);
        }
        // In selection mode a tap anywhere on the row goes through mCheckBox.performClick, which
        // toggles the box and runs its click listener; otherwise a tap raises the plain click
        // action.
        if(has_select_show){
            vh.mCheckBox.setVisibility(View.VISIBLE);
            vh.itemView.setOnClickListener(
                    (view)->{
                            vh.mCheckBox.performClick();
                    }
            );
        }else {
            vh.mCheckBox.setVisibility(View.GONE);
            vh.itemView.setOnClickListener(view -> {
                this.raiseAction(R.id.vo_action_id_click);
            });
        }
        // The listener flips has_select to match the toggled box and sends the new value with the
        // action, so the field and the box stay in step.
        vh.mCheckBox.setOnClickListener((v -> {
            has_select = ! has_select;
            raiseAction(R.id.vo_action_id_item_checkbox_click,has_select);
        }));

        // The delete action carries the icon view itself as its argument.
        vh.mDelImg2.setOnClickListener((v -> {
            this.raiseAction(R.id.vo_action_id_delete, vh.mDelImg2);
        }));
    }

    /**
     * Looks up the row's child views once when the row is inflated, so later binds do not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt;
        private SimpleDraweeView mImg1;
        private SimpleDraweeView mIvPhoto;
        private TextView mSourceTxt;
        private CheckBox mCheckBox;
        private ImageView mDelImg2;
        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTxt = (TextView)itemView.findViewById(R.id.title_txt);
            mImg1 = (SimpleDraweeView)itemView.findViewById(R.id.img_1);
            mSourceTxt = (TextView) itemView.findViewById(R.id.source_tv);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            mIvPhoto = (SimpleDraweeView)itemView.findViewById(R.id.iv_photo);
            mDelImg2 = (ImageView) itemView.findViewById(R.id.del_iv2);
        }
    }
}
