/*
 * Holds and draws the review page's single header row. The title and subtitle are bound as given,
 * and the subtitle hides when blank. Its click listener is reset on every bind.
 */
package com.application.services.partner.order.ui.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

/** The review page's header: the order reviewed and how it was served. */
data class ReviewHeaderData(val title: String?, val subtitle: String?) : ListItem {
    /**
     * The fixed id assumes at most one header per list. Two headers would share an id.
     */
    override fun getStableId(): String = "review_header"
}

/** Draws [ReviewHeaderData]; a tap goes to [listener]. */
class ReviewHeaderViewHolder(private val listener: ListItemListener?) :
    ViewRenderer<ReviewHeaderData, ReviewHeaderViewHolder.Holder>(ReviewHeaderData::class.java) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.review_header_title)
        val subtitle: TextView = view.findViewById(R.id.review_header_subtitle)
    }

    override fun createViewHolder(parent: ViewGroup) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_review_header, parent, false))

    override fun bindViewHolder(model: ReviewHeaderData, viewHolder: Holder) {
        viewHolder.title.text = model.title
        viewHolder.subtitle.text = model.subtitle
        // The subtitle is set before it is hidden, so a blank subtitle leaves no visible empty
        // line.
        viewHolder.subtitle.visibility = if (model.subtitle.isNullOrBlank()) View.GONE else View.VISIBLE
        // Setting the listener on every bind replaces the previous one. The captured model is
        // always the one bound last.
        viewHolder.itemView.setOnClickListener { listener?.onItemClick(model, viewHolder.bindingAdapterPosition) }
    }
}
