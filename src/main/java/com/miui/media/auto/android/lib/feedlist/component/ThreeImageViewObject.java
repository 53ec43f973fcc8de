/*
 * Binds a news entry with up to three pictures to a recycled row from the three-image layout. The
 * factory passes the object through initVo. Binding then works out one slot size, loads the first
 * three entries of pics into the three picture views, fills the title and source, colors the title
 * by read state, and sets up the delete icon and the selection checkbox. Listeners are replaced on
 * every bind, so clicks raise actions on the object currently bound.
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

public class ThreeImageViewObject extends HomeViewObjectBase<ThreeImageViewObject.ViewHolder> {
    public ThreeImageViewObject(Context context, Object data, Dispatcher dispatcher, ItemCreator itemCreator) {
        super(context, data, dispatcher, itemCreator);
    }

    /**
     * The object must go through initVo before binding, because onBindViewHolder reads only the
     * fields that initVo fills.
     */
    public static ViewObject createViewObject(RefactorNewsItemModel refactorNewsItemModel, Context appContext,
                                              Dispatcher dispatcher, ItemCreator itemCreator){
        ThreeImageViewObject vo = new ThreeImageViewObject(appContext,refactorNewsItemModel,dispatcher,itemCreator);
        initVo(refactorNewsItemModel,vo);
        return vo;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vo_three_image;
    }

    @Override
    public void onBindViewHolder(final ThreeImageViewObject.ViewHolder vh) {
        super.onBindViewHolder(vh);
        if (pics != null) {
            // All three slots share the size measured on mImg1. Before layout a size of 0 falls
            // back to a third of the screen width less 46 dp, with height at three quarters of the
            // width. On a 1080 px screen where dpToPx(46) gives 138, the width is (1080 - 138) / 3
            // = 314 and the height is (int)(314 * 0.75) = 235.
            int width = vh.mImg1.getWidth();
            int height = vh.mImg1.getHeight();
            if (width <= 0) {
                width = (ScreenUtil.getScreenWidth() - DimenUtils.dpToPx(46.0f)) / 3;
            }
            if (height <= 0) {
                height = (int) (width * 0.75f);
            }
            // Each slot loads only if the list has that many entries and the view is visible.
            // A missing or hidden slot is cleared, so it does not keep a recycled picture.
            if (pics.size() > 0 && vh.mImg1.getVisibility() == View.VISIBLE) {
                DraweeLoader.loadResized(vh.mImg1, Uri.parse(pics.get(0)), width, height);
            } else {
                vh.mImg1.setImageURI((Uri) null);
            }
            if (pics.size() > 1 && vh.mImg2.getVisibility() == View.VISIBLE) {
                DraweeLoader.loadResized(vh.mImg2, Uri.parse(pics.get(1)), width, height);
            } else {
                vh.mImg2.setImageURI((Uri) null);
            }
            if (pics.size() > 2 && vh.mImg3.getVisibility() == View.VISIBLE) {
                DraweeLoader.loadResized(vh.mImg3, Uri.parse(pics.get(2)), width, height);
            } else {
                vh.mImg3.setImageURI((Uri) null);
            }
        } else {
            // With no picture list at all, every slot is cleared with a null Uri.
            vh.mImg1.setImageURI((Uri) null);
            vh.mImg2.setImageURI((Uri) null);
            vh.mImg3.setImageURI((Uri) null);
        }

        // Both branches set the text so a reused row drops the title and source of the entry bound
        // before.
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


        // Read and unread entries use different color resources; the color is set every time
        // because holders are recycled.
        if (isRead){
            vh.mTitleTxt.setTextColor(getContext().getResources().getColor(R.color.text_9a9c9f));
        }else {
            vh.mTitleTxt.setTextColor(getContext().getResources().getColor(R.color.text_333333));
        }


        // The delete icon is shown only when has_del is set, and it is hidden again on reuse.
        if (has_del){
             vh.mDelImg2.setVisibility(View.VISIBLE);
        }else {
            vh.mDelImg2.setVisibility(View.GONE);
        }

        Log.d("ThreeImageViewObject", "has_select:" + has_select);
        // setChecked only changes the box state and raises no action; actions come only from the
        // click listener.
        if (has_select){
            vh.mCheckBox.setChecked(true);
        }else {
            vh.mCheckBox.setChecked(false);
        }
        // In selection mode a row tap calls mCheckBox.performClick, which toggles the box and
        // fires its listener; outside that mode the row raises the plain click action.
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
        // Each tap flips has_select to match the toggled box and sends the new value with the
        // checkbox action.
        vh.mCheckBox.setOnClickListener((v -> {
            has_select = ! has_select;
            raiseAction(R.id.vo_action_id_item_checkbox_click,has_select);
        }));

        // The delete action passes the icon view as its argument.
        vh.mDelImg2.setOnClickListener((v -> {
            this.raiseAction(R.id.vo_action_id_delete, vh.mDelImg2);
        }));
    }

    /**
     * Caches the row's child views, looked up once per inflated row, including all three picture
     * slots.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt;
        private CheckBox mCheckBox;
        private SimpleDraweeView mImg1;
        private SimpleDraweeView mImg2;
        private SimpleDraweeView mImg3;
        private SimpleDraweeView mIvPhoto;
        private TextView mSourceTxt;
        private ImageView mDelImg2;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTxt = (TextView)itemView.findViewById(R.id.title_txt);
            mImg1 = (SimpleDraweeView)itemView.findViewById(R.id.img_1);
            mImg2 = (SimpleDraweeView)itemView.findViewById(R.id.img_2);
            mImg3 = (SimpleDraweeView)itemView.findViewById(R.id.img_3);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            mSourceTxt = (TextView) itemView.findViewById(R.id.source_tv);
            mIvPhoto = (SimpleDraweeView)itemView.findViewById(R.id.iv_photo);
            mDelImg2 = (ImageView) itemView.findViewById(R.id.del_iv2);
        }
    }
}
