/*
 * Renders one TagLayoutDataType6 as an inflated tag view inside a FrameLayout, with a state-list
 * animator, and passes taps to an optional TagLayoutInteraction. setData stores the item first, so
 * the click handler and applyCornerRadius read the latest data. It then binds the tag, sets a
 * ripple, draws a gradient or solid rounded background with a border, and applies padding. Until
 * setData gets a non-null item, taps reach no callback.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.animation.AnimatorInflater
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.snippets.ZImageTagView
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.lib.utils.setGradientBackgroundWithStroke
import com.zomato.ui.lib.utils.setRippleForeground

class TagLayoutType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: TagLayoutInteraction? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TagLayoutDataType6> {

    companion object {
        /**
         * Only the border colour at this index is used for the stroke.
         */
        const val DEFAULT_INDEX = 0
    }

    val tagView: ZImageTagView
    /**
     * Changed only by setData. A null here disables the click callback but leaves whatever was
     * drawn before.
     */
    var data: TagLayoutDataType6? = null
        private set

    init {
        inflate(context, R.layout.layout_text_tag_type6_item, this)
        tagView = findViewById(R.id.tag)
        // Both lambdas read data when they run, not at construction, so they follow whatever
        // setData stored last.
        tagView.setTrackedClickListener({ data?.tagData }) {
            data?.let { interaction?.onZTagLayout6Clicked(it) }
        }
        stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.scale_animator)
    }


    interface TagLayoutInteraction {
        fun onZTagLayout6Clicked(data: TagLayoutDataType6?)
    }

    /**
     * Converts tagCornerRadius from dp to px, or uses 0 when it is missing, so the ripple uses the
     * same radius as the background drawn in setData.
     */
    fun applyCornerRadius() {
        val cornerRadius = data?.tagData?.tagCornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: 0f
        setRippleForeground(
            tagView,
            R.color.color_white_with_alpha,
            cornerRadius
        )
    }

    override fun setData(data: TagLayoutDataType6?) {
        this.data = data
        // A null clears the stored item but skips all rebinding, so the previous visuals stay on
        // screen.
        if (data == null) return
        ZImageTagView.bind(tagView, data.tagData)
        applyCornerRadius()
        // The tag's own gradient, not the item-level gradientColorData, decides the branch. Both
        // branches share the same radius, border colour and border width fallbacks.
        val gradientColorData = data.tagData?.gradientColorData
        if (gradientColorData != null) {
            val cornerRadius = data.tagData?.tagCornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: 0f
            val orientation = GradientDrawable.Orientation.LEFT_RIGHT
            // The stroke falls back to sushi_purple_200 when no colour is resolved from the first
            // border entry.
            val borderColor =
                ViewUtils2.getColorFromData(context, ListUtils2.getSafely(DEFAULT_INDEX, data.tagData?.border?.colors))
                    ?: context.resources.getColor(R.color.sushi_purple_200)
            // The border width is truncated to whole pixels, for example 1.8 becomes 1. Without a
            // width, the pico spacing dimension is used.
            val borderWidth = data.tagData?.border?.width?.toInt()
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            tagView.setGradientBackgroundWithStroke(
                gradientColorData, cornerRadius, orientation, borderColor, borderWidth
            )
        } else {
            // Without a gradient, the fill comes from tagColorData and defaults to the same purple
            // as the border.
            val bgColor = ViewUtils2.getColorFromData(context, data.tagData?.tagColorData)
                ?: context.resources.getColor(R.color.sushi_purple_200)
            val cornerRadius = data.tagData?.tagCornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: 0f
            val borderColor =
                ViewUtils2.getColorFromData(context, ListUtils2.getSafely(DEFAULT_INDEX, data.tagData?.border?.colors))
                    ?: context.resources.getColor(R.color.sushi_purple_200)
            val borderWidth = data.tagData?.border?.width?.toInt()
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            ViewUtils2.setRoundedBackground(tagView, bgColor, cornerRadius, borderColor,
                borderWidth)
        }
        // With no layoutConfigData, padding defaults to size_8 at the sides and dimen_12 at the
        // top and bottom. These values are dimension resource ids, not pixels.
        val padding = data.layoutConfigData ?: LayoutConfigData(
            paddingStart = R.dimen.size_8,
            paddingEnd = R.dimen.size_8,
            paddingTop = R.dimen.dimen_12,
            paddingBottom = R.dimen.dimen_12
        )
        tagView.setLayoutConfig(padding)
    }
}
