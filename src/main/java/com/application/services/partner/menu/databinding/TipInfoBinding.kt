/*
 * Wraps a tip-info block whose root may be a ConstraintLayout or a LinearLayout, keeping a
 * reference to the required tvTipInfo view. bind always builds kind 1 with a LinearLayout root, so
 * kind 0 arises only when the constructor is called directly.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Binding shared by layouts with the same shape; [kind] 0 is rooted at a [ConstraintLayout],
 * any other kind at a [LinearLayout].
 */
public class TipInfoBinding(
  public val kind: Int,
  public val tipInfo: View,
  public val rootGroup: ViewGroup,
) : ViewBinding {
  /**
   * rootGroup is cast according to kind; a kind that does not match the actual root type throws
   * ClassCastException.
   */
  public override fun getRoot(): View {
    return when (kind) {
      0 -> rootGroup as ConstraintLayout
      else -> rootGroup as LinearLayout
    }
  }

  public companion object {
    @JvmStatic
    public fun bind(root: View): TipInfoBinding {
      // The lookup is typed as SushiTextView, but the result is stored as a plain View in tipInfo.
      val tipInfo = ViewBindings.findChildViewById<SushiTextView>(root, R.id.tvTipInfo)
      if (tipInfo == null) {
        val resourceName = root.resources.getResourceName(R.id.tvTipInfo)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
      }
      // root must be a LinearLayout or this cast throws.
      return TipInfoBinding(1, tipInfo, root as LinearLayout)
    }
  }
}
