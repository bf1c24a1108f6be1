/*
 * Renders More-page option rows on the shared two-text-icon layout. Each holder is built once,
 * with its unused views hidden and a click handler that reads whatever item is bound at tap time.
 * Each bind writes the title and shows or hides the end title as the badge.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.databinding.TwoTextIconBinding
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.setSafeClickListener

/** Draws an [ActionItem2]: its title, and its badge while shown; a tap goes to [listener]. */
class ActionItem2VR(private val listener: ListItemListener?) :
    ViewRenderer<ActionItem2, BindingViewHolder<ActionItem2>>(ActionItem2::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ActionItem2> {
        val binding = TwoTextIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These four views are hidden once at creation and never shown by bind, so recycled rows
        // stay without them.
        binding.tvStartIcon.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.tvSubtitle.visibility = View.GONE
        binding.tvEndIcon.visibility = View.GONE
        val holder = BindingViewHolder<ActionItem2>(binding)
        // Reads holder.item when tapped, so a recycled holder reports the option it now shows;
        // with no item bound, nothing is reported.
        holder.itemView.setSafeClickListener { holder.item?.let { listener?.onItemClick(it, holder.adapterPosition) } }
        return holder
    }

    override fun bindViewHolder(model: ActionItem2, viewHolder: BindingViewHolder<ActionItem2>) {
        viewHolder.bindItem(model)
        val binding = viewHolder.binding as? TwoTextIconBinding ?: return
        binding.tvTitle.text = model.title
        binding.tvEndTitle.text = model.badgeText
        binding.tvEndTitle.visibility = if (model.showBadge) View.VISIBLE else View.GONE
    }
}
