package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

/** The supplies home's header: the app mode's look over it and its top card. */
data class HomeHeader(
    @SerializedName("AppModeInfo") val appModeInfo: AppModeInfo? = null,
    @SerializedName("TopContainer") val topContainer: TopContainer? = null,
)

/**
 * The header's top card: a [title] (with its picture), a sub-header line, the outlet's [primaryText] (with its
 * icon) and [secondaryText], and the [action] a tap on them runs.
 */
data class TopContainer(
    @SerializedName("Title") val title: TextData? = null,
    @SerializedName("SubHeaderText") val subHeaderText: String? = null,
    @SerializedName("PrimaryText") val primaryText: TextData? = null,
    @SerializedName("SecondaryText") val secondaryText: TextData? = null,
    @SerializedName("Action") val action: CTAAction? = null,
)
