/*
 * Draws a review card from ReviewCardItem and routes taps to the listener. The click listener is
 * attached once per holder at creation. It reads the item stored on the holder at bind time, so a
 * recycled holder always reports its current review.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** A review's card: the customer, the stars, what they wrote and when; a tap goes to [listener]. */
class ReviewCardVR(private val listener: ListItemListener?) :
    ViewRenderer<ReviewCardItem, ReviewCardVR.Holder>(ReviewCardItem::class.java) {

    /**
     * [item] is null until the first bind. Until then the click handler does nothing.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val customer: TextView = view.findViewById(R.id.review_customer)
        val rating: TextView = view.findViewById(R.id.review_rating)
        val text: TextView = view.findViewById(R.id.review_text)
        val date: TextView = view.findViewById(R.id.review_date)
        var item: ReviewCardItem? = null
    }

    override fun createViewHolder(parent: ViewGroup): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_review_card, parent, false))
        // bindingAdapterPosition is read at tap time, so it reflects moves since the bind.
        holder.itemView.setOnClickListener {
            holder.item?.let { listener?.onItemClick(it, holder.bindingAdapterPosition) }
        }
        return holder
    }

    override fun bindViewHolder(model: ReviewCardItem, viewHolder: Holder) {
        viewHolder.item = model
        viewHolder.customer.text = model.customerName
        // A rating of 4 shows "4 ★". A null rating clears the text.
        viewHolder.rating.text = model.rating?.let { "$it ★" }
        viewHolder.text.text = model.reviewText
        // A blank or missing review text hides the line instead of leaving an empty gap.
        viewHolder.text.visibility = if (model.reviewText.isNullOrBlank()) View.GONE else View.VISIBLE
        viewHolder.date.text = model.createdAt
    }
}
