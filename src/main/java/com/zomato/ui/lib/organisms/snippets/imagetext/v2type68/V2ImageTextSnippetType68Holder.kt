package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text v2 type 68's card: the bound data and the [interaction] its bottom-right icon's taps are told to. */
class V2ImageTextSnippetType68Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetType68Data> {
    var currentData: V2ImageTextSnippetType68Data? = null
        private set
    var interaction: Interaction? = null

    /** What a tap on the card tracks: the bound data's tracking. */
    var trackingItem: BaseTrackingData? = null
        private set

    override fun setData(t: V2ImageTextSnippetType68Data?) {
        currentData = t
        trackingItem = t
    }

    interface Interaction {
        fun onV2Type68BottomRightIconClicked(data: IconData?)

        fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetType68Data?)
    }
}
