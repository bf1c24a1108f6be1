package com.elsavo.app.v2.widgets.merchantoutlet

import android.os.Parcelable
import com.elsavo.app.v2.beans.DeliveryTime
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * The sign-up's outlet row: the outlet ([restaurantData]) and the delivery times it can pick from a dropdown. Its
 * type names are guesses: nothing in the tree names them.
 */
@Parcelize
data class MerchantOutletWidgetConfig(
    val restaurantData: RestaurantData? = null,
    override val type: String = "HP_MERCHANT_OUTLET_WIDGET",
    override val typeInt: Int = 469,
) : HPWidgetConfig() {

    override fun copy(): HPWidgetConfig = copy(type = type).also { it.copyFrom(this) }

    /** The outlet: its id and the delivery times it can pick. */
    @Parcelize
    data class RestaurantData(
        val id: String? = null,
        val deliveryTimes: List<DeliveryTime>? = null,
    ) : Parcelable
}
