package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A server-described alert: title, message and up to three buttons; tag names it in a list. A feedback
 * sheet shows it with its subtitle and images, its positive and negative buttons as primary and secondary.
 */
@Parcelize
data class DialogData(
    @Expose @SerializedName("tag") val tag: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("is_cancelable") val isCancelable: Boolean? = null,
    @Expose @SerializedName("positive_button") val positiveButton: DialogButtonData? = null,
    @Expose @SerializedName("negative_button") val negativeButton: DialogButtonData? = null,
    @Expose @SerializedName("neutral_button") val neutralButton: DialogButtonData? = null,
    @Expose @SerializedName("analytics_label") val analyticsLabel: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("background_image_url") val backgroundImageUrl: String? = null,
) : Parcelable {
    val primaryButton: DialogButtonData? get() = positiveButton
    val secondaryButton: DialogButtonData? get() = negativeButton

    /** Set once the dialog was shown, so a result delivered again doesn't show it twice. */
    @IgnoredOnParcel
    var isShown: Boolean = false
        private set

    fun markShown() {
        isShown = true
    }
}

/** A dialog button's label, the deep link it opens, if any, and the action (type and its data) it asks the screen for. */
@Parcelize
data class DialogButtonData(
    @Expose @SerializedName("text") val text: String? = null,
    @Expose @SerializedName("deeplink") val deeplink: String? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("action_data") val actionData: String? = null,
) : Parcelable
