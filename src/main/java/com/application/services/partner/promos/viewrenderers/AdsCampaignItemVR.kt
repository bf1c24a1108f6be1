/*
 * Builds each campaign card in code once per holder and fills it on every bind. bindViewHolder
 * finds the views by child index, so the order set in createViewHolder (title, status, subtitle,
 * button row) must stay in step with it. The card's tap listener is set once and reads the item
 * stored on the holder at bind time, while the buttons are made anew on each bind.
 */
package com.application.services.partner.promos.viewrenderers

import android.graphics.Color
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.services.partner.ads.curator.AdsCuratorItem
import com.application.services.partner.ads.viewrenderers.AdsCampaignEventListener
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.setDebouncedClickListener

/**
 * An ad campaign's card on its detail page: title, status (in its colour), subtitle and the card's
 * buttons; a tap on the card or a button goes to [listener] (a button with its index in the card's row).
 */
class AdsCampaignItemVR(private val listener: AdsCampaignEventListener?) :
    ViewRenderer<AdsCuratorItem, BindingViewHolder<AdsCuratorItem>>(AdsCuratorItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<AdsCuratorItem> {
        val context = parent.context
        // This is 16dp in pixels: at density 2.0 it is 32, giving 32 at the sides and 16 above and
        // below.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val card = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad / 2, pad, pad / 2)
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(TextView(context).apply { textSize = 16f })
            addView(TextView(context))
            addView(TextView(context))
            addView(LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL })
        }
        val holder = BindingViewHolder<AdsCuratorItem>(card)
        // Before the first bind, holder.item is unset and a tap sends nothing.
        card.setDebouncedClickListener { holder.item?.let { listener?.onCampaignItemClick(it) } }
        return holder
    }

    override fun bindViewHolder(model: AdsCuratorItem, viewHolder: BindingViewHolder<AdsCuratorItem>) {
        viewHolder.item = model
        val card = viewHolder.itemView as LinearLayout
        (card.getChildAt(0) as TextView).text = model.title
        (card.getChildAt(1) as TextView).apply {
            text = model.status?.text
            // A missing or unparseable colour string yields null rather than throwing.
            val statusColor = model.status?.color?.let { color -> runCatching { Color.parseColor(color) }.getOrNull() }
            // Without a colour, the title's colours are copied, so a recycled view doesn't keep an
            // earlier campaign's status colour.
            if (statusColor != null) setTextColor(statusColor) else setTextColor((card.getChildAt(0) as TextView).textColors)
        }
        (card.getChildAt(2) as TextView).text = model.subtitle
        val buttons = card.getChildAt(3) as LinearLayout
        // Cleared first because the holder is reused; otherwise the buttons of earlier campaigns
        // would pile up.
        buttons.removeAllViews()
        model.buttonContainer?.buttons.orEmpty().forEachIndexed { index, button ->
            buttons.addView(Button(card.context).apply {
                text = button.text
                setDebouncedClickListener { listener?.onButtonClick(model, index) }
            })
        }
    }
}
