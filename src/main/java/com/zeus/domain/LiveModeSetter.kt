/*
 * Reports whether a filter is Live into SearchHighlighter.isLiveMode; postValue lets any thread
 * call it.
 */
package com.zeus.domain

import com.zeus.data.FilterType
import com.zeus.utils.SearchHighlighter

object LiveModeSetter : (FilterType) -> Unit {
    override fun invoke(filter: FilterType) {
        SearchHighlighter.isLiveMode.postValue(filter == FilterType.Live)
    }
}
