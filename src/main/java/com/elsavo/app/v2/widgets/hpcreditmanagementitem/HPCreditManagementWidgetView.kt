/*
 * Shows two text lines, the credit limit and the available amount, rewritten on every bind from
 * the config's credit.
 */
package com.elsavo.app.v2.widgets.hpcreditmanagementitem

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.WidgetFactory
import kotlin.math.roundToLong

/** The outlet's credit line: its limit and what is available of it. */
class HPCreditManagementWidgetView(context: Context) : LinearLayout(context), BindableWidget {

    private val limit = TextView(context)
    private val available = TextView(context)

    /**
     * Stacks the limit over the available amount.
     */
    init {
        orientation = VERTICAL
        setPadding(24, 16, 24, 16)
        addView(limit)
        addView(available)
    }

    override fun bind(config: HPWidgetConfig) {
        val credit = (config as HPCreditManagementWidgetConfig).credit
        // roundToLong rounds to the nearest rupee, so a limit of 2499.6 shows as ₹2500; a null
        // credit or a null limit shows ₹0.
        limit.text = "Credit limit ₹${credit?.limit?.roundToLong() ?: 0}"
        // Rounded the same way as the limit, with ₹0 when the amount is null.
        available.text = "Available ₹${credit?.available?.roundToLong() ?: 0}"
    }

    override fun getScrollStateKey(): String? = null
}

/**
 * Gives the list a fresh credit management view for each row it creates.
 */
class HPCreditManagementWidgetFactory(context: Context) : WidgetFactory(context) {
    override fun createView(context: Context): View = HPCreditManagementWidgetView(context)
}
