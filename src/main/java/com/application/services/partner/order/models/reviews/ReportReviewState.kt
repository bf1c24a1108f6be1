package com.application.services.partner.order.models.reviews

import com.application.services.partner.ui.snippet.model.ZMBgConfig
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The report sheet of one reason for reporting a review, as the server lays it out: its [title], a
 * [header] (picture, title, line under it, background), the [content] card (a title and the points the
 * reason covers), a [footer] (a note, the close and back actions) and the submit [button]; how many
 * pictures the outlet may add ([imageUpload]) and the description box ([textarea]).
 */
class ReportReviewState(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("header") val header: Header? = null,
    @Expose @SerializedName("content") val content: Content? = null,
    @Expose @SerializedName("footer") val footer: Footer? = null,
    @Expose @SerializedName("button") val button: ZMButtonConfig? = null,
    @Expose @SerializedName("image_upload") val imageUpload: ImageUploadConfig? = null,
    @Expose @SerializedName("textarea") val textarea: TextareaConfig? = null,
) {
    class Header(
        @Expose @SerializedName("bg") val bg: ZMBgConfig? = null,
        @Expose @SerializedName("image") val image: ZMImageConfig? = null,
        @Expose @SerializedName("title") val title: ZMTextConfig? = null,
        @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    )

    class Content(
        @Expose @SerializedName("bg") val bg: ZMBgConfig? = null,
        @Expose @SerializedName("title") val title: ZMTextConfig? = null,
        @Expose @SerializedName("options") val options: List<Option?>? = null,
    )

    /** One point of the reason: an icon and its text. */
    class Option(
        @Expose @SerializedName("image") val image: ZMImageConfig? = null,
        @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    )

    class Footer(
        @Expose @SerializedName("text") val text: ZMTextConfig? = null,
        @Expose @SerializedName("cross_icon") val crossIcon: IconAction? = null,
        @Expose @SerializedName("back_icon") val backIcon: IconAction? = null,
    )

    /** A close or back action, with the note it shows. */
    class IconAction(
        @Expose @SerializedName("title") val title: ZMTextConfig? = null,
        @Expose @SerializedName("deeplink") val deeplink: String? = null,
    )

    /** How many pictures the outlet may add ([maxOptions]); none when the reason takes no pictures. */
    class ImageUploadConfig(
        @Expose @SerializedName("max_options") val maxOptions: Int? = null,
    )

    /** The description box: its hint, and whether a description must be given. */
    class TextareaConfig(
        @Expose @SerializedName("placeholder") val placeholder: String? = null,
        @Expose @SerializedName("is_required") val isRequired: Boolean? = null,
    ) {
        fun getPlaceholderText(): String? = placeholder
    }
}
