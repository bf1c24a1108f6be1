/*
 * Shows the sampling rail as a horizontal RecyclerView fed by one adapter. bind casts the config,
 * keeps it and submits its items to that adapter. The kept config also names the rail's scroll
 * state.
 */
package com.elsavo.app.v2.widgets.hpsampling.homerail

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig

/** The home's sampling rail: a horizontal list of its config's [HpHomeRailSamplingWidgetConfig.items]. */
class HpHomeRailSamplingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget {

    /** The config last bound. */
    var widgetConfig: HpHomeRailSamplingWidgetConfig? = null
        private set

    val adapter = HPWidgetAdapter()

    private val rail = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The view's name is needed because inside apply a bare adapter would mean the
        // RecyclerView's own property.
        adapter = this@HpHomeRailSamplingView.adapter
    }

    init {
        addView(rail, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bind(config: HPWidgetConfig) {
        // Any other config type throws ClassCastException here.
        val railConfig = config as HpHomeRailSamplingWidgetConfig
        widgetConfig = railConfig
        adapter.submitList(railConfig.items)
    }

    /**
     * This is null until the first bind; the key comes from the config's position, so position 3
     * gives "sampling_rail_3".
     */
    override fun getScrollStateKey(): String? = widgetConfig?.let { "sampling_rail_${it.position}" }
}
