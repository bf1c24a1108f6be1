/*
 * Fills a card row from a SimpleEvent: the title, the content passed through TextHelper.format,
 * and the detail go into the CardBinding views, and click and long-press listeners are set on the
 * root view.
 */
package com.zeus.ui.viewHolders

import com.zeus.data.interfaces.DataItem
import com.zeus.data.models.SimpleEvent
import com.zeus.databinding.CardBinding
import com.zeus.ui.base.BaseViewHolder
import com.zomato.commons.helpers.TextHelper

class CardViewHolder(val binding: CardBinding) : BaseViewHolder(binding.root) {

    override fun bind(item: DataItem) {
        // The cast throws ClassCastException for any other DataItem type, so only SimpleEvent
        // items may be bound here; after it, item is smart-cast to SimpleEvent.
        item as SimpleEvent

        binding.title.text = item.title
        binding.content.text = TextHelper.format(0, item.content)
        binding.detail.text = item.detail

        binding.root.setOnClickListener(ViewClickDispatcher(this, 4))
        binding.root.setOnLongClickListener(ContextLongPressListener(binding.root, item, 5))
    }
}
