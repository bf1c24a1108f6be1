package com.zomato.ui.lib.organisms.snippets.rescards.v2type15.carousel

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/** One media item of a restaurant card v2 type 15's carousel; its taps go to [listener]. */
class ResCardCarouselItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ResCardCarouselItemListener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<MediaSnippetType1Data> {

    var data: MediaSnippetType1Data? = null
        private set

    override fun setData(t: MediaSnippetType1Data?) {
        data = t
    }

    /** Hands the item's click action on; [isLongPress] says whether the tap was held. */
    fun handleClick(isLongPress: Boolean) {
        listener?.onCarouselItemClicked(data?.clickAction, isLongPress)
    }
}

/** What the card hears from a carousel item. */
interface ResCardCarouselItemListener {
    fun onCarouselItemClicked(clickAction: ActionItemData?, isLongPress: Boolean)
}
