/*
 * Renders a switch row with an optional icon, title, subtitle, right text and tag, and reports
 * check changes to an optional CheckChangeListener. createViewHolder wires a row click once.
 * bindViewHolder fills the views, restores the switch state, and then attaches a listener that
 * writes each change back into the item before notifying. Colours, margins, padding and background
 * also come from the item.
 */
package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.application.services.partner.R
import com.application.services.partner.databinding.SwitchIconWithTagBinding
import com.application.services.uikit.utils.CheckChangeListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.getIconDrawable
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.applyMargin
import com.application.services.uikit.utils.applyPadding
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class SwitchIconTagRenderer(private val listener: CheckChangeListener?) : ViewRenderer<SwitchVR, BindingViewHolder<SwitchVR>>(SwitchVR::class.java) {
    override fun createViewHolder(parent: ViewGroup): BindingViewHolder<SwitchVR> {
        val binding = SwitchIconWithTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<SwitchVR>(binding).apply {
            binding.root.setClickListener {
                // A row click reports the item's stored isChecked together with the switch view,
                // without toggling the switch. Nothing happens while no item is bound or when
                // listener is null.
                item?.let { listener?.onCheckChanged(binding.sdSwitch, adapterPosition, it.isChecked, it) }
            }
        }
    }

    override fun bindViewHolder(item: SwitchVR, holder: BindingViewHolder<SwitchVR>) {
        (holder as BindingViewHolder<*>).run {
            (binding as? SwitchIconWithTagBinding)?.run {
                // Detach the listener so restoring the checked state does not report a change
                sdSwitch.setOnCheckedChangeListener(null)
                // The icon is set as a start compound drawable. With null iconData, the drawable
                // is cleared and the view is hidden.
                imgIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(item.iconData?.let { getIconDrawable(it, imgIcon.context) }, null, null, null)
                imgIcon.isVisible = item.iconData != null
                tvTitle.setTextData(item.title)
                tvSubtitle.setTextData(item.subtitle)
                rightText.setTextData(item.rightText)
                tagNew.text = item.tagText
                // A null, empty or whitespace-only tagText hides the tag.
                tagNew.isVisible = !item.tagText.isNullOrBlank()
                sdSwitch.isChecked = item.isChecked
                separator.applyMargin(item.separatorMargin)
                separator.isVisible = item.showDivider
                // This listener is attached only after isChecked is set, so restoring the state
                // above fires no callback. Writing the value back into the item keeps the user's
                // choice when the row is rebound.
                sdSwitch.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    listener?.onCheckChanged(sdSwitch, holder.adapterPosition, isChecked, item)
                }
                sdSwitch.isEnabled = item.isEnabled
                // Disabled switches always use textColorDisabled. Enabled switches use
                // controlColor, or sushi_blue_500 when controlColor is null, with colours resolved
                // through the shared ResourceUtils2 context.
                if (item.isEnabled) {
                    sdSwitch.setControlColor(item.controlColor ?: ResourceUtils2.mContext.resources.getColor(R.color.sushi_blue_500, ResourceUtils2.mContext.theme))
                }
                else {
                    sdSwitch.setControlColor(ResourceUtils2.mContext.resources.getColor(R.color.textColorDisabled, ResourceUtils2.mContext.theme))
                }

                root.applyMargin(item.layoutConfigData)
                root.applyPadding(item.layoutConfigData)
                // The background is applied only when hasBg is true.
                if(item.hasBg)
                    root.applyBgConfig(item.bgConfig.bgConfigData)
            }
        }
    }
}
