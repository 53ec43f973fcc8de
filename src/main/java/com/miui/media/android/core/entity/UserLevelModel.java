/*
 * A read-only holder; balance stays 0 until filled from outside.
 */
package com.miui.media.android.core.entity;

/**
 * The user's coin balance.
 */
public class UserLevelModel {

    private int balance;

    public int getBalance() {
        return balance;
    }
}
