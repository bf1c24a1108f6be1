package com.application.services.partner.utils.photoshoot

import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/** Events from the gallery grid's rows to the page. */
sealed class PhotoItemEvents {
    /** A row was tapped: its item and its place in the list. */
    class ListAdapterAction(val item: ListItem?, val position: Int) : PhotoItemEvents()
}
