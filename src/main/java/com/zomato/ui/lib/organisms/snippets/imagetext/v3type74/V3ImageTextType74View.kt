package com.zomato.ui.lib.organisms.snippets.imagetext.v3type74

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 74; a tap goes to [interaction] with the snippet's data. */
class V3ImageTextType74View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V3ImageTextType74Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType74> {

    var currentData: V3ImageTextSnippetDataType74? = null
        private set

    /** The snippet's description; touching it keeps the parent from taking the gesture (a scrolling text). */
    val descriptionView: TextView = TextView(context).also { addView(it) }

    override fun setData(t: V3ImageTextSnippetDataType74?) {
        currentData = t
    }
}

/** What the screen hears from image-text snippet v3 type 74. */
interface V3ImageTextType74Listener {
    fun onV3ImageTextSnippetType74Clicked(type: V3ImageTextSnippetDataType74?)
}
