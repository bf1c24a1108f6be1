/*
 * Binds an out-of-stock row to its toggle switch and its text views for stock status, the
 * available-by time, the recommendation and the view-item label. bind checks ten ids in a fixed
 * order and keeps seven of them as properties. A missing one stops the lookups and raises a
 * NullPointerException naming it. The root must be a ConstraintLayout.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiSwitch

public class OutOfStockItemBinding(
  public val rootView: ConstraintLayout,
  public val swOutOfStockToggle: SushiSwitch,
  public val tvOutOfStockAvailableBy: SushiTextView,
  public val tvOutOfStockText: SushiTextView,
  public val tvOutOfStockTextMsg: SushiTextView,
  public val tvRecommendedIcon: SushiTextView,
  public val tvRecommendedText: SushiTextView,
  public val tvViewItem: SushiTextView,
) : ViewBinding {
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): OutOfStockItemBinding {
      // id is updated before every lookup, so the message after the block names the first id that
      // was not found.
      var id: Int
      run missingId@{
        // The separator, the guideline and tvViewItemIcon are only checked for presence. Removing
        // any of them from the layout makes bind throw, even though no property uses them.
        id = R.id.bottomSeparator
        ViewBindings.findChildViewById<LineSeparator>(rootView, id) ?: return@missingId
        id = R.id.recGuideline
        ViewBindings.findChildViewById<Guideline>(rootView, id) ?: return@missingId
        id = R.id.swOutOfStockToggle
        val swOutOfStockToggle = ViewBindings.findChildViewById<SushiSwitch>(rootView, id) ?: return@missingId
        id = R.id.tvOutOfStockAvailableBy
        val tvOutOfStockAvailableBy = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        id = R.id.tvOutOfStockText
        val tvOutOfStockText = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        id = R.id.tvOutOfStockTextMsg
        val tvOutOfStockTextMsg = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        id = R.id.tvRecommendedIcon
        val tvRecommendedIcon = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        id = R.id.tvRecommendedText
        val tvRecommendedText = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        id = R.id.tvViewItem
        val tvViewItem = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        id = R.id.tvViewItemIcon
        ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
        return OutOfStockItemBinding(rootView as ConstraintLayout, swOutOfStockToggle,
            tvOutOfStockAvailableBy, tvOutOfStockText, tvOutOfStockTextMsg, tvRecommendedIcon,
            tvRecommendedText, tvViewItem)
      }
      // getResourceName returns the full package:type/name form of the id, and that text is what
      // gets appended to the message.
      val missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
