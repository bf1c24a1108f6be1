/*
 * Holds typed references to the views of fragment_menu_items_selection and builds them from a
 * freshly inflated layout. inflate looks up each required child by id in a fixed order, stops at
 * the first one missing, and throws a NullPointerException naming it. Some ids are only checked
 * for presence and are not kept as properties.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

public class FragmentMenuItemsSelectionBinding(
  public val rootView: ConstraintLayout,
  public val actionButton: SushiButton,
  public val itemsRecycler: RecyclerView,
  public val closeIcon: SushiTextView,
  public val noContentView: NoContentView,
  public val progressContainer: FrameLayout,
  public val titleText: SushiTextView,
) : ViewBinding {
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?):
        FragmentMenuItemsSelectionBinding {
      // Inflated with attachToParent false, so the caller must add the root to a parent itself;
      // parent only supplies layout params.
      val view = inflater.inflate(R.layout.fragment_menu_items_selection, parent, false)

      var id: Int
      // Each lookup first stores its id in id. When a lookup returns null and leaves the labelled
      // block, id still holds the missing view's id for the error below.
      run missingId@{
        id = R.id.items_selection_action_button
        val actionButton = ViewBindings.findChildViewById<SushiButton>(view, id) ?: return@missingId
        id = R.id.items_selection_divider
        // The divider and viewLine must exist but are not exposed on the binding, so removing
        // either from the layout makes inflate throw.
        ViewBindings.findChildViewById<LineSeparator>(view, id) ?: return@missingId
        id = R.id.items_selection_rv
        val itemsRecycler = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@missingId
        id = R.id.ivClose
        val closeIcon = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@missingId
        id = R.id.ncv
        val noContentView = ViewBindings.findChildViewById<NoContentView>(view, id) ?: return@missingId
        id = R.id.progress_container
        val progressContainer = ViewBindings.findChildViewById<FrameLayout>(view, id) ?: return@missingId
        id = R.id.tvTitle
        val titleText = ViewBindings.findChildViewById<SushiTextView>(view, id) ?: return@missingId
        id = R.id.viewLine
        ViewBindings.findChildViewById<View>(view, id) ?: return@missingId
        // The root is cast to ConstraintLayout; any other root type fails with a
        // ClassCastException.
        return FragmentMenuItemsSelectionBinding(view as ConstraintLayout, actionButton,
            itemsRecycler, closeIcon, noContentView, progressContainer, titleText)
      }
      val missingId = view.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(missingId))
    }
  }
}
