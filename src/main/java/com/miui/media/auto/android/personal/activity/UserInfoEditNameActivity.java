/*
 * Lets the user change their account nickname. Tapping the clear icon empties the input. Tapping
 * commit trims the text and, if it is not empty, sends it through UserApi.updateAccount on an IO
 * thread, with the result observed on the main thread. A success stores the returned User in
 * AccountSession, may award score points for the user's first serial id, and closes the screen. A
 * failure is logged, may show the server's message, and leaves the screen open.
 */
package com.miui.media.auto.android.personal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.android.component.fragment.dialog.DialogLauncher;
import com.miui.media.android.component.util.ScoreManager;
import com.miui.media.android.component.widget.CustomToast;
import com.miui.media.android.core.entity.User;
import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.network.exception.ApiException;
import com.miui.media.android.login.AccountSession;
import com.miui.media.auto.android.personal.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class UserInfoEditNameActivity extends BaseActivity {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.commit_tv)
    TextView userLoginTv;
    @BindView(R.id.clean_iv)
    ImageView cleanIv;

    @Override
    public String getPageName() {
        return UserInfoEditNameActivity.class.getName();
    }

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before ButterKnife.bind because the binding looks each annotated
        // id up in it and throws if one is missing.
        setContentView(R.layout.activity_user_edit_nick_name);
        ButterKnife.bind(this);
        bindViews();
        setupStatusBar();
    }

    private void setupStatusBar() {
        // Only the title text is set here; the other header views keep their layout defaults.
        title.setText(R.string.user_rename);
    }

    @OnClick({R.id.clean_iv, R.id.left, R.id.commit_tv})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.clean_iv) {
            contentEt.setText(null);
        } else if (id == R.id.commit_tv) {
            // Trimming turns input such as "   " into "", so space-only input is rejected below
            // instead of being sent.
            String name = contentEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Toast.makeText(this, R.string.user_nickname_not_null, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the trimmed name varies; the other arguments are fixed. Callbacks run on the
            // main thread, so they can touch views, show toasts and call finish().
            RetrofitClient.createService(UserApi.class).updateAccount(name, 1, "", "", "", 1)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnError((Consumer<Throwable>) throwable -> {
                        // doOnError runs before the error reaches the second subscribe callback,
                        // which only prints the stack trace. A toast appears only for an
                        // ApiException with a non-empty server message; other failures are just
                        // logged, and the screen stays open on any error.
                        Log.d("UserInfoEditNameAct", throwable.toString());
                        if (throwable instanceof ApiException) {
                            String serverMessage = ((ApiException) throwable).getServerMessage();
                            if (!TextUtils.isEmpty(serverMessage)) {
                                CustomToast.makeText(this, serverMessage, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }).subscribe((ApiResponse<User> response) -> {
                        User user = response.getData();
                        // Points are awarded only when the user has at least one serial id. The
                        // first id is made into text, so a list [42] gives "42", and 5 points are
                        // added for it. The callback then shows a dialog with the returned title
                        // and content.
                        if (!(user == null || user.getSerialIds() == null || user.getSerialIds().isEmpty())) {
                            String serialId = "" + user.getSerialIds().get(0);
                            ScoreManager.getInstance().addScore(serialId, 5,
                                    model -> DialogLauncher.showDialog(this, model.getResultContent(), model.getResultTitle()));
                        }
                        // The session user is replaced only when data came back, but finish()
                        // below runs on every successful response, even one with null data.
                        if (user != null) {
                            AccountSession.setUser(user, true);
                        }
                        finish();
                    }, Throwable::printStackTrace);
        } else if (id == R.id.left) {
            onBackPressed();
        }
    }
}
