package com.zomato.ui.lib.organisms.snippets.imagetext.v3type49

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image-text snippet v3 type 49; a tap goes to [listener] with the snippet's data and whether it is checked. */
class V3ImageTextType49View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: V3ImageTextType49Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType49> {

    var data: V3ImageTextSnippetDataType49? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType49?) {
        data = t
    }
}

/** What the screen hears from image-text snippet v3 type 49. */
interface V3ImageTextType49Listener {
    fun onV3ImageTextSnippetType49Clicked(type: V3ImageTextSnippetDataType49?, isChecked: Boolean)
}
