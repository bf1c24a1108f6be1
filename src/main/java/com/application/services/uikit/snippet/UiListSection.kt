/*
 * Sections of list items; UIList pairs an optional id, also exposed as sectionId, with its items.
 */
package com.application.services.uikit.snippet

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

sealed class UiListSection(val sectionId: String?) {
    data class UIList(val id: String?, val uiList: List<ListItem>) :
        UiListSection(id)
}
