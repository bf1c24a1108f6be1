package com.application.services.partner.offer.viewrenderer

import com.application.services.partner.R
import com.application.services.partner.data.model.order.DialogData
import com.application.services.partner.offer.model.OfferActionItem
import com.application.services.partner.offer.model.snippet.KeyValueText
import com.application.services.partner.offer.model.snippet.OfferConstructData
import com.application.services.partner.offer.model.snippet.OfferTag
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData

/**
 * An offer's rate card on the tracking page: its header (gradient, type tag with a count, title,
 * subtitle, status tag), up to four performance figures, detail rows and up to two action buttons.
 */
data class RateCardRVData(
    @SerializedName("offer_id") val offerId: String? = null,
    @SerializedName("campaign_id") val campaignId: String? = null,
    @SerializedName("promo_name") val promoName: String? = null,
    @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null,
    @SerializedName("offer_type_tag") val offerTypeTag: OfferTag? = null,
    @SerializedName("tag_count") val tagCount: Number? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("offer_construct") val offerConstruct: OfferConstructData? = null,
    @SerializedName("construct") val construct: OfferTag? = null,
    @SerializedName("status_tag") val statusTag: KeyValueText? = null,
    @SerializedName("performance_data") val performanceData: List<KeyValueText>? = null,
    @SerializedName("key_values") val keyValues: List<KeyValueText>? = null,
    @Transient val detailsList: List<ListItem>? = null,
    @SerializedName("action_buttons") val actionButtons: List<OfferActionItem>? = null,
    @SerializedName("dialog_data") val dialogData: DialogData? = null,
) : ListItem {
    override fun getStableId(): String = "rate_card_${campaignId ?: offerId}"

    companion object {
        /** A button's colour from its hex string; the kit's blue when it has none or it does not parse. */
        @JvmStatic
        fun getButtonColor(color: String?): Int =
            ColorParser.parseColor(ResourceUtils2.getColor(R.color.sushi_blue_500), color)
    }
}

/** Told of a tap on one of a rate card's action buttons. */
interface RateCardActionListener {
    fun onRateCardAction(item: RateCardRVData?, action: OfferActionItem?)
}
