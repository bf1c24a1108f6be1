package com.application.services.uikit.utils.recyclerview.data.list

/** An item of a ListAdapter list; its id tells the list which rows stay the same across updates. */
interface ListItem {
    fun getStableId(): String
}
