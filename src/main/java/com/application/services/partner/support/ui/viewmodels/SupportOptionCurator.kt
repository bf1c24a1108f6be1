/*
 * Builds the rows of a support option's page and the renderers that draw them, and the two go
 * together: the list holds only RowContent and ButtonData items, which SimpleTextViewVR and
 * ButtonVR draw. Row clicks from either renderer are forwarded to the one OnItemClickListener the
 * caller passes.
 */
package com.application.services.partner.support.ui.viewmodels

import com.application.services.partner.support.model.responses.SupportOptionMeta
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.ui.viewrenderers.SimpleTextViewVR
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.recyclerview.helper.list.OnItemClickListener

/**
 * Turns an option page's meta into its list: the page's texts and its button (a
 * [ButtonData] carrying the [com.application.services.partner.support.model.responses.SupportButton]) unless the page
 * shows the button in its bottom bar.
 */
class SupportOptionCurator {

    fun getRenderers(listener: OnItemClickListener): List<ViewRenderer<*, *>> {
        // Adapts the ListItemListener the renderers take to the caller's OnItemClickListener,
        // passing the item and position unchanged.
        val rowListener = object : ListItemListener {
            override fun onItemClick(item: ListItem?, position: Int) = listener.onItemClicked(item, position)
        }
        return listOf(SimpleTextViewVR(rowListener), ButtonVR(rowListener))
    }

    suspend fun curateMetaItems(meta: SupportOptionMeta, showRaiseTicket: Boolean): List<ListItem> {
        val items = ArrayList<ListItem>()
        // Texts keep their order; a null list, a null text or a blank one adds no row, so three
        // texts of which one is only spaces give two rows.
        meta.texts?.forEach { text -> text.text?.takeIf { it.isNotBlank() }?.let { items.add(RowContent(text = it)) } }
        val button = meta.button
        // When showRaiseTicket is true the list gets no button even if the meta has one; the whole
        // button rides as extraData, so the click handler gets its action and deeplink.
        if (button != null && !showRaiseTicket) {
            items.add(ButtonData(text = button.text?.text, isFullWidth = true, actionType = button.actionType,
                deeplink = button.deeplink, extraData = button))
        }
        return items
    }
}
