/*
 * Builds and runs a "not interested" popup for one feed item. The constructor measures where the
 * anchor sits on screen and chooses to place the popup above or below it; in mode 0 it shows a
 * DislikeDialog. showDialog turns the item's feedback names into selectable FeedBack objects.
 * bindViews fills a RecyclerView whose rows are the groups made by buildFeedbackGroups, and
 * FeedbackAdapter draws each group as a row of tags. Tag clicks toggle check flags on the item's
 * feedback list, which onClick later reads to send the chosen reasons, remove the item and dismiss
 * the dialog.
 */
package com.miui.media.auto.android.feedlist.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miui.media.android.component.widget.refresh.util.DensityUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.NewsApi;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.android.core.util.ScreenUtil;
import com.miui.media.auto.android.feedlist.R;
import com.miui.media.auto.android.lib.feedlist.BaseFeedPresenter;
import com.miui.media.auto.android.lib.feedlist.FeedListContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 不喜欢的处理
 */
public class DislikeManager implements View.OnClickListener {
    private Context context;
    private View anchorView;
    private TextView submitButton;
    private RefactorNewsItemModel newsItem;
    private Dialog dialog;
    //item上的回调
    private BaseFeedPresenter itemListener;
    private FeedListContract.FeedListView feedbackTracker;
    /**
     * Screen position of the anchor's top-left corner, filled in the constructor. x places the
     * arrow and the animation pivot; y places the window.
     */
    int[] location = new int[2];
    //为0时显示dialog,非0不显示dialog
    private int mode;
    /**
     * Either "top", which puts the popup above the anchor with its arrow at the bottom, or
     * "bottom", which puts it below the anchor with its arrow on top.
     */
    private String anchorSide;


    public DislikeManager(Context context, int mode, Object item, View anchorView, BaseFeedPresenter itemListener, FeedListContract.FeedListView feedbackTracker) {
        this.context = context;
        this.mode = mode;
        this.anchorView = anchorView;
        // An item of any other type returns here with newsItem left null, and no dialog is shown.
        if (item == null || !RefactorNewsItemModel.class.isInstance(item)) {
            return;
        }
        newsItem = (RefactorNewsItemModel) item;
        this.itemListener = itemListener;
        this.feedbackTracker = feedbackTracker;
        this.anchorView.getLocationOnScreen(location);
        // Lowest anchor y that still leaves room for the popup below. With a 2340-pixel screen,
        // 250 dp = 750 pixels and a 66-pixel status bar, the limit is 1524, so an anchor at y 1600
        // gets the popup above it.
        float screenHeight = ScreenUtil.getScreenHeight() - ScreenUtil.dpToPixelInt(250.0F) - ScreenUtil.getStatusBarHeight(this.context);
        if (location[1] > screenHeight) {
            anchorSide = "top";
        } else {
            anchorSide = "bottom";
        }
        if (mode == 0) {
            showDialog(R.layout.dialog_layout_dislike);
        }
    }

