package com.application.services.partner.support.model.responses

import android.os.Parcelable
import com.application.services.partner.data.model.video.VideoData
import com.application.services.partner.ui.snippet.model.SpacingConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.parcelize.Parcelize

/** One node of the help tree: its title, its kind ("default", "raise_ticket", ...) and the options under it. */
@Parcelize
class SupportOption(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("sub_options") val subOptions: List<SupportOption>? = null,
    @Expose @SerializedName("meta") val meta: SupportOptionMeta? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    /** How the option opens: its page fetched ("api") or a ticket's page ("ticket_detail"). */
    @Expose @SerializedName("action") val action: SupportOptionAction? = null,
    @Expose @SerializedName("spacing_config") val spacingConfigData: SpacingConfigData? = null,
    /** The rejection reason a live order's option stands for (1 and 108: items out of stock, customer unreachable). */
    @Expose @SerializedName("reason_id") val reasonId: String? = null,
    /** The live order the option is about (an order listed under the live-order issue option). */
    @Expose @SerializedName("order_id") val orderId: String? = null,
) : Parcelable

@Parcelize
class SupportOptionAction(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("value") val value: String? = null,
) : Parcelable

/** What an option's page shows: its kind of form (e.g. "file_upload"), texts, banner, order card, button, ... */
@Parcelize
class SupportOptionMeta(
    @Expose @SerializedName("type") val type: String? = null,
    @Expose @SerializedName("texts") val texts: List<TextData>? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("image_url") val imageUrl: String? = null,
    @Expose @SerializedName("banner_image_url") val bannerImageUrl: String? = null,
    @Expose @SerializedName("show_order_card") val showOrderCard: Boolean? = null,
    @Expose @SerializedName("show_am_card") val showAmCard: Boolean? = null,
    @Expose @SerializedName("button") val button: SupportButton? = null,
    @Expose @SerializedName("headings") val headings: List<TextData>? = null,
    /** The "was this helpful?" widget's question, when the page asks it. */
    @Expose @SerializedName("widget") val widget: SupportWidget? = null,
    /** The warning the page shows above its list. */
    @Expose @SerializedName("warning_text") val warningText: String? = null,
    @Expose @SerializedName("video_details") val videoDetails: SupportVideoDetails? = null,
    /** The form's values on file (the tape delivery address), filled in when the form opens. */
    @Expose @SerializedName("form_data") val formData: SupportFormData? = null,
    /** Whether the form's button goes on to a next step ("Continue") rather than submitting ("Submit"). */
    @Expose @SerializedName("is_continue") val isContinue: Boolean? = null,
) : Parcelable

/** A delivery address form's values. */
@Parcelize
class SupportFormData(
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("address") val address: String? = null,
    @Expose @SerializedName("pincode") val pincode: String? = null,
    @Expose @SerializedName("city") val city: String? = null,
    @Expose @SerializedName("state") val state: String? = null,
) : Parcelable

@Parcelize
class SupportWidget(
    @Expose @SerializedName("title") val title: String? = null,
) : Parcelable

@Parcelize
class SupportVideoDetails(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("videos") val videos: List<VideoData>? = null,
) : Parcelable
