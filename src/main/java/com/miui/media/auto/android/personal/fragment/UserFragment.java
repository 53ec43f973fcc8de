/*
 * Drives the user-center tab: a header with name, avatar, coin balance, sign-in button and message
 * dot, plus a set of entries that open other screens. On each onResume(), initUI() paints the
 * header from AccountSession, and refreshData() then starts three Retrofit requests on the io
 * scheduler, whose results are applied on the main thread. Event-bus subscriptions made in
 * onCreateView() repaint the header on ClearEvent and RefreshEvent, and onDestroyView() releases
 * them. The field signStatus is shared by loadSignStatus(), updateSignButton() and signIn();
 * signIn() reads it to skip a request when the day's sign-in is already recorded.
 */
package com.miui.media.auto.android.personal.fragment;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.miui.media.android.component.fragment.dialog.DialogLauncher;
import com.miui.media.android.component.router.ComponentRouter;
import com.miui.media.android.component.util.ScoreManager;
import com.miui.media.android.core.App;
import com.miui.media.android.core.entity.User;
import com.miui.media.android.core.entity.UserLevelModel;
import com.miui.media.android.core.entity.UserMsgAllModel;
import com.miui.media.android.core.entity.UserSignStatusModel;
import com.miui.media.android.core.event.EventBus;
import com.miui.media.android.core.event.TypedEventSubscriber;
import com.miui.media.android.core.event.model.EventTypes;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.network.exception.ApiException;
import com.miui.media.android.core.router.RouterHelper;
import com.miui.media.android.core.util.PrefsHelper;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.personal.R;
import com.miui.media.auto.android.personal.redeem.EarnRedeemActivity;
import com.miui.media.auto.android.personal.utils.WebUrls;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab-hosted fragment: BaseMineFragment calls onTabSelected() and onTabUnselected() as the tab is
 * shown or hidden, in addition to the normal fragment lifecycle.
 */
public class UserFragment extends BaseMineFragment {

    /**
     * Stays true until onResume() runs once, so onTabSelected() does not reload data before the
     * first onResume() has already done so.
     */
    private boolean firstShow = true;

