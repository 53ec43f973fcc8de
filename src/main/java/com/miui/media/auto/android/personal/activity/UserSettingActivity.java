/*
 * Shows the user settings screen, where the edit and logout rows appear only for a logged-in user
 * and every row click goes through one handler. On create it also subscribes to state-change
 * events on the shared event bus. An enabled event whose detail matches the logged-in user id
 * fetches the share model from the user API. If that model carries a serial id, the handler calls
 * addScore with it and 7 and shows the returned result in a dialog. The subscription handle is
 * kept in a field so releaseResources can remove it from the bus.
 */
package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.component.fragment.dialog.DialogLauncher;
import com.miui.media.android.component.util.ScoreManager;
import com.miui.media.android.core.entity.ShareInfo;
import com.miui.media.android.core.entity.UpdateInfoModel;
import com.miui.media.android.core.entity.UserScoreShareModel;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.TypedEventSubscriber;
import com.miui.media.android.core.event.model.StateChangeEvent;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.core.util.FileUtil;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.utils.UpdateDialog;
import com.miui.media.auto.android.personal.utils.WebUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

public class UserSettingActivity extends BaseActivity {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.setting_edit)
    RelativeLayout settingEdit;
    @BindView(R.id.setting_clean)
    RelativeLayout settingClean;
    @BindView(R.id.setting_switch)
    RelativeLayout settingSwitch;
    @BindView(R.id.setting_recommend)
    RelativeLayout settingRecommend;
    @BindView(R.id.setting_ver)
    RelativeLayout settingVer;
    @BindView(R.id.setting_logout)
    RelativeLayout settingLogout;

    /**
     * Handle of the bus subscription made in setupStatusBar. It is held so releaseResources can
     * unsubscribe it, and it stays null if onCreate never reached that step.
     */
    private Disposable loginSubscription;

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    public String getPageName() {
        return UserSettingActivity.class.getName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, because binding looks views up in this
        // layout. updateLoginViews reads the bound title and rows, so it must run after the bind.
        setContentView(R.layout.activity_user_setting);
        ButterKnife.bind(this);
        bindViews();
        updateLoginViews();
        setupStatusBar();
    }

    private void setupStatusBar() {
        // Despite its name, this method does not touch the status bar. It registers a bus
        // subscriber for StateChangeEvent, which stays registered until releaseResources
        // unsubscribes it.
        loginSubscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<StateChangeEvent>(StateChangeEvent.class) {
            @Override
            public void onEvent(StateChangeEvent stateChangeEvent) {
                // a cancelled or failed share earns nothing, as on the article page
                if (!stateChangeEvent.enabled) {
                    return;
                }
                // A reward is requested only when a user is logged in and their id equals the
                // event detail. The isEmpty check keeps a null detail from reaching equals. For
                // example, detail "42" with user id "42" passes, while an empty detail or another
                // user's id is ignored.
                if (AccountSession.isUserLoggedIn() && !TextUtils.isEmpty(stateChangeEvent.detail) && stateChangeEvent.detail.equals(AccountSession.getUserId())) {
                    // The request runs on the io scheduler. The response is unwrapped to its data
                    // and then to the serial id. It is observed on the main thread because the
                    // dialog below touches views, and errors are only printed.
                    RetrofitClient.createService(UserApi.class).getAppShare()
                            .subscribeOn(Schedulers.io())
                            .map((Function<ApiResponse<UserScoreShareModel>, UserScoreShareModel>) ApiResponse::getData)
                            .map(UserScoreShareModel::getSerialId)
                            .observeOn(AndroidSchedulers.mainThread())
                            .filter((Predicate<String>) s -> s != null)
                            .subscribe(s -> {
                                // The callback's model supplies the dialog's content and title,
                                // and the dialog is shown over this activity.
                                ScoreManager.getInstance().addScore(s, 7, model -> {
                                    DialogLauncher.showDialog(UserSettingActivity.this, model.getResultContent(), model.getResultTitle());
                                });
                            }, Throwable::printStackTrace);
                }
            }
        });
    }

    private void updateLoginViews() {
        title.setText(R.string.user_setting);

        // Both rows are shown for a logged-in user and hidden for a guest. This private method
        // runs only from onCreate, so a login made while the screen is open does not change them.
        if (AccountSession.isUserLoggedIn()) {
            settingLogout.setVisibility(View.VISIBLE);
            settingEdit.setVisibility(View.VISIBLE);
        } else {
            settingLogout.setVisibility(View.GONE);
            settingEdit.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.left, R.id.setting_edit, R.id.setting_clean, R.id.setting_switch, R.id.setting_recommend, R.id.setting_ver, R.id.setting_logout})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The ids match the @OnClick list above, which the
        // view binding wires to this method.
        int i = view.getId();
        if (i == R.id.left) {
            onBackPressed();
        } else if (i == R.id.setting_edit) {
            // Without a session, a click here starts login with a null callback instead of opening
            // the user info page by its router path.
            if (!AccountSession.isUserLoggedIn()) {
                AccountSession.login(this, null);
            } else {
                ARouter.getInstance().build("/user/activity_user_info").navigation();
            }
        } else if (i == R.id.setting_clean) {
            // The toast follows clearAppDirectory directly, with no check of its outcome.
            FileUtil.clearAppDirectory();
            Toast.makeText(this, R.string.user_clean, Toast.LENGTH_SHORT).show();
        } else if (i == R.id.setting_switch) {
            // the switch entry has no action
        } else if (i == R.id.setting_recommend) {
            // The share carries the download URL, the current user id, a fixed title and message,
            // an empty string, null and 0. RouterHelper.openShare then takes over.
            ShareInfo shareInfo = new ShareInfo(WebUrls.downloadUrl, AccountSession.getUserId(),
                    "米车生活", "我正在使用米车生活，快来体验", "", null, 0);
            RouterHelper.openShare(shareInfo);
        } else if (i == R.id.setting_ver) {
            // Fetches the latest version on the io scheduler and handles the result on the main
            // thread, where the toasts and the dialog are shown.
            RetrofitClient.createService(UserApi.class).getAppVersion()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map((Function<ApiResponse<UpdateInfoModel>, UpdateInfoModel>) ApiResponse::getData)
                    .subscribe(updateInfoModel -> {
                        // A response without data is dropped silently.
                        if (updateInfoModel == null) {
                            return;
                        }
                        DeviceInfo.getVersionCode();
                        // A non-empty download URL marks an update: the version code is toasted
                        // and UpdateDialog is shown, forced or not according to forceUpdate. An
                        // empty URL gets the up-to-date toast.
                        if (!TextUtils.isEmpty(updateInfoModel.getUrl())) {
                            Toast.makeText(this, "需要更新:" + updateInfoModel.getVersionCode(), Toast.LENGTH_SHORT).show();
                            UpdateDialog updateDialog = new UpdateDialog(this , updateInfoModel);

                            updateDialog.show(updateInfoModel.forceUpdate);
                        } else {
                            Toast.makeText(this, R.string.user_update_latest, Toast.LENGTH_SHORT).show();
                        }
                    }, e -> e.printStackTrace());

        } else if (i == R.id.setting_logout) {
            // Logout ends the session and then leaves the screen, the same way the left button
            // does.
            AccountSession.logout();
            onBackPressed();
        }
    }

    @Override
    protected void releaseResources() {
        // The null check covers an onCreate that stopped before setupStatusBar. Unsubscribing
        // before the base release stops the bus from calling into this finishing activity.
        if (loginSubscription != null) {
            EventBus.getInstance().unsubscribe(loginSubscription);
        }
        super.releaseResources();
    }

}
