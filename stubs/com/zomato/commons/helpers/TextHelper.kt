/*
 * Stand-in for the in-house commons kit (com.zomato.commons), which no registry serves: checks on lists.
 */
package com.zomato.commons.helpers

object TextHelper {
    /** Whether [list] is null or holds nothing. */
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !isEmpty(list)
}
