/*
 * Renders a user post as a list row. The factory converts a post model into display values: a
 * relative publish time, the first stamp, like and reply counts as text, the picture list and an
 * overflow count. onBindViewHolder writes these into the views that ViewHolder found in the item
 * layout. Pictures fill a nine-slot grid of three rows, with a "+N" badge when more pictures
 * exist. Selection follows the same pattern as the other selectable rows: has_select holds the
 * checked state, and has_select_show switches the row between toggling the checkbox and raising a
 * plain click.
 */
package com.miui.media.auto.android.personal.vo;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.core.entity.UserPostModel;
import com.miui.media.android.core.util.DateUtil;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.personal.R;

import java.util.List;

/**
 * Description: 图片详情数据结构
 */
public class PostImageViewObject extends ThemedViewObjectBase<PostImageViewObject.ViewHolder> {
    public String userName;
    public String publishTime;
    public String userImg;
    public String title;
    public String author_img;// 作者头像
    public String summary;
    public String imgUrl;
    public  String time;
    public String source;
    public  String watches;
    public String share;
    public  String likes;
    /**
     * Holds only the first entry of the model's stamp list; it is shown in the source label.
     */
    public String stamps;

    public  String replies;// 回复 数量
    public String duration;
    /**
     * Text of the extra-picture count; the badge appears only when it is non-empty and not "0".
     */
    public String overflowCount;
    public int weekNum;
    public boolean has_del = true;//默认都是显示删除
    /**
     * Picture URLs in display order; the first nine go into slots img_1 to img_9.
     */
    public List<String> pics;
    public boolean isRead = false;//默认显示为未读


    public PostImageViewObject(Context context, Object object, Dispatcher dispatcher,
                                    ItemCreator itemCreator) {
        super(context, object, dispatcher, itemCreator);
    }



    /**
     * Builds the view object and precomputes every display string here, so binding only copies
     * values into views and does no formatting.
     */
    public static ViewObject createViewObject(UserPostModel model, Context context,
                                                      Dispatcher dispatcher, ItemCreator itemCreator) {


        PostImageViewObject vo = new PostImageViewObject(context, model, dispatcher, itemCreator);
        vo.userName = model.getUserName();
        vo.userImg = model.getIcon();
        // The relative label is computed once against the clock at creation time. It does not
        // advance while this object stays in the list, and every rebind shows the label produced
        // here.
        vo.publishTime = DateUtil.formatRelativeTime(DateUtil.toMillis(model.getPublishTime()), System.currentTimeMillis());
        vo.title = model.getTitle();
        vo.summary = model.getSummary();
        vo.pics = model.getImgs();
        List<String> strings = model.getStamps();
        // Only the first stamp is used, and only when it is non-empty. A null or empty list leaves
        // stamps null, which clears the source label at bind time.
        if(strings != null && !strings.isEmpty()){
            if(!TextUtils.isEmpty(strings.get(0))){
                vo.stamps = strings.get(0);
            }
        }
        // Concatenation with "" turns the model's counts into text for the like and comment
        // labels.
        vo.likes = model.getLikes() + "";
        vo.replies = model.getReplies() + "";
        vo.overflowCount = model.getOverflowCount();
        return vo;
    }

