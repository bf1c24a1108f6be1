/*
 * Three list renderers for support pages' rows. One is an option row from an inflated layout; the
 * other two are radio and checkbox rows built in code as full-width widgets. Each renderer
 * attaches its click listener once, when the holder is created, and the listener reads the
 * holder's current item at tap time, so a recycled holder reports the row it now shows. Radio and
 * checkbox taps call onItemSelected and then onItemClicked on a SupportOptionListener, and a
 * checkbox tap first copies the widget's new state into its data. Binding only writes the model's
 * text and state into the view.
 */
package com.application.services.partner.support.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.support.databinding.TextArrowItemBinding
import com.application.services.partner.support.utils.SupportUtils
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.OnItemClickListener

/**
 * The width matches the list and the height wraps the text. These params are given to the radio
 * and checkbox widgets made in code so that each row spans the list.
 */
private fun rowParams() = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

/** A sub-option's row (layout_item_text_arrow): its title and subtitle; a tap opens it. */
class SupportOptionVR(private val listener: OnItemClickListener?, private val supportUtils: SupportUtils?) :
    ViewRenderer<SupportOptionData, BindingViewHolder<SupportOptionData>>(SupportOptionData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SupportOptionData> {
        val holder = BindingViewHolder<SupportOptionData>(TextArrowItemBinding.inflate(LayoutInflater.from(parent.context), parent))
        // The listener reads holder.item and bindingAdapterPosition when the tap happens, not when
        // the holder is made. The position is RecyclerView.NO_POSITION (-1) if the row is being
        // removed.
        holder.itemView.setOnClickListener { listener?.onItemClicked(holder.item, holder.bindingAdapterPosition) }
        return holder
    }

    override fun bindViewHolder(model: SupportOptionData, viewHolder: BindingViewHolder<SupportOptionData>) {
        val binding = viewHolder.binding as TextArrowItemBinding
        // With no supportUtils the title is left unset. Through SupportUtils, an option of type
        // "raise_ticket" gets a bold title and any other type a normal one.
        supportUtils?.setOptionTitle(binding.root.context, binding.tvTitle, model.option?.title, model.option?.type)
        // A blank subtitle becomes null and hides the view, so no space is kept for it. For
        // example, "  " hides it and "Late order" shows it.
        val subtitle = model.option?.subtitle?.takeIf { it.isNotBlank() }
        binding.tvSubtitle.text = subtitle
        binding.tvSubtitle.visibility = if (subtitle == null) View.GONE else View.VISIBLE
    }
}

/** A single-choice row; a tap chooses it. */
class SupportRadioVR(private val listener: SupportOptionListener?) :
    ViewRenderer<SupportRadioData, BindingViewHolder<SupportRadioData>>(SupportRadioData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SupportRadioData> {
        val holder = BindingViewHolder<SupportRadioData>(RadioButton(parent.context).apply { layoutParams = rowParams() })
        holder.itemView.setOnClickListener {
            // Taps that come before an item is bound are ignored.
            val item = holder.item ?: return@setOnClickListener
            // Both calls get the same item, selection first. This class never changes
            // model.isSelected, so what a later bind draws depends on what the listener sets.
            listener?.onItemSelected(item)
            listener?.onItemClicked(item, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun bindViewHolder(model: SupportRadioData, viewHolder: BindingViewHolder<SupportRadioData>) {
        (viewHolder.itemView as RadioButton).apply {
            text = model.text
            isChecked = model.isSelected
        }
    }
}

/** A multiple-choice row; a tap checks or unchecks it. */
class SupportCheckboxVR(private val listener: SupportOptionListener?) :
    ViewRenderer<SupportCheckboxData, BindingViewHolder<SupportCheckboxData>>(SupportCheckboxData::class.java) {

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SupportCheckboxData> {
        val holder = BindingViewHolder<SupportCheckboxData>(CheckBox(parent.context).apply { layoutParams = rowParams() })
        (holder.itemView as CheckBox).setOnClickListener { view ->
            val item = holder.item ?: return@setOnClickListener
            // A CheckBox toggles itself before its click listener runs, so this reads the new
            // state. Storing it in the data keeps the tick when the row is rebound after
            // recycling.
            item.isChecked = (view as CheckBox).isChecked
            listener?.onItemSelected(item)
            listener?.onItemClicked(item, holder.bindingAdapterPosition)
        }
        return holder
    }

    override fun bindViewHolder(model: SupportCheckboxData, viewHolder: BindingViewHolder<SupportCheckboxData>) {
        (viewHolder.itemView as CheckBox).apply {
            // A title "Rice" with subtitle "Out of stock" shows as "Rice\nOut of stock". A null or
            // blank subtitle shows only the title.
            text = if (model.subtitle.isNullOrBlank()) model.title else model.title + "\n" + model.subtitle
            isChecked = model.isChecked
        }
    }
}
