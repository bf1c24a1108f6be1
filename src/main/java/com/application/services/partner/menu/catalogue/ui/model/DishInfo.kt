package com.application.services.partner.menu.catalogue.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The dish a menu photo is for, shown on the photo's preview: its id, name, description, price and food type (a FoodTypeKind id). */
@Parcelize
data class DishInfo(
    val id: String? = null,
    val name: String? = null,
    val description: String? = null,
    val price: String? = null,
    val foodType: String? = null,
) : Parcelable
