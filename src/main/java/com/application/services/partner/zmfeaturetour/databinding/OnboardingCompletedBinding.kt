/*
 * Ties the completed screen's layout to typed fields. inflate builds the tree, then bind finds the
 * finish button and both step texts, each of them required. It also looks for the confetti view,
 * which may be absent. Any ViewGroup can be the root.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.zmfeaturetour.R
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Binding of the tour's last screen (fragment_onboarding_completed): the step's texts, the confetti and the finish button. */
class OnboardingCompletedBinding(
    @JvmField val rootView: ViewGroup,
    @JvmField val btnFinish: SushiButton,
    @JvmField val lottieView: LottieAnimationView?,
    @JvmField val tvStepDetails: SushiTextView,
    @JvmField val tvStepMessage: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OnboardingCompletedBinding {
            // Inflated unattached, then added to the parent only when asked, so bind gets the
            // layout's root.
            val root = inflater.inflate(R.layout.fragment_onboarding_completed, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): OnboardingCompletedBinding {
            var id = R.id.btnFinish
            run missingId@{
                val btnFinish = ViewBindings.findChildViewById<SushiButton>(rootView, id) ?: return@missingId
                // The confetti is optional: a layout without it shows the texts alone.
                val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, R.id.lottieView)
                // The confetti lookup never sets id, so a failure after it still names the missing
                // text view. A null lottieView never reaches the throw.
                id = R.id.tvStepDetails
                val tvStepDetails = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                id = R.id.tvStepMessage
                val tvStepMessage = ViewBindings.findChildViewById<SushiTextView>(rootView, id) ?: return@missingId
                // The root is only cast to ViewGroup, so any container layout fits.
                return OnboardingCompletedBinding(rootView as ViewGroup, btnFinish, lottieView, tvStepDetails, tvStepMessage)
            }
            // Reached only from a failed required lookup. The message carries the id's full
            // resource name, in the package:type/entry form.
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
    }
}
