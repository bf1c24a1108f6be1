package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Text snippet type 6: a text cut to its max lines until tapped open, and a bottom container whose
 * button goes to [listener].
 */
class ZTextSnippetType6View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ZTextSnippetType6Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZTextSnippetType6Data> {

    var data: ZTextSnippetType6Data? = null
        private set

    private val textView = TextView(context).also { addView(it) }

    init {
        orientation = VERTICAL
    }

    override fun setData(t: ZTextSnippetType6Data?) {
        data = t
        t ?: return
        updateText(t.text, t.expanded)
    }

    /** Shows the text whole when expanded, else cut to the lines the server gives. */
    fun updateText(text: TextData?, expanded: Boolean?) {
        textView.text = text?.text
        textView.maxLines = if (expanded == true) Int.MAX_VALUE else text?.maxLines ?: Int.MAX_VALUE
    }
}

/** What the screen hears from text snippet type 6: the text tapped open or shut, and the bottom button. */
interface ZTextSnippetType6Listener {
    fun onExpandableTextClicked(item: ZTextSnippetType6Data?)
    fun onZTextSnippetType6ButtonClicked(clickAction: ActionItemData?)
}
