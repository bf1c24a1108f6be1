package com.application.services.uikit.utils.recyclerview.helper.list

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Hears a list's row taps, and taps on a row's child views (named by [action]). */
interface OnItemClickListener {
    fun onItemClicked(item: ListItem?, position: Int)

    fun onItemChildClicked(item: ListItem?, position: Int, action: String?)
}
