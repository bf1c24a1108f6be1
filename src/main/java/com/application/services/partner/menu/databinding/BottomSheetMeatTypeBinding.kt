/*
 * Finds the meat type sheet's tag list and confirm button in its inflated layout and exposes them
 * as typed fields. A layout lacking either view fails at inflation with that view's resource name.
 */
package com.application.services.partner.menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.ZButton

/** bottom_sheet_meat_type: the sheet's toolbar, its list of tag groups and the confirm button. */
public class BottomSheetMeatTypeBinding(
  public val rootView: LinearLayout,
  public val rvItemTags: RecyclerView,
  public val confirmBtn: ZButton,
) : ViewBinding {
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomSheetMeatTypeBinding {
      val view = inflater.inflate(R.layout.bottom_sheet_meat_type, parent, false)
      // Inflating with false returns the layout's own root rather than the parent, and adding it
      // by hand keeps that; a null parent with attachToParent set throws here.
      if (attachToParent) parent!!.addView(view)
      var id: Int
      run missingId@{
        // Each id is stored before its lookup, so after a failed lookup leaves the block, id names
        // that view. For example, a missing confirmBtn puts its resource name in the message.
        id = R.id.rvItemTags
        val rvItemTags = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missingId
        id = R.id.confirmBtn
        val confirmBtn = ViewBindings.findChildViewById<ZButton>(view, id) ?: return@missingId
        return BottomSheetMeatTypeBinding(view as LinearLayout, rvItemTags, confirmBtn)
      }
      val missingId = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
