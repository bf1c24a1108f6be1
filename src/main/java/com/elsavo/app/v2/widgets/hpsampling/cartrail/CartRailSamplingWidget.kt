package com.elsavo.app.v2.widgets.hpsampling.cartrail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpreportissuesimage.ActionClickListener

/** The cart's sampling rail: the sampling page's title and subtitle; a tap on the heading goes to the config's view model. */
class CartRailSamplingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget {

    /** The config last bound. */
    var config: CartRailSamplingWidgetConfig? = null
        private set

    private val heading = TextView(context)

    private val subheading = TextView(context)

    init {
        orientation = VERTICAL
        addView(heading)
        addView(subheading)
        heading.setOnClickListener(ActionClickListener(this, 3))
    }

    override fun bind(config: HPWidgetConfig) {
        val railConfig = config as CartRailSamplingWidgetConfig
        this.config = railConfig
        heading.text = railConfig.discountPage?.title
        subheading.text = railConfig.discountPage?.subtitle
    }

    override fun getScrollStateKey(): String? = null
}
