/*
 * Thin static wrappers over ARouter. Each one builds a Postcard for a route path, then either
 * navigates at once or returns the Postcard so callers can add extras before calling navigation().
 */
package com.miui.media.android.core.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.miui.media.android.core.entity.ShareInfo;

public class RouterHelper {
    /**
     * 按路径获取实现通信接口的Service，通过接口调用实现类方法
     */
    public static <T extends IProvider> T navigateTo(String path) {
        // The cast is unchecked, so T is whatever provider the path resolves to. A mismatched type
        // fails with ClassCastException at the caller's assignment.
        return (T) ARouter.getInstance().build(path).navigation();
    }

    public static void openRoute(String path) {
        ARouter.getInstance().build(path).navigation();
    }

    /**
     * 跳转动画需要自定义前后2个动画
     */
    public static Postcard routeWithAnim(String path, int enterAnim, int exitAnim) {
        return ARouter.getInstance().build(path).withTransition(enterAnim, exitAnim);
    }

    public static Postcard routeTo(String path) {
        return ARouter.getInstance().build(path);
    }

    public static void openShare(ShareInfo shareInfo) {
        // Opens the share route with transition 0,0 and passes the ShareInfo as the Parcelable
        // extra "shareInfo".
        ARouter.getInstance().build("/share/activity_social").withParcelable("shareInfo", shareInfo).withTransition(0, 0).navigation();
    }


}
