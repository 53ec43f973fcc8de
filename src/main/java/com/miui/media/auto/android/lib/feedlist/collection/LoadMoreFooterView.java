/*
 * A footer row with a progress bar and a label that shows one of five load states. Tapping the
 * label calls loadMore, which asks the FooterListener whether to load from idle or retry from
 * error, and switches to loading only when it agrees. Nothing in this view leaves the loading
 * state, so the owner has to call setStatus when a load ends.
 */
package com.miui.media.auto.android.lib.feedlist.collection;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.miui.media.android.common.ui.res.R;

public class LoadMoreFooterView extends LinearLayout {

    private LinearLayout commonFooter;
    private ProgressBar progressBar;
    private TextView loadLabel;

    /**
     * Starts as null, which lets the first setStatus(idle) from initView pass the equality check
     * and fill the label.
     */
    private Status status;

    private FooterListener listener;

    private String fullText;

    public LoadMoreFooterView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only this constructor sets centered horizontal layout; the one-argument constructor keeps
     * LinearLayout's defaults.
     */
    public LoadMoreFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, inflate returns this view, so the layout params set below apply
        // to the footer itself: match_parent width, wrap_content height.
        View footerView = LayoutInflater.from(context).inflate(R.layout.recycler_view_footer, this, true);

        commonFooter = footerView.findViewById(R.id.ll_common_footer);
        loadLabel = footerView.findViewById(R.id.load_label);
        progressBar = footerView.findViewById(R.id.load_progressBar);

        commonFooter.setVisibility(VISIBLE);

        loadLabel.setOnClickListener(l -> loadMore());

        footerView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        setStatus(Status.idle);
    }

    /**
     * Without a listener nothing happens; taps in loading, full or gone states are ignored, so
     * repeated taps during a load start nothing new.
     */
    public void loadMore() {
        if (listener == null){
            return;
        }
        if(status != Status.full) {
            if(status == Status.idle) {
                // A false answer leaves the status unchanged.
                if (listener.canLoadMore()){
                    setStatus(Status.loading);
                }
            } else if(status == Status.error) {
                if (listener.canRetry()){
                    setStatus(Status.loading);
                }
            }
        }
    }

    public void setFooterListener(FooterListener listener) {
        this.listener = listener;
    }

    public void setStatus(Status newStatus) {
        // Setting the current status again returns early without touching the views.
        if(newStatus == status) return;

        status = newStatus;

        switch (status) {
            case idle:
                progressBar.setVisibility(GONE);
                loadLabel.setVisibility(VISIBLE);
                loadLabel.setText("点击加载更多");
                break;
            case loading:
                progressBar.setVisibility(VISIBLE);
                loadLabel.setVisibility(VISIBLE);
                loadLabel.setText(R.string.common_loading);
                break;
            case full:
                progressBar.setVisibility(GONE);
                loadLabel.setVisibility(VISIBLE);
                // A null or empty fullText falls back to the shared no-data string.
                loadLabel.setText(TextUtils.isEmpty(fullText)? getContext().getString(R.string.common_no_data) :fullText);
                break;
            case error:
                progressBar.setVisibility(GONE);
                loadLabel.setVisibility(VISIBLE);
                loadLabel.setText("加载失败,点击重试!");
                break;
            // Only the two children are hidden; the footer's own visibility is unchanged.
            case gone:
                progressBar.setVisibility(GONE);
                loadLabel.setVisibility(GONE);
                break;
            default:
                break;
        }
    }

    public Status getStatus() {
        return status;
    }

    /**
     * Takes effect the next time the status changes to full, because setStatus skips unchanged
     * states.
     */
    public void setFullText(String fullText) {
        this.fullText = fullText;
    }

    public enum Status {
        idle,//闲置状态
        loading,//正在加载更多
        full,//已加载完全部
        error,//加载失败
        gone //隐藏
    }

    /**
     * canLoadMore is consulted from idle, canRetry from error.
     */
    public interface FooterListener {
        boolean canLoadMore();
        boolean canRetry();
    }
}
