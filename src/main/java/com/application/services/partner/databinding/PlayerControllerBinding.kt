/*
 * Gives typed access to a media player's controller views across several layouts, and layoutType
 * names the layout. bind looks up six ids under a ConstraintLayout root. The argument types it
 * passes select the secondary constructor that sets layoutType 4. Both secondary constructors
 * reorder their arguments before forwarding to the primary one, so each field gets the same view
 * however the caller listed them. getRoot and constraintRoot cast rootView according to
 * layoutType.
 */
package com.application.services.partner.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.DefaultTimeBar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import androidx.viewbinding.ViewBindings

// Shared by several layouts; layoutType tells which one and so the type of the root view.
class PlayerControllerBinding(
  @JvmField public val rootView: ViewGroup,
  @JvmField public val playPauseButton: View,
  @JvmField public val timeBar: View,
  @JvmField public val genericIcon: View,
  @JvmField public val controllerLayout: View,
  @JvmField public val positionText: TextView,
  @JvmField public val soundIcon: TextView,
  @JvmField public val layoutType: Int,
) : ViewBinding {
  /**
   * layoutType 0: timeBar and genericIcon are LineSeparators and controllerLayout is a
   * RecyclerView, so code that needs a DefaultTimeBar must check layoutType first.
   */
  public constructor(
    rootView: ConstraintLayout,
    playPauseButton: SushiButton,
    timeBar: LineSeparator,
    positionText: SushiTextView,
    genericIcon: LineSeparator,
    soundIcon: SushiTextView,
    controllerLayout: RecyclerView,
  ) : this(rootView, playPauseButton, timeBar, genericIcon, controllerLayout, positionText, soundIcon, 0)

  /**
   * layoutType 4, the form bind builds. positionText comes before timeBar in this list, and the
   * delegation puts them back in the primary order.
   */
  public constructor(
    rootView: ConstraintLayout,
    playPauseButton: ImageView,
    positionText: SushiTextView,
    timeBar: DefaultTimeBar,
    genericIcon: SushiIconTextView,
    soundIcon: SushiIconTextView,
    controllerLayout: LinearLayoutCompat,
  ) : this(rootView, playPauseButton, timeBar, genericIcon, controllerLayout, positionText, soundIcon, 4)

  /**
   * Casts rootView to ConstraintLayout for every layoutType, so it throws ClassCastException when
   * rootView is the ScrollView of layoutType 2.
   */
  public fun constraintRoot(): ConstraintLayout = when (layoutType) {
    0 -> rootView as ConstraintLayout
    1 -> rootView as ConstraintLayout
    3 -> rootView as ConstraintLayout
    else -> rootView as ConstraintLayout
  }

  /** The sheet's whole content: the root view that onCreateView hands back. */
  public val contentLayout: View
    get() = getRoot()

  /**
   * Only layoutType 2 returns a ScrollView; every other value, including bind's 4, goes through
   * constraintRoot.
   */
  public override fun getRoot(): View = when (layoutType) {
    0 -> constraintRoot()
    1 -> constraintRoot()
    2 -> rootView as ScrollView
    3 -> constraintRoot()
    else -> constraintRoot()
  }

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): PlayerControllerBinding {
      val id: Int
      val view = rootView
      val playPauseButton = ViewBindings.findChildViewById<ImageView>(view, R.id.exo_play_pause)
      if (playPauseButton == null) {
        id = R.id.exo_play_pause
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val positionText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.exo_position)
      if (positionText == null) {
        id = R.id.exo_position
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val timeBar = ViewBindings.findChildViewById<DefaultTimeBar>(view, R.id.exo_progress)
      if (timeBar == null) {
        id = R.id.exo_progress
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val genericIcon = ViewBindings.findChildViewById<SushiIconTextView>(view, R.id.icGeneric)
      if (genericIcon == null) {
        id = R.id.icGeneric
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val soundIcon = ViewBindings.findChildViewById<SushiIconTextView>(view, R.id.icSound)
      if (soundIcon == null) {
        id = R.id.icSound
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val controllerLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.llController)
      if (controllerLayout == null) {
        id = R.id.llController
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      // The root cast runs only after all six lookups succeed, and it throws ClassCastException if
      // the bound view is not a ConstraintLayout.
      return PlayerControllerBinding(
        view as ConstraintLayout,
        playPauseButton,
        positionText,
        timeBar,
        genericIcon,
        soundIcon,
        controllerLayout,
      )
    }
  }
}
