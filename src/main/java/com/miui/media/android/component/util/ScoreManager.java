/*
 * Singleton that asks the server for reward points. requestShareScore reports a shared article
 * and, when the reply lists serial ids, passes the first one to addScore, which fetches the
 * rewards for that record and hands them to the caller's consumer. Both requests run on the io
 * scheduler and deliver on the Android main thread. release drops the stored activity and the
 * instance, so the next getInstance builds a new one.
 */
package com.miui.media.android.component.util;

import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.miui.media.android.core.network.ApiResponse;
import com.miui.media.android.core.network.RetrofitClient;
import com.miui.media.android.core.network.api.UserApi;
import com.miui.media.android.core.entity.UserRewardsModel;
import com.miui.media.android.core.entity.UserSignStatusModel;

public class ScoreManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile ScoreManager instance;

    private FragmentActivity activity;

    public static ScoreManager getInstance() {
        if (instance == null) {
            synchronized (ScoreManager.class) {
                if (instance == null) {
                    instance = new ScoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * synchronized covers only building and subscribing the request; the responses arrive later on
     * the main thread, outside the lock.
     */
    public synchronized void requestShareScore(boolean result, String msg, String nid, Consumer<UserRewardsModel> consumer) {
        Log.d("ScoreManager", "addShareScore   msg:   " + msg + "      result:   " + result + "      nid:   " + nid);
        // Nothing is sent when the share failed or there is no article id.
        if (!result || TextUtils.isEmpty(nid)) return;
        RetrofitClient.createService(UserApi.class).shareArticle(nid)
                .subscribeOn(Schedulers.io())
                .map(ApiResponse::getData)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(userRewardsModel -> {
            if (userRewardsModel != null && userRewardsModel.getSerialIds() != null && !userRewardsModel.getSerialIds().isEmpty()) {
                Log.d("ScoreManager", "addShareScore   getSerialIds :  " + userRewardsModel.getSerialIds().toString());
                // Only the first serial id is used: for ids [57, 58] the call is addScore("57", 3,
                // consumer).
                addScore("" + userRewardsModel.getSerialIds().get(0), 3, consumer);
            }
        }, Throwable::printStackTrace);
    }

    public synchronized void addScore(String xpRecordId, int score, Consumer<UserRewardsModel> consumer) {
        Log.d("ScoreManager", "addScore   xpRecordId:  " + xpRecordId);
        if (TextUtils.isEmpty(xpRecordId)) return;
        long xp = 0;
        try {
            xp = Long.parseLong(xpRecordId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A non-numeric id leaves xp at 0 and is dropped here, as are zero and negative ids: both
        // "abc" and "-5" return without a request.
        if (xp <= 0) return;
        // The id goes out as the original string, not the parsed number; observeOn comes before
        // map, so getData runs on the main thread, and errors only print a stack trace.
        RetrofitClient.createService(UserApi.class).getRewards(xpRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(ApiResponse::getData)
                .subscribe(userRewardsModel -> {
                    consumer.accept(userRewardsModel);
                }, Throwable::printStackTrace);
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public void release() {
        this.activity = null;
        // Clearing the static field means callers still holding the old instance keep using it,
        // while getInstance returns a fresh one.
        instance = null;
    }

}
