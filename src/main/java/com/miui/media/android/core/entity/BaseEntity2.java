/*
 * Empty base class that the Parcelable user models extend; it declares no members.
 */
package com.miui.media.android.core.entity;

public class BaseEntity2 {
}
