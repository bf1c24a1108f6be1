/*
 * Holds the views of a step-details panel. bind looks up eight children under a FrameLayout root
 * in a fixed order and passes them to the first constructor, which sets bindingType to 1. The
 * second constructor takes other types for the same fields and sets bindingType to 0. Several
 * fields are widened to View or Any so both constructors can store their argument types. getRoot
 * reads bindingType to pick which stored view to return.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.zmfeaturetour.R
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Holds one of two layouts: [bindingType] 1 is the step details view created by [bind],
 * 0 is a layout rooted at [clStepDetails] whose views are kept in the same fields.
 */
class ViewStepDetailsBinding : ViewBinding {

  /**
   * Fixed by the constructor, 1 or 0, and only read by getRoot.
   */
  @JvmField
  public val bindingType: Int

  @JvmField
  public val rootView: FrameLayout

  /**
   * Typed as View because the first constructor stores a Barrier here and the second a
   * SushiButton.
   */
  @JvmField
  public val barrierBottom: View

  /**
   * Holds a ZButton from the first constructor and any View from the second.
   */
  @JvmField
  public val btnBack: View

  @JvmField
  public val btnExit: SushiTextView

  /**
   * Holds a ZButton from the first constructor or a LottieAnimationView from the second.
   */
  @JvmField
  public val btnNext: View

  @JvmField
  public val clStepDetails: ConstraintLayout

  @JvmField
  public val tvStepDetails: SushiTextView

  @JvmField
  public val tvStepMessage: SushiTextView

  /**
   * Typed Any because it receives a SushiTextView from the first constructor and a
   * ViewStepDetailsBinding from the second. Callers must check bindingType before casting it.
   */
  @JvmField
  public val tvStepNumber: Any

  /**
   * Called by bind with every child already resolved and non-null.
   */
  public constructor(
    rootView: FrameLayout,
    barrierBottom: Barrier,
    btnBack: ZButton,
    btnExit: SushiTextView,
    btnNext: ZButton,
    clStepDetails: ConstraintLayout,
    tvStepDetails: SushiTextView,
    tvStepMessage: SushiTextView,
    tvStepNumber: SushiTextView
  ) {
    bindingType = 1
    this.rootView = rootView
    this.barrierBottom = barrierBottom
    this.btnBack = btnBack
    this.btnExit = btnExit
    this.btnNext = btnNext
    this.clStepDetails = clStepDetails
    this.tvStepDetails = tvStepDetails
    this.tvStepMessage = tvStepMessage
    this.tvStepNumber = tvStepNumber
  }

  /**
   * The parameter order differs from the first constructor: clStepDetails comes first and rootView
   * third. Positional calls must follow this order.
   */
  public constructor(
    clStepDetails: ConstraintLayout,
    barrierBottom: SushiButton,
    rootView: FrameLayout,
    btnBack: View,
    btnExit: SushiTextView,
    btnNext: LottieAnimationView,
    tvStepDetails: SushiTextView,
    tvStepMessage: SushiTextView,
    tvStepNumber: ViewStepDetailsBinding
  ) {
    bindingType = 0
    this.clStepDetails = clStepDetails
    this.barrierBottom = barrierBottom
    this.rootView = rootView
    this.btnBack = btnBack
    this.btnExit = btnExit
    this.btnNext = btnNext
    this.tvStepDetails = tvStepDetails
    this.tvStepMessage = tvStepMessage
    this.tvStepNumber = tvStepNumber
  }

  /**
   * A result of bind has bindingType 1, so it returns the FrameLayout root. Only bindingType 0
   * yields clStepDetails.
   */
  public override fun getRoot(): View = when (bindingType) {
    0 -> clStepDetails
    else -> rootView
  }

  public companion object {
    @JvmStatic
    public fun bind(rootView: View): ViewStepDetailsBinding {
      // Each required child is looked up by id; the first missing one is reported.
      var id = R.id.barrierBottom
      val barrierBottom = ViewBindings.findChildViewById<View>(rootView, R.id.barrierBottom) as Barrier?
      if (barrierBottom != null) {
        id = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById<View>(rootView, R.id.btnBack) as ZButton?
        if (btnBack != null) {
          id = R.id.btnExit
          val btnExit = ViewBindings.findChildViewById<View>(rootView, R.id.btnExit) as SushiTextView?
          if (btnExit != null) {
            id = R.id.btnNext
            val btnNext = ViewBindings.findChildViewById<View>(rootView, R.id.btnNext) as ZButton?
            if (btnNext != null) {
              id = R.id.clStepDetails
              val clStepDetails = ViewBindings.findChildViewById<View>(rootView, R.id.clStepDetails) as ConstraintLayout?
              if (clStepDetails != null) {
                id = R.id.tvStepDetails
                val tvStepDetails = ViewBindings.findChildViewById<View>(rootView, R.id.tvStepDetails) as SushiTextView?
                if (tvStepDetails != null) {
                  id = R.id.tvStepMessage
                  val tvStepMessage = ViewBindings.findChildViewById<View>(rootView, R.id.tvStepMessage) as SushiTextView?
                  if (tvStepMessage != null) {
                    id = R.id.tvStepNumber
                    val tvStepNumber = ViewBindings.findChildViewById<View>(rootView, R.id.tvStepNumber) as SushiTextView?
                    if (tvStepNumber != null) {
                      // The root is cast to FrameLayout only after all eight lookups succeed. A
                      // wrong root class therefore throws ClassCastException, not the missing-view
                      // error.
                      return ViewStepDetailsBinding(rootView as FrameLayout, barrierBottom, btnBack, btnExit,
                        btnNext, clStepDetails, tvStepDetails, tvStepMessage, tvStepNumber)
                    }
                  }
                }
              }
            }
          }
        }
      }
      // id is the first lookup that returned null. For example, it is R.id.btnNext when
      // barrierBottom, btnBack and btnExit were all found.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
