/*
 * Holds a MarkdownParser, and its empty companion allows companion-level extensions.
 */
package com.application.services.partner.base.approval.addetail

import com.application.services.partner.utils.markdown.MarkdownParser

class MarkdownHolder(
    val markdownParser: MarkdownParser
) {
    companion object
}
