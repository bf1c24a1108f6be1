package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.helper.ImageTitleCardView
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.V2ImageTextSnippetType18ClickListener

/**
 * Image-text v2 type 62's card (the plain card: image, title, subtitle) with its button; a tap on the button goes
 * through the merged v2 type 18 click group (case 15), which tracks the button and tells [interaction].
 */
class V2ImageTextSnippetType62Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleCardView<V2ImageTextSnippetDataType62>(context, attrs, defStyleAttr) {
    var interaction: Interaction? = null
    private val button = ZButton(context)

    init {
        addView(button)
        button.setOnClickListener(V2ImageTextSnippetType18ClickListener(this, 15))
    }

    override fun setData(t: V2ImageTextSnippetDataType62?) {
        super.setData(t)
        button.setButtonData(t?.buttonData)
    }

    interface Interaction {
        fun v2ImageTextSnippetType62ButtonClick(data: V2ImageTextSnippetDataType62?)
    }
}
