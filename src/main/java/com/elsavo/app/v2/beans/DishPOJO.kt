package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.CTA
import com.google.gson.annotations.SerializedName

/** The home's "explore dishes" rail answer (the supplies server's envelope). */
class DishPOJO(@SerializedName("response") private val dishResponse: DishResponse? = null) {
    fun dishResponse(): DishResponse? = dishResponse
}

/** The rail's dishes (its tabs), the products of the first dish (the tab shown first) and the rail's footer button. */
class DishResponse(
    @SerializedName("Dishes") private val dishes: List<Dish>? = null,
    @SerializedName("Products") private val products: List<ProductV2>? = null,
    @SerializedName("Cta") private val cta: CTA? = null,
) {
    fun dishes(): List<Dish>? = dishes

    fun products(): List<ProductV2>? = products

    fun cta(): CTA? = cta
}
