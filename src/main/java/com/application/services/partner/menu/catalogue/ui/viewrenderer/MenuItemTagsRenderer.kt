/*
 * Renders an item-tag group row by reusing the meat type row's holder and binding, then giving
 * each tag button a multi-choice click listener that toggles only its own tag and then lets the
 * sheet be confirmed.
 */
package com.application.services.partner.menu.catalogue.ui.viewrenderer

import android.view.ViewGroup
import com.application.services.partner.menu.catalogue.ui.fragment.BottomSheetHost
import com.application.services.partner.menu.catalogue.ui.viewholder.TagClickListener
import com.application.services.partner.menu.catalogue.ui.viewholder.TagGroupViewHolder
import com.application.services.partner.menu.home.ui.model.TagGroup
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** Item tags: the same group rows as the meat types, but any number of tags may be chosen. */
class MenuItemTagsRenderer(private val host: BottomSheetHost) : ViewRenderer<TagGroup, TagGroupViewHolder>(TagGroup::class.java) {

    /**
     * Does the row's view creation and base binding, so only the click behaviour differs from a
     * meat type row.
     */
    private val groupRenderer = MeatTypesRenderer(host)

    override fun createViewHolder(parent: ViewGroup): TagGroupViewHolder = groupRenderer.createViewHolder(parent)

    override fun bindViewHolder(model: TagGroup, viewHolder: TagGroupViewHolder) {
        // Runs before the loop so that the loop works on buttons already bound to this group.
        groupRenderer.bindViewHolder(model, viewHolder)
        val buttons = viewHolder.binding.rvTagsList
        for (i in 0 until buttons.childCount) {
            val button = buttons.getChildAt(i) as? ZButton ?: continue
            // Button i gets tag i by position. With 3 buttons and 2 tags, the third button gets no
            // listener, and a child that is not a ZButton still uses up its index.
            val tag = model.tags?.getOrNull(i) ?: continue
            ViewUtils2.setClickListener(button, TagClickListener(viewHolder, tags = tag, tag = tag, singleChoice = false))
        }
    }
}