    /**
     * Holds nine image slots grouped in threes by the img_layout, img_layout1 and img_layout2
     * rows, plus the overflow badge, author, text, count and checkbox views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mImg1;
        private SimpleDraweeView mImg2;
        private SimpleDraweeView mImg3;
        private SimpleDraweeView mImg4;
        private SimpleDraweeView mImg5;
        private SimpleDraweeView mImg6;
        private SimpleDraweeView mImg7;
        private SimpleDraweeView mImg8;
        private SimpleDraweeView mImg9;
        private TextView mOverImg;//多于8张时显示
        private SimpleDraweeView mIvPhoto;
        private TextView user_name;
        private TextView user_time;
        private TextView mTitleTxt;
        private TextView desc_tv;
        private LinearLayout tagList;
        private CheckBox mCheckBox;
        private TextView comment_tv;
        private TextView like_tv;
        private TextView mSourceTxt;
        private View img_layout;
        private View img_layout1;
        private View img_layout2;
        private ImageView mDelImg2;

        public ViewHolder(View itemView) {
            super(itemView);
            mImg1 = (SimpleDraweeView) itemView.findViewById(R.id.img_1);
            mImg2 = (SimpleDraweeView) itemView.findViewById(R.id.img_2);
            mImg3 = (SimpleDraweeView) itemView.findViewById(R.id.img_3);
            mImg4 = (SimpleDraweeView) itemView.findViewById(R.id.img_4);
            mImg5 = (SimpleDraweeView) itemView.findViewById(R.id.img_5);
            mImg6 = (SimpleDraweeView) itemView.findViewById(R.id.img_6);
            mImg7 = (SimpleDraweeView) itemView.findViewById(R.id.img_7);
            mImg8 = (SimpleDraweeView) itemView.findViewById(R.id.img_8);
            mImg9 = (SimpleDraweeView) itemView.findViewById(R.id.img_9);
            mOverImg = (TextView) itemView.findViewById(R.id.over_img);
            mIvPhoto = (SimpleDraweeView) itemView.findViewById(R.id.iv_photo);
            user_name = (TextView) itemView.findViewById(R.id.user_name);
            user_time = (TextView) itemView.findViewById(R.id.user_time);
            mTitleTxt = (TextView) itemView.findViewById(R.id.title_txt);
            mSourceTxt = (TextView) itemView.findViewById(R.id.source_tv);
            desc_tv = (TextView) itemView.findViewById(R.id.desc_tv);
            comment_tv = (TextView) itemView.findViewById(R.id.comment_tv);
            like_tv = (TextView) itemView.findViewById(R.id.like_tv);
            img_layout = itemView.findViewById(R.id.img_layout);
            img_layout1 = itemView.findViewById(R.id.img_layout1);
            img_layout2 = itemView.findViewById(R.id.img_layout2);
            mCheckBox = (CheckBox) itemView.findViewById(R.id.checkBox);
            mSourceTxt = (TextView) itemView.findViewById(R.id.source_tv);
        }
    }
    /**
     * 返回用于显示的 layout id。
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_vo_post_image;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);

        // Every view is written in both branches, so a recycled holder shows nothing left over
        // from an earlier post.
        if (!TextUtils.isEmpty(userImg)) {
            viewHolder.mIvPhoto.setImageURI(Uri.parse(userImg));
        } else {
            viewHolder.mIvPhoto.setImageURI("");
        }
        if (!TextUtils.isEmpty(userName)) {
            viewHolder.user_name.setText(userName);
        } else {
            viewHolder.user_name.setText(null);
        }

        if (!TextUtils.isEmpty(publishTime)) {
            viewHolder.user_time.setText(publishTime);
        } else {
            viewHolder.user_time.setText(null);
        }
        if (!TextUtils.isEmpty(title)) {
            viewHolder.mTitleTxt.setText(title);
        } else {
            viewHolder.mTitleTxt.setText(null);
        }
        if (!TextUtils.isEmpty(summary)) {
            viewHolder.desc_tv.setText(summary);
        } else {
            viewHolder.desc_tv.setText(null);
        }

        // All three grid rows are hidden first, because a recycled holder may still show rows from
        // a post with more pictures. The checks below reopen only rows that have a picture, and
        // with no pictures the whole grid stays hidden.
        viewHolder.img_layout.setVisibility(View.GONE);
        viewHolder.img_layout1.setVisibility(View.GONE);
        viewHolder.img_layout2.setVisibility(View.GONE);

        // The first row opens at one picture, the second at four and the third at seven. Example:
        // five pictures open rows one and two, fill slots one to five and leave slot six
        // INVISIBLE, while row three stays GONE.
        if(pics != null && !pics.isEmpty()) {
            if (pics.size() > 0) {
                viewHolder.img_layout.setVisibility(View.VISIBLE);
                viewHolder.mImg1.setImageURI(Uri.parse(pics.get(0)));
                viewHolder.mImg1.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg1.setVisibility(View.INVISIBLE);
            }

            if (pics.size() > 1) {
                viewHolder.mImg2.setImageURI(Uri.parse(pics.get(1)));
                viewHolder.mImg2.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps an empty slot's space in its row, so the filled
                // slots beside it keep their place.
                viewHolder.mImg2.setVisibility(View.INVISIBLE);
            }
            if (pics.size() > 2) {
                viewHolder.mImg3.setImageURI(Uri.parse(pics.get(2)));
                viewHolder.mImg3.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg3.setVisibility(View.INVISIBLE);
            }

            if (pics.size() > 3) {
                viewHolder.img_layout1.setVisibility(View.VISIBLE);
                viewHolder.mImg4.setImageURI(Uri.parse(pics.get(3)));
                viewHolder.mImg4.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg4.setVisibility(View.INVISIBLE);
            }

            if (pics.size() > 4) {
                viewHolder.mImg5.setImageURI(Uri.parse(pics.get(4)));
                viewHolder.mImg5.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg5.setVisibility(View.INVISIBLE);
            }

            if (pics.size() > 5) {
                viewHolder.mImg6.setImageURI(Uri.parse(pics.get(5)));
                viewHolder.mImg6.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg6.setVisibility(View.INVISIBLE);
            }

            if (pics.size() > 6) {
                viewHolder.img_layout2.setVisibility(View.VISIBLE);
                viewHolder.mImg7.setImageURI(Uri.parse(pics.get(6)));
                viewHolder.mImg7.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg7.setVisibility(View.INVISIBLE);
            }

            if (pics.size() > 7) {
                viewHolder.mImg8.setImageURI(Uri.parse(pics.get(7)));
                viewHolder.mImg8.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg8.setVisibility(View.INVISIBLE);
            }
            // Pictures after the ninth have no slot; they show up only through the overflow badge.
            if (pics.size() > 8) {
                viewHolder.mImg9.setImageURI(Uri.parse(pics.get(8)));
                viewHolder.mImg9.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImg9.setVisibility(View.INVISIBLE);
            }
        }

       // The badge needs more than eight pictures and a non-zero overflow text. E.g. nine pictures
       // with overflowCount "3" shows "+3" over the full grid, while "0" or an empty count hides
       // it.
       if(pics != null && pics.size() > 8 && !TextUtils.isEmpty(overflowCount) && !overflowCount.equals("0")){
           viewHolder.mOverImg.setVisibility(View.VISIBLE);
           viewHolder.mOverImg.setText("+" + overflowCount);
       }else{
           viewHolder.mOverImg.setVisibility(View.GONE);
       }

        if (!TextUtils.isEmpty(stamps)) {
            viewHolder.mSourceTxt.setText(stamps);
        } else {
            viewHolder.mSourceTxt.setText(null);
        }


        // likes and replies come from string concatenation in the factory, so these labels are
        // filled whenever the factory built the object.
        if (!TextUtils.isEmpty(likes)) {
            viewHolder.like_tv.setText(likes);
        } else {
            viewHolder.like_tv.setText(null);
        }

        if (!TextUtils.isEmpty(replies)) {
            viewHolder.comment_tv.setText(replies);
        } else {
            viewHolder.comment_tv.setText(null);
        }

        // The checked state is reset from has_select on every bind, because the holder may have
        // shown another post's selection.
        if (has_select) {
            viewHolder.mCheckBox.setChecked(true);
        } else {
            viewHolder.mCheckBox.setChecked(false);
        }
        // In selection mode a row tap is forwarded to the checkbox so both run the toggle below;
        // otherwise the box is hidden and the row raises the plain click action.
        if (has_select_show) {
            viewHolder.mCheckBox.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(view -> viewHolder.mCheckBox.performClick());
        } else {
            viewHolder.mCheckBox.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(view -> raiseAction(R.id.vo_action_id_click));
        }

        // The CheckBox flips its own checked state on click, and flipping has_select keeps the
        // flag matching it; the new value is sent with the checkbox action.
        viewHolder.mCheckBox.setOnClickListener(view -> {
            has_select = !has_select;
            raiseAction(R.id.vo_action_id_item_checkbox_click, has_select);
        });
    }

}
