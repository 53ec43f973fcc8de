/*
 * Marker type for entities that must be Parcelable; it adds no members.
 */
package com.miui.media.android.core.entity;

import android.os.Parcelable;

public interface BaseEntity extends Parcelable{
}
