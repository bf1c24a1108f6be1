/*
 * Binds an already-inflated bottom tab bar. bind looks up five icon views and five text views by
 * id in a fixed order and wraps them with the root in one holder. Before each lookup the local id
 * is updated, so that when a lookup comes back null the exception names the view that was missing.
 * A view with id viewLineBottom must also be present, but it is only checked and never stored. The
 * root must be a ConstraintLayout, or the final cast throws.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.zmfeaturetour.R
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * All eleven views are non-null and set once. The constructor does no checks of its own, so a
 * caller other than bind must pass views it has already resolved.
 */
class BottomTabsBinding(
  @JvmField
  public val rootView: ConstraintLayout,
  
  @JvmField
  public val iconTab1: SushiIconTextView,
  
  @JvmField
  public val iconTab2: SushiIconTextView,
  
  @JvmField
  public val iconTab3: SushiIconTextView,
  
  @JvmField
  public val iconTab4: SushiIconTextView,
  
  @JvmField
  public val iconTab5: SushiIconTextView,
  
  @JvmField
  public val tvTab1: SushiTextView,
  
  @JvmField
  public val tvTab2: SushiTextView,
  
  @JvmField
  public val tvTab3: SushiTextView,
  
  @JvmField
  public val tvTab4: SushiTextView,
  
  @JvmField
  public val tvTab5: SushiTextView
) : ViewBinding {
  
  /**
   * Returns the ConstraintLayout given to the constructor, widened to View as the ViewBinding
   * interface requires.
   */
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): BottomTabsBinding {
      // Each required child is looked up by id; the first missing one is reported.
      var id = R.id.iconTab1
      // The safe nullable cast lets a missing view through as null, which leads to the error path.
      // A view that exists but has a different class throws ClassCastException here instead.
      val iconTab1 = ViewBindings.findChildViewById<View>(rootView, R.id.iconTab1) as SushiIconTextView?
      if (iconTab1 != null) {
        id = R.id.iconTab2
        val iconTab2 = ViewBindings.findChildViewById<View>(rootView, R.id.iconTab2) as SushiIconTextView?
        if (iconTab2 != null) {
          id = R.id.iconTab3
          val iconTab3 = ViewBindings.findChildViewById<View>(rootView, R.id.iconTab3) as SushiIconTextView?
          if (iconTab3 != null) {
            id = R.id.iconTab4
            val iconTab4 = ViewBindings.findChildViewById<View>(rootView, R.id.iconTab4) as SushiIconTextView?
            if (iconTab4 != null) {
              id = R.id.iconTab5
              val iconTab5 = ViewBindings.findChildViewById<View>(rootView, R.id.iconTab5) as SushiIconTextView?
              if (iconTab5 != null) {
                id = R.id.tvTab1
                val tvTab1 = ViewBindings.findChildViewById<View>(rootView, R.id.tvTab1) as SushiTextView?
                if (tvTab1 != null) {
                  id = R.id.tvTab2
                  val tvTab2 = ViewBindings.findChildViewById<View>(rootView, R.id.tvTab2) as SushiTextView?
                  if (tvTab2 != null) {
                    id = R.id.tvTab3
                    val tvTab3 = ViewBindings.findChildViewById<View>(rootView, R.id.tvTab3) as SushiTextView?
                    if (tvTab3 != null) {
                      id = R.id.tvTab4
                      val tvTab4 = ViewBindings.findChildViewById<View>(rootView, R.id.tvTab4) as SushiTextView?
                      if (tvTab4 != null) {
                        id = R.id.tvTab5
                        val tvTab5 = ViewBindings.findChildViewById<View>(rootView, R.id.tvTab5) as SushiTextView?
                        if (tvTab5 != null) {
                          id = R.id.viewLineBottom
                          // viewLineBottom is required for binding to succeed, but the binding
                          // keeps no field for it.
                          if (ViewBindings.findChildViewById<View>(rootView, R.id.viewLineBottom) != null) {
                            // The root is cast only after every child has been found. A root of
                            // the wrong class therefore throws ClassCastException rather than the
                            // missing-view NullPointerException.
                            return BottomTabsBinding(rootView as ConstraintLayout, iconTab1, iconTab2, iconTab3,
                              iconTab4, iconTab5, tvTab1, tvTab2, tvTab3, tvTab4, tvTab5)
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // id still holds the last value assigned, which is the first lookup that failed. For
      // example, if iconTab1 through tvTab2 are found but tvTab3 is null, id is R.id.tvTab3 and
      // the message names it.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
