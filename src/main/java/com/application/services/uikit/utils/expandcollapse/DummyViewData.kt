package com.application.services.uikit.utils.expandcollapse

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

// Empty ListItem that marks the end of the expandable section with the same id
data class DummyViewData(val id: String) : ListItem {
    /**
     * The key comes from the id alone, so markers with equal ids get equal keys.
     */
    override fun getStableId(): String = id.hashCode().toString()
}
