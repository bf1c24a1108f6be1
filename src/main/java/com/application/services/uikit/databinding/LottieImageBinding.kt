/*
 * Inflates lottie_image_view and binds its static image and Lottie animation view. The root is
 * added to parent only on request. Both children must be present, and the root must be a
 * ConstraintLayout.
 */
package com.application.services.uikit.databinding

import android.view.View
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.R

class LottieImageBinding(
    val rootView: ConstraintLayout,
    val image: ImageView,
    val lottie: LottieAnimationView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean = false): LottieImageBinding {
            // Unless attachToParent, the inflated layout root is returned and not added to parent;
            // parent may be null, and then only supplies layout params.
            val rootView = inflater.inflate(R.layout.lottie_image_view, parent, false)
            // The safe call means attachToParent = true with a null parent skips attaching without
            // error, unlike the !! in HorizontalListBinding.
            if (attachToParent) parent?.addView(rootView)
            // Set to the id about to be looked up, so the throw reports image if the first lookup
            // fails and lottie if the second does.
            var id = R.id.image
            val image = ViewBindings.findChildViewById<View>(rootView, R.id.image) as ImageView?
            if (image != null) {
                id = R.id.lottie
                val lottie = ViewBindings.findChildViewById<View>(rootView, R.id.lottie) as LottieAnimationView?
                if (lottie != null) {
                    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
                    return LottieImageBinding(rootView as ConstraintLayout, image, lottie)
                }
            }
            throw NullPointerException("Missing required view with ID: ${rootView.getResources().getResourceName(id)}")
        }
    }
}
