/*
 * Holds two list renderers for the promo pages. Each builds a padded vertical row of text views in
 * code and fills them by child index. PromoListRowVR shows a PromoItem's promo in three texts, the
 * third its status turned into text by GrowthUtils.statusText, and passes the tapped item with its
 * current adapter position to onClick. PromoTypeRowVR shows a PromoTypeItem's type in two texts
 * and passes only the item. In both, bindViewHolder must store the model on the holder, because
 * the click handler set once in createViewHolder reads it at tap time.
 */
package com.application.services.partner.promos.viewrenderers

import com.application.services.partner.promos.utils.GrowthUtils
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.promos.curator.PromoItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** A promo of the promo list: title, subtitle and status; a tap goes to [onClick] with the row's position. */
class PromoListRowVR(private val onClick: (PromoItem, Int) -> Unit) :
    ViewRenderer<PromoItem, BindingViewHolder<PromoItem>>(PromoItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PromoItem> {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            // The three texts are title, subtitle and status. bindViewHolder addresses them as
            // children 0, 1 and 2, so their order here must match.
            repeat(3) { addView(SushiTextView(context)) }
        }
        val holder = BindingViewHolder<PromoItem>(row)
        // A tap before any bind finds item null and does nothing. The position is read at tap time
        // and can be RecyclerView.NO_POSITION.
        row.setOnClickListener { holder.item?.let { onClick(it, holder.bindingAdapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: PromoItem, viewHolder: BindingViewHolder<PromoItem>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as SushiTextView).text = model.promo.title
        (row.getChildAt(1) as SushiTextView).text = model.promo.subtitle
        (row.getChildAt(2) as SushiTextView).text = GrowthUtils.statusText(model.promo.status)
    }
}

/** A promo type the outlet may create: title and subtitle; a tap goes to [onClick]. */
class PromoTypeRowVR(private val onClick: (PromoTypeItem) -> Unit) :
    ViewRenderer<PromoTypeItem, BindingViewHolder<PromoTypeItem>>(PromoTypeItem::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PromoTypeItem> {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            // Holds two texts only, title then subtitle, which bindViewHolder fills as children 0
            // and 1.
            repeat(2) { addView(SushiTextView(context)) }
        }
        val holder = BindingViewHolder<PromoTypeItem>(row)
        // Only the item is passed, with no position; a holder not yet bound skips the callback.
        row.setOnClickListener { holder.item?.let(onClick) }
        return holder
    }

    override fun bindViewHolder(model: PromoTypeItem, viewHolder: BindingViewHolder<PromoTypeItem>) {
        viewHolder.item = model
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as SushiTextView).text = model.type.title
        (row.getChildAt(1) as SushiTextView).text = model.type.subtitle
    }
}
