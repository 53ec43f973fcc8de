/*
 * Binds a news item shown with one picture on the right, along with a title, a source, an optional
 * weekly rank badge, a delete icon and a selection check box. createViewObject builds the object
 * and copies the model into the inherited fields via initVo. onBindViewHolder reads those fields
 * after the base class has set the divider. The picture is requested at a size taken from the
 * view's measured bounds, with fixed dp sizes used before layout. Row taps, check box toggles and
 * delete taps become raiseAction calls for the dispatcher.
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

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.miui.media.android.component.widget.refresh.util.DensityUtil;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.util.DraweeLoader;
import com.miui.media.android.lib.feed.res.R;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

/**
 * 右图 普通新闻
 */
public class NormalRightImageViewObject extends HomeViewObjectBase<NormalRightImageViewObject.ViewHolder> {

    /**
     * initVo must run before the object is bound, since the bind reads only the copied fields.
     */
    public static ViewObject createViewObject(RefactorNewsItemModel news, Context context,
                                              Dispatcher dispatcher,
                                              ItemCreator rootCreator){
        NormalRightImageViewObject vo = new NormalRightImageViewObject(context,news,dispatcher,rootCreator);
        initVo(news,vo);
        return vo;
    }
    public NormalRightImageViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator rootCreator) {
        super(context, data, dispatcher, rootCreator);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vo_right_image;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder) {
        super.onBindViewHolder(holder);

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

        if(!TextUtils.isEmpty(imgUrl)){
            // Before the first layout, getWidth and getHeight return 0, so the fallback of 105 by
            // 70 dp is used. After layout, the measured size, for example 315 by 210 px, is passed
            // to loadResized instead.
            int photoWidth = holder.mIvPhoto.getWidth();
            int photoHeight = holder.mIvPhoto.getHeight();

            if(photoWidth <= 0){
                photoWidth = DensityUtil.dp2px(105);
            }
            if(photoHeight <= 0){
                photoHeight = DensityUtil.dp2px(70);
            }
            DraweeLoader.loadResized(holder.mIvPhoto, Uri.parse(imgUrl), photoWidth, photoHeight);
        }else{
            // An empty URI clears any picture left over from a recycled row.
            holder.mIvPhoto.setImageURI("");
        }

        // Read items get the gray title color and unread ones the dark color. Both branches are
        // set so a recycled holder does not keep the old color.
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

        // The badge appears only for ranks 1 through 50. Zero, negative values and anything above
        // 50 hide the icon and clear the number.
        if(weekNum <= 0 || weekNum > 50){
            holder.mRankNumImg.setVisibility(View.GONE);
            holder.mRankNumTv.setText(null);
        }else{

            Uri uri = null;
            switch (weekNum){
                case 1:
                    uri = Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.ic_list_1_normal);
                    break;
                case 2:
                    uri = Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.ic_list_2_normal);
                    break;
                case 3:
                    uri = Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.ic_list_3_normal);
                    break;
                default:
                    uri = Uri.parse("res://" + getContext().getPackageName() + "/" + R.drawable.ic_list_4_normal);
            }
            holder.mRankNumImg.setImageURI(uri);
            holder.mRankNumImg.setVisibility(View.VISIBLE);
            holder.mRankNumTv.setText("" + weekNum);
        }

        Log.d("NormalRightImageVO", "has_select:" + has_select);
        if(has_select){
            holder.mCheckBox.setChecked(true);
        }
        else{
            holder.mCheckBox.setChecked(false);
        }

        // In selection mode a row tap calls the check box's performClick, which toggles the box
        // and runs its listener, so a row tap and a box tap act alike. Otherwise the row tap
        // raises the plain click action.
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

        // has_select is flipped before the action is raised, so the action carries the new state,
        // and a later rebind restores the box from this same field.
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
     * Looks up the row's child views once per inflated layout, so binding only sets values on
     * them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt,
                mSourceTxt,
                mRankNumTv;
        private ImageView mDelImg2;
        private CheckBox mCheckBox;

        private SimpleDraweeView mIvPhoto,
                mRankNumImg;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTxt = itemView.findViewById(R.id.title_txt);
            mSourceTxt = itemView.findViewById(R.id.source_tv);
            mRankNumTv = itemView.findViewById(R.id.rank_num_tv);

            mIvPhoto = itemView.findViewById(R.id.iv_photo);
            mRankNumImg = itemView.findViewById(R.id.rank_num_iv);
            mDelImg2 = itemView.findViewById(R.id.del_iv2);

            mCheckBox = itemView.findViewById(R.id.checkBox);
        }
    }

    /**
     * Builds a Fresco request from the imgUrl field rather than from a parameter, resized to the
     * given width and height. setOldController lets the builder reuse the view's current
     * controller. Any exception is printed, and the view keeps whatever it showed before.
     */
    private void FrescoImageUtil(SimpleDraweeView img, int reqWidth, int reqHeight){
        try {
            ImageRequest request = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imgUrl))
                    .setResizeOptions(new ResizeOptions(reqWidth, reqHeight))
                    .build();
            PipelineDraweeController controller = (PipelineDraweeController)
                    Fresco.newDraweeControllerBuilder().setOldController(img.getController())
                            .setImageRequest(request)
                            .build();

            img.setController(controller);
        }catch (Exception e){
            e.printStackTrace();

        }
    }
}
