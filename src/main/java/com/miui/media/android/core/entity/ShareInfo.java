/*
 * Holds one share's content and its target. Values come in through the full constructor, through
 * Gson via the empty constructor, or from a Parcel. Afterwards only title, desc, socialType and
 * showDialog can be changed. A Parcel round trip keeps all eight fields, and it writes showDialog
 * as an int.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a share sends. socialType: 1 WeChat friend, 2 WeChat moments, 3 and 4 the other platforms,
 * 0 none chosen yet. showDialog true opens the platform picker instead of sharing at once.
 */
public class ShareInfo extends BaseEntity2 implements Parcelable {

    /**
     * Required by Parcelable; every entry is rebuilt through the protected Parcel constructor.
     */
    public static final Creator<ShareInfo> CREATOR = new Creator<ShareInfo>() {
        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source);
        }

        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }
    };

    private String url;
    private String articleId;
    private String title;
    private String desc;
    private String img;
    /**
     * Stored and parcelled, but this class has no getter for it.
     */
    private String extra;
    private int socialType;
    /**
     * Starts true. Neither constructor sets it, so it stays true unless setShowDialog, a Parcel
     * holding 0, or deserialized data changes it.
     */
    private boolean showDialog = true;

    /** For Gson, which then keeps showDialog's default. */
    public ShareInfo() {
    }

    public ShareInfo(String url, String articleId, String title, String desc, String img, String extra, int socialType) {
        this.url = url;
        this.articleId = articleId;
        this.title = title;
        this.desc = desc;
        this.img = img;
        this.extra = extra;
        this.socialType = socialType;
    }

    public String getUrl() {
        return url;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImg() {
        return img;
    }

    public int getSocialType() {
        return socialType;
    }

    public void setSocialType(int socialType) {
        this.socialType = socialType;
    }

    public boolean isShowDialog() {
        return showDialog;
    }

    public void setShowDialog(boolean showDialog) {
        this.showDialog = showDialog;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.articleId);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        dest.writeString(this.img);
        dest.writeString(this.extra);
        dest.writeInt(this.socialType);
        // The flag travels as the int 1 or 0 and reads back true only for 1, so any other int
        // becomes false.
        dest.writeInt(this.showDialog ? 1 : 0);
    }

    protected ShareInfo(Parcel in) {
        this.url = in.readString();
        this.articleId = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        this.img = in.readString();
        this.extra = in.readString();
        this.socialType = in.readInt();
        this.showDialog = in.readInt() == 1;
    }
}
