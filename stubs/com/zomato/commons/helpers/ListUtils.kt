/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: safe list access.
 */
package com.zomato.commons.helpers

object ListUtils {
    fun <T> getItemAt(index: Int, list: List<T>?): T? = list?.getOrNull(index)

    /** Whether [list] is null or holds nothing. */
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}