    private void showDialog(int resId) {
        // Rebuilds the FeedBack list from the item's plain name list on every call, so check marks
        // from an earlier popup are dropped.
        if (newsItem != null && newsItem.getFeedbacks() != null) {
            List<RefactorNewsItemModel.FeedBack> newFeedbacks = new ArrayList<>();
            for (int i = 0; i < newsItem.getFeedbacks().size(); i++) {
                RefactorNewsItemModel.FeedBack newFeedback = new RefactorNewsItemModel.FeedBack();
                newFeedback.setName(newsItem.getFeedbacks().get(i));
                newFeedbacks.add(newFeedback);
            }
            newsItem.setFeedbacksList(newFeedbacks);
        }
        if (newsItem == null || newsItem.getFeedbacksList() == null) {
            return;
        }

        View view = LayoutInflater.from(context).inflate(resId, null);
        bindViews(view);
        dialog = new DislikeDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setOnDismissListener(dialog -> {
        });
        if (mode == 0) {
            Window w = dialog.getWindow();
            WindowManager.LayoutParams lp = w.getAttributes();
            w.setBackgroundDrawableResource(R.drawable.transparent);
            w.setGravity(Gravity.TOP);
            // Measured without size limits to get the content's natural height before layout,
            // because the window's height and offset depend on it.
            view.measure(View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED));
            int contentHeight = view.getMeasuredHeight();
            // Above the anchor, the window's bottom edge sits 10 dp above the anchor's top. For
            // example, anchor y 1600, content height 600 and 10 dp = 30 pixels give y 970. Below
            // the anchor, the window starts at the anchor's y.
            if (anchorSide.equals("top")) {
                lp.y = location[1] - contentHeight - DensityUtil.dpToPx(10.0F);
            } else {
                lp.y = location[1];
            }
            lp.width = w.getWindowManager().getDefaultDisplay().getWidth();
            lp.height = contentHeight + 1;
            w.setAttributes(lp);
            dialog.getWindow().setContentView(view);
            // The entry animation runs on the content view, and the same view goes to the dialog,
            // so the exit animation mirrors this one.
            playShowAnimation(view);
            ((DislikeDialog) dialog).setAnchorInfo(view, location, anchorSide, mode);
        }
    }

    private void bindViews(View view) {
        if (mode == 0) {
            submitButton = (TextView) view.findViewById(R.id.dislike_submit);
            TextView mTitle = (TextView) view.findViewById(R.id.tv_share);
            submitButton.setText("不感兴趣");
            submitButton.setOnClickListener(this);
            mTitle.setText(R.string.feed_dislike_title);
            ImageView mImageTop = (ImageView) view.findViewById(R.id.dislike_top);
            ImageView mImageBottom = (ImageView) view.findViewById(R.id.dislike_buttom);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.feed_back_ll);
            final SparseArray<List<RefactorNewsItemModel.FeedBack>> shareGroups = buildFeedbackGroups();
            FeedbackAdapter feedbackAdapter = new FeedbackAdapter(context, shareGroups);
            recyclerView.setAdapter(feedbackAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false));
            // index is the tag's position in the full feedback list, not in its row. After
            // toggling, the whole list is scanned to decide whether the button reads "confirm" or
            // "not interested".
            feedbackAdapter.setItemClickListener((v, index) -> {
                if (newsItem.getFeedbacksList() == null) {
                    return;
                }
                RefactorNewsItemModel.FeedBack feedback = newsItem.getFeedbacksList().get(index);
                feedback.setCheck(!feedback.isCheck());
                // Redraws every row, because binding rebuilds each row's tags from the check
                // flags.
                feedbackAdapter.notifyDataSetChanged();
                boolean isCheck = false;
                for (RefactorNewsItemModel.FeedBack feedBack : newsItem.getFeedbacksList()) {
                    if (feedBack.isCheck()) {
                        isCheck = true;
                    }
                }
                if (isCheck) {
                    submitButton.setText("确定");
                } else {
                    submitButton.setText("不感兴趣");
                }
            });
            // Above the anchor only the bottom arrow shows, below it only the top one. A left
            // margin of anchor x plus 20 pixels lines the arrow up with the anchor.
            if (anchorSide.equals("top")) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mImageBottom.getLayoutParams());
                params.setMargins(location[0] + 20, 0, 0, 0);//4个参数按顺序分别是左上右下
                mImageBottom.setLayoutParams(params);
                mImageTop.setVisibility(View.GONE);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(mImageTop.getLayoutParams());
                params.setMargins(location[0] + 20, 0, 0, 0);//4个参数按顺序分别是左上右下
                mImageTop.setLayoutParams(params);
                mImageBottom.setVisibility(View.GONE);
            }
        } else {
            ((TextView) view.findViewById(R.id.dislike_submit)).setOnClickListener(this);
        }

    }

    /**
     * 将标签分组：每组最多3个，长标签最多2个，组内已有长标签和短标签时不再放入长标签
     * m代表长度大于3个字的标签个数，n代表长度小于等于3个字的标签个数
     * @return 按组序号存放的标签
     */
    private SparseArray<List<RefactorNewsItemModel.FeedBack>> buildFeedbackGroups() {
        // Worked case for name lengths 2, 5, 2, 6, 4: the first three fill group 0 (one long, two
        // short, so the count reaches 3), and the last two go to group 1 (two long). Keys start at
        // 0 and rise by one only right before an item is added, so they are contiguous with no
        // empty group.
        SparseArray<List<RefactorNewsItemModel.FeedBack>> groups = new SparseArray<>();
        int m = 0, n = 0;
        int group = 0;
        for (int i = 0; i < newsItem.getFeedbacksList().size(); i++) {
            // Tags with empty names get no index and are never shown.
            if (TextUtils.isEmpty(newsItem.getFeedbacksList().get(i).getName())) {
                continue;
            }
            // Stores the tag's position in the full list, so a click inside a row can find it
            // again.
            newsItem.getFeedbacksList().get(i).setIndex(i);
            boolean longText = newsItem.getFeedbacksList().get(i).getName().length() > 3;
            if (m + n >= 3 || m >= 2 || (m >= 1 && n >= 1 && longText)) {
                group++;
                m = 0;
                n = 0;
            }
            List<RefactorNewsItemModel.FeedBack> packageShareItems = groups.get(group);
            if (packageShareItems == null) {
                packageShareItems = new ArrayList<RefactorNewsItemModel.FeedBack>();
                groups.put(group, packageShareItems);
            }
            if (longText) {
                m++;
            } else {
                n++;
            }
            packageShareItems.add(newsItem.getFeedbacksList().get(i));
        }
        return groups;
    }

    class ShareViewHolder extends RecyclerView.ViewHolder {
        LinearLayout item_dislike;

        public ShareViewHolder(View v) {
            super(v);
            item_dislike = (LinearLayout) v.findViewById(R.id.item_dislike);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 适配器
     */
    public class FeedbackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private SparseArray<List<RefactorNewsItemModel.FeedBack>> groups;
        private ItemClickListener itemClickListener;

        public FeedbackAdapter(Context context, SparseArray<List<RefactorNewsItemModel.FeedBack>> groups) {
            this.context = context;
            this.groups = groups;
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public ShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View currentView = LayoutInflater.from(context).inflate(R.layout.dialog_item_layout_share, parent, false);
            return new ShareViewHolder(currentView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (groups != null) {
                ShareViewHolder h = (ShareViewHolder) holder;
                // Rows are recycled, so tags left from a previous group are removed before the new
                // ones are added.
                h.item_dislike.removeAllViews();
                List<RefactorNewsItemModel.FeedBack> subItems = groups.get(position);


                TextView mButton;
                for (int i = 0; i < subItems.size(); i++) {
                    RefactorNewsItemModel.FeedBack feedback = subItems.get(i);
                    // Uses the same three-character limit as buildFeedbackGroups to choose the
                    // short or long tag layout.
                    if (feedback.getName().length() <= 3) {
                        mButton = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_item_layout_tag_short, h.item_dislike, false);
                    } else {
                        mButton = (TextView) LayoutInflater.from(context).inflate(R.layout.dialog_item_layout_tag_long, h.item_dislike, false);
                    }
                    if (feedback.isCheck()) {
                        mButton.setSelected(true);
                    } else {
                        mButton.setSelected(false);
                    }
                    mButton.setOnClickListener(v -> {
                        // itemClickListener must be set before a tag is tapped; bindViews sets it
                        // right after creating the adapter.
                        itemClickListener.onItemClick(v, feedback.getIndex());
                    });
                    mButton.setText(feedback.getName());
                    h.item_dislike.addView(mButton);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Binding calls groups.get(position), which relies on the keys running from 0 to size
            // − 1.
            return groups == null ? 0 : groups.size();
        }
    }

    public void playShowAnimation(View view) {
        // Uses the same pivot as DislikeDialog.dismiss, so the popup grows out of the point it
        // later shrinks back into.
        boolean isShowToTop = anchorSide != null && ANCHOR_ORIENTATION_TOP.equals(anchorSide);
        float scaleOriX = (location[0] * 1.0F + 26.0F) / (float) ScreenUtil.getScreenWidth();
        float scaleOriY = isShowToTop ? (float) 1.0 : (float) 0.0;
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, scaleOriX, Animation.RELATIVE_TO_SELF, scaleOriY);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(400);
        // Keeps the view fully shown after the animation ends.
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new PopOvershootInterpolator());
        view.startAnimation(animationSet);
    }

    private static final String ANCHOR_ORIENTATION_TOP = "top";

    public class PopOvershootInterpolator implements Interpolator {

        public PopOvershootInterpolator() {
        }

        @Override
        public float getInterpolation(float t) {
            // Peaks at 1.05 at t = 0.9 and falls to 1.0 at t = 1, so scale and alpha overshoot
            // slightly before settling.
            if (t < 0.9) {
                return (float) 1.1666666 * t;
            } else {
                return -0.5F * t + 1.5F;
            }

        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dislike_submit) {
            StringBuffer feedbackStr = new StringBuffer();
            // Joins checked names with commas; for example, "A" and "B" give "A,B". With nothing
            // checked, the request sends "default".
            for (int i = 0; i < newsItem.getFeedbacksList().size(); i++) {
                RefactorNewsItemModel.FeedBack feedBack = newsItem.getFeedbacksList().get(i);
                if (feedBack.isCheck() && (!TextUtils.isEmpty(feedBack.getName()))) {
                    if (feedbackStr.length() > 0) {
                        feedbackStr.append(",");
                    }
                    feedbackStr.append(feedBack.getName());
                }
            }
            // Runs on the io scheduler, and the reply is ignored while errors are only printed.
            // The item is removed and the popup closed whatever the outcome.
            RetrofitClient.createService(NewsApi.class)
                    .submitFeedback(newsItem.getArticleId(), TextUtils.isEmpty(feedbackStr.toString()) ? "default" : feedbackStr.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(responseData -> {

                    }, Throwable::printStackTrace);
            if (null != itemListener) {
                // Posted so the removal runs after this click is handled; it drops every row whose
                // data equals this item.
                v.post(() -> itemListener.removeItemIf(rowItem -> rowItem.getData() != null && rowItem.getData().equals(newsItem)));
            }
            // feedbackTracker is used without a check, so it must be non-null for a submit.
            feedbackTracker.showToast("将减少相关内容推荐");
            if (dialog != null) {
                // Starts DislikeDialog's exit animation; the window closes when the animation
                // ends.
                dialog.dismiss();
            }
        }
    }
}
