package com.application.services.partner.epicentre.kamchat.domain

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Rows shown together as one list row (the manager chats, one under another). */
class ListData(val data: List<*>) : ListItem {
    override fun getStableId(): String = "list:" + data.joinToString(",") { (it as? ListItem)?.getStableId() ?: it.toString() }
}
