/*
 * Fills a deep link event row: the title goes into a text view, and the content goes into a JSON
 * tree view or a plain text view depending on whether it parses. When the item carries a search
 * text found in the content, an excerpt around the first match is highlighted and shown. The views
 * are looked up once when the holder is built, and each bind only sets their text and visibility.
 */
package com.zeus.ui.viewHolders

import android.text.SpannableString
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.application.services.partner.R
import com.zeus.data.interfaces.DataItem
import com.zeus.data.models.DeepLinkEvent
import com.zeus.ui.base.BaseViewHolder
import com.zeus.ui.jsonviewer.JsonRecyclerView
import com.zeus.utils.SearchHighlighter

class DeepLinkViewHolder(val view: View) : BaseViewHolder(view) {

    val eventText: TextView = view.findViewById(R.id.event)
    val fullEventText: TextView = view.findViewById(R.id.fullEvent)
    val fullJsonView: JsonRecyclerView = view.findViewById(R.id.fullJsonEvent)
    val fullEventGroup: RelativeLayout = view.findViewById(R.id.fullEventGroup)

    val searchGroup: RelativeLayout = view.findViewById(R.id.searchGroupdeeplink)
    val searchDetail: TextView = view.findViewById(R.id.searchDetaildeeplink)

    override fun bind(item: DataItem) {
        // Throws ClassCastException for any DataItem that is not a DeepLinkEvent, so the adapter
        // must pair this holder only with that type.
        item as DeepLinkEvent

        val json = fullJsonView
        val text = item.content
        eventText.text = item.title

        // Content that is not valid JSON is shown as plain text instead
        try {
            json.setJson(text.toString())
            json.setTextSize(14f)
            // Each branch sets both views' visibility, so a holder bound again does not keep a
            // view shown by its previous item.
            json.visibility = View.VISIBLE
            fullEventText.visibility = View.GONE
        } catch (ex: IllegalArgumentException) {
            fullEventText.text = text
            fullEventText.visibility = View.VISIBLE
            json.visibility = View.GONE
        }

        // A blank search text hides the excerpt, and the contains check means the indexOf below
        // always finds a match, so pos is never -1.
        if (item.searchText.isNotBlank() && text.contains(item.searchText, ignoreCase = true)) {
            searchGroup.visibility = View.VISIBLE

            // Show up to 100 characters on each side of the first match
            val pos = text.indexOf(item.searchText, 0, ignoreCase = true)
            // Example: with 500 characters and a match at 350 the excerpt runs from 250 to 450;
            // with a match at 40 in 120 characters it runs from 0 to 120. The end is counted from
            // the match's start, not its end.
            val endPos = if (pos + 100 >= text.length) text.length else pos + 100
            val pos2 = if (pos < 100) 0 else pos - 100

            val spanText = SpannableString(text.subSequence(pos2, endPos).toString())
            SearchHighlighter.highlight(item.searchText, spanText)
            searchDetail.text = spanText
        } else searchGroup.visibility = View.GONE

        // Listeners are set again on every bind, so they refer to this holder and to the item
        // being bound.
        view.setOnClickListener(ViewClickDispatcher(this, 1))
        view.setOnLongClickListener(ContextLongPressListener(view, item, 2))
    }
}
