/*
 * Holds the poster, name, tag and type views of a restaurant row whose root is a ConstraintLayout.
 * bind() checks five ids in order and throws a NullPointerException naming the first one it cannot
 * find. tvEditImage is required for binding to succeed but is not kept.
 */
package com.application.services.partner.menu.databinding

import androidx.viewbinding.ViewBindings
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturemenu.R
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView

class RestaurantItemBinding(
  @JvmField val rootView: ConstraintLayout,
  @JvmField val posterImage: SushiRoundedImageView,
  @JvmField val nameText: SushiTextView,
  @JvmField val tagText: SushiTextView,
  @JvmField val typeText: SushiTextView
) : ViewBinding {

  override fun getRoot(): View {
    return rootView
  }

  companion object {
    @JvmStatic
    fun bind(rootView: View): RestaurantItemBinding {
      // id is updated before every lookup, so at the throw it holds the id that was not found.
      var id = R.id.imgPoster
      run missingId@{
        val posterImage = ViewBindings.findChildViewById<SushiRoundedImageView>(rootView, R.id.imgPoster)
        if (posterImage == null) {
          return@missingId
        }

        id = R.id.resName
        val nameText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.resName)
        if (nameText == null) {
          return@missingId
        }

        id = R.id.resTag
        val tagText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.resTag)
        if (tagText == null) {
          return@missingId
        }

        id = R.id.resType
        val typeText = ViewBindings.findChildViewById<SushiTextView>(rootView, R.id.resType)
        if (typeText == null) {
          return@missingId
        }

        // The layout must contain tvEditImage or bind throws, even though the found view is never
        // passed to the constructor.
        id = R.id.tvEditImage
        val tvEditImage = ViewBindings.findChildViewById<SushiIconTextView>(rootView, R.id.tvEditImage)
        if (tvEditImage == null) {
          return@missingId
        }

        // The cast assumes a ConstraintLayout root; any other root throws ClassCastException here.
        return RestaurantItemBinding(rootView as ConstraintLayout, posterImage, nameText, tagText,
          typeText)
      }
      // Reached only by falling out of the run block after a failed lookup.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: $resourceName")
    }
  }
}
