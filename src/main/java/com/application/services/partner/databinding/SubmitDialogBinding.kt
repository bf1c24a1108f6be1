/*
 * Holds a dialog's root, buttons, list and progress views for four layouts, told apart by
 * layoutType. bind looks up seven ids under a ConstraintLayout root and passes layoutType 3 to the
 * general constructor. Two more constructors fix layoutType at 2, which has a LinearLayout root,
 * and at 1. getRoot then casts rootView to the type that layoutType implies, and most other fields
 * stay loosely typed because each layout puts different widgets in them.
 */
package com.application.services.partner.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.otp.CustomOtpView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiCheckBox
import androidx.viewbinding.ViewBindings

// Shared by several layouts; layoutType tells which one and so the type of the root view.
class SubmitDialogBinding : ViewBinding {
  @JvmField public val layoutType: Int
  @JvmField public val rootView: ViewGroup
  @JvmField public val buttonContainer: View
  /**
   * Typed Button so it can hold the SushiButton or the SushiCheckBox that different constructors
   * pass.
   */
  @JvmField public val dismissButton: Button
  @JvmField public val ncv: View
  /**
   * Typed Any because the constructors store either a Toolbar or a SushiButton here. Callers must
   * cast it and check layoutType to know which one it is.
   */
  @JvmField public val toolbar: Any
  /**
   * The one widget field that every constructor fills from a ProgressBar parameter.
   */
  @JvmField public val progressBar: ProgressBar
  @JvmField public val rv: View
  @JvmField public val submitButton: View

  /**
   * Takes layoutType from the caller instead of fixing it, and bind passes 3. Passing 2 would make
   * getRoot cast this ConstraintLayout root to LinearLayout and throw; any other value is read as
   * a ConstraintLayout root.
   */
  public constructor(
    rootView: ConstraintLayout,
    buttonContainer: View,
    dismissButton: SushiButton,
    ncv: View,
    progressBar: ProgressBar,
    rv: View,
    submitButton: TextView,
    toolbar: Any,
    layoutType: Int,
  ) {
    this.layoutType = layoutType
    this.rootView = rootView
    this.buttonContainer = buttonContainer
    this.dismissButton = dismissButton
    this.ncv = ncv
    this.progressBar = progressBar
    this.rv = rv
    this.submitButton = submitButton
    this.toolbar = toolbar
  }

  /**
   * layoutType 2, the only form with a LinearLayout root. Here ncv holds a CustomOtpView and
   * toolbar holds a SushiButton.
   */
  public constructor(
    rootView: LinearLayout,
    buttonContainer: Toolbar,
    dismissButton: SushiButton,
    ncv: CustomOtpView,
    toolbar: SushiButton,
    progressBar: ProgressBar,
    rv: SushiTextView,
    submitButton: SushiTextView,
  ) {
    layoutType = 2
    this.rootView = rootView
    this.buttonContainer = buttonContainer
    this.dismissButton = dismissButton
    this.ncv = ncv
    this.toolbar = toolbar
    this.progressBar = progressBar
    this.rv = rv
    this.submitButton = submitButton
  }

  /**
   * layoutType 1: submitButton holds a RecyclerView and dismissButton holds a SushiCheckBox, so in
   * this form the field names do not describe the views.
   */
  public constructor(
    rootView: ConstraintLayout,
    dismissButton: SushiCheckBox,
    buttonContainer: View,
    ncv: NoContentView,
    rv: FrameLayout,
    progressBar: ProgressBar,
    submitButton: RecyclerView,
    toolbar: Toolbar,
  ) {
    layoutType = 1
    this.rootView = rootView
    this.dismissButton = dismissButton
    this.buttonContainer = buttonContainer
    this.ncv = ncv
    this.rv = rv
    this.progressBar = progressBar
    this.submitButton = submitButton
    this.toolbar = toolbar
  }

  /**
   * Every branch casts to ConstraintLayout, so it throws ClassCastException for layoutType 2.
   * getRoot does not call it for that value.
   */
  public fun constraintRoot(): ConstraintLayout = when (layoutType) {
    0 -> rootView as ConstraintLayout
    1 -> rootView as ConstraintLayout
    else -> rootView as ConstraintLayout
  }

  /**
   * Example: bind sets 3, which falls to else and returns the ConstraintLayout root through
   * constraintRoot.
   */
  public override fun getRoot(): View = when (layoutType) {
    0 -> constraintRoot()
    1 -> constraintRoot()
    2 -> rootView as LinearLayout
    else -> constraintRoot()
  }

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): SubmitDialogBinding {
      val id: Int
      val view = rootView
      // Looked up as a LinearLayout but stored in a View field, so its concrete type is lost after
      // binding.
      val buttonContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.button_container)
      if (buttonContainer == null) {
        id = R.id.button_container
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val dismissButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.dismissButton)
      if (dismissButton == null) {
        id = R.id.dismissButton
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
      if (ncv == null) {
        id = R.id.ncv
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
      if (progressBar == null) {
        id = R.id.progress_bar
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv)
      if (rv == null) {
        id = R.id.rv
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val submitButton = ViewBindings.findChildViewById<SushiButton>(view, R.id.submitButton)
      if (submitButton == null) {
        id = R.id.submitButton
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.toolbar)
      if (toolbar == null) {
        id = R.id.toolbar
        throw NullPointerException("Missing required view with ID: ".plus(rootView.resources.getResourceName(id)))
      }

      // Seven lookups have already succeeded at this point. The root cast can still throw
      // ClassCastException if the bound view is not a ConstraintLayout.
      return SubmitDialogBinding(
        view as ConstraintLayout,
        buttonContainer,
        dismissButton,
        ncv,
        progressBar,
        rv,
        submitButton,
        toolbar,
        3,
      )
    }
  }
}
