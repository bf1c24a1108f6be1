package com.application.services.partner.data.model.stories

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One story page: its media (image, lottie or video, else the plain image or animation), texts, images,
 * bottom button, background colour (hex) and how long it shows (seconds).
 */
@Parcelize
data class StoryPageData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("duration") @Expose val duration: Float? = null,
    @SerializedName("bg_image") @Expose val bgImage: String? = null,
    @SerializedName("is_acknowledge") @Expose val isAcknowledge: Boolean? = null,
    @SerializedName("media") @Expose val media: StoryMedia? = null,
    @SerializedName("image") @Expose val image: ZMImageConfig? = null,
    @SerializedName("animation") @Expose val animation: LottieAnimation? = null,
    @SerializedName("centre_image") @Expose val centreImage: ZMImageConfig? = null,
    @SerializedName("top_image") @Expose val topImage: ZMImageConfig? = null,
    @SerializedName("title") @Expose val title: ZMTextConfig? = null,
    @SerializedName("subtitle") @Expose val subtitle: ZMTextConfig? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ZMButtonConfig? = null,
) : Parcelable

/** A page's media; mediaType ("image", "lottie", "video") says which of the others it holds. */
@Parcelize
data class StoryMedia(
    @SerializedName("media_type") @Expose val mediaType: String? = null,
    @SerializedName("image") @Expose val image: ZMImageConfig? = null,
    @SerializedName("lottie") @Expose val lottie: ZMImageConfig? = null,
    @SerializedName("video") @Expose val video: StoryVideo? = null,
) : Parcelable {
    /** The url of a video page's video. */
    val mediaUrl: String? get() = video?.videoUrl
}

@Parcelize
data class StoryVideo(
    @SerializedName("video_url") @Expose val videoUrl: String? = null,
    @SerializedName("thumbnail") @Expose val thumbnail: ZMImageConfig? = null,
    @SerializedName("auto_play") @Expose val autoPlay: Boolean? = null,
) : Parcelable
