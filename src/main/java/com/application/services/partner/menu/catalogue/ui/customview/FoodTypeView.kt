package com.application.services.partner.menu.catalogue.ui.customview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** A dish's food-type mark (the icon-font dot), coloured by its kind. */
class FoodTypeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    /** The food types a dish is sent with, by their ids. */
    enum class FoodTypeKind(val id: String) {
        VEG("veg"),
        NON_VEG("non_veg"),
        EGG("egg"),
    }
}
