/*
 * Main screen with a bottom tab bar. On creation it binds views, builds the four tab pages through
 * router-provided services, and listens for tab select and reselect. It also starts the notice
 * presenter that drives tab badges and asks the server for an app update. Selecting a tab swaps
 * the page in main_container and sets the status-bar style; the presenter's timer is toggled on
 * every select and reselect. Back presses go first to two page providers and otherwise need a
 * second press within three seconds to finish. releaseResources disposes the update request, the
 * score manager and the presenter.
 */
package com.miui.media.auto.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import butterknife.BindView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.analytics.Analytics;
import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.component.constants.TabNames;
import com.miui.media.android.component.provider.ActionProvider;
import com.miui.media.android.component.provider.DialogProvider;
import com.miui.media.android.component.provider.PageProvider;
import com.miui.media.android.component.provider.TabProvider;
import com.miui.media.android.component.router.service.InitMainFragmentService;
import com.miui.media.android.component.util.ScoreManager;
import com.miui.media.android.component.widget.bottombar.BottomBar;
import com.miui.media.android.component.widget.bottombar.OnTabReselectListener;
import com.miui.media.android.component.widget.bottombar.OnTabSelectListener;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.core.util.DeviceInfo;
import com.miui.media.android.core.util.DimenUtils;
import com.miui.media.android.core.util.NetworkUtil;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.android.core.util.StringUtil;
import com.miui.media.auto.android.R;
import com.miui.media.auto.android.notice.BottomBarNoticeView;
import com.miui.media.auto.android.notice.BottomButtonSourceImpl;
import com.miui.media.auto.android.notice.NoticePresenterImpl;
import com.miui.media.auto.android.personal.utils.UpdateDialog;

public class MainActivity extends BaseActivity implements OnTabSelectListener, OnTabReselectListener {

    @BindView(R.id.bottom_bar)
    BottomBar bottomBar;

    /**
     * Each provider field stays null when its router path resolves to nothing, which is why every
     * use checks for null.
     */
    PageProvider autoFragment;
    ActionProvider infoFragment;
    DialogProvider userFragment;
    TabProvider mallFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // bottomBar is assigned by the view binding, so this must run before the listener calls
        // below that use it.
        bindViews();
        initFragments();
        ScoreManager.getInstance().setActivity(this);
        bottomBar.setOnTabSelectListener(this);
        bottomBar.setOnTabReselectListener(this);

