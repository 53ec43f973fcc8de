/*
 * A dialog with no title whose whole body is the dialog_growth_integral layout, filled with a
 * message and a tips string from the arguments and closed by its own close icon. newInstance
 * builds it with touch-outside cancel turned off, then adds "msg" and "tips" to the same arguments
 * bundle that holds the dialog params. The window gets a transparent background, a width of
 * 290/360 of the screen, and a scale animation each time the dialog starts.
 */
package com.miui.media.android.component.fragment.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.miui.media.android.component.R;
import com.miui.media.android.core.util.AnimationHelper;
import com.miui.media.android.core.util.DimenUtils;

public class GrowthIntegralDialog extends BaseDialogFragment {

    /**
     * The third parameter is stored under "tips", so the tips argument from DialogLauncher ends up
     * in tv_tips.
     */
    public static GrowthIntegralDialog newInstance(Context context, String scoreMsg, String userScore) {
        GrowthIntegralDialogBuilder builder = new GrowthIntegralDialogBuilder(context);
        builder.setCancelableOnTouchOutside(false);
        GrowthIntegralDialog dialog = builder.build();
        // build has already set arguments, so this normally reuses that bundle and keeps its
        // "dialogParams" entry.
        Bundle args = dialog.getArguments();
        if (args == null) args = new Bundle();
        args.putString("msg", scoreMsg);
        args.putString("tips", userScore);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getFooterLayoutId() {
        return R.layout.dialog_growth_integral;
    }

    @Override
    public String getDialogTag() {
        return GrowthIntegralDialog.class.getSimpleName();
    }

    @Override
    protected void onFooterViewCreated(View footerView) {
        Bundle args = getArguments();
        TextView msg = (TextView) footerView.findViewById(R.id.tv_msg);
        TextView tips = (TextView) footerView.findViewById(R.id.tv_tips);
        ImageView close = (ImageView) footerView.findViewById(R.id.iv_close);

        // A missing key shows as empty text.
        msg.setText(args.getString("msg", ""));
        tips.setText(args.getString("tips", ""));

        close.setOnClickListener(view1 -> dismiss());
    }

    @Override
    protected void onConfigureWindow(Window window) {
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void onWindowReady(Window window) {
        // The multiplication happens before the division: if getScreenWidth returns 1080, the
        // width is 1080 * 290 / 360 = 870.
        window.setLayout(DimenUtils.getScreenWidth() * 290 / 360, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onDecorViewReady(View decorView) {
        AnimationHelper.createScaleAnimator(decorView).start();
    }

    @Override
    protected boolean hasTitle() {
        return false;
    }

    public static class GrowthIntegralDialogBuilder extends Builder<GrowthIntegralDialogBuilder, GrowthIntegralDialog> {

        public GrowthIntegralDialogBuilder(Context context) {
            super(context);
        }

        @Override
        protected BaseDialogFragment createDialog() {
            return newGrowthDialog();
        }

        /**
         * A separate factory, so a further subclass can supply its own GrowthIntegralDialog type.
         */
        protected GrowthIntegralDialog newGrowthDialog() {
            return new GrowthIntegralDialog();
        }
    }

}
