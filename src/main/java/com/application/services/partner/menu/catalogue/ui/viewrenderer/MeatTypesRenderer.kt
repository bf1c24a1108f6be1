/*
 * Renders a TagGroup as a titled flow of tag buttons for a ViewRenderer-based list.
 * createViewHolder inflates view_meat_types and builds a MeatTypesBinding by hand, throwing if the
 * flow layout or the title is missing. bindViewHolder then fills that binding each time an item is
 * bound. The title depends on whether the group's type is "popular", and each tag becomes a
 * ZButton whose click goes to a TagClickListener holding the view holder and that tag.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.menu.catalogue.ui.fragment.CatalogueListener
import com.application.services.partner.menu.catalogue.ui.viewholder.TagClickListener
import com.application.services.partner.menu.catalogue.ui.viewholder.TagGroupViewHolder
import com.application.services.partner.menu.databinding.MeatTypesBinding
import com.application.services.partner.menu.home.ui.model.TagGroup
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.FlowLayout
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.zomato.sushilib.atoms.textviews.SushiTextView

class MeatTypesRenderer(
    val listener: CatalogueListener
) : ViewRenderer<TagGroup, TagGroupViewHolder>(TagGroup::class.java) {

    override fun bindViewHolder(item: TagGroup, holder: TagGroupViewHolder) {
        val tagGroupType = item.type
        // Only the exact type "popular" selects the popular title; any other value gets the
        // other-options title.
        val isPopularsTag = tagGroupType == "popular"
        with(holder.binding) {
            tvTagsTitle.text = if (isPopularsTag) {
                ResourceUtils2.mContext.resources.getString(R.string.popular_options)
            } else {
                ResourceUtils2.mContext.resources.getString(R.string.other_options)
            }

            // Holders are reused, so buttons from the previously bound group must be removed
            // first. Without this, tags would pile up across binds.
            rvTagsList.removeAllViews()

            // A null tag list leaves the layout empty after the clear above.
            item.tags?.forEach { tag ->
                val tagButton = ZButton(holder.itemView.context).apply {
                    text = tag.name
                    // The tag object is kept on the button itself as well as handed to the click
                    // listener below.
                    this.tag = tag
                    cornerRadius = ResourceUtils2.mContext.resources
                        .getDimensionPixelSize(com.application.services.partner.R.dimen.spacing_primary_large)
                    TagGroupViewHolder.bindTag(tag, this)

                    ViewUtils2.setClickListener(
                        this,
                        TagClickListener(
                            viewHolder = holder,
                            tags = tag,
                            tag = tag,
                        )
                    )
                }
                rvTagsList.addView(tagButton)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): TagGroupViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.view_meat_types, parent, false)
        // Tracks the view id that is looked up, for the error message if it is missing
        var id = R.id.rvTagsList
        val rvTagsList = ViewBindings.findChildViewById<FlowLayout>(view, R.id.rvTagsList)
        if (rvTagsList != null) {
            // id is moved on before each lookup so the exception below names the first view that
            // was not found.
            id = R.id.tvTagsTitle
            val tvTagsTitle = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTagsTitle)
            if (tvTagsTitle != null) {
                // The inflated root is cast to ConstraintLayout; a layout with another root type
                // fails here with a ClassCastException.
                val binding = MeatTypesBinding(view as ConstraintLayout, rvTagsList, tvTagsTitle)
                return TagGroupViewHolder(binding, listener)
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