    @BindView(R.id.iv_photo)
    SimpleDraweeView ivPhoto;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_msg_rl)
    RelativeLayout userMsgRl;
    @BindView(R.id.user_scope_rl)
    RelativeLayout userScopeRl;
    @BindView(R.id.user_order_rl)
    RelativeLayout userOrderRl;
    @BindView(R.id.user_active_rl)
    RelativeLayout userActiveRl;
    @BindView(R.id.user_history_rl)
    RelativeLayout userHistoryRl;
    @BindView(R.id.user_star_rl)
    RelativeLayout userStarRl;
    @BindView(R.id.user_callback_rl)
    RelativeLayout userCallbackRl;
    @BindView(R.id.user_setting_rl)
    RelativeLayout userSettingRl;

    /**
     * In the logged-out state this shows the login text; a tap starts login when logged out and
     * runs signIn() when logged in.
     */
    @BindView(R.id.user_login_tv)
    TextView userLoginTv;
    @BindView(R.id.user_check_tv)
    TextView userCheckTv;
    /**
     * Shows the task string when logged out, or the server's sign-in summary with its digit range
     * highlighted once loadSignStatus() succeeds.
     */
    @BindView(R.id.user_checkcount_tv)
    TextView userCheckcountTv;
    /**
     * Red dot for unread notices; only the loadMsgSpot*() callbacks change its visibility.
     */
    @BindView(R.id.user_msg_spot_iv)
    View userMsgSpotIv;
    /**
     * Shows the description string with no icons when logged out; when logged in, initUI() adds
     * the icons and loadBalance() replaces the text with the coin balance.
     */
    @BindView(R.id.user_experience_tv)
    TextView userExperienceTv;

    /**
     * Kept so onDestroyView() can drop both subscriptions; without that the bus would keep calling
     * into a fragment whose views are unbound.
     */
    private Disposable loginEventSubscription;

    /**
     * Handle for the RefreshEvent subscription made in registerEvents().
     */
    private Disposable userInfoEventSubscription;

    /**
     * Only the sign-status request is tracked, so a new refresh cancels one still in flight
     * instead of letting two callbacks race on the sign button.
     */
    private Disposable signStatusDisposable;
    /**
     * 1 means signed in today, as updateSignButton() treats it; every other value, including the
     * initial 0, counts as not signed.
     */
    private int signStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.d("UserFragment", "onCreate");


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("UserFragment", "onCreateView");
        // Inflating with a null parent means the root's layout_ attributes are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_user, null);
        // Subscriptions are created on every view inflation and released in onDestroyView(), so
        // each pair stays balanced.
        registerEvents();
        // The returned Unbinder is kept for onDestroyView().
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d("UserFragment", "onViewCreated");
    }

    @Override
    public void onTabSelected() {
        Log.d("UserFragment", "onShow" + getUserVisibleHint());

        // Before the first onResume() this does nothing, because onResume() both clears the flag
        // and refreshes.
        if (!firstShow) {
            refreshData();
        }
    }

    @Override
    public void onTabUnselected() {
        super.onTabUnselected();

        Log.d("UserFragment", "onHide" + getUserVisibleHint());

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("UserFragment", "onResume" + getUserVisibleHint());
        // Cleared before any refresh so that every later onTabSelected() call reloads data.
        firstShow = false;
        // Runs on every onResume(), so the header follows login or logout changes made elsewhere.
        initUI();
        // Data is fetched only when getUserVisibleHint() is true; initUI() alone still resets the
        // logged-out state.
        if (getUserVisibleHint()) {
            refreshData();
        }
    }

    /**
     * Repaints the header from local account state only, with no network call; the coin balance
     * text is left for loadBalance() to fill.
     */
    private void initUI() {
        Log.d("UserFragment", "initUI  " + AccountSession.isLogin());
        if (AccountSession.isLogin()) {
            userExperienceTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_center_integral_normal, 0, R.drawable.ic_user_center_enter_normal, 0);

            // A locally stored nickname takes priority over the account's nickname; in that branch
            // the avatar is not set here.
            if (!AccountSession.hasLocalNickname()) {
                User user = AccountSession.getUser();
                // An empty nickname or icon leaves whatever the view already showed.
                if (!TextUtils.isEmpty(user.getNickname())) {
                    userName.setText(user.getNickname());
                }
                if (!TextUtils.isEmpty(user.getIcon())) {
                    ivPhoto.setImageURI(Uri.parse(user.getIcon()));
                }
            } else {
                String nickName = PrefsHelper.getNickname(App.getContext());
                if (!TextUtils.isEmpty(nickName)) {
                    userName.setText(nickName);
                }
            }
        } else {
            userExperienceTv.setText(R.string.user_desc);
            userExperienceTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            userName.setText(R.string.user_login);
            // An empty URI clears the avatar after logout.
            ivPhoto.setImageURI("");

            userLoginTv.setBackgroundResource(R.drawable.bg_user_login);

            userLoginTv.setText(R.string.user_login);

            userCheckcountTv.setText(R.string.user_task);
            // Also resets signStatus to 0, so a later login does not inherit the previous
            // account's signed state.
            updateSignButton(0);
        }
    }

    /**
     * The three requests run independently, with no ordering between their results.
     */
    private void refreshData() {
        if (!AccountSession.isLogin()) {
            return;
        }
        loadSignStatus();
        loadBalance();
        //是否有新消息
        loadMsgSpot();
    }

    /**
     * Disposing the previous subscription first means only the newest response updates the sign-in
     * views.
     */
    private void loadSignStatus() {
        if (signStatusDisposable != null) {
            signStatusDisposable.dispose();
        }
        signStatusDisposable = RetrofitClient.createService(UserApi.class)
                .querySign()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<ApiResponse<UserSignStatusModel>, UserSignStatusModel>) ApiResponse::getData)
                .subscribe(model -> {
                    signStatus = model.getIsSign();
                    if (!TextUtils.isEmpty(model.getSummary())) {
                        // Collects the positions of the ASCII digits. Example: for "Signed 12
                        // days, 3 left" the list is [7, 8, 16], so the spans cover indexes 7 up to
                        // 17, which is the whole stretch "12 days, 3", including the non-digits
                        // between the first and last digit.
                        List<Integer> numberIndexList = new ArrayList<>();
                        String summary = model.getSummary().trim();
                        for (int i = 0; i < summary.length(); i++) {
                            if (summary.charAt(i) >= '0' && summary.charAt(i) <= '9') {
                                numberIndexList.add(i);
                            }
                        }
                        SpannableStringBuilder style = new SpannableStringBuilder(model.getSummary());
                        ForegroundColorSpan blackSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_0dd4e0));
                        // With no digits in the summary, it is shown as plain text with no spans.
                        if (numberIndexList.size() > 0) {
                            style.setSpan(blackSpan, numberIndexList.get(0), numberIndexList.get(numberIndexList.size() - 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);// 设置前景色
                            // The same range is also drawn at 1.5 times the size, in bold italic.
                            style.setSpan(new RelativeSizeSpan((float) 1.5), numberIndexList.get(0), numberIndexList.get(numberIndexList.size() - 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            style.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), numberIndexList.get(0), numberIndexList.get(numberIndexList.size() - 1) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }

                        userCheckcountTv.setText(style);
                    }
                    // Runs even when the summary is empty, so the button still follows the
                    // server's status.
                    updateSignButton(model.getIsSign());
                }, Throwable::printStackTrace);
    }

    /**
     * Only the first element of the returned list is used; a null or empty list yields
     * Observable.empty(), so nothing is emitted and the text keeps its current value.
     */
    private void loadBalance() {
        RetrofitClient.createService(UserApi.class)
                .getBalance()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<ApiResponse<List<UserLevelModel>>, List<UserLevelModel>>) ApiResponse::getData)
                .flatMap(userLevelModels -> {
                    if (userLevelModels != null && !userLevelModels.isEmpty()) {
                        return Observable.just(userLevelModels.get(0));
                    }
                    return Observable.<UserLevelModel>empty();
                })
                .filter((Predicate<UserLevelModel>) i -> i != null)
                .subscribe(balance -> {
                    // Replaces the description string set by initUI() with a label followed by the
                    // balance.
                    userExperienceTv.setText("米车币 " + balance.getBalance());
                }, Throwable::printStackTrace);
    }


    /**
     * Chooses the endpoint by login state: a list of summaries when logged in, a single notice
     * summary otherwise.
     */
    private void loadMsgSpot() {
        if (AccountSession.isLogin()) {
            loadMsgSpotList();
        } else {
            loadMsgSpotOfGuest();
        }
    }

    /**
     * Shows the dot when the summary's redPoint is positive and posts that count on the bus; a
     * null summary hides the dot and posts 0.
     */
    private void loadMsgSpotOfGuest() {
        RetrofitClient.createService(UserApi.class)
                .getSysNoticeSummary()
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<UserMsgAllModel>, UserMsgAllModel>) ApiResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msg -> {
                    if (msg != null && msg.getRedPoint() > 0) {
                        userMsgSpotIv.setVisibility(View.VISIBLE);
                    } else {
                        userMsgSpotIv.setVisibility(View.GONE);
                    }
                    EventBus.getInstance().post(new EventTypes.CountEvent(msg != null ? msg.getRedPoint() : 0));
                }, Throwable::printStackTrace);
    }

    /**
     * Walks the summaries in order and stops at the first one with a positive redPoint. Example:
     * redPoints [0, 3, 5] hides the dot for the first item, then shows it and posts CountEvent(3)
     * without reading the third. If none is positive, CountEvent(0) is posted; a null or empty
     * list leaves the dot's visibility unchanged.
     */
    private void loadMsgSpotList() {
        RetrofitClient.createService(UserApi.class)
                .getAllNoticeSummary()
                .subscribeOn(Schedulers.io())
                .map((Function<ApiResponse<List<UserMsgAllModel>>, List<UserMsgAllModel>>) ApiResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(msgList -> {
                    if (msgList != null && !msgList.isEmpty()) {
                        for (int i = 0; i < msgList.size(); i++) {
                            UserMsgAllModel model = msgList.get(i);
                            if (model != null && model.getRedPoint() > 0) {
                                userMsgSpotIv.setVisibility(View.VISIBLE);
                                EventBus.getInstance().post(new EventTypes.CountEvent(model.getRedPoint()));
                                return;
                            }
                            userMsgSpotIv.setVisibility(View.GONE);
                        }
                    }
                    EventBus.getInstance().post(new EventTypes.CountEvent(0));
                }, Throwable::printStackTrace);
    }

    /**
     * Sets both the label and the left icon, then stores the value so signIn() sees the same state
     * the button shows.
     */
    private void updateSignButton(int hasSign) {
        if (hasSign == 1) {
            userCheckTv.setText("今日\n已签到");
            userCheckTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_center_no_sign_in_normal, 0, 0, 0);
        } else {
            userCheckTv.setText("签到\n换好礼");
            userCheckTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_user_center_sign_in_normal, 0, 0, 0);
        }
        signStatus = hasSign;
    }

    /**
     * Most entries require login: when logged out they start AccountSession.login() with a null
     * callback and return without opening the target. History, message box, feedback and settings
     * open whether or not the user is logged in.
     */
    @OnClick({R.id.iv_photo, R.id.user_name, R.id.user_login_tv,
            R.id.user_check_tv, R.id.user_msg_rl, R.id.user_scope_rl,
            R.id.user_experience_tv, R.id.user_order_rl, R.id.user_post_rl, R.id.user_active_rl,
            R.id.user_history_rl, R.id.user_star_rl, R.id.user_callback_rl, R.id.user_setting_rl})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.iv_photo || i == R.id.user_name) {
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            } else {
                ARouter.getInstance().build("/user/activity_user_info").navigation();
            }
        } else if (i == R.id.user_scope_rl) {
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            }
            // The points entry and the sign-in button open the same activity and differ only in
            // the boolean passed to start().
            EarnRedeemActivity.start(getContext(), false);
        } else if (i == R.id.user_check_tv) {
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            }
            EarnRedeemActivity.start(getContext(), true);
        } else if (i == R.id.user_order_rl) {
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            }
            RouterHelper.routeTo("/mall/activity_sub_webpage")
                    .withString("url", WebUrls.ordersUrl)
                    .navigation();
        } else if (i == R.id.user_login_tv) {
            // When logged in, the same button runs the sign-in request instead of login.
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            }
            signIn();
        } else if (i == R.id.user_experience_tv) {
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            }
            ARouter.getInstance().build("/user/activity_experience").navigation();
        } else if (i == R.id.user_post_rl) {
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            }
            ARouter.getInstance().build("/user/activity_post").navigation();
        } else if (i == R.id.user_active_rl) {
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            }
            ARouter.getInstance().build("/user/activity_active").navigation();
        } else if (i == R.id.user_star_rl) {
            if (!AccountSession.isLogin()) {
                AccountSession.login(getActivity(), null);
                return;
            }
            ARouter.getInstance().build("/user/activity_star").navigation();
        } else if (i == R.id.user_history_rl) {
            ARouter.getInstance().build("/user/activity_history").navigation();
        } else if (i == R.id.user_msg_rl) {
            ARouter.getInstance().build("/user/activity_msg_box").navigation();
        } else if (i == R.id.user_callback_rl) {
            // Feedback page arguments go in a Bundle placed under the "data" key for
            // ComponentRouter.
            Bundle bundle = new Bundle();
            bundle.putString("url", "https://support.qq.com/product/PRODUCT_ID");
            bundle.putString("title", getString(R.string.user_feedback));
            // post_data is added only for a logged-in user with a non-null User, built by joining
            // nickname, icon and open id into one form-style string.
            if (AccountSession.isLogin()) {
                User user = AccountSession.getUser();
                if (user != null) {
                    bundle.putString("post_data", "nickname=" + user.getNickname() + "&avatar=" + user.getIcon() + "&openid=" + AccountSession.getOpenId());
                }
            }
            ComponentRouter.webPage().withBundle("data", bundle).navigation();
        } else if (i == R.id.user_setting_rl) {
            ARouter.getInstance().build("/user/activity_setting").navigation();
        }
    }


    /**
     * Relies on signStatus being current; when it is 1, only a toast is shown and no request is
     * made.
     */
    private void signIn() {
        if (signStatus == 1) {
            Toast.makeText(getContext(), R.string.user_check_today, Toast.LENGTH_SHORT).show();
            return;
        }
        RetrofitClient.createService(UserApi.class)
                .signByDay()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map((Function<ApiResponse<UserSignStatusModel>, UserSignStatusModel>) ApiResponse::getData)
                .doOnError((Consumer<Throwable>) e -> {
                    if (e instanceof ApiException) {
                        ApiException expetion = (ApiException) e;
                        // The server's message is shown only when it is not empty; other exception
                        // types get no toast.
                        if (!TextUtils.isEmpty(expetion.getServerMessage())) {
                            Toast.makeText(getContext(), expetion.getServerMessage(), Toast.LENGTH_SHORT).show();
                        }
                        // "2006": the user has already signed in today
                        if (expetion.getCode().equals("2006")) {
                            updateSignButton(1);
                        }
                    }
                })
                .subscribe(model -> {
                    // A positive first serial id is turned into a string and passed to
                    // ScoreManager.addScore() with 2; the callback shows the result title and
                    // content in a dialog.
                    if (model != null && model.getSerialIds() != null && !model.getSerialIds().isEmpty()) {
                        if (model.getSerialIds().get(0) > 0) {
                            String aid = "" + model.getSerialIds().get(0);
                            ScoreManager scoreManager = ScoreManager.getInstance();
                            scoreManager.addScore(aid, 2, scoreTaskResultModel -> DialogLauncher.showDialog(getActivity(), scoreTaskResultModel.getResultContent(), scoreTaskResultModel.getResultTitle()));
                        }
                    }
                    // Marks the day as signed whether or not any serial ids came back, then
                    // reloads the balance so the coin text follows the server.
                    updateSignButton(1);
                    Toast.makeText(getContext(), R.string.user_check_success, Toast.LENGTH_SHORT).show();
                    loadBalance();
                }, Throwable::printStackTrace);
    }

    /**
     * ClearEvent repaints the header and reloads data; RefreshEvent only repaints it from local
     * state, with no network call.
     */
    private void registerEvents() {
        loginEventSubscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<EventTypes.ClearEvent>(EventTypes.ClearEvent.class) {
            @Override
            public void onEvent(EventTypes.ClearEvent clearEvent) {
                UserFragment.this.initUI();
                UserFragment.this.refreshData();
            }
        });
        userInfoEventSubscription = EventBus.getInstance().subscribe(new TypedEventSubscriber<EventTypes.RefreshEvent>(EventTypes.RefreshEvent.class) {
            @Override
            public void onEvent(EventTypes.RefreshEvent event) {
                UserFragment.this.initUI();
            }
        });
    }


    /**
     * Set in onCreateView() and released in onDestroyView().
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Subscriptions and the sign-status request are released before unbind(), so no callback
        // from them reaches a view that has been unbound.
        EventBus.getInstance().unsubscribe(loginEventSubscription);
        EventBus.getInstance().unsubscribe(userInfoEventSubscription);
        if (signStatusDisposable != null) {
            signStatusDisposable.dispose();
        }
        unbinder.unbind();

    }
}
