/*
 * Shows one system notice in full. The title and body arrive as the string extras "title" and
 * "data", and start builds that intent. The left header button goes back.
 */
package com.miui.media.auto.android.personal.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.auto.android.personal.R;

public class UserMsgSysDetailActivity extends BaseActivity {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.content_tv)
    TextView contentTv;
    /**
     * Stays null when the intent has no "title" extra; TextView.setText shows null as empty text.
     */
    private String extraTitle = null;
    private String extraData;
    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }
    @Override
    public String getPageName() {
        return UserMsgSysDetailActivity.class.getName();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_msg_sys_detail);
        bindViews();
        setupStatusBar();
    }
    private void setupStatusBar() {
        Intent intent = getIntent();
        if(intent.hasExtra("title")){
            extraTitle = intent.getStringExtra("title");
        }
        // start always puts both keys, even when their values are null, so hasExtra is true here
        // and getStringExtra may still return null.
        if(intent.hasExtra("data")){
            extraData = intent.getStringExtra("data");
        }

        title.setText(extraTitle);
        contentTv.setText(extraData);
    }

    @OnClick({R.id.left, R.id.right})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left) {
            onBackPressed();
        }
    }
    /**
     * Example: start(ctx, "Notice", "Body text") opens the screen with "Notice" in the header and
     * "Body text" in content_tv.
     */
    public static void start(Context context, String title, String data){
        Intent intent = new Intent(context, UserMsgSysDetailActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }
}
