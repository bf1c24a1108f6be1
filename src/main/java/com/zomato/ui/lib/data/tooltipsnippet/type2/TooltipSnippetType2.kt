/*
 * Draws a tooltip as a rounded, bordered bubble with a pointer made of two overlapping triangle
 * views, and reports taps on the whole view to an optional listener. The constructor inflates the
 * layout, finds the views and offsets both triangles vertically once. setData then places and
 * colours the triangles and styles the bubble and title, or hides all three when there is no
 * container data.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import kotlin.math.sqrt

class TooltipSnippetType2 @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        var interaction: TooltipSnippetType2.Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr), DataBindable<TooltipSnippetType2Data> {

    /**
     * Last non-null data bound; read by getData and by the tap listener.
     */
    private var data: TooltipSnippetType2Data? = null
    /**
     * Pointer centre in dp, measured from the container's x, used when the data gives no center
     * point.
     */
    val DEFAULT_TRIANGLE_POSITION = 24f
    /**
     * Width in dp whose half is subtracted from the centre point to get the triangles' left edge.
     */
    val TOOLTIP_WIDTH = 8f
    private val triangleViewAbove: View
    private val triangleViewBelow: View
    private val container: FrameLayout
    private val containerText: ZTextView?

    /** The tooltip's data, once set. */
    fun getData(): TooltipSnippetType2Data? = data

    companion object {
        const val ZERO = 0

        /** The tooltip's interaction, as the kit's click handlers reach it. */
        fun TooltipSnippetType2.getInteraction(): Interaction? = interaction
    }

    init {
        inflate(context, R.layout.layout_tool_tip_snippet_type_2, this)
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        triangleViewAbove = findViewById(R.id.triangle_view_above)
        triangleViewBelow = findViewById(R.id.triangle_view_below)
        container = findViewById(R.id.container)
        containerText = findViewById(R.id.container_text)
        setOnClickListener {
            // Taps before any data is bound do nothing.
            data?.let { interaction?.onTooltipSnippetType2Clicked(it) }
        }
        // Must run before the upper triangle's step, because that step reads this translation.
        triangleViewBelow?.run {
            val triangleHeight = resources.getDimension(R.dimen.sushi_spacing_micro)
            translationY = triangleHeight
        }
        // The upper triangle sits one border width (along its diagonal) below the lower one
        triangleViewAbove.run {
            // For example, a 4 px lower offset and a 1 px pico spacing put the upper triangle at 4
            // + 1 × 1.414 ≈ 5.41 px.
            val triangleHeight = triangleViewBelow.translationY +
                    resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico) * sqrt(2f)
            translationY = triangleHeight
        }
    }

    override fun setData(data: TooltipSnippetType2Data?) {
        // Null is ignored, so the previous binding and visibility stay.
        if (data == null) return
        this.data = data
        val tooltipData = data.tooltipContainerData
        val container = this.container
        val triangleViewBelow = this.triangleViewBelow
        val triangleViewAbove = this.triangleViewAbove
        if (tooltipData != null) {
            container?.visibility = View.VISIBLE
            triangleViewBelow?.visibility = View.VISIBLE
            triangleViewAbove?.visibility = View.VISIBLE
            // Horizontal offset that centres the triangles on the requested point
            val triangleMargin = (tooltipData.centerPoint?.toFloat() ?: DEFAULT_TRIANGLE_POSITION).dpToPxInt() - (TOOLTIP_WIDTH.dpToPxInt() / 2)
            // Adds the container's x as it stands when the data is bound.
            triangleViewAbove?.x = triangleMargin + (container?.x ?: 0f)
            triangleViewBelow?.x = triangleViewAbove?.x ?: 0f

            // The lower triangle takes the border colour and the upper one the fill colour, each
            // with the same fallback as the bubble.
            triangleViewBelow?.setBackgroundColor(
                    context.getColorFromData(tooltipData.borderColor)
                            ?: resources.getColor(R.color.sushi_green_300)
            )
            triangleViewAbove?.setBackgroundColor(
                    context.getColorFromData(tooltipData.bgColor)
                            ?: resources.getColor(R.color.sushi_green_100)
            )
            containerText.setData(TextDataFactory.create(type = 22, textData = tooltipData.title, colorResId = R.color.sushi_green_400))
            // Border width is the pico spacing, the same value the upper triangle's offset uses;
            // the radius converts from dp, or else uses the mini spacing.
            container?.setRoundedBackground(
                    rectColor = context.getColorFromData(tooltipData.bgColor)
                            ?: resources.getColor(R.color.sushi_green_100),
                    cornerRadius = tooltipData.cornerRadius?.dpToPxFloat()
                            ?: resources.getDimension(R.dimen.sushi_spacing_mini),
                    borderColor = context.getColorFromData(tooltipData.borderColor)
                            ?: resources.getColor(R.color.sushi_green_300),
                    borderWidth = resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )
        } else {
            // Only the bubble and triangles are hidden; the view itself stays visible and
            // tappable.
            container?.visibility = View.GONE
            triangleViewBelow?.visibility = View.GONE
            triangleViewAbove?.visibility = View.GONE
        }
    }

    interface Interaction {
        fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)
    }
}
