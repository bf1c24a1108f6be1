package com.application.services.partner.data.model.order

import android.os.Parcelable
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMImageConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * What a complaint's live refund sheet shows in each of its states: while the refund counts down
 * ([refundScreenData]), once it is made ([postRefundScreenData]) and when the complaint is dismissed
 * ([dismissActionScreenData]).
 */
@Parcelize
class RealtimeRefundActionData(
    @Expose @SerializedName("refund_screen") val refundScreenData: RealtimeRefundScreenData? = null,
    @Expose @SerializedName("post_refund_screen") val postRefundScreenData: RealtimeRefundScreenData? = null,
    @Expose @SerializedName("dismiss_action_screen") val dismissActionScreenData: RealtimeRefundScreenData? = null,
    /** How long the refund offer stays open, in seconds, from [startTime] (a server date-time). */
    @Expose @SerializedName("expiry_duration") val expiryDurationSeconds: Long? = null,
    @Expose @SerializedName("start_time") val startTime: String? = null,
) : Parcelable

/** One state of the live refund sheet: its title, texts, picture and buttons. */
@Parcelize
class RealtimeRefundScreenData(
    @Expose @SerializedName("title") val title: ZMTextConfig? = null,
    @Expose @SerializedName("top_title") val topTitle: ZMTextConfig? = null,
    @Expose @SerializedName("subtitle") val subtitle: ZMTextConfig? = null,
    @Expose @SerializedName("image") val image: ZMImageConfig? = null,
    @Expose @SerializedName("button") val button: ZMButtonConfig? = null,
    @Expose @SerializedName("positive_button") val positiveButton: ZMButtonConfig? = null,
    @Expose @SerializedName("negative_button") val negativeButton: ZMButtonConfig? = null,
) : Parcelable
