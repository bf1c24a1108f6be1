package com.application.services.uikit.utils.recyclerview.data.list

/** An item of a ListAdapter list; its id tells the list which rows stay the same across updates. */
interface ListItem {
    fun getStableId(): String

    /** The kind of row, where a screen looks rows up by it; rows without one are 0. */
    fun getViewType(): Int = 0
}
