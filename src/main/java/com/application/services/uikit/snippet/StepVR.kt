package com.application.services.uikit.snippet

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * Draws a [StepItemRVData]: the step's marker (unless showIcon is false; iconSize, when given, its width and height) in a column, with the joining line above and below it where the
 * step has one, and its text beside. [listener] hears a tapped step; [lineWidthDp] is the joining line's width
 * and [lineColor] its colour (the marker's colour when null).
 */
class StepVR(
    private val listener: ListItemListener? = null,
    private val lineWidthDp: Int = 1,
    private val lineColor: Int? = null,
) : ViewRenderer<StepItemRVData, BindingViewHolder<StepItemRVData>>(StepItemRVData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<StepItemRVData> {
        val context = parent.context
        // Converts dp to pixels and truncates. The floor of one pixel keeps the line drawn at low
        // densities: 1 dp at density 0.75 gives 0, which is raised to 1.
        val lineWidth = (lineWidthDp * context.resources.displayMetrics.density).toInt().coerceAtLeast(1)
        val markerColumn = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            // Height 0 with weight 1 makes the two lines split whatever height the column has left
            // after the marker, so the marker sits between them.
            addView(View(context), LinearLayout.LayoutParams(lineWidth, 0, 1f))
            addView(TextView(context).apply { gravity = Gravity.CENTER })
            addView(View(context), LinearLayout.LayoutParams(lineWidth, 0, 1f))
        }
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            // MATCH_PARENT height makes the column as tall as the row, whose height the text sets,
            // so the lines stretch when the text wraps.
            addView(markerColumn, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT))
            addView(TextView(context), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        return BindingViewHolder(row)
    }

    override fun bindViewHolder(model: StepItemRVData, viewHolder: BindingViewHolder<StepItemRVData>) {
        viewHolder.bindItem(model)
        val row = viewHolder.itemView as LinearLayout
        val markerColumn = row.getChildAt(0) as LinearLayout
        val marker = markerColumn.getChildAt(1) as TextView
        ViewUtils2.setIconData(marker, model.iconData)
        if (!model.showIcon) marker.visibility = View.GONE
        model.iconSize?.let { size -> marker.layoutParams = marker.layoutParams.apply { width = size; height = size } }
        // For example, with no lineColor and an icon colour, both lines take the icon colour
        // unless topLineColor or bottomLineColor is set.
        val color = lineColor ?: model.iconData?.iconColor ?: ResourceUtils2.mContext.getColor(android.R.color.darker_gray)
        markerColumn.getChildAt(0).apply {
            setBackgroundColor(model.topLineColor ?: color)
            // INVISIBLE rather than GONE keeps the line's share of the height, so the marker stays
            // in the same place on the first or last step.
            visibility = if (model.hasTopSpace) View.VISIBLE else View.INVISIBLE
        }
        markerColumn.getChildAt(2).apply {
            setBackgroundColor(model.bottomLineColor ?: color)
            visibility = if (model.hasBottomSpace) View.VISIBLE else View.INVISIBLE
        }
        ViewUtils2.setTextData(row.getChildAt(1) as TextView, model.textData)
        // The position is read when the row is tapped, not when it is bound, so it follows moves
        // in the adapter.
        listener?.let { itemListener -> row.setOnClickListener { itemListener.onItemClick(model, viewHolder.bindingAdapterPosition) } }
    }
}
