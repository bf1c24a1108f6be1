package com.zomato.ui.lib.snippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** A separator line in the server's gradient or colour; without either it keeps the kit's grey. */
class GenericSeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ZSeparator(context, attrs, defStyleAttr) {

    fun setData(data: SnippetConfigSeparatorType?) {
        data?.gradient?.let { background = it.getGradientDrawable(context); return }
        ViewUtils2.getColorFromData(context, data?.color)?.let { setSeparatorColor(it) }
    }
}
