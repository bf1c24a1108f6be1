package com.application.services.partner.menu.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import kotlin.jvm.internal.k_2

class ItemSelectionBinding(
  @JvmField val rootView: LinearLayout,
  @JvmField val nameText: SushiTextView,
  @JvmField val checkBox: SushiCheckBox,
  @JvmField val separator: LineSeparator,
  @JvmField val costText: SushiTextView,
  @JvmField val stockStatusText: SushiTextView
) : ViewBinding {

  override fun getRoot(): View {
    return rootView
  }

  companion object {
    @JvmStatic
    fun bind(rootView: View): ItemSelectionBinding {
      // id is set before each lookup, so the thrown message names the first view missing in this
      // order.
      var id = R.id.cbItemName
      run missingId@{
        // The cbItemName id is read as a SushiTextView. The checkbox itself comes from
        // cbItemNameCheckbox.
        val nameText = k_2.B(R.id.cbItemName, rootView) as SushiTextView?
        if (nameText == null) {
          return@missingId
        }

        id = R.id.cbItemNameCheckbox
        val checkBox = k_2.B(R.id.cbItemNameCheckbox, rootView) as SushiCheckBox?
        if (checkBox == null) {
          return@missingId
        }

        id = R.id.separator
        val separator = k_2.B(R.id.separator, rootView) as LineSeparator?
        if (separator == null) {
          return@missingId
        }

        id = R.id.tvItemCost
        val costText = k_2.B(R.id.tvItemCost, rootView) as SushiTextView?
        if (costText == null) {
          return@missingId
        }

        id = R.id.tvStockStatus
        val stockStatusText = k_2.B(R.id.tvStockStatus, rootView) as SushiTextView?
        if (stockStatusText == null) {
          return@missingId
        }

        // The root must be a LinearLayout. Otherwise this throws ClassCastException, but only
        // after all five lookups succeed.
        return ItemSelectionBinding(rootView as LinearLayout, nameText, checkBox, separator,
          costText, stockStatusText)
      }
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
