/*
 * Fills an MQTT event row with the title, the MQTT type and the content as plain text, cutting
 * very long content and adding a notice. When the item's search text occurs in the content, an
 * excerpt around the first case-insensitive match is highlighted and shown. There is no JSON tree
 * view here, so no parsing is attempted, and all views are found once at construction.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpreportissuesimage.ActionClickListener
import com.zeus.data.interfaces.DataItem
import com.zeus.data.models.MqttEvent
import com.zeus.ui.base.BaseViewHolder
import com.zeus.utils.SearchHighlighter

class MqttViewHolder(val view: View) : BaseViewHolder(view) {

    val eventText: TextView = view.findViewById(R.id.event)
    val mqttTypeText: TextView = view.findViewById(R.id.mqttType)
    val fullEventText: TextView = view.findViewById(R.id.fullEvent)

    val searchDetail: TextView = view.findViewById(R.id.searchDetailMqtt)
    val searchGroup: RelativeLayout = view.findViewById(R.id.searchGroupMqtt)
    val fullEventGroup: RelativeLayout = view.findViewById(R.id.fullEventGroup)

    override fun bind(item: DataItem) {
        // Throws ClassCastException for any DataItem other than an MqttEvent, so only that type
        // may be bound here.
        item as MqttEvent

        eventText.text = item.title
        mqttTypeText.text = item.mqttType

        val text = item.content
        // Very long payloads are cut and followed by a notice
        val trimmedText =
            if (text.length < 2000) text
            else "${text.subSequence(0, 1999)}" +
                    "\n --------------------------- " +
                    "\n \uFE0FResponse too big !!! " +
                    "\n Please copy to view full response 🙃 " +
                    "\n --------------------------- "

        // Content under 2000 characters is shown whole; longer content keeps indices 0 to 1998
        // followed by the notice, so a 2500-character payload shows 1999 characters and then the
        // notice.
        fullEventText.text = trimmedText

        // The search runs on the full content, not the trimmed text, so the excerpt may come from
        // a part that fullEventText does not show.
        if (item.searchText.isNotBlank() && text.contains(item.searchText, ignoreCase = true)) {
            searchGroup.visibility = View.VISIBLE

            // Show up to 100 characters on each side of the first match
            val pos = text.indexOf(item.searchText, 0, ignoreCase = true)
            // Example: a match at 2100 in 2500 characters gives the excerpt 2000 to 2200, all of
            // it past the shown 1999 characters.
            val endPos = if (pos + 100 >= text.length) text.length else pos + 100
            val pos2 = if (pos < 100) 0 else pos - 100

            val spanText = SpannableString(text.subSequence(pos2, endPos).toString())
            SearchHighlighter.highlight(item.searchText, spanText)
            searchDetail.text = spanText
        } else searchGroup.visibility = View.GONE

        // Listeners are set again on each bind, the long-press listener holding the item just
        // bound.
        view.setOnClickListener(ActionClickListener(this, 15))
        view.setOnLongClickListener(ContextLongPressListener(view, item, 4))
    }
}
