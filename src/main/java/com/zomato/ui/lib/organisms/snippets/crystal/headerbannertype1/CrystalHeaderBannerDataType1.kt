package com.zomato.ui.lib.organisms.snippets.crystal.headerbannertype1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardData

/** Crystal header banner type 1: a banner with an image, a title and a subtitle that opens its click action, and a right icon with its own. */
class CrystalHeaderBannerDataType1(
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
) : ImageTitleCardData()
