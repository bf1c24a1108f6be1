package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 33; its button and top right icon go to [interaction] with their click actions. */
class V3ImageTextType33View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V3ImageTextType33Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType33> {

    var currentData: ZV3ImageTextSnippetDataType33? = null
        private set

    val button: V3ImageTextType33Button? = V3ImageTextType33Button(context).also { addView(it) }

    /** Runs the button's shimmer later; a touch on the snippet cancels it. */
    val shimmerHandler = Handler(Looper.getMainLooper())
    /** Ends the button's shimmer. */
    val shimmerCallback = Runnable { button?.clearAnimation() }

    override fun setData(t: ZV3ImageTextSnippetDataType33?) {
        currentData = t
    }
}

/** The snippet's button, holding the button data bound to it. */
class V3ImageTextType33Button(context: Context) : FrameLayout(context) {
    var currentData: ButtonData? = null
}

/** What the screen hears from image-text snippet v3 type 33. */
interface V3ImageTextType33Listener {
    fun onZV3ImageTextSnippetType33ButtonClick(clickAction: ActionItemData?)
    fun onZV3ImageTextSnippetType33TopRightIconClick(clickAction: ActionItemData?)
}
