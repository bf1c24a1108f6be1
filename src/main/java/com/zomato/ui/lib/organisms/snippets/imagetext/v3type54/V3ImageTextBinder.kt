package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * V3 image-text type 54: holds the bound data (the kit's deferred action binds it once the view
 * is laid out); the kit's click dispatcher (case 12) hands its click action to [listener].
 */
class V3ImageTextBinder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Type54Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType54> {

    interface Type54Listener {
        fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?)
    }

    var listener: Type54Listener? = interaction

    var data: V3ImageTextSnippetDataType54? = null
        private set

    override fun setData(t: V3ImageTextSnippetDataType54?) {
        data = t
    }

    companion object {
        @JvmStatic
        fun applyData(item: V3ImageTextBinder, data: V3ImageTextSnippetDataType54) {
            item.setData(data)
        }
    }
}
