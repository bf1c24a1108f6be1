/*
 * Inflates the fragment_insights layout and binds its views. The bottom tab bar and the step
 * details panel are nested layouts, each bound through its own bind (BottomTabsBinding.bind and
 * ViewStepDetailsBinding.bind). The banner image and the Lottie hand arrow are held directly. The
 * first missing child raises a NullPointerException that names its id.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.zmfeaturetour.R

class FragmentInsightsBinding(
  @JvmField
  public val rootView: ConstraintLayout,
  
  @JvmField
  public val bottomTabs: BottomTabsBinding,
  
  @JvmField
  public val ivBanner: ImageView,
  
  @JvmField
  public val ivHandArrow: LottieAnimationView,
  
  @JvmField
  public val viewStepDetails: ViewStepDetailsBinding
) : ViewBinding {
  
  public override fun getRoot(): View = rootView

  public companion object {
    @JvmStatic
    public fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentInsightsBinding {
      // With attachToRoot false, parent only supplies layout params and may be null. The caller
      // must add the returned root to a container itself.
      val rootView = inflater.inflate(R.layout.fragment_insights, parent, false)
      // Each required child is looked up by id; the first missing one is reported.
      var id = R.id.bottomTabs
      val bottomTabs = ViewBindings.findChildViewById<View>(rootView, R.id.bottomTabs)
      if (bottomTabs != null) {
        // The nested bind throws its own exception for a view missing inside the tab bar. So the
        // error may name an inner id such as tvTab3 rather than bottomTabs.
        val bottomTabsBinding = BottomTabsBinding.bind(bottomTabs)
        id = R.id.ivBanner
        val ivBanner = ViewBindings.findChildViewById<View>(rootView, R.id.ivBanner) as ImageView?
        if (ivBanner != null) {
          id = R.id.ivHandArrow
          val ivHandArrow = ViewBindings.findChildViewById<View>(rootView, R.id.ivHandArrow) as LottieAnimationView?
          if (ivHandArrow != null) {
            id = R.id.viewStepDetails
            val viewStepDetails = ViewBindings.findChildViewById<View>(rootView, R.id.viewStepDetails)
            if (viewStepDetails != null) {
              // As with the tab bar, a missing child inside the step details panel is reported by
              // ViewStepDetailsBinding.bind with that child's id.
              val viewStepDetailsBinding = ViewStepDetailsBinding.bind(viewStepDetails)
              return FragmentInsightsBinding(rootView as ConstraintLayout, bottomTabsBinding, ivBanner, ivHandArrow,
                viewStepDetailsBinding)
            }
          }
        }
      }
      // id holds the id of the first lookup in this method that returned null.
      val resourceName = rootView.resources.getResourceName(id)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }
}
