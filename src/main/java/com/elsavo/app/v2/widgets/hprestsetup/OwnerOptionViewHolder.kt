/*
 * Styles one selectable option card. The text, stroke and background colors come from the option
 * through DimensionUtils.getColorCode, falling back to "#1C1C1C" for text and stroke and "#FFFFFF"
 * for background. isSelected picks the active or inactive stroke and background pair, with null
 * treated as unselected. Taps on the card go to a DispatchClickListener built with this holder and
 * the option.
 */
package com.elsavo.app.v2.widgets.hprestsetup

import android.graphics.Color

import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ViewDataBinding

import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.elsavo.app.databinding.AdapterItemHpSoaFilterBinding
import com.elsavo.app.v2.adapter.CartSummaryAdapter
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.beans.OwnerDetailsOption
import com.elsavo.app.v2.utilities.DimensionUtils

class OwnerOptionViewHolder(
 val binding: ViewDataBinding,
 val listener: CartSummaryAdapter?
) : WidgetAdapter.BaseViewHolder(binding.root) {

 companion object {
  const val TYPE = 0
 }

 override fun bind(data: Any?) {
  val option = data as OwnerDetailsOption
  val b = binding as AdapterItemHpSoaFilterBinding


  b.filterText.text = option.title
  b.filterText.setTextColor(
   Color.parseColor(DimensionUtils.getColorCode(option.textColor) ?: "#1C1C1C")
  )
  b.filterText.typeface = ResourcesCompat.getFont(
   b.root.context,
   R.font.ginger_regular
  )

  // This value is applied as the card's stroke color, and strokeColor below is applied as the
  // card's background.
  val contentColor = if (option.isSelected == true) {
   Color.parseColor(DimensionUtils.getColorCode(option.activeStrokeColor) ?: "#1C1C1C")
  } else {
   Color.parseColor(DimensionUtils.getColorCode(option.inactiveStrokeColor) ?: "#1C1C1C")
  }

  b.filterCard.setStrokeColor(contentColor)

  val strokeColor = if (option.isSelected == true) {
   Color.parseColor(DimensionUtils.getColorCode(option.activeBackgroundColor) ?: "#FFFFFF")
  } else {
   Color.parseColor(DimensionUtils.getColorCode(option.inactiveBackgroundColor) ?: "#FFFFFF")
  }

  b.filterCard.setOnClickListener(DispatchClickListener(29, this, option))
  b.filterCard.setCardBackgroundColor(strokeColor)
  b.filterCard.radius = DimensionUtils.getRadius(option.cornerRadius)
 }
}
