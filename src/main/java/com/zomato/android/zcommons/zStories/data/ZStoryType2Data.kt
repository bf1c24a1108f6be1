package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * A type 2 story: a header image with a title, subtitle and footer over it, a close/top icon and
 * a bottom call to action, shown for [durationInSeconds].
 */
class ZStoryType2Data(
    @Expose @SerializedName("header_image") val headerImage: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("footer") val footer: TextData? = null,
    @Expose @SerializedName("top_icon") val topIcon: IconData? = null,
    @Expose @SerializedName("duration") val durationInSeconds: Long? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ZStoryType2BottomContainer = ZStoryType2BottomContainer()
) : BaseTrackingData()

/** The call to action under a type 2 story; a tap runs its click action (a "screenshot" shares the story). */
class ZStoryType2BottomContainer(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseTrackingData()
