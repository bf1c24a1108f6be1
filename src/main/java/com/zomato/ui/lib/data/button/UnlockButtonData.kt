/*
 * Gson-mapped model for a button with separate titles for its swiped and unswiped states,
 * background and highlight colours, a Media item and a click action, built on BaseTrackingData.
 * All six properties are read-only. Equality, hashing and toString are written by hand over
 * exactly these six fields, so anything inherited from BaseTrackingData plays no part in them.
 */
package com.zomato.ui.lib.data.button

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.media.Media

class UnlockButtonData(
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("swipe_title")
    val swipeTitle: TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("unswipe_title")
    val unSwipeTitle: TextData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("highlight_color")
    val highlightColor: ColorData? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("media")
    val media: Media? = null,
    @com.google.gson.annotations.Expose
    @com.google.gson.annotations.SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseTrackingData() {
    /**
     * Tracking data inherited from BaseTrackingData is not compared, so two buttons that differ
     * only there are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlockButtonData) return false
        if (swipeTitle != other.swipeTitle) return false
        if (unSwipeTitle != other.unSwipeTitle) return false
        if (bgColor != other.bgColor) return false
        if (highlightColor != other.highlightColor) return false
        if (media != other.media) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Uses the 31-multiplier scheme with 0 for null fields. For example, if only clickAction is
     * non-null with hash c, every earlier step yields 0, so the result is just c.
     */
    override fun hashCode(): Int {
        var result = swipeTitle?.hashCode() ?: 0
        result = 31 * result + (unSwipeTitle?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (highlightColor?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    /**
     * The labels bgColorData and highlightColorData differ from the property names bgColor and
     * highlightColor.
     */
    override fun toString(): String {
        return "UnlockButtonData(swipeTitle=$swipeTitle, unSwipeTitle=$unSwipeTitle, bgColorData=$bgColor, highlightColorData=$highlightColor, media=$media, clickAction=$clickAction)"
    }
}
