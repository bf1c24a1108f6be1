/*
 * Wraps the location card's root and three child views, and layoutType records which layout they
 * came from. bind finds the icon, subtitle and title under a MaterialCardView root and builds
 * layoutType 2 through the primary constructor. The secondary constructor builds layoutType 1 from
 * a ConstraintLayout root. getRoot switches on layoutType to cast rootView back to its concrete
 * class.
 */
package com.application.services.partner.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

// Shared by several layouts; layoutType tells which one and so the type of the root view.
class LocationCardBinding(
  @JvmField public val rootView: ViewGroup,
  @JvmField public val locationIcon: View,
  @JvmField public val subtitleText: View,
  @JvmField public val titleText: View,
  @JvmField public val layoutType: Int,
) : ViewBinding {
  /**
   * Reorders its arguments into the primary constructor's order, so titleText still lands in
   * titleText and subtitleText in subtitleText, and it fixes layoutType at 1.
   */
  public constructor(
    rootView: ConstraintLayout,
    locationIcon: NoContentView,
    titleText: RecyclerView,
    subtitleText: Toolbar,
  ) : this(rootView, locationIcon, subtitleText, titleText, 1)

  /**
   * The cast must match the stored view: bind's layoutType 2 gives a MaterialCardView, and any
   * value other than 0, 1 or 2 is treated as a FrameLayout.
   */
  public override fun getRoot(): View = when (layoutType) {
    0 -> rootView as ConstraintLayout
    1 -> rootView as ConstraintLayout
    2 -> rootView as MaterialCardView
    else -> rootView as FrameLayout
  }

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): LocationCardBinding {
      val id: Int
      val view = rootView
      val locationIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLocation)
      if (locationIcon == null) {
        id = R.id.ivLocation
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val subtitleText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvSubtitle)
      if (subtitleText == null) {
        id = R.id.tvSubtitle
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val titleText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
      if (titleText == null) {
        id = R.id.tvTitle
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      // The root cast throws ClassCastException if the bound view is not a MaterialCardView, and
      // it runs only after all three child lookups have passed.
      return LocationCardBinding(
        view as MaterialCardView,
        locationIcon,
        subtitleText,
        titleText,
        2,
      )
    }
  }
}
