package com.miui.media.auto.android.lib.feedlist;

import b.a.j.d_2;

/**
 * Completes the given subject when run.
 */
final class TerminateAction implements b.a.d.a_2 {
    private final d_2 subject;

    private TerminateAction(d_2 subject) {
        this.subject = subject;
    }

    /**
     * Lets a load chain complete a trigger subject as a plain action.
     */
    static b.a.d.a_2 create(d_2 subject) {
        return new TerminateAction(subject);
    }

    @Override
    public void a() {
        // Completing the subject releases anything waiting on it, such as the remote load waiting
        // on local data.
        subject.A_();
    }
}
