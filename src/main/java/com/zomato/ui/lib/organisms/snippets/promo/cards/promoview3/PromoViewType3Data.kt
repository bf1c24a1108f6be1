package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/** Promo card type 3 from the server: a top container with its own tracking, and the card's click action. */
data class PromoViewType3Data(
    @Expose @SerializedName("top_container") val topContainer: PromoViewType3TopContainer? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), RecyclerItemData, Serializable

/** The card's top container: the tracking sent when the card is tapped. */
data class PromoViewType3TopContainer(
    @Expose @SerializedName("tracking") val trackingData: BaseTrackingData? = null
) : Serializable
