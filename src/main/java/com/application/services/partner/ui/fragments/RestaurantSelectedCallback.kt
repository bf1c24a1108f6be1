/*
 * Callback that ignores the result it receives and loads the restaurant it was created with into
 * the selector fragment.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.data.model.Restaurant
import com.elsavo.app.v2.utilities.ElsaVoManager

class RestaurantSelectedCallback(private val fragment: ResSelectorFragment, private val restaurant: Restaurant) : (ElsaVoManager.Result) -> Unit {
    override fun invoke(p1: ElsaVoManager.Result) {
        val fragment = fragment

        fragment.loadRestaurant(restaurant)
    }
}
