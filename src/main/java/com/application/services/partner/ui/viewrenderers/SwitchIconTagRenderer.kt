package com.application.services.partner.ui.viewrenderers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.databinding.SwitchIconWithTagBinding
import com.application.services.uikit.utils.CheckChangeListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.getIconDrawable
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setMargins
import com.application.services.uikit.utils.setPaddings
import com.application.services.uikit.utils.setText
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/**
 * The listener may be null; then row clicks and toggles only update `item.isChecked`.
 */
class SwitchIconTagRenderer(private val listener: CheckChangeListener?) : ViewRenderer<SwitchVR>(SwitchVR::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = SwitchIconWithTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BindingViewHolder<SwitchVR>(binding).apply {
            // A row click reports the holder but does not flip the switch itself.
            binding.root.setClickListener {
                listener?.onChecked(this@apply)
            }
        }
    }

    override fun bind(item: SwitchVR, holder: RecyclerView.ViewHolder) {
        (holder as BindingViewHolder<*>).run {
            (binding as? SwitchIconWithTagBinding)?.run {
                // Detach the listener so restoring the checked state does not report a change
                sdSwitch.setOnCheckedChangeListener(null)
                // A null icon passes a null drawable, clearing one left from a previously bound
                // item before the view is hidden.
                imgIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(item.icon?.getIconDrawable(this.imgIcon.context), null, null, null)
                imgIcon.isVisible = item.icon != null
                tvTitle.setText(item.title)
                tvSubtitle.setText(item.subtitle)
                rightText.setText(item.rightText)
                tagNew.text = item.tagText
                tagNew.isVisible = !item.tagText.isNullOrBlank()
                sdSwitch.isChecked = item.isChecked
                separator.setMargins(item.separatorMargin)
                separator.isVisible = item.showSeparator
                // Attached only after `isChecked` is restored; it writes each toggle back into the
                // bound item so a later rebind shows the same state.
                sdSwitch.setOnCheckedChangeListener { _, isChecked ->
                    item.isChecked = isChecked
                    listener?.onChecked(holder)
                }
                sdSwitch.isEnabled = item.isEnabled
                // A disabled switch always gets the disabled colour, ignoring `controlColor`.
                if (item.isEnabled) {
                    sdSwitch.setControlColor(item.controlColor ?: ResourceUtils2.mContext.resources.getColor(R.color.sushi_blue_500, ResourceUtils2.mContext.theme))
                }
                else {
                    sdSwitch.setControlColor(ResourceUtils2.mContext.resources.getColor(R.color.textColorDisabled, ResourceUtils2.mContext.theme))
                }

                root.setMargins(item.layoutConfig)
                root.setPaddings(item.layoutConfig)
                // When `hasBg` is false, the background is left as it is.
                if(item.hasBg)
                    root.applyBgConfig(item.bgConfig.bgConfig)
            }
        }
    }
}
