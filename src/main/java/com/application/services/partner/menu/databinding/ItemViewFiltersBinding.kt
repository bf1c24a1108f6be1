/*
 * Inflates item_view_filters and binds its filter button, nested tip-info block and filter list,
 * optionally adding the root to a parent. The tip-info block is found by its root id and then
 * bound through TipInfoBinding.bind, which checks its own required text view.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

public class ItemViewFiltersBinding(
  public val rootView: ConstraintLayout,
  public val btnFilter: SushiTextView,
  public val filterTipInfo: TipInfoBinding,
  public val rvFiltersList: RecyclerView,
) : ViewBinding {
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun inflate(
      inflater: LayoutInflater,
      parent: ViewGroup?,
      attachToParent: Boolean,
    ): ItemViewFiltersBinding {
      val view = inflater.inflate(R.layout.item_view_filters, parent, false)
      // When attachToParent is true, parent must be non-null or this throws. Because inflation
      // used attach false, the returned root is the item view, not the parent.
      if (attachToParent) {
          parent!!.addView(view)
      }

      var id: Int
      run missingId@{
        id = R.id.btnFilter
        val btnFilter = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@missingId
        id = R.id.filterTipInfoRootLL
        val filterTipInfo = ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
        // TipInfoBinding.bind casts this view to LinearLayout and throws its own exception if
        // tvTipInfo is missing, before rvFiltersList is checked.
        val filterTipInfoBinding = TipInfoBinding.bind(filterTipInfo)
        id = R.id.rvFiltersList
        val rvFiltersList = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missingId
        return ItemViewFiltersBinding(view as ConstraintLayout, btnFilter, filterTipInfoBinding,
            rvFiltersList)
      }
      val missingId = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
