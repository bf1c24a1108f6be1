package com.zomato.ui.lib.organisms.snippets.imagetext.v2type23

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/**
 * Image-text v2 type 23's card image. An expandable image is shown at its model's height while
 * collapsed and whole (its aspect ratio's height) while expanded; a tap goes through the merged
 * v2 type 18 click group (case 2), which toggles an expandable image or tells [interaction].
 */
class V2ImageTextSnippetType23Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType23> {
    private val image = ZRoundedImageView(context).apply { adjustViewBounds = true }
    var currentData: V2ImageTextSnippetDataType23? = null
        private set
    var interaction: Interaction? = null

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 2))
    }

    override fun setData(t: V2ImageTextSnippetDataType23?) {
        currentData = t
        image.loadImage(t?.imageData)
        if (t?.imageData?.isExpanded() == true) expandImage(false) else collapseImage(false)
    }

    fun expandImage(animate: Boolean) = setImageHeight(LayoutParams.WRAP_CONTENT, animate)

    fun collapseImage(animate: Boolean) =
        setImageHeight(currentData?.imageData?.height?.let { ViewUtils2.dpToPx(it) } ?: LayoutParams.WRAP_CONTENT, animate)

    private fun setImageHeight(height: Int, animate: Boolean) {
        if (animate) TransitionManager.beginDelayedTransition(this)
        image.layoutParams = image.layoutParams.apply { this.height = height }
    }

    interface Interaction {
        fun onV2ImageTextSnippetType23Clicked(data: V2ImageTextSnippetDataType23?, ignoreClick: Boolean)
    }
}
