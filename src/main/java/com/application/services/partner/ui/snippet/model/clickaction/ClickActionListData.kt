package com.application.services.partner.ui.snippet.model.clickaction

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** A "replace_list" click's payload: the items that take the place of the list region marked by id. */
class ClickActionListData(val id: String?, val items: MutableList<ListItem>)
