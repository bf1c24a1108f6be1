/*
 * Holds the views of a selectable item row whose root is a LinearLayout. bind() looks up the name
 * text, checkbox, separator, cost text and stock status in that order. The first one it cannot
 * find ends in a NullPointerException carrying that id's resource name; otherwise all five go to
 * the constructor.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox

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
      // id is reassigned before each lookup; for example, if the name text and checkbox are found
      // but separator is not, id equals R.id.separator when the throw runs.
      var id = R.id.cbItemName
      // Each return@missingId leaves only this block, so every failed lookup falls through to the
      // throw below.
      run missingId@{
        val nameText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.cbItemName)
        if (nameText == null) {
          return@missingId
        }

        id = R.id.cbItemNameCheckbox
        val checkBox = ViewBindings.findChildViewById<SushiCheckBox>(rootView, R.id.cbItemNameCheckbox)
        if (checkBox == null) {
          return@missingId
        }

        id = R.id.separator
        val separator = ViewBindings.findChildViewById<LineSeparator>(rootView, R.id.separator)
        if (separator == null) {
          return@missingId
        }

        id = R.id.tvItemCost
        val costText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvItemCost)
        if (costText == null) {
          return@missingId
        }

        id = R.id.tvStockStatus
        val stockStatusText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvStockStatus)
        if (stockStatusText == null) {
          return@missingId
        }

        // The cast assumes the root is a LinearLayout; any other root throws ClassCastException
        // here even though all five views were found.
        return ItemSelectionBinding(rootView as LinearLayout, nameText, checkBox, separator,
          costText, stockStatusText)
      }
      // Runs only after a lookup fails, since the success path has already returned.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
