/*
 * Completes the subject it was created with when run; BaseFeedPresenter runs it in doFinally so
 * the local-load trigger completes once the remote stream ends.
 */
package com.miui.media.auto.android.lib.feedlist;

import io.reactivex.functions.Action;
import io.reactivex.subjects.Subject;

/**
 * Completes the given subject when run.
 */
final class TerminateAction implements Action {
    private final Subject subject;

    private TerminateAction(Subject subject) {
        this.subject = subject;
    }

    static Action create(Subject subject) {
        return new TerminateAction(subject);
    }

    @Override
    public void run() {
        subject.onComplete();
    }
}
