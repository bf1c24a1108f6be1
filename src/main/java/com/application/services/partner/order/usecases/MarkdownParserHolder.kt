/*
 * Holds a single MarkdownParser, exposed read-only as markdownParser.
 */
package com.application.services.partner.order.usecases

import com.application.services.partner.utils.markdown.MarkdownParser

class MarkdownParserHolder(
    val markdownParser: MarkdownParser,
)
