/*
 * Shows a row of identical star icons ahead of two texts for rating info and count, sized by a
 * named dimension preset. init reads the preset, star count and spacing from styled attributes.
 * setDimensionConfigControllers turns the preset into pixel sizes kept in fields, and refreshStars
 * rebuilds the star views and applies the text size from them. setRating stores the data, hides
 * the view when it has neither value nor tag text, fills both texts, then reapplies the preset,
 * preferring one carried by the data.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.AttrStyleable
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils

class SoloStarRatingView @JvmOverloads constructor(
        context: Context,
        val attrs: AttributeSet? = null,
        val defStyleAttr: Int = 0,
        val defStyleRes: Int = 0,
        private var dimenConfig: String = RATING_DIMEN_TYPES.SIZE_400
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Set by setRating; while null, refreshStars returns without touching any view.
     */
    private var rating: RatingData? = null
    private var starSize = 0f
    private var textSize = 0
    /**
     * Number of star views inserted at the front of the row; the attribute default is 1.
     */
    private var starCount = 1
    /**
     * End margin in pixels after each star; presets SMALL, MEDIUM, LARGE and unknown names leave
     * it unchanged.
     */
    private var spacing = 0
    private var rootView: View? = null
    private var infoView: ZTextView? = null
    private var countView: ZTextView? = null

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.solo_star_rating_view, this)
        infoView = rootView?.findViewById(R.id.rating_info)
        countView = rootView?.findViewById(R.id.rating_count)
        // Attribute indices read below: 0 spacing, 1 preset name, 2 star count; the block runs
        // only when the theme is non-null.
        val typedArray = context.theme?.obtainStyledAttributes(attrs, AttrStyleable.SOLO_STAR_RATING_VIEW, defStyleAttr, defStyleRes)
        typedArray?.let {
            dimenConfig = it.getString(1) ?: RATING_DIMEN_TYPES.SIZE_400
            starCount = it.getInt(2, 1)
            // Spacing is read with getInt, not as a dimension; its default is the pico spacing in
            // pixels.
            spacing = it.getInt(
                    0,
                    ViewUtils.getDimen(R.dimen.sushi_spacing_pico, context)
            )
            setDimensionConfigControllers(dimenConfig)
            // rating is still null at this point, so this call returns at once; stars appear only
            // after setRating.
            refreshStars()
            it.recycle()
        }
    }

    private fun getDimen(dimenRes: Int): Int = ViewUtils.getDimen(dimenRes, context)

    private fun setDimensionConfigControllers(dimen: String) {
        // Stored so setRating can reuse the preset when its data carries none; an unrecognised
        // name is stored too and lands in the else branch.
        dimenConfig = dimen
        when {
            dimenConfig == RATING_DIMEN_TYPES.SMALL -> {
                starSize = getDimen(R.dimen.size_8).toFloat()
                textSize = getDimen(R.dimen.sushi_textsize_050)
            }
            dimenConfig == RATING_DIMEN_TYPES.MEDIUM -> {
                starSize = getDimen(R.dimen.size14).toFloat()
                textSize = getDimen(R.dimen.sushi_textsize_400)
            }
            dimenConfig == RATING_DIMEN_TYPES.LARGE -> {
                starSize = getDimen(R.dimen.size_20).toFloat()
                textSize = getDimen(R.dimen.sushi_textsize_700)
            }
            dimenConfig == RATING_DIMEN_TYPES.SIZE_100 -> {
                spacing = getDimen(R.dimen.sushi_spacing_nano)
                starSize = getDimen(R.dimen.star_rating_size_100).toFloat()
                textSize = getDimen(R.dimen.sushi_textsize_050)

            }
            // Same sizes and spacing as SIZE_100.
            dimenConfig == RATING_DIMEN_TYPES.SIZE_100_VARIANT -> {
                spacing = getDimen(R.dimen.sushi_spacing_nano)
                starSize = getDimen(R.dimen.star_rating_size_100).toFloat()
                textSize = getDimen(R.dimen.sushi_textsize_050)

            }
            dimenConfig == RATING_DIMEN_TYPES.SIZE_200 -> {
                spacing = getDimen(R.dimen.spacing_between_3dp)
                starSize = getDimen(R.dimen.star_rating_size_200).toFloat()
                textSize = getDimen(R.dimen.sushi_textsize_100)

            }
            dimenConfig == RATING_DIMEN_TYPES.SIZE_300 -> {
                spacing = getDimen(R.dimen.sushi_spacing_micro)
                starSize = getDimen(R.dimen.star_rating_size_300).toFloat()
                textSize = getDimen(R.dimen.sushi_textsize_200)

            }
            dimenConfig == RATING_DIMEN_TYPES.SIZE_400 -> {
                starSize = getDimen(R.dimen.star_rating_size_400).toFloat()
                spacing = getDimen(R.dimen.sushi_spacing_mini)
                textSize = getDimen(R.dimen.sushi_textsize_300)

            }
            dimenConfig == RATING_DIMEN_TYPES.SIZE_500 -> {
                starSize = getDimen(R.dimen.star_rating_size_500).toFloat()
                spacing = getDimen(R.dimen.sushi_spacing_mini)
                textSize = getDimen(R.dimen.sushi_textsize_400)

            }
            dimenConfig == RATING_DIMEN_TYPES.SIZE_600 -> {
                starSize = getDimen(R.dimen.star_rating_size_600).toFloat()
                spacing = getDimen(R.dimen.sushi_spacing_mini)
                textSize = getDimen(R.dimen.sushi_textsize_800)

            }
            dimenConfig == RATING_DIMEN_TYPES.SIZE_700 -> {
                starSize = getDimen(R.dimen.star_rating_size_700).toFloat()
                spacing = getDimen(R.dimen.sushi_spacing_macro)
                textSize = getDimen(R.dimen.size_20)

            }
            else -> {
                // Any other name uses the large star size and textsize_500 and keeps the previous
                // spacing.
                starSize = getDimen(R.dimen.star_rating_size_large).toFloat()
                textSize = getDimen(R.dimen.sushi_textsize_500)
            }
        }
    }

    fun refreshStars() {
        if (rating == null) return
        (rootView as? LinearLayout)?.let { root ->
            // Remove the star views added by an earlier refresh
            val extraViewsCount = root.childCount - 2
            // The last two children are treated as fixed, so every child before them is a star
            // from an earlier pass, and removing index 0 repeatedly clears them. Example:
            // starCount 3 gives 5 children, so the next refresh removes 3.
            if (extraViewsCount >= 0) {
                for (index in 0 until extraViewsCount) {
                    root.removeViewAt(0)
                }
            }
            // Star i goes in at index i, keeping stars in order ahead of the two text views.
            for (i in 0 until starCount) {
                val starView = ZIconFontTextView(root.context)
                starView.setIconData(rating!!.starIcon)
                starView.setTextSize(TypedValue.COMPLEX_UNIT_PX, starSize)
                starView.includeFontPadding = false
                root.addView(starView, i)
                ViewUtils.setMargins(
                        starView, end = spacing
                )
            }
        }
        // Text sizes are applied only once a rating exists, because of the early return above.
        infoView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
        countView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
    }

    fun setDimenConfig(dimensionConfig: String) {
        setDimensionConfigControllers(dimensionConfig)
        refreshStars()
    }

    /**
     * The rating is stored even when the view ends up hidden.
     */
    fun setRating(rating: RatingData?) {
        this.rating = rating
        val ratingValue = rating?.value
        // A null rating makes both checks null, so it is hidden as well.
        if (ratingValue == null && rating?.tagText == null) {
            rootView?.visibility = GONE
            return
        }
        rootView?.visibility = VISIBLE
        infoView?.let { ViewUtils.setTextData(it, ZTextData.create(23, rating?.ratingInfoText)) }
        countView?.let { ViewUtils.setTextData(it, ZTextData.create(23, rating?.ratingCountText)) }
        // Reapplies sizes and rebuilds the stars; a dimensionConfig in the data replaces the
        // stored preset, which later calls then reuse.
        setDimenConfig(rating?.dimensionConfig ?: dimenConfig)
    }
}
