/*
 * Tab, sub-tab and screen names, all nullable and defaulting to null.
 */
package com.zomato.android.zcommons.filters.data

data class SearchTrackingHelperData(
    val tabID: String? = null,
    val subTabID: String? = null,
    val screenName: String? = null
)
