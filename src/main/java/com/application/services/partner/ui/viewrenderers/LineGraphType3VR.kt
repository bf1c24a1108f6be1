/*
 * Renders a line-graph row. The bound LineGraphType3Data drives the root layout, the chart
 * (through LineChartBinder), the texts, an optional rating, a left image and the top and bottom
 * divider lines. createViewHolder inflates the layout once and wires only the subtitle's click to
 * the optional ListItemListener. bindViewHolder resets each of these views from the current data,
 * so a recycled row keeps no visibility or size from an earlier item.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.application.services.partner.R
import com.application.services.partner.databinding.LineGraphType3Binding
import com.application.services.partner.utils.LineChartBinder
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class LineGraphType3VR(val interaction: ListItemListener?) :
    ViewRenderer<LineGraphType3Data, BindingViewHolder<LineGraphType3Data>>(
        LineGraphType3Data::class.java) {

    override fun bindViewHolder(model: LineGraphType3Data, viewHolder: BindingViewHolder<LineGraphType3Data>) {
        val data = model

        (viewHolder.binding as? LineGraphType3Binding)?.apply {
            ViewUtils2.applyLayoutConfig(root, data.layoutConfigData)
            LineChartBinder.configure(lineChart, data.graphData)
            ViewUtils2.setTextData(title, data.title)
            val subtitleData = data.subtitle
            ViewUtils2.setTextData(subtitle, subtitleData)
            ViewUtils2.setTextData(subtitle, subtitleData)
            subtitle.updateLayoutParams<ViewGroup.LayoutParams> {
                // A width or height in the subtitle's own layout config overrides the current
                // value; when either is absent, the current value is kept.
                width = subtitleData?.layoutConfigData?.width ?: width
                height = subtitleData?.layoutConfigData?.height ?: height
            }
            // The ratio is measured from the right edge, so a ratio of 0.3 puts the guideline at
            // 70% of the width.
            rightGuideline.setGuidelinePercent(1 - data.rightGuidelineRatio)
            ViewUtils2.setTextData(rightTagText, data.rightTagText)
            val rating = data.rating
            // The rating view shows only for non-blank text, so null, empty or whitespace-only
            // ratings hide it.
            viewRating.visibility = if (!rating.isNullOrBlank()) View.VISIBLE else View.GONE
            // Text that does not parse as a number, or a null rating, gives a value of 0f.
            viewRating.setRating("", rating?.toFloatOrNull() ?: 0f)
            ViewUtils2.setImageData(leftImage, data.leftImage)
            topLine.visibility = if (data.showTopLine) View.VISIBLE else View.GONE
            bottomLine.visibility = if (data.showBottomLine) View.VISIBLE else View.GONE
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<LineGraphType3Data> {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.line_graph_type_3, parent, false
        )
        val binding = LineGraphType3Binding.bind(view)
        return BindingViewHolder<LineGraphType3Data>(binding).apply {
            // Clicks are sent with the current item and adapterPosition. They are dropped when no
            // item is bound or no listener was given.
            ViewUtils2.setOnClick(binding.subtitle) { _ ->
                val data = item
                if (data != null) {
                    interaction?.onItemClick(data, adapterPosition)
                }
            }
        }
    }
}
