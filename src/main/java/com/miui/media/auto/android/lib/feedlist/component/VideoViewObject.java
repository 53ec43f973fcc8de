/*
 * Binds a video news entry to a row from the video layout: a cover picture from the first entry of
 * pics, the title, a duration in the over_right_tag view, the source and a comment count. The
 * factory passes the object through initVo to fill those fields. The delete and selection handling
 * work as in the other news rows: listeners are replaced on every bind, and in selection mode a
 * row tap goes through the checkbox.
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

public class VideoViewObject extends HomeViewObjectBase<VideoViewObject.ViewHolder> {
    public VideoViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, data, dispatcher, itemCreator);
    }
    /**
     * The object must pass through initVo before binding, because binding reads only the fields
     * that initVo fills, such as pics, duration and commentCount.
     */
    public static ViewObject createViewObject(RefactorNewsItemModel refactorNewsItemModel, Context appContext,
                                              Dispatcher dispatcher, ItemCreator itemCreator){
        VideoViewObject vo = new VideoViewObject(appContext,refactorNewsItemModel,dispatcher,itemCreator);
        initVo(refactorNewsItemModel,vo);
        return vo;
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_vo_video;
    }

    @Override
    public void onBindViewHolder(final VideoViewObject.ViewHolder vh) {
        super.onBindViewHolder(vh);
        // The cover loads only when pics has an entry and mImg1 is visible; an empty list or a
        // hidden view is cleared with an empty URI string. A null list skips the block and leaves
        // mImg1 as it was.
        if (pics != null) {
            if (pics.size() > 0 && vh.mImg1.getVisibility() == View.VISIBLE) {
                // Before layout the size can read 0, so it falls back to the screen width less 30
                // dp at a 2:1 ratio; on a 1080 px screen where dpToPx(30) gives 90, this is 990 by
                // 495.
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

        if (!TextUtils.isEmpty(title)) {
            vh.mTitleTxt.setText(title);
        } else {
            vh.mTitleTxt.setText(null);
        }

        // The duration text is cleared when it is empty, so a reused row does not show the
        // previous video's length.
        if (!TextUtils.isEmpty(duration)) {
            vh.mOverRightTag.setText(duration);
        } else {
            vh.mOverRightTag.setText(null);
        }

        if (!TextUtils.isEmpty(source)) {
            vh.mSourceTxt.setText(source);
        } else {
            vh.mSourceTxt.setText(null);
        }

        // A non-empty count gets a fixed label prefix followed by a space; for commentCount "12"
        // the text is the label, a space and 12. An empty count clears the view.
        if (!TextUtils.isEmpty(commentCount)){
            vh.mCommentTv.setText("评论 " + commentCount);
        }else {
            vh.mCommentTv.setText(null);
        }

        // The delete icon is visible only when has_del is set, and it is hidden again for reused
        // rows.
        if (has_del){
            vh.mDelImg2.setVisibility(View.VISIBLE);
        }else {
            vh.mDelImg2.setVisibility(View.GONE);
        }

        Log.d("SingleImageViewObject", "has_select:" + has_select);
        // setChecked only reflects has_select in the box; no action is raised until the user
        // clicks.
        if (has_select){
            vh.mCheckBox.setChecked(true);
        }else {
            vh.mCheckBox.setChecked(false);
        }
        // In selection mode a row tap calls mCheckBox.performClick, which toggles the box and runs
        // its listener; otherwise the row raises the plain click action.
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
        // The listener flips has_select to match the box and sends the new value with the checkbox
        // action.
        vh.mCheckBox.setOnClickListener((v -> {
            has_select = ! has_select;
            raiseAction(R.id.vo_action_id_item_checkbox_click,has_select);
        }));

        // The delete action carries the icon view as its argument.
        vh.mDelImg2.setOnClickListener((v -> {
            this.raiseAction(R.id.vo_action_id_delete, vh.mDelImg2);
        }));
    }

    /**
     * Caches the row's child views, looked up once per inflated row, including the comment count
     * and duration text views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt;
        private TextView mCommentTv;
        private TextView mOverRightTag;
        private SimpleDraweeView mImg1;
        private SimpleDraweeView mIvPhoto;
        private TextView mSourceTxt;
        private CheckBox mCheckBox;
        private ImageView mDelImg2;
        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTxt = (TextView)itemView.findViewById(R.id.title_txt);
            mCommentTv = (TextView)itemView.findViewById(R.id.comment_tv);
            mOverRightTag = (TextView)itemView.findViewById(R.id.over_right_tag);
            mImg1 = (SimpleDraweeView)itemView.findViewById(R.id.img_1);
            mSourceTxt = (TextView) itemView.findViewById(R.id.source_tv);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            mIvPhoto = (SimpleDraweeView)itemView.findViewById(R.id.iv_photo);
            mDelImg2 = (ImageView) itemView.findViewById(R.id.del_iv2);
        }
    }
}
