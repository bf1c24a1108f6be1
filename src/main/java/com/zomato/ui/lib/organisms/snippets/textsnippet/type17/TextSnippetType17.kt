package com.zomato.ui.lib.organisms.snippets.textsnippet.type17

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** Text snippet type 17: a list of items; a tap on one goes to [listener]. */
class TextSnippetType17 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: TextSnippetType17Listener? = null
) : LinearLayout(context, attrs, defStyleAttr)

/** What the screen hears from text snippet type 17. */
interface TextSnippetType17Listener {
    fun onTextSnippetType17ItemClicked(item: TextSnippetType17Item?)
}
