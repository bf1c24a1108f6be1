/*
 * Binds line_graph_type_3 to an existing ConstraintLayout. It holds the top and bottom divider
 * lines, an image, a title, a ResRatingView and a subtitle at the start, a guideline, a LineChart,
 * and a tag text at the end. Every child is required, and bind fails on the first missing id.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.uikit.customviews.rating.ResRatingView
import com.github.mikephil.charting.charts.LineChart

/** Views of line_graph_type_3: an image, title, rating and subtitle at the start, a line chart and a tag at the end. */
class LineGraphType3Binding(
    val rootView: ConstraintLayout,
    val topLine: View,
    val leftImage: ImageView,
    val rightGuideline: Guideline,
    val title: TextView,
    val viewRating: ResRatingView,
    val subtitle: TextView,
    val lineChart: LineChart,
    val rightTagText: TextView,
    val bottomLine: View,
) : ViewBinding {
    /**
     * rootView is also public, so callers can reach the ConstraintLayout type directly without
     * this View-typed getter.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): LineGraphType3Binding {
            // Null from the lookup becomes a NullPointerException naming the id.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The cast is checked first. topLine and bottomLine are both plain Views, and title,
            // subtitle and rightTagText are all TextViews, so only their order keeps each in
            // place.
            return LineGraphType3Binding(
                view as ConstraintLayout, required(R.id.topLine), required(R.id.leftImage), required(R.id.rightGuideline),
                required(R.id.title), required(R.id.viewRating), required(R.id.subtitle), required(R.id.lineChart),
                required(R.id.rightTagText), required(R.id.bottomLine)
            )
        }
    }
}
