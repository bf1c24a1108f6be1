/*
 * Renders notification list items. createViewHolder inflates the binding and wires two click
 * handlers once, and bindViewHolder fills the texts, start icon, media image, gravity, background
 * and close button for each bound item. Row clicks go to onItemClick and close icon clicks go to
 * onItemAction on the shared listener.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.uikit.databinding.NotificationItemBinding
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.applyLayoutGravity
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.zimageloader.ZImageLoader

class NotificationItemRenderer(private val interaction: ListItemListener) :
    ViewRenderer<NotificationItem, BindingViewHolder<NotificationItem>>(
        NotificationItem::class.java
    ) {
    /**
     * Handlers are attached once per holder and read the holder's current item at click time, so
     * they follow whichever item is bound later. A click while no item is bound is ignored.
     */
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<NotificationItem> {
        val root = NotificationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<NotificationItem>(root).apply {
            root.root.setClickListener {
                item?.let { interaction.onItemClick(it, adapterPosition) }
            }
            root.closeIcon.setClickListener {
                item?.let { interaction.onItemAction(it, bindingAdapterPosition) }
            }
        }
    }

    /**
     * The holder is cast to a star-projected holder so its binding can be checked as
     * NotificationItemBinding. If that check fails, nothing is bound.
     */
    override fun bindViewHolder(item: NotificationItem, holder: BindingViewHolder<NotificationItem>) {
        (holder as BindingViewHolder<*>).let {
            (it.binding as? NotificationItemBinding)?.run {
                titleText.setTextData(item.title)
                subtitleText.setTextData(item.subtitle)
                clickText.setTextData(item.clickText)
                // Prefer the icon URL, fall back to the drawable, hide the icon otherwise
                startIcon.run {
                    // A blank URL counts as missing, so a value like "  " falls through to
                    // startIconDrawable. With neither set, the icon is hidden.
                    item.startIconUrl?.takeIf { it.isNotBlank() }?.run {
                        isVisible = true
                        ZImageLoader.o(startIcon, this, null)
                    } ?: item.startIconDrawable?.run {
                        startIcon.isVisible = true
                        startIcon.setImageDrawable(this)
                    } ?: run {
                        isVisible = false
                    }
                }
                it.itemView.applyLayoutGravity(item.gravity)
                it.itemView.applyBgConfig(item.bgConfig)
                // Visibility is set on every bind, so a recycled row does not keep the close icon
                // state of a previous item.
                closeIcon.isVisible = item.hasCloseButton

                mediaImg.run {
                    // Unlike the start icon, there is no drawable fallback here: a null or blank
                    // mediaUrl hides the image.
                    item.mediaUrl?.takeIf { it.isNotBlank() }?.run {
                        isVisible = true
                        ZImageLoader.o(mediaImg, this, null)
                    } ?: run {
                        isVisible = false
                    }
                }
            }
        }
    }

    companion object
}
