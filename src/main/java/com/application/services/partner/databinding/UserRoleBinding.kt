/*
 * Wraps a user-role row, made of a radio button, a role label and a warning text, together with
 * its root; layoutType names the layout. bind checks the three child ids and builds layoutType 2
 * through the secondary constructor. That constructor moves the radio button to last place to
 * match the primary's field order. getRoot casts rootView according to layoutType.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import androidx.viewbinding.ViewBindings

// Shared by several layouts; layoutType tells which one and so the type of the root view.
class UserRoleBinding(
  @JvmField public val rootView: View,
  @JvmField public val userRoleText: View,
  @JvmField public val warningText: View,
  @JvmField public val roleButton: View,
  @JvmField public val layoutType: Int,
) : ViewBinding {
  /**
   * Forwards with roleButton moved after the two texts, so each view lands in its own field, and
   * fixes layoutType at 2.
   */
  public constructor(
    rootView: ConstraintLayout,
    roleButton: SushiRadioButton,
    userRoleText: SushiTextView,
    warningText: SushiTextView,
  ) : this(rootView, userRoleText, warningText, roleButton, 2)

  /**
   * A value above 2 returns rootView with no cast; bind always yields 2, whose root is a
   * ConstraintLayout.
   */
  public override fun getRoot(): View = when (layoutType) {
    0 -> rootView as LinearLayout
    1 -> rootView as FrameLayout
    2 -> rootView as ConstraintLayout
    else -> rootView
  }

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): UserRoleBinding {
      val id: Int
      val view = rootView
      val roleButton = ViewBindings.findChildViewById<SushiRadioButton>(view, R.id.rbRole)
      if (roleButton == null) {
        id = R.id.rbRole
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val userRoleText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvUserRole)
      if (userRoleText == null) {
        id = R.id.tvUserRole
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val warningText = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvWarning)
      if (warningText == null) {
        id = R.id.tvWarning
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      // The root cast throws ClassCastException if the bound view is of another class, and it runs
      // only after all three lookups have passed.
      return UserRoleBinding(
        view as ConstraintLayout,
        roleButton,
        userRoleText,
        warningText,
      )
    }
  }
}
