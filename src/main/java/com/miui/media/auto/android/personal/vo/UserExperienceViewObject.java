/*
 * Shows one experience-points record as a list row. The factory turns the model into a title, a
 * formatted time and a signed point string. onBindViewHolder sets those three texts and makes the
 * whole row raise the click action.
 */
package com.miui.media.auto.android.personal.vo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.miui.media.android.core.entity.UserExperienceModel;
import com.miui.media.android.core.util.DateUtil;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ViewObject;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;
import com.miui.media.auto.android.lib.feedlist.component.ThemedViewObjectBase;
import com.miui.media.auto.android.personal.R;

public class UserExperienceViewObject extends ThemedViewObjectBase
        <UserExperienceViewObject.ViewHolder> {
    /**
     * Ready-to-show strings built by createViewObject; binding copies them to the views unchanged.
     */
    public String title;
    public String time;
    public String scope;


    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTitleTxt;
        private TextView mTimeTv;
        private TextView mScopeTv;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitleTxt = (TextView) itemView.findViewById(R.id.title_txt);
            mTimeTv = (TextView) itemView.findViewById(R.id.time_tv);
            mScopeTv = (TextView) itemView.findViewById(R.id.scope_tv);
        }
    }

    public static ViewObject createViewObject(UserExperienceModel model, Context context,
                                                  Dispatcher dispatcher, ItemCreator itemCreator) {

        UserExperienceViewObject vo = new UserExperienceViewObject(context, model, dispatcher, itemCreator);
        vo.title = model.getRecordName();

        vo.time = DateUtil.formatDateTime(model.getTime());
        // The sign is written out explicitly: 20 points gives "+20", -5 gives "- 5" with a space
        // after the minus, and 0 gives an empty string, which binding turns into an empty label
        // rather than "+0".
        int points = model.getAmount();
        if(points == 0){
            vo.scope = "";
        }else if(points > 0){
            vo.scope = "+" + model.getAmount();
        }else{
            vo.scope = "- " + Math.abs(model.getAmount());
        }
        return vo;
    }

    /**
     * @param context 上下文对象
     * @param object  要关联的对象
     */
    public UserExperienceViewObject(Context context, Object object, Dispatcher dispatcher,
                                        ItemCreator itemCreator) {
        super(context, object, dispatcher, itemCreator);
    }

    /**
     * 返回用于显示的 layout id。
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_vo_user_experience;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder) {
        super.onBindViewHolder(viewHolder);

        // Each view is written in both branches, so a reused holder cannot keep the previous
        // record's text.
        if (!TextUtils.isEmpty(title)) {
            viewHolder.mTitleTxt.setText(title);
        } else {
            viewHolder.mTitleTxt.setText(null);
        }

        if (!TextUtils.isEmpty(time)) {
            viewHolder.mTimeTv.setText(time);
        } else {
            viewHolder.mTimeTv.setText(null);
        }

        if (!TextUtils.isEmpty(scope)) {
            viewHolder.mScopeTv.setText(scope);
        } else {
            viewHolder.mScopeTv.setText(null);
        }
        // The listener is reattached on every bind and raises only the click action; this row has
        // no selection mode.
        viewHolder.itemView.setOnClickListener(view -> raiseAction(R.id.vo_action_id_click));

    }
}
