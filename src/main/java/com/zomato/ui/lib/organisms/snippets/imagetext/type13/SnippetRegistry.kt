/*
 * Keeps one process-wide list of ImageTextSnippet13View objects and a counter.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type13

object SnippetRegistry {
    val items = ArrayList<ImageTextSnippet13View>()
    var count = 0
}
