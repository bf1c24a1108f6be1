package com.application.services.partner.promos.models.network.deliverypromos

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.google.gson.annotations.SerializedName

/** A delivery promo of the outlet, as the promo list shows it. */
data class DeliveryPromo(
    @SerializedName("promo_id") val promoId: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("status") val status: String? = null,
)

/** The promos of the outlet. */
class DeliveryPromoListResponse(
    @SerializedName("promos") val promos: List<DeliveryPromo>? = null,
)

/** The answer to an action on a promo: whether it went through, the server's message and the promo as it now stands. */
class DeliveryPromoResult(
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("promo") val promo: DeliveryPromo? = null,
) {
    val isSuccess: Boolean get() = status == "success"
}

/** A promo type the outlet may create. */
data class PromoType(
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
)

/**
 * The promo types, the intro (title, subtitle, image) shown before the outlet's first promo, and the action
 * that opens the picker of the menu items a promo covers (the outlet's items in its data).
 */
class PromoTypesResponse(
    @SerializedName("types") val types: List<PromoType>? = null,
    @SerializedName("intro_title") val introTitle: String? = null,
    @SerializedName("intro_subtitle") val introSubtitle: String? = null,
    @SerializedName("intro_image") val introImage: String? = null,
    @SerializedName("menu_items_action") val menuItemsAction: ClickActionData? = null,
)

/** A promo to create: its type and category, the promo it is made from (if any) and the menu items it covers. */
class CreatePromoRequest(
    @SerializedName("type") val type: String?,
    @SerializedName("category") val category: String?,
    @SerializedName("promo_id") val promoId: String?,
    @SerializedName("item_ids") val itemIds: List<String>? = null,
)
