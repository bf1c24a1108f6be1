package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.application.services.partner.ui.fragments.SwitchClickListener

/**
 * The supplies kit's rating row: one cell a score ([setRatingInfoList]: its value over its label), the cells up to
 * the picked score filled. A tap on a cell (the merged `SwitchClickListener` 5) picks its score when the row is
 * interactive, redraws it when [shouldUpdateOnTap], and hands the score to [onRatingSelected].
 */
open class HPRatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** One score of the scale, as the config's rating metas give it. */
    class HPRatingViewInfo(val value: Int, val label: String)

    /** A drawn cell: the score it stands for. */
    class Rating(val info: HPRatingViewInfo) {
        val value: Int get() = info.value
    }

    var isInteractive = true
    var shouldUpdateOnTap = true
    var setRatingOnFirstTap = true
    var onRatingSelected: ((Int) -> Unit)? = null
    var selectedRating: Int? = null
        private set

    private val cells = ArrayList<Pair<Rating, AppCompatTextView>>()

    init {
        orientation = HORIZONTAL
    }

    fun setRatingInfoList(list: List<HPRatingViewInfo>?) {
        removeAllViews()
        cells.clear()
        list.orEmpty().forEach { info ->
            val rating = Rating(info)
            val cell = AppCompatTextView(context).apply {
                text = "${info.value}\n${info.label}"
                gravity = Gravity.CENTER
                setOnClickListener(SwitchClickListener(5, this@HPRatingView, rating))
            }
            addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            cells.add(rating to cell)
        }
        selectRating(selectedRating)
    }

    fun setOnRatingClick(listener: (Int) -> Unit) {
        onRatingSelected = listener
    }

    fun setRatingEnabled(enabled: Boolean) {
        isInteractive = enabled
    }

    fun setUpdateRatingUIOnClickEnabled(enabled: Boolean) {
        shouldUpdateOnTap = enabled
    }

    /** Fills the cells up to [value]; null clears them. */
    fun selectRating(value: Int?) {
        selectedRating = value
        cells.forEach { (rating, cell) ->
            val filled = value != null && rating.value <= value
            cell.setBackgroundColor(if (filled) Color.parseColor(FILLED_COLOR) else Color.TRANSPARENT)
            cell.setTextColor(if (filled) Color.WHITE else Color.parseColor(TEXT_COLOR))
        }
    }

    fun updateRating(value: Int?) = selectRating(value)

    private companion object {
        const val FILLED_COLOR = "#24963F"
        const val TEXT_COLOR = "#596378"
    }
}
