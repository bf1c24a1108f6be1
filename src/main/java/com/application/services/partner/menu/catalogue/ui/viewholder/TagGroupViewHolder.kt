package com.application.services.partner.menu.catalogue.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.menu.catalogue.ui.fragment.CatalogueListener
import com.application.services.partner.menu.databinding.MeatTypesBinding
import com.application.services.partner.menu.home.ui.model.Tag
import com.application.services.uikit.customviews.ZButton

/** A group of tag buttons; [listener] is the sheet told of each change. */
class TagGroupViewHolder(val binding: MeatTypesBinding, val listener: CatalogueListener) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /** A chosen tag is a filled button, the others outlined. */
        fun bindTag(tag: Tag, button: ZButton) {
            button.setButtonType(if (tag.isSelected) 0 else 1)
        }
    }
}

/**
 * A tap on a tag button: with [singleChoice] (a meat type) it becomes the group's only chosen tag, else it toggles;
 * the sheet may then be confirmed.
 */
class TagClickListener(
    private val viewHolder: TagGroupViewHolder,
    private val tags: Tag,
    private val tag: Tag,
    private val singleChoice: Boolean = true,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (singleChoice) {
            val buttons = viewHolder.binding.rvTagsList
            for (i in 0 until buttons.childCount) {
                val button = buttons.getChildAt(i) as? ZButton ?: continue
                val other = button.tag as? Tag ?: continue
                other.isSelected = other === tag
                TagGroupViewHolder.bindTag(other, button)
            }
        } else {
            tags.isSelected = !tags.isSelected
            (view as? ZButton)?.let { TagGroupViewHolder.bindTag(tag, it) }
        }
        viewHolder.listener.enableConfirmButton()
    }
}
