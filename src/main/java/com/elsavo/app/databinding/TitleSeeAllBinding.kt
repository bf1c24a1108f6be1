/*
 * Wraps an inflated layout whose root must be a ConstraintLayout, and fails at once if either
 * required child view is absent; the children themselves are only checked, not kept.
 */
package com.elsavo.app.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

class TitleSeeAllBinding private constructor(
  private val rootView: ConstraintLayout,
) : ViewBinding {
  override fun getRoot(): ConstraintLayout = rootView

  companion object {
    @JvmStatic
    fun bind(rootView: View): TitleSeeAllBinding {
      // missingId is updated before each lookup so that the exception names the resource that was
      // actually not found.
      var missingId = R.id.see_all_v
      ViewBindings.findChildViewById<View>(rootView, R.id.see_all_v) ?: run {
        throw NullPointerException("Missing required view with ID: " +
            rootView.resources.getResourceName(missingId))
      }
      missingId = R.id.title_v
      ViewBindings.findChildViewById<View>(rootView, R.id.title_v) ?: run {
        throw NullPointerException("Missing required view with ID: " +
            rootView.resources.getResourceName(missingId))
      }

      // Fails if the root view is not a ConstraintLayout
      return TitleSeeAllBinding(rootView as ConstraintLayout)
    }
  }
}
