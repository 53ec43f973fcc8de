/*
 * Binds the CheckedTextView with id tv_match_auto from an item view onto
 * MatchAutoViewHolder.tvMatchAuto, and nulls it again in unbind.
 */
package com.miui.media.auto.android.pickauto.match;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.miui.media.auto.android.pickauto.R;

public class MatchAutoListAdapter$MatchAutoViewHolder_ViewBinding implements Unbinder {
    private MatchAutoListAdapter.MatchAutoViewHolder target;

    public MatchAutoListAdapter$MatchAutoViewHolder_ViewBinding(MatchAutoListAdapter.MatchAutoViewHolder target, View source) {
        this.target = target;
        target.tvMatchAuto = Utils.findRequiredViewAsType(source, R.id.tv_match_auto, "field 'tvMatchAuto'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        MatchAutoListAdapter.MatchAutoViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvMatchAuto = null;
    }
}
