/*
 * Draws a chart marker above the highlighted point, showing the entry's data as text.
 * refreshContent updates the label, and getOffset centres the marker horizontally and lifts it by
 * its own height plus yOffset.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import com.application.services.partner.R
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zomato.sushilib.atoms.textviews.SushiTextView

class ChartMarkerView(context: Context?, layoutResource: Int, private val yOffset: Int = 0) :
    MarkerView(context, layoutResource) {

    override fun refreshContent(e: Entry, highlight: Highlight?) {

        e.data.let {
            // If the entry carries no data, the label keeps whatever text it showed before.
            if (it != null)
                findViewById<SushiTextView>(R.id.tvContent).text = it.toString()
        }
        // The library's MarkerView.refreshContent measures and lays out the marker, so the text
        // must be set before this call for the size to fit it.
        super.refreshContent(e, highlight)
    }

    override fun getOffset(): MPPointF {
        // For a marker 101 px wide and 40 px tall with yOffset 10, the offset is (-50, -50):
        // integer halving, then a shift up past the point.
        return MPPointF((-(width / 2)).toFloat(), (-(height + yOffset)).toFloat())
    }
}
