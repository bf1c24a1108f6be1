/*
 * Shows a product rail as a horizontal RecyclerView whose adapter holds the rail's card configs.
 * bind stores the rail config and submits its card list in place of the cards shown before. The
 * stored config then gives the key under which the rail's scroll position is kept. The factory
 * creates the view empty, so it shows nothing until bind runs.
 */
package com.elsavo.app.v2.widgets.hphorizontalproducts

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * A product rail: its product cards in a row. The page's model hands it the rail's new cards
 * (the base's BottomSheetWidgetObserver, its last case), which it shows in place of the old.
 */
class HPHorizontalProductsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget {

    /**
     * Null until the first bind, and only bind sets it.
     */
    var widgetConfig: HPHorizontalProductsWidgetConfig? = null
        private set

    /**
     * One adapter serves the view for its whole life; each bind only swaps its list.
     */
    val adapter = HPWidgetAdapter()

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(RecyclerView(context).also {
            // Horizontal and not reversed, so the first card sits at the start.
            it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        })
    }

    override fun bind(config: HPWidgetConfig) {
        // A config of any other type throws ClassCastException.
        widgetConfig = config as HPHorizontalProductsWidgetConfig
        // A null card list is passed on as is.
        adapter.submitList(config.horizontalProductConfigs)
    }

    /**
     * Built from the rail's position: position 3 gives "horizontal_products_3". It is null before
     * any bind.
     */
    override fun getScrollStateKey(): String? = widgetConfig?.let { "horizontal_products_${it.position}" }
}

class HPHorizontalProductsFactory(context: android.content.Context) : com.elsavo.app.v2.widgets.WidgetFactory(context) {
    override fun createView(context: Context): android.view.View = HPHorizontalProductsView(context)
}
