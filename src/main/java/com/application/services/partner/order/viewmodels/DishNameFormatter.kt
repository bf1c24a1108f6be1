package com.application.services.partner.order.viewmodels

import com.application.services.partner.data.model.order.Dish

/** A dish as the extra-rider sheet lists it: its quantity and name. */
object DishNameFormatter : (Dish?) -> CharSequence {
    override fun invoke(dish: Dish?): CharSequence = "${dish?.quantity ?: 0} x ${dish?.name.orEmpty()}"
}
