/*
 * Holds the views of a category header layout, built from an inflated root. bind() looks up the
 * divider, header text and subtitle in that order and throws a NullPointerException naming the
 * first one it cannot find. Two secondary constructors map either these header views or a
 * recycler, toolbar and frame trio onto the same four loosely typed fields, and tag the result
 * with layoutType 3 or 1.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiTextView

// layoutType tells which layout the views belong to: 3 for the category header, 1 for the list with toolbar.
class CategoryHeaderBinding(
  @JvmField val rootView: ConstraintLayout,
  @JvmField val headerText: View,
  @JvmField val divider: View,
  @JvmField val subtitleText: View,
  @JvmField val layoutType: Int
) : ViewBinding {

  constructor(
    rootView: ConstraintLayout,
    divider: LineSeparator,
    headerText: SushiTextView,
    subtitleText: SushiTextView
  ) : this(rootView, headerText, divider, subtitleText, 3)

  /**
   * Stores the toolbar as headerText, the FrameLayout as divider and the RecyclerView as
   * subtitleText, so callers must cast those fields back to these types.
   */
  constructor(
    rootView: ConstraintLayout,
    recyclerView: RecyclerView,
    toolbar: Toolbar,
    frameLayout: FrameLayout
  ) : this(rootView, toolbar, frameLayout, recyclerView, 1)

  fun rootLayout(): ConstraintLayout {
    return rootView
  }

  override fun getRoot(): View {
    val layoutType = this.layoutType
    return rootView
  }

  companion object {
    @JvmStatic
    fun bind(rootView: View): CategoryHeaderBinding {
      // id is set before each lookup, so when the run block falls through it names the view that
      // was missing.
      var id = R.id.lsSelectedCategoryDivider
      // Each return@missingId leaves only this block and reaches the throw below; bind returns
      // only when all three views are found.
      run missingId@{
        val divider = ViewBindings.findChildViewById<LineSeparator>(rootView, R.id.lsSelectedCategoryDivider)
        if (divider == null) {
          return@missingId
        }

        id = R.id.tvHeaderText
        val headerText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvHeaderText)
        if (headerText == null) {
          return@missingId
        }

        id = R.id.tvHeadersubTitle
        val subtitleText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvHeadersubTitle)
        if (subtitleText == null) {
          return@missingId
        }

        // The cast assumes the root is a ConstraintLayout; any other root throws
        // ClassCastException here, after all lookups have passed.
        return CategoryHeaderBinding(rootView as ConstraintLayout, divider, headerText,
          subtitleText)
      }
      // getResourceName turns the numeric id into its readable resource name for the message.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
