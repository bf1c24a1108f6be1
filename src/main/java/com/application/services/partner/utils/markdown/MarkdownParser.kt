package com.application.services.partner.utils.markdown

import com.application.services.uikit.utils.ResourceUtils2
import io.noties.markwon.Markwon
import java.lang.ref.WeakReference

/**
 * Turns the markdown the server sends in texts (bold, italics, links) into styled text, through
 * Markwon. A missing text gives an empty one.
 */
class MarkdownParser {
    private val markwon: Markwon by lazy { Markwon.create(ResourceUtils2.mContext) }

    /** The screen showing this parser's text; held weakly so the parser never keeps it alive. */
    var host: WeakReference<out Any>? = null

    fun parse(text: String?, version: Int? = 1): CharSequence =
        if (text.isNullOrEmpty()) "" else markwon.toMarkdown(text)

    fun render(text: String?): CharSequence = parse(text)
}
