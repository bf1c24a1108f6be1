package com.application.services.partner.promos.models.network.deliverypromos

import com.google.gson.annotations.SerializedName

/**
 * One action the promo detail page offers on a running promo (a button): its type ("1" resume,
 * "2" pause, "3" cancel), its button text and, where the server wants the outlet to say why,
 * the confirmation step asking for a reason.
 */
class PromoItem(
    @SerializedName("action_type") private val actionType: String? = null,
    @SerializedName("action_text") private val actionText: String? = null,
    @SerializedName("confirmation") private val confirmation: PromoConfirmation? = null,
) {
    fun actionType(): String? = actionType
    fun actionText(): String? = actionText
    fun confirmation(): PromoConfirmation? = confirmation
}

/** The reason step of an action: its title, description and the kind of reasons asked for. */
class PromoConfirmation(
    @SerializedName("title") private val title: String? = null,
    @SerializedName("description") private val description: String? = null,
    @SerializedName("type") private val type: String? = null,
    @SerializedName("reasons") private val reasons: List<String>? = null,
) {
    fun title(): String? = title
    fun description(): String? = description
    fun type(): String? = type
    fun reasons(): List<String>? = reasons
}

/** The actions of one promo, as the server lists them. */
class PromoActionsResponse(
    @SerializedName("actions") val actions: List<PromoItem>? = null,
)
