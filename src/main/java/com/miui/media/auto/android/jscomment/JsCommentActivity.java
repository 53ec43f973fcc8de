/*
 * Reads replayTo from the starting intent, then waits for the send button. On send, trimmed
 * non-empty text goes back with RESULT_OK, along with replayTo and the unchanged comment_extra,
 * and the activity closes. Empty text shows a toast and keeps the screen open.
 */
package com.miui.media.auto.android.jscomment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.miui.media.android.component.activity.BaseActivity;
import com.miui.media.auto.android.R;

/**
 * Comment input opened by the page's script (JsApi.openCommentInput, request 1001): takes the
 * text and hands it back with the ids the page gave, for the page to post.
 */
public class JsCommentActivity extends BaseActivity {

    /**
     * Package-private and set in onCreate. It is null when the starter gave no replayTo, and it is
     * then returned as null.
     */
    String replayTo;

    private EditText commentInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jscomment);
        replayTo = getIntent().getStringExtra("replayTo");
        commentInput = findViewById(R.id.et_comment);
        findViewById(R.id.tv_comment_send).setOnClickListener(v -> sendComment());
    }

    private void sendComment() {
        // Trimming first means input of only spaces counts as empty.
        String comment = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            Toast.makeText(this, R.string.jscomment_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // comment_extra is read from the starting intent again at send time and passed back
        // unchanged.
        Intent data = new Intent()
                .putExtra("comment", comment)
                .putExtra("replayTo", replayTo)
                .putExtra("comment_extra", getIntent().getStringExtra("comment_extra"));
        // Leaving without sending ends with the default canceled result and no data.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public String getPageName() {
        return JsCommentActivity.class.getName();
    }

    @Override
    public String[] getFragmentTags() {
        return new String[0];
    }
}