        // The presenter gets a view adapter over the bottom bar and a network source for the
        // fourth navigation button; start() begins its polling and its event subscriptions.
        noticePresenter = new NoticePresenterImpl(new BottomBarNoticeView(bottomBar), new BottomButtonSourceImpl());
        noticePresenter.start();
        //检查更新
        checkUpdate();
    }

    private void checkUpdate() {
        // The request runs on the io scheduler and the result is handled on the main thread, where
        // a dialog can be shown; errors are only printed.
        updateDisposable = RetrofitClient.createService(UserApi.class)
                .getAppVersion()
                .subscribeOn(Schedulers.io())//网络请求采用异步线程
                .observeOn(AndroidSchedulers.mainThread())//消费采用主线程
                .map(ApiResponse::getData)
                .subscribe(updateInfoModel -> {
                    if (updateInfoModel != null) {
                        // The dialog is skipped only when the update is optional, updates were
                        // ignored and Wi-Fi is off. For example, forceUpdate 0, ignored, on mobile
                        // data shows nothing, while forceUpdate 1 always passes this check.
                        if (!(updateInfoModel.forceUpdate == 0 && PrefsHelper.isUpdateIgnored(this) && !NetworkUtil.isWifiConnected())) {
                            DeviceInfo.getVersionCode();
                            // An update with an empty URL shows no dialog.
                            if (!TextUtils.isEmpty(updateInfoModel.getUrl())) {
                                new UpdateDialog(this, updateInfoModel).show(updateInfoModel.forceUpdate);
                            }
                        }
                    }
                }, Throwable::printStackTrace);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing index extra falls back to tab 0; otherwise the string extra is converted to a
        // tab position.
        int index = 0;
        if (intent.hasExtra("index")) {
            index = StringUtil.toInt(intent.getStringExtra("index"));
        }
        bottomBar.selectTab(index);
    }

    private void initFragments() {
        // Each route path resolves a service whose fragment is cast to a different provider
        // interface per tab; the casts assume what each route returns.
        InitMainFragmentService autoProvider = (InitMainFragmentService) RouterHelper.navigateTo("/pickauto/fragment_delegate_main");
        if (autoProvider != null)
            autoFragment = (PageProvider) autoProvider.createFragment();

        InitMainFragmentService infoProvider = (InitMainFragmentService) RouterHelper.navigateTo("/info/fragment_delegate_main");
        if (infoProvider != null)
            infoFragment = (ActionProvider) infoProvider.createFragment();

        InitMainFragmentService userProvider = (InitMainFragmentService) RouterHelper.navigateTo("/user/fragment_delegate");
        if (userProvider != null)
            userFragment = (DialogProvider) userProvider.createFragment();

        InitMainFragmentService mallProvider = (InitMainFragmentService) RouterHelper.navigateTo("/mall/fragment_delegate_main");
        if (mallProvider != null)
            mallFragment = (TabProvider) mallProvider.createFragment();
    }

    @Override
    public String[] getFragmentTags() {
        return TabNames.tabFragmentNames;
    }

    @Override
    public String getPageName() {
        return MainActivity.class.getName();
    }

    @Override
    public void onTabSelected(int tabId) {
        // Only the auto and mall tabs record an analytics click, and they record it even when
        // their page provider is missing.
        switch (tabId) {
            case R.id.tab_select_auto:
                if (autoFragment != null)
                    showFragment(autoFragment.getFragment(R.id.main_container));
                Analytics.trackEvent("click", "XC_RK");
                break;
            case R.id.tab_topline:
                if (infoFragment != null)
                    showFragment(infoFragment.getFragment(R.id.main_container));
                break;
            case R.id.tab_mall:
                if (mallFragment != null)
                    showFragment(mallFragment.getFragment(R.id.main_container));
                Analytics.trackEvent("click", "SC_RK");
                break;
            case R.id.tab_mine:
                if (userFragment != null)
                    showFragment(userFragment.getFragment(R.id.main_container));
                break;

        }

        // The mine tab draws under a transparent status bar with dark text.
        if (tabId == R.id.tab_mine) {
            DimenUtils.setStatusBarTransparent(this);
            DimenUtils.setStatusBarDarkText(this);
        } else {
            DimenUtils.setStatusBarDefault(this);
            // Every tab other than mine also gets the default status-bar colour and padding.
            setStatusBarDark(super.shouldUseDefaultFragment());
            DimenUtils.setStatusBarPadding(this);
        }

        // On every tab change the presenter stops its 30-second top-badge timer if the top badge
        // shows, and starts it otherwise.
        if (noticePresenter != null) {
            noticePresenter.toggleTimer();
        }
    }

    @Override
    public void onTabReselected(int tabId) {
        // Reselecting toggles the timer. Then, if the first tab is current and its badge is
        // showing, the info page action runs and the badge is cleared.
        if (noticePresenter != null) {
            noticePresenter.toggleTimer();
            noticePresenter.onDialogDismissed(false, infoFragment);
        }
    }

    /**
     * Counts presses within the three-second exit window; a delayed handler post resets it to
     * zero.
     */
    private int backPressCount;

    private NoticePresenterImpl noticePresenter;

    private Disposable updateDisposable;

    /**
     * Created when the activity is constructed, which happens on the main thread, so the delayed
     * reset runs there.
     */
    private Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        // A provider that was not found cannot consume the press.
        if (autoFragment != null && autoFragment.isAttached()) {
            // An attached auto or mall page absorbs the press, and the press does not count toward
            // exit.
            return;
        }
        if (mallFragment != null && mallFragment.isAttached()) {
            return;
        }
        handleBackPress();
    }

    private void handleBackPress() {
        // The post-increment reads the old count: 0 arms a three-second reset, 1 finishes the
        // activity, and higher values match no case.
        switch (backPressCount++) {
            case 0://第一次点击，3秒内再次点击退出
                // Three seconds after the first press the count returns to 0, so a later press
                // starts over.
                handler.postDelayed(() -> backPressCount = 0, 3000);
                break;
            case 1://第二次点击，直接退出；
                finish();
                break;
        }
    }

    @Override
    protected void releaseResources() {
        // Null if onCreate never reached checkUpdate; disposing also drops the pending result
        // callback that would show the dialog.
        if (updateDisposable != null)
            updateDisposable.dispose();
        ScoreManager.getInstance().release();
        if (noticePresenter != null)
            noticePresenter.stop();
        super.releaseResources();
    }

}
