/*
 * Parcelable record of a reply: replier id, name and icon, a long reply time, an int subject type,
 * a subject id, two URL strings, a title and content. Getters and setters expose each field;
 * writeToParcel writes the ten values in a fixed order and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserReplyModel extends BaseEntity2 implements Parcelable {

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray only allocates an empty
     * array, and createFromParcel delegates to the protected constructor.
     */
    public static final Creator<UserReplyModel> CREATOR = new Creator<UserReplyModel>() {

        @Override
        public UserReplyModel[] newArray(int size)
        {
            return new UserReplyModel[size];
        }

        @Override
        public UserReplyModel createFromParcel(Parcel parcel)
        {
            return new UserReplyModel(parcel);
        }
    };
    private String replierUserId;
    private String replierName;
    private long replyTime;
    private int subjectType;
    private String subjectId;
    private String h5Url;
    private String nativeUrl;
    private String title;
    private String content;
    private String replierIcon;

    public String getReplierIcon()
    {
        return this.replierIcon;
    }

    public void setReplierIcon(String replierIcon)
    {
        this.replierIcon = replierIcon;
    }

    public String getReplierUserId()
    {
        return this.replierUserId;
    }

    public void setReplierUserId(String replierUserId)
    {
        this.replierUserId = replierUserId;
    }

    public String getReplierName()
    {
        return this.replierName;
    }

    public void setReplierName(String replierName)
    {
        this.replierName = replierName;
    }

    public long getReplyTime()
    {
        return this.replyTime;
    }

    public void setReplyTime(long replyTime)
    {
        this.replyTime = replyTime;
    }

    public int getSubjectType()
    {
        return this.subjectType;
    }

    public void setSubjectType(int subjectType)
    {
        this.subjectType = subjectType;
    }

    public String getSubjectId()
    {
        return this.subjectId;
    }

    public void setSubjectId(String subjectId)
    {
        this.subjectId = subjectId;
    }

    public String getH5Url()
    {
        return this.h5Url;
    }

    public void setH5Url(String h5Url)
    {
        this.h5Url = h5Url;
    }

    public String getNativeUrl()
    {
        return this.nativeUrl;
    }

    public void setNativeUrl(String nativeUrl)
    {
        this.nativeUrl = nativeUrl;
    }

    public String getTitle()
    {
        return this.title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getContent()
    {
        return this.content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The no-arg constructor leaves every String null and both numbers at zero until setters run.
     */
    public UserReplyModel()
    {
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Write order is the layout the Parcel constructor depends on; replierIcon goes last, so
        // any new field must be appended at the same position on both sides.
        parcel.writeString(replierUserId);
        parcel.writeString(replierName);
        // These are primitive writes, so replyTime and subjectType come back as 0 rather than null
        // when unset, unlike the String fields.
        parcel.writeLong(replyTime);
        parcel.writeInt(subjectType);
        parcel.writeString(subjectId);
        parcel.writeString(h5Url);
        parcel.writeString(nativeUrl);
        parcel.writeString(title);
        parcel.writeString(content);
        parcel.writeString(replierIcon);
    }

    protected UserReplyModel(Parcel parcel)
    {
        // Reads mirror writeToParcel one for one; a mismatch in order or type shifts every later
        // field, e.g. swapping readLong and readInt would misread replyTime and everything after
        // it.
        replierUserId = parcel.readString();
        replierName = parcel.readString();
        replyTime = parcel.readLong();
        subjectType = parcel.readInt();
        subjectId = parcel.readString();
        h5Url = parcel.readString();
        nativeUrl = parcel.readString();
        title = parcel.readString();
        content = parcel.readString();
        replierIcon = parcel.readString();
    }
}
