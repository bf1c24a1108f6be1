/*
 * Supplies a new MarkdownParser each time it is invoked; DebugFragment uses it as its lazy
 * initializer.
 */
package com.application.services.partner.ui.fragments

import com.application.services.partner.utils.markdown.MarkdownParser

object MarkdownParserFactory : Function0<MarkdownParser> {
    override operator fun invoke(): MarkdownParser {
        return MarkdownParser()
    }
}
