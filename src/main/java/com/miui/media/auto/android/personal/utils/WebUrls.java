package com.miui.media.auto.android.personal.utils;

import com.miui.media.android.core.config.DebugConfig;

/**
 * 所有的WEB Url放在这里
 */
public class WebUrls {
  /** 我的订单 */
    public static final String ordersUrl = DebugConfig.BASE_URL + "mall/orderlist/";
  /** 奖励规则*/
  public static final String bonusRulesUrl = DebugConfig.BASE_URL + "user/bonusrules/";

  /** 我的任务*/
  public static final String taskUrl = DebugConfig.BASE_URL + "user/task/";

  /** 选择收货地址*/
  public static final String selectAddressUrl = DebugConfig.BASE_URL + "mall/goods/0/confirmorder/deliveryinfo/selectaddress/?entrance=Android";
  /** 下载页面*/
  public static final String downloadUrl = DebugConfig.BASE_URL + "app/download/";
}
