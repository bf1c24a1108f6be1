package com.elsavo.app.v2.widgets.hpcartofferwidget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A page's cart offer banner; it takes its row's config ([config]) once laid out. */
class CartOffersWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var config: HPCartOfferWidgetConfig? = null
        private set

    companion object {
        /** The banner takes [config] as its own. */
        @JvmStatic
        fun applyConfig(view: CartOffersWidgetView, config: HPCartOfferWidgetConfig) {
            view.config = config
        }
    }
}
