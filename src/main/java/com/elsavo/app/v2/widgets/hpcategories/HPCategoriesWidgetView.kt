/*
 * Builds one text tile per category each time a config is bound, and wires each tile's tap to that
 * category's action through the config's view model. The factory below hands out these views.
 */
package com.elsavo.app.v2.widgets.hpcategories

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.WidgetFactory

/** The home's category tiles: one tile a category, whose tap runs the category's action (its listing). */
class HPCategoriesWidgetView(context: Context) : LinearLayout(context), BindableWidget {

    override fun bind(config: HPWidgetConfig) {
        val data = config as HPCategoriesWidgetConfig
        // Clears tiles from an earlier bind, so a rebound view does not stack old and new tiles;
        // binding three categories and then two leaves two.
        removeAllViews()
        // Null categories give no tiles, leaving the row empty.
        data.categories.orEmpty().forEach { category ->
            addView(TextView(context).apply {
                text = category.name
                setPadding(24, 24, 24, 24)
                // A tap does nothing when the category has no action or the config has no view
                // model.
                setOnClickListener { category.action?.let { data.viewModel?.performCtaAction(it) } }
            })
        }
    }

    /**
     * No scroll position is kept for this row.
     */
    override fun getScrollStateKey(): String? = null
}

class HPCategoriesWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View = HPCategoriesWidgetView(context)
}
