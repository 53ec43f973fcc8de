/*
 * Entry point for actions raised by news view objects. It takes the action id, the news model and
 * the target object, and it returns at once when either the target or the model is null.
 */
package com.miui.media.auto.android.lib.feedlist.component;

import android.content.Context;

import com.miui.media.android.component.R;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;

public class ViewObjectClickHandler {
    public static void handleClick(Context context, int actionId, RefactorNewsItemModel newsModel,
                                   ViewObject target) {
        if (target == null || newsModel == null) {
            return;
        }
        if (actionId == R.id.vo_action_id_click) {
        }
    }
}
