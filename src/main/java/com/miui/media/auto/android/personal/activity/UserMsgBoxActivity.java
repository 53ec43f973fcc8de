/*
 * Shows a message box with a system-notice row and a community-notice row, each with a title, a
 * summary and an unread badge. Every onResume first sets the title and row visibility by login
 * state, then requests summaries. A logged-in user gets a list whose first two entries fill the
 * system and community rows. A logged-out user gets only the system summary, and the community row
 * is hidden. Results arrive on the main thread, errors are only printed, and tapping a row opens
 * its detail screen through ARouter.
 */
package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.core.entity.UserMsgAllModel;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.personal.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class UserMsgBoxActivity extends BaseActivity {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.os_content)
    TextView osContent;
    @BindView(R.id.os_time)
    TextView osTime;
    @BindView(R.id.msg_sys_ll)
    LinearLayout msgSysLl;
    @BindView(R.id.community_content)
    TextView communityContent;
    @BindView(R.id.community_time)
    TextView communityTime;
    @BindView(R.id.msg_community_ll)
    LinearLayout msgCommunityLl;
    @BindView(R.id.title_sys)
    TextView titleSys;
    @BindView(R.id.title_community)
    TextView titleCommunity;
    @BindView(R.id.notify_os)
    TextView notifyOs;
    @BindView(R.id.notify_community)
    TextView notifyCommunity;

    @Override
    public String getPageName() {
        return UserMsgBoxActivity.class.getName();
    }

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg_box);
        // Binding comes after setContentView so the annotated ids can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        bindViews();
    }

    @Override
    protected void onResume() {
        // Loading here rather than in onCreate refreshes the summaries and badges each time the
        // screen returns to the front, for example after coming back from a detail screen or after
        // logging in.
        super.onResume();
        // refreshHeader runs first so the rows match the login state before a request is made;
        // both steps read AccountSession when they are called.
        refreshHeader();
        setupStatusBar();
    }

    private void setupStatusBar() {
        if (AccountSession.isUserLoggedIn()) {
            loadAllMessages();
        } else {
            loadSystemMessagesLoggedOut();
        }
    }

    private void loadSystemMessagesLoggedOut() {
        // map unwraps the response to its data on the IO thread, before the result is handed to
        // the main thread.
        RetrofitClient.createService(UserApi.class).getSysNoticeSummary().subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<UserMsgAllModel>, UserMsgAllModel>) ApiResponse::getData)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                    // The badge is hidden before the count is checked, so a badge from an earlier
                    // load goes away once the count drops to zero. With no data, the row keeps its
                    // previous texts.
                    this.notifyOs.setVisibility(View.GONE);
                    if (data != null) {
                        this.titleSys.setText(data.getTitle());
                        this.osContent.setText(data.getSummary());
                        // Any positive red-point count shows the badge.
                        if (data.getRedPoint() > 0) {
                            this.notifyOs.setVisibility(View.VISIBLE);
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void loadAllMessages() {
        // The list is matched to rows by position, not by any field: index 0 goes to the system
        // row and index 1 to the community row.
        RetrofitClient.createService(UserApi.class).getAllNoticeSummary().subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<UserMsgAllModel>>, List<UserMsgAllModel>>) ApiResponse::getData)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(data -> {
                    // Both badges are reset first, so each load starts with none shown; an empty
                    // list leaves the texts from before.
                    this.notifyOs.setVisibility(View.GONE);
                    this.notifyCommunity.setVisibility(View.GONE);
                    if (data != null && !data.isEmpty()) {
                        for (int i = 0; i < data.size(); i++) {
                            UserMsgAllModel item = data.get(i);
                            // Example: with three items, item 0 fills the system row, item 1 fills
                            // the community row, and the default case skips item 2. A one-item
                            // list leaves the community row's texts unchanged.
                            switch (i) {
                                case 0:
                                    this.titleSys.setText(item.getTitle());
                                    this.osContent.setText(item.getSummary());
                                    if (item.getRedPoint() > 0) {
                                        this.notifyOs.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    break;
                                case 1:
                                    this.titleCommunity.setText(item.getTitle());
                                    this.communityContent.setText(item.getSummary());
                                    if (item.getRedPoint() > 0) {
                                        this.notifyCommunity.setVisibility(View.VISIBLE);
                                        break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }, Throwable::printStackTrace);
    }

    private void refreshHeader() {
        // Logged in, both rows are shown. Logged out, only the community row is hidden, and the
        // system row keeps whatever visibility it already had.
        this.title.setText(R.string.user_msg_box);
        if (AccountSession.isUserLoggedIn()) {
            this.msgSysLl.setVisibility(View.VISIBLE);
            this.msgCommunityLl.setVisibility(View.VISIBLE);
            return;
        }
        this.msgCommunityLl.setVisibility(View.GONE);
    }

    @OnClick({R.id.left, R.id.msg_sys_ll, R.id.msg_community_ll})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left) {
            onBackPressed();
        } else if (id == R.id.msg_sys_ll) {
            // Each row opens its screen by ARouter path, so these strings must match the paths the
            // target activities register.
            ARouter.getInstance().build("/user/activity_msg_box_sys").navigation();
        } else if (id == R.id.msg_community_ll) {
            ARouter.getInstance().build("/user/activity_msg_box_community").navigation();
        }
    }
}
