/*
 * Renders a PromoRenderItem as a padded vertical row of two text views, title then subtitle, and
 * reports taps and binds to an optional listener. createViewHolder builds the row and sets its
 * click handler once per holder. bindViewHolder stores the model on the holder, so a tap reads the
 * item bound at that moment rather than at creation. It then fills the texts by child index and
 * calls onPromoItemBound. With a null listener the row still shows its texts but reports nothing.
 */
package com.application.services.partner.promos.viewrenderers

import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * A promo row: its title and subtitle; a tap tells [listener] the row was selected (the page opens
 * or closes it), and each bind tells it the row was bound.
 */
class PromoItemVR(private val listener: PromoRendererListener?) :
    ViewRenderer<PromoRenderItem, BindingViewHolder<PromoRenderItem>>(PromoRenderItem::class.java) {

    interface PromoRendererListener {
        fun onPromoItemSelected(position: Int, item: PromoRenderItem?)
        fun onPromoItemChanged(position: Int, item: PromoRenderItem?)
        fun onPromoItemBound(item: PromoRenderItem?)
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<PromoRenderItem> {
        val context = parent.context
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // 16dp converted to pixels: on a screen density of 3.0 this gives 48px of padding on
            // every side.
            val pad = (16 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
            addView(SushiTextView(context))
            addView(SushiTextView(context))
        }
        val holder = BindingViewHolder<PromoRenderItem>(row)
        row.setOnClickListener {
            // The position is read when the row is tapped, so a row moved since binding reports
            // where it is now. It can be RecyclerView.NO_POSITION (-1) while the holder has no
            // adapter position.
            listener?.onPromoItemSelected(holder.bindingAdapterPosition, holder.item)
        }
        return holder
    }

    override fun bindViewHolder(model: PromoRenderItem, viewHolder: BindingViewHolder<PromoRenderItem>) {
        viewHolder.item = model
        // Child 0 is the title and child 1 the subtitle, matching the order in which
        // createViewHolder added them.
        val row = viewHolder.itemView as LinearLayout
        (row.getChildAt(0) as SushiTextView).text = model.title
        (row.getChildAt(1) as SushiTextView).text = model.subtitle
        listener?.onPromoItemBound(model)
    }
}
