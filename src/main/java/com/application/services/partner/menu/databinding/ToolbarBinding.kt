/*
 * Holds a toolbar's back, close and title views, with the root kept as a plain View. bind() checks
 * ivBack, ivClose, tvTitle and viewLine in order and throws a NullPointerException naming the
 * first one it cannot find. viewLine must exist but is not kept.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * rootView is a plain View, so bind() needs no cast and accepts a root of any view type.
 */
class ToolbarBinding(
  @JvmField val rootView: View,
  @JvmField val backButton: ImageView,
  @JvmField val closeButton: SushiTextView,
  @JvmField val titleText: SushiTextView
) : ViewBinding {

  override fun getRoot(): View {
    return rootView
  }

  companion object {
    @JvmStatic
    fun bind(rootView: View): ToolbarBinding {
      var id = R.id.ivBack
      run missingId@{
        val backButton = ViewBindings.findChildViewById<ImageView>(rootView, R.id.ivBack)
        if (backButton == null) {
          return@missingId
        }

        id = R.id.ivClose
        val closeButton = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.ivClose)
        if (closeButton == null) {
          return@missingId
        }

        id = R.id.tvTitle
        val titleText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.tvTitle)
        if (titleText == null) {
          return@missingId
        }

        // viewLine is only checked for presence; the found view is not passed to the constructor.
        id = R.id.viewLine
        val viewLine: View? = ViewBindings.findChildViewById<View>(rootView, R.id.viewLine)
        if (viewLine == null) {
          return@missingId
        }

        return ToolbarBinding(rootView, backButton, closeButton, titleText)
      }
      // Reached only after a failed lookup; id holds the view that was missing.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
