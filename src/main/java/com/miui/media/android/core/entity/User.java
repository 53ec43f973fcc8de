/*
 * Account fields are read-only except uId, which has only a setter and no getter. sex,
 * iconAllowChange and nameAllowChange are plain ints. serialIds is a list of longs that stays null
 * until filled.
 */
package com.miui.media.android.core.entity;

import java.util.List;

/**
 * The signed-in user's account as the server keeps it; uId is the account id set after login.
 */
public class User {

    private String uId;
    private String nickname;
    private String icon;
    private int iconAllowChange;
    private int nameAllowChange;
    private String cityId;
    private String cityName;
    private long birthday;
    private int sex;
    private List<Long> serialIds;

    /**
     * The lowercase u after set matches the field name uId.
     */
    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIcon() {
        return icon;
    }

    public int getIconAllowChange() {
        return iconAllowChange;
    }

    public int getNameAllowChange() {
        return nameAllowChange;
    }

    public String getCityName() {
        return cityName;
    }

    public long getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public List<Long> getSerialIds() {
        return serialIds;
    }
}
