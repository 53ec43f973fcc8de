/*
 * Holds a list of RefactorNewsItemModel items and a list of tag strings so they can be written to
 * and rebuilt from an Android Parcel. writeToParcel writes items then tags, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.miui.media.android.core.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class UserMsgArticleModel extends BaseEntity2 implements Parcelable {

    public static final Creator<UserMsgArticleModel> CREATOR = new Creator<UserMsgArticleModel>(){

            @Override
            public UserMsgArticleModel[] newArray(int startet)
            {
                return new UserMsgArticleModel[startet];
            }

            @Override
            public UserMsgArticleModel createFromParcel(Parcel parcel)
            {
                return new UserMsgArticleModel(parcel);
            }

    };
    List<RefactorNewsItemModel> items;
    List<String> tags;

    public List<RefactorNewsItemModel> getItems()
    {
        return items;
    }

    public void setItems(List<RefactorNewsItemModel> items)
    {
        this.items = items;
    }

    public List<String> getTags()
    {
        return tags;
    }

    public void setTags(List<String> tags)
    {
        this.tags = tags;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // Order matters: the Parcel constructor reads items first and tags second, so both sides
        // must change together.
        parcel.writeTypedList(items);
        parcel.writeStringList(tags);
    }


    public UserMsgArticleModel()
    {
    }

    protected UserMsgArticleModel(Parcel parcel)
    {
        // createTypedArrayList needs RefactorNewsItemModel.CREATOR to rebuild each item; a list
        // written as null comes back null, and the same holds for tags.
        items = parcel.createTypedArrayList(RefactorNewsItemModel.CREATOR);
        tags = parcel.createStringArrayList();
    }
}
