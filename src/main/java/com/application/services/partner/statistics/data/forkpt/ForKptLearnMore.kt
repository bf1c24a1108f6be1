package com.application.services.partner.statistics.data.forkpt

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** What the FOR/KPT learn-more sheet explains: its toolbar title, image, title, heading and benefit lines. */
@Parcelize
data class ForKptLearnMore(
    @SerializedName("toolbar_title")
    @Expose
    val toolbarTitle: String? = null,

    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("heading")
    @Expose
    val heading: String? = null,

    @SerializedName("benefits")
    @Expose
    val benefits: List<String>? = null,
) : Parcelable
