package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A horizontal progress bar coloured from server colour data; a listener hears every progress change. */
open class ZProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    fun interface OnProgressChangeListener {
        fun onProgressChanged(progress: ZProgressBar?)
    }

    private var progressChangeListener: OnProgressChangeListener? = null

    fun setZProgressChangeListener(listener: OnProgressChangeListener?) {
        progressChangeListener = listener
    }

    @Synchronized
    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // Null while the super constructor sets the first progress.
        progressChangeListener?.onProgressChanged(this)
    }

    /** The filled part's colour; colour data that names none leaves it. */
    fun setProgressColor(color: ColorData?) {
        ViewUtils2.getColorFromData(context, color)?.let { progressTintList = ColorStateList.valueOf(it) }
    }

    /** The track's colour (the view's background). */
    fun setBackGroundColor(color: ColorData?) {
        ViewUtils2.getColorFromData(context, color)?.let { setBackgroundColor(it) }
    }

    /** Fills the progress with a left-to-right gradient of the colours that resolve; one colour fills it plain. */
    fun setGradientColor(colors: List<ColorData?>?) {
        val resolved = colors.orEmpty().mapNotNull { ViewUtils2.getColorFromData(context, it) }
        if (resolved.isEmpty()) return
        val fill = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, (if (resolved.size > 1) resolved else resolved + resolved).toIntArray())
        progressTintList = null
        progressDrawable = ClipDrawable(fill, Gravity.START, ClipDrawable.HORIZONTAL)
    }
}
