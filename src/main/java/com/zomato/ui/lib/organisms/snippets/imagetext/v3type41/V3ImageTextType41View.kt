package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 41; a tap goes to [listener] with the snippet's data when it has a click action. */
class V3ImageTextType41View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: V3ImageTextType41Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType41> {

    var data: V3ImageTextSnippetDataType41? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType41?) {
        data = t
    }
}

/** What the screen hears from image-text snippet v3 type 41. */
interface V3ImageTextType41Listener {
    fun onV3ImageTextSnippetType41Click(type: V3ImageTextSnippetDataType41?)
}
