/*
 * Renders a card row with start and end icons, title, subtitle, action text, a bottom tag and an
 * optional switch, and reports row taps and switch changes to an optional CheckChangeListener.
 * createViewHolder inflates the layout and wires the row click once per holder. bindViewHolder
 * then fills every view from the item and sets up the switch again on each bind.
 */
package com.application.services.uikit.snippet

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.R
import com.application.services.uikit.databinding.LayoutIconTextSwitchSnippetType1Binding
import com.application.services.uikit.utils.CheckChangeListener
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.bindTag
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

class MultiLineTextSwitchSnippetType1VR(
  val listener: CheckChangeListener? = null,
) : ViewRenderer<MultiLineTextSwitchSnippetType1Data, BindingViewHolder<MultiLineTextSwitchSnippetType1Data>>(
      MultiLineTextSwitchSnippetType1Data::class.java
    ) {

  override fun createViewHolder(parent: ViewGroup): BindingViewHolder<MultiLineTextSwitchSnippetType1Data> {
    val binding = LayoutIconTextSwitchSnippetType1Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    return BindingViewHolder<MultiLineTextSwitchSnippetType1Data>(binding)
      .apply {
        // Set once per holder, not per bind. The item and position are read at tap time, so the
        // listener hears of the row the holder shows then.
        ViewUtils2.setClickListener(binding.root) {
          item?.let { listener?.onItemClick(it, bindingAdapterPosition) }
        }
      }
  }

  override fun bindViewHolder(
    item: MultiLineTextSwitchSnippetType1Data,
    holder: BindingViewHolder<MultiLineTextSwitchSnippetType1Data>,
  ) {
    (holder.binding as? LayoutIconTextSwitchSnippetType1Binding)?.run {
      ViewUtils2.setCardLayoutConfig(root, item.layoutConfig)
      ViewUtils2.applyLayoutConfig(container, item.layoutConfig)
      ViewUtils2.setCardBgConfig(root, item.bgConfig)
      ViewUtils2.setIconData(startIcon, item.startIcon)
      ViewUtils2.setIconData(endIcon, item.endIcon)
      ViewUtils2.setText(title, item.title)
      ViewUtils2.setText(subtitle, item.subtitle)
      ViewUtils2.setText(textAction, item.textAction)
      bottomTag.bindTag(item.bottomTag)
      val switchData = item.switchData
      // A recycled holder still carries the previous item's switch listener, so clearing it first
      // stops the isChecked assignment below from reporting a change for that old item.
      switchView.setOnCheckedChangeListener(null)
      if (switchData == null) {
        switchView.visibility = View.GONE
      } else {
        switchView.visibility = View.VISIBLE
        with(switchData) {
          switchView.isChecked = isChecked
          switchView.isEnabled = isEnabled
          // A disabled switch is drawn with the textColorDisabled resource taken from
          // ResourceUtils2.mContext and its theme, and the item's own color is ignored.
          switchView.setControlColor(
            if (isEnabled) color
            else ResourceUtils2.mContext.resources.getColor(
              R.color.textColorDisabled,
              ResourceUtils2.mContext.theme,
            )
          )
        }
      }

      // This lambda captures the item from this bind but reads bindingAdapterPosition when the
      // switch changes. It is attached even when the switch is hidden.
      switchView.setOnCheckedChangeListener { _, isChecked ->
        listener?.onCheckChanged(switchView, holder.bindingAdapterPosition, isChecked, item)
      }
    }
  }
}
