/*
 * Carries one feed item: the server fields, plus client state that the feed sets while it shows
 * the item. writeToParcel copies the server fields one by one, and the Parcel constructor reads
 * them back in the same order. The client fields are left out, so a copy made that way starts with
 * them reset. Nested InfoTags travel as Serializable list entries, while images and feedbacks use
 * the string-list calls.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One feed item; itemStyle picks the row (1 right image, 2 three images, 3 single large image,
 * 4 album, 5 video). feedbacksList, readTime, read, deleteFlag, select and recommendFlag are set on
 * the client and are not parcelled.
 */
public class RefactorNewsItemModel extends BaseEntity2 implements Parcelable {

    /**
     * Required by Parcelable; every entry is rebuilt through the protected Parcel constructor.
     */
    public static final Creator<RefactorNewsItemModel> CREATOR = new Creator<RefactorNewsItemModel>() {
        @Override
        public RefactorNewsItemModel createFromParcel(Parcel source) {
            return new RefactorNewsItemModel(source);
        }

        @Override
        public RefactorNewsItemModel[] newArray(int size) {
            return new RefactorNewsItemModel[size];
        }
    };

    private String articleId;
    private int itemStyle;
    private String author;
    private String title;
    private String url;
    private String openUrl;
    /** Publish time as text, the cursor the feed loaders send back. */
    private String time;
    private String entrance;
    private String starId;
    private String videoLength;
    private String commentCount;
    private int recommendNum;
    private int position;
    private int weekNum;
    private List<InfoTags> tags;
    private List<String> images;
    /** Names of the dislike reasons offered for this item. */
    private List<String> feedbacks;
    /**
     * writeToParcel never writes these transient fields. After a Parcel round trip the booleans
     * are false, readTime and read are 0, and feedbacksList is null.
     */
    private transient List<FeedBack> feedbacksList;
    private transient long readTime;
    /** 1 forces unread, 2 forces read, anything else asks the local article store. */
    private transient int read;
    private transient boolean deleteFlag;
    private transient boolean select;
    private transient boolean recommendFlag;

    public RefactorNewsItemModel() {
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getItemStyle() {
        return itemStyle;
    }

    public void setItemStyle(int itemStyle) {
        this.itemStyle = itemStyle;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getEntrance() {
        return entrance;
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public String getStarId() {
        return starId;
    }

    public String getVideoLength() {
        return videoLength;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public int getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum(int recommendNum) {
        this.recommendNum = recommendNum;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getWeekNum() {
        return weekNum;
    }

    public void setWeekNum(int weekNum) {
        this.weekNum = weekNum;
    }

    public List<InfoTags> getTags() {
        return tags;
    }

    public void setTags(List<InfoTags> tags) {
        this.tags = tags;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public List<String> getFeedbacks() {
        return feedbacks;
    }

    public void setFeedbacks(List<String> feedbacks) {
        this.feedbacks = feedbacks;
    }

    public List<FeedBack> getFeedbacksList() {
        return feedbacksList;
    }

    public void setFeedbacksList(List<FeedBack> feedbacksList) {
        this.feedbacksList = feedbacksList;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    /**
     * Named like a boolean getter, but it returns the int state described on the field.
     */
    public int isRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setRecommendFlag(boolean recommendFlag) {
        this.recommendFlag = recommendFlag;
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
        // Each write has a matching read at the same position in the Parcel constructor. A new
        // field must be added to both at the same place, or every later field reads the wrong
        // bytes.
        dest.writeString(this.articleId);
        dest.writeInt(this.itemStyle);
        dest.writeString(this.author);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.openUrl);
        dest.writeString(this.time);
        dest.writeString(this.entrance);
        dest.writeString(this.starId);
        dest.writeString(this.videoLength);
        dest.writeString(this.commentCount);
        dest.writeInt(this.recommendNum);
        dest.writeInt(this.position);
        dest.writeInt(this.weekNum);
        // writeList marshals each InfoTags as a Serializable value, so InfoTags must stay
        // Serializable for this call to work. A null list is written as length -1.
        dest.writeList(this.tags);
        // writeStringList also writes -1 for a null list, and createStringArrayList turns that
        // back into null.
        dest.writeStringList(this.images);
        dest.writeStringList(this.feedbacks);
    }

    protected RefactorNewsItemModel(Parcel in) {
        this.articleId = in.readString();
        this.itemStyle = in.readInt();
        this.author = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.openUrl = in.readString();
        this.time = in.readString();
        this.entrance = in.readString();
        this.starId = in.readString();
        this.videoLength = in.readString();
        this.commentCount = in.readString();
        this.recommendNum = in.readInt();
        this.position = in.readInt();
        this.weekNum = in.readInt();
        // The list is created before reading, so tags is never null after unparcelling. A list
        // written as null reads back empty, because readList adds nothing for length -1.
        this.tags = new ArrayList<>();
        // The class loader lets the Parcel resolve the InfoTags class while it reads the entries
        // back.
        in.readList(this.tags, InfoTags.class.getClassLoader());
        this.images = in.createStringArrayList();
        this.feedbacks = in.createStringArrayList();
    }

    /**
     * A label shown on a feed row.
     */
    public static class InfoTags implements Serializable {
        private String tagId;
        private String tagName;
    }

    /**
     * One dislike reason as the dislike panel shows it; index is its place in the item's list.
     */
    public static class FeedBack {
        private String name;
        private int index;
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
