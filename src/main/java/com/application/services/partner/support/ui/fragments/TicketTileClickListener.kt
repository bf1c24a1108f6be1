package com.application.services.partner.support.ui.fragments

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.model.responses.TicketTile
import com.application.services.partner.utils.openDeepLink
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A ticket tile in [recyclerView] of [fragment]: a tap opens the ticket's page while the fragment is shown. */
class TicketTileClickListener(private val fragment: Fragment, private val recyclerView: RecyclerView) : ListItemListener {
    override fun onItemClick(item: ListItem?, position: Int) {
        val link = (item as? TicketTile)?.ticket?.deeplink ?: return
        if (fragment.isAdded) openDeepLink(recyclerView.context, link, null)
    }
}
