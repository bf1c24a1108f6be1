package com.zomato.ui.lib.organisms.snippets.imagetext.v3type59

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 59; a tap goes to [listener] with the snippet's data. */
class V3ImageTextType59View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: V3ImageTextType59Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType59> {

    var data: V3ImageTextSnippetDataType59? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType59?) {
        data = t
    }
}

/** What the screen hears from image-text snippet v3 type 59. */
interface V3ImageTextType59Listener {
    fun onZV3ImageTextSnippetType59Clicked(type: V3ImageTextSnippetDataType59?)
}
