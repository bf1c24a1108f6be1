/*
 * Gives typed access to the inventory page's search box, menu chooser text, tabs, list and
 * floating button. inflate builds the layout and hands it to bind; bind looks each view up by id
 * and throws, naming the id, as soon as one is missing.
 */
package com.application.services.partner.menu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.ui.customviews.fab.MenuFab
import com.application.services.partner.zmfeaturemenu.R
import com.google.android.material.tabs.TabLayout

/**
 * Its root is a FrameLayout, and every other field is a view found beneath it.
 */
public class InventoryViewBinding(
  public val rootView: FrameLayout,
  public val searchView: SearchView,
  public val selectMenu: TextView,
  public val tabLayout: TabLayout,
  public val recyclerView: RecyclerView,
  public val fab: MenuFab,
) : ViewBinding {
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): InventoryViewBinding {
      val view = inflater.inflate(R.layout.fragment_inventory_view, parent, false)
      if (attachToParent) parent!!.addView(view)
      // Kept apart from inflate so that a view inflated elsewhere, with the same ids, can be bound
      // too.
      return bind(view)
    }

    @JvmStatic
    public fun bind(view: View): InventoryViewBinding {
      var id: Int
      // id is set just before each lookup, so on a failed lookup the jump out of this block leaves
      // id pointing at the missing view.
      run missingId@{
        id = R.id.searchView
        val searchView = ViewBindings.findChildViewById<SearchView>(view, id) ?: return@missingId
        id = R.id.selectMenu
        val selectMenu = ViewBindings.findChildViewById<TextView>(view, id) ?: return@missingId
        id = R.id.tabLayout
        val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id) ?: return@missingId
        id = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missingId
        id = R.id.fab
        val fab = ViewBindings.findChildViewById<MenuFab>(view, id) ?: return@missingId
        // Built only if all five lookups succeeded; a root that is not a FrameLayout throws
        // ClassCastException here.
        return InventoryViewBinding(view as FrameLayout, searchView, selectMenu, tabLayout, recyclerView, fab)
      }
      // Reached only through a failed lookup, and turns its id into a readable resource name for
      // the exception.
      val missingId = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
