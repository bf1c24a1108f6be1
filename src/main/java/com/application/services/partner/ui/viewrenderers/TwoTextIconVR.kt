/*
 * Shows an ActionItem menu row in a TwoTextIconBinding layout. createViewHolder attaches one click
 * listener per holder, built from this renderer and the holder. bindViewHolder first hands the
 * item to the holder. It then picks either the start icon or the progress indicator, fills the
 * texts and the end icon, and applies margin, background, width and padding from the item's
 * config. Mapper is a separate lookup from numeric icon ids to icon-font string resources.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.databinding.TwoTextIconBinding
import com.application.services.partner.utils.setSpanned
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyMargin
import com.application.services.uikit.utils.applyPadding
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.getIconDrawable
import com.application.services.uikit.utils.setSafeClickListener
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener

class TwoTextIconVR(
    val universalInteractionListener: ListItemListener? = null
) : ViewRenderer<ActionItem, BindingViewHolder<ActionItem>>(
    ActionItem::class.java
) {

    override fun bindViewHolder(
        data: ActionItem,
        holder: BindingViewHolder<ActionItem>,
    ) {
        // This runs before the binding cast, so the holder receives the item even when the layout
        // check below returns early.
        holder.bindItem(data)
        val binding = holder.binding as? TwoTextIconBinding ?: return
        with(binding) {
            // The start icon replaces the progress indicator when it can be drawn
            val startIconDrawable = data.startIcon?.let { getIconDrawable(it, root.context) }
            if (startIconDrawable != null) {
                tvStartIcon.visibility = View.VISIBLE
                progress.visibility = View.GONE
                tvStartIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(startIconDrawable, null, null, null)
            } else {
                tvStartIcon.visibility = View.GONE
                progress.visibility = if (data.showProgress) View.VISIBLE else View.GONE
            }
            tvSubtitle.setTextData(data.subtitle)
            tvTitle.setSpanned(
                data.title
            )
            tvEndTitle.setSpanned(data.endTitle)
            ViewUtils2.setIconData(tvEndIcon, data.endIcon)
            // Margin, background and padding are each applied only when their own flag is set.
            // Margin and padding both read the same layoutConfigData, while background reads
            // bgConfig.
            if (data.applyMargin) {
                root.applyMargin(data.layoutConfigHolder.layoutConfigData)
            }
            if (data.applyBgConfig) {
                root.applyBgConfig(data.bgConfig.bgConfigData)
            }
            // The width overrides the layout params only when it is non-null, and it goes through
            // toInt() before assignment.
            data.layoutConfigHolder.layoutConfigData.width?.let { width ->
                root.updateLayoutParams { this.width = width.toInt() }
            }
            if (data.applyPadding) {
                root.applyPadding(data.layoutConfigHolder.layoutConfigData)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<ActionItem> {
        val binding = TwoTextIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = BindingViewHolder<ActionItem>(binding)
        // The listener is attached to itemView once per holder, so it survives rebinding to
        // different items.
        holder.itemView.setSafeClickListener(ItemClickHandler(this, holder))
        return holder
    }

    /** The icon-font glyph (a string resource) of a menu row's icon id; none for an id it doesn't know. */
    object Mapper {
        /**
         * The table holds exactly six fixed entries, and no other id has an icon.
         */
        private val ICONS = mapOf(
            2 to R.string.iconfont_renew,
            3 to R.string.iconfont_info_filled,
            15 to R.string.iconfont_exclamation_circle,
            23 to R.string.iconfont_comments,
            25 to R.string.iconfont_location_pin,
            29 to R.string.iconfont_menu_on_hold,
        )

        /**
         * A plain map lookup. For example, toIconRes(25) gives R.string.iconfont_location_pin,
         * while toIconRes(4) gives null.
         */
        fun toIconRes(iconId: Int): Int? = ICONS[iconId]
    }
}
