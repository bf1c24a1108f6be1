package com.zomato.chatsdk.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2ClickListener
import com.zomato.chatsdk.chatuikit.data.FeedbackRateUiData
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/**
 * The chat's rating row (how was this chat?): one image a choice, the chosen one in its chosen image; a tap chooses
 * one and tells the [Listener], while rating is enabled.
 */
class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onItemSelected(item: FeedbackRateUiData)
    }

    var ratingItems: List<FeedbackRateUiData>? = null
        private set
    var listener: Listener? = null
        private set
    var isClickEnabled = true
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setInteraction(listener: Listener?) {
        this.listener = listener
    }

    fun setData(items: List<FeedbackRateUiData>?) {
        ratingItems = items
        removeAllViews()
        items?.forEach { item ->
            if (item.isDefaultSelected) item.isSelected = true
            val image = ZRoundedImageView(context)
            image.setImageData(if (item.isSelected) item.selectedImage else item.unselectedImage)
            image.setOnClickListener(HpTextImageType2ClickListener(18, this, item))
            addView(image, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    fun setRatingEnabled(enabled: Boolean) {
        isClickEnabled = enabled
    }

    /** Unchooses every choice and shows each in its unchosen image. */
    fun resetRating() {
        ratingItems?.forEachIndexed { index, item ->
            item.isSelected = false
            (getChildAt(index) as? ZRoundedImageView)?.setImageData(item.unselectedImage)
        }
    }
}
