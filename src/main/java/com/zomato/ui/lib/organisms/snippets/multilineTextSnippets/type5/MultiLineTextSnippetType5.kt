package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Multiline text snippet type 5; its button goes to [listener]. */
class MultiLineTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: MultiLineTextSnippetType5Listener? = null
) : LinearLayout(context, attrs, defStyleAttr)

/** What the screen hears from multiline text snippet type 5. */
interface MultiLineTextSnippetType5Listener {
    fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
}
