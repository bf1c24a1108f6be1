/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: checks on lists, a list's item
 * by index and a server string with its surrounding blanks dropped (or never null), a text without its markup or styled by it.
 */
package com.zomato.commons.helpers

import androidx.core.text.HtmlCompat

object TextHelper {
    /** Whether [list] is null or holds nothing. */
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !isEmpty(list)

    /** The item of [list] at [index], or null when the list is null or shorter. */
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>?): T? = ListUtils.getItemAt(index, list)

    /** [text] without its leading and trailing blanks; null stays null. */
    @JvmStatic
    fun sanitize(text: String?): String? = text?.trim()

    /** [text], or "" for null. */
    @JvmStatic
    fun getNonNullString(text: String?): String = text ?: ""

    /** [text] as it reads, its markup (bold, links) dropped; for spoken descriptions. */
    @JvmStatic
    fun formatText(text: String): String = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

    /** [text] read as HTML with HtmlCompat's [flags] (0: legacy mode), its markup shown as styling. */
    @JvmStatic
    fun format(flags: Int, text: String): CharSequence = HtmlCompat.fromHtml(text, flags)
}
