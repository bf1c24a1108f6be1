package com.application.services.partner.ui.viewrenderers

import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder

/** A list row's holder under the name the row clicks read it by: the item it shows and its position. */
typealias BaseViewHolder = BindingViewHolder<ListItem>
