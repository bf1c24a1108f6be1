package com.application.services.partner.utils.markdown

import com.application.services.uikit.utils.ResourceUtils2
import io.noties.markwon.Markwon
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Turns server markdown into styled text (Markwon); null or empty text gives "". */
class MarkdownParser {

    /** The screen showing this parser's text; held weakly so the parser never keeps it alive. */
    var host: WeakReference<out Any>? = null

    private val markwon by lazy { Markwon.create(ResourceUtils2.mContext) }

    /** version names the markdown dialect the server wrote; every version so far is CommonMark. */
    suspend fun parse(text: String?, version: Int = 1): CharSequence =
        if (text.isNullOrEmpty()) "" else withContext(Dispatchers.Default) { render(text) }

    fun render(text: String): CharSequence = markwon.toMarkdown(text)
}
