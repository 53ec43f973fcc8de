/*
 * Wires MatchAutoActivity's bound fields and click handlers to views found in source, and undoes
 * this in unbind. The recycler view and the match, clear and delete buttons are looked up as
 * required views and cast to their field types. Each button gets a debouncing listener that calls
 * gotoConfigActivity, clearAuto or deleteSelectedAuto. The button views are kept in fields so
 * unbind can remove those listeners.
 */
package com.miui.media.auto.android.pickauto.match;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miui.media.auto.android.pickauto.R;

public class MatchAutoActivity_ViewBinding implements Unbinder {
    private MatchAutoActivity target;

    private View matchView;
    private View clearView;
    private View deleteView;

    public MatchAutoActivity_ViewBinding(MatchAutoActivity target, View source) {
        this.target = target;

        // A required lookup fails with an exception naming the field when the id is missing from
        // the layout, so a layout mismatch shows up at bind time.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_auto_list, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_match, "field 'mBtnMatch' and method 'gotoConfigActivity'");
        target.mBtnMatch = Utils.castView(view, R.id.btn_match, "field 'mBtnMatch'", Button.class);
        matchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoConfigActivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'mBtnClear' and method 'clearAuto'");
        target.mBtnClear = Utils.castView(view, R.id.btn_clear, "field 'mBtnClear'", Button.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearAuto();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'mBtnDelete' and method 'deleteSelectedAuto'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_delete, "field 'mBtnDelete'", Button.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteSelectedAuto();
            }
        });
    }

    @Override
    public void unbind() {
        MatchAutoActivity target = this.target;
        // target doubles as the bound flag: a second unbind throws, and nulling it drops the
        // activity reference held here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mBtnMatch = null;
        target.mBtnClear = null;
        target.mBtnDelete = null;

        matchView.setOnClickListener(null);
        matchView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
