package com.application.services.partner.menu.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiSwitch
import kotlin.jvm.internal.k_2

/**
 * Binds the out-of-stock row. Ten views are required and eight are kept, counting the root.
 */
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
      var id: Int
      // id is set before each lookup, so the error names the first missing view in this order.
      run missingId@{
        // The separator, the guideline and tvViewItemIcon below are checked only for presence and
        // are not stored in the binding.
        id = R.id.bottomSeparator
        k_2.B(id, rootView) as LineSeparator? ?: return@missingId
        id = R.id.recGuideline
        k_2.B(id, rootView) as Guideline? ?: return@missingId
        id = R.id.swOutOfStockToggle
        val swOutOfStockToggle = k_2.B(id, rootView) as SushiSwitch? ?: return@missingId
        id = R.id.tvOutOfStockAvailableBy
        val tvOutOfStockAvailableBy = k_2.B(id, rootView) as SushiTextView? ?: return@missingId
        id = R.id.tvOutOfStockText
        val tvOutOfStockText = k_2.B(id, rootView) as SushiTextView? ?: return@missingId
        id = R.id.tvOutOfStockTextMsg
        val tvOutOfStockTextMsg = k_2.B(id, rootView) as SushiTextView? ?: return@missingId
        id = R.id.tvRecommendedIcon
        val tvRecommendedIcon = k_2.B(id, rootView) as SushiTextView? ?: return@missingId
        id = R.id.tvRecommendedText
        val tvRecommendedText = k_2.B(id, rootView) as SushiTextView? ?: return@missingId
        id = R.id.tvViewItem
        val tvViewItem = k_2.B(id, rootView) as SushiTextView? ?: return@missingId
        id = R.id.tvViewItemIcon
        k_2.B(id, rootView) as SushiTextView? ?: return@missingId
        // The root must be a ConstraintLayout or this cast throws.
        return OutOfStockItemBinding(rootView as ConstraintLayout, swOutOfStockToggle,
            tvOutOfStockAvailableBy, tvOutOfStockText, tvOutOfStockTextMsg, tvRecommendedIcon,
            tvRecommendedText, tvViewItem)
      }
      // Only reached when a lookup fails. The message carries the resource name of that view.
      val missingId = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
