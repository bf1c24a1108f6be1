package com.application.services.partner.utils

import java.util.Locale

/**
 * Search over the labels of list items: an item matches when every word of the query appears in
 * its label, in any order and case.
 */
class FuzzySearch {

    /** The items whose label matches [query], in their order; a blank query keeps them all. */
    fun <T : LabeledItem> search(query: String, items: List<T>): List<T> {
        val words = normalise(query).split(' ').filter { it.isNotEmpty() }
        return items.filter { item -> normalise(item.getLabel()).let { label -> words.all { it in label } } }
    }

    companion object {
        /** The searchable text of an item made of [texts]: the non-blank ones, in order. */
        fun get(texts: Array<out CharSequence?>): String =
            texts.filterNot { it.isNullOrBlank() }.joinToString(" ") { normalise(it.toString()) }

        private fun normalise(text: String): String = text.lowercase(Locale.ROOT).trim()
    }
}

/** Whether the searchable text [searchItem] (see [FuzzySearch.get]) matches [query] under [search]'s rule. */
fun performSearch(searchItem: String, search: FuzzySearch, query: String): Boolean =
    search.search(query, listOf(object : LabeledItem {
        override fun getLabel(): String = searchItem
    })).isNotEmpty()
