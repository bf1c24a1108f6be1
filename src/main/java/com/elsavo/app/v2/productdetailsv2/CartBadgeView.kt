package com.elsavo.app.v2.productdetailsv2

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** The cart's count badge: a count, centred. */
class CartBadgeView(context: Context?) : AppCompatTextView(requireNotNull(context)) {
    init {
        gravity = Gravity.CENTER
    }
}
