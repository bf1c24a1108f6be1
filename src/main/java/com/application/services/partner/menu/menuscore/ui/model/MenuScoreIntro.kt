package com.application.services.partner.menu.menuscore.ui.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The intro screen's content: markdown text, top image and the two button labels (a blank label
 * hides its button).
 */
@Parcelize
data class MenuScoreIntro(
    @SerializedName("text") val text: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("primary_button_text") val primaryButtonText: String? = null,
    @SerializedName("secondary_button_text") val secondaryButtonText: String? = null,
) : Parcelable
