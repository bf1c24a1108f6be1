package com.zomato.ui.atomiclib.markdown

/** The kit's markdown renderer: the app's parser, for views that call it without making one. */
object MarkdownParser {
    private val parser by lazy { com.application.services.partner.utils.markdown.MarkdownParser() }

    fun parse(text: String?): CharSequence = parser.parse(text)
}
