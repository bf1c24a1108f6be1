package com.application.services.partner.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.elsavo.app.hpuikit.atom.HPImageView
import androidx.viewbinding.ViewBindings

// The back icon is only checked for presence when binding; it is not kept.
class BackIconBinding(
    // Tells which layout this binding holds and so which type the root view has.
    val variant: Int,
    ivBack: View,
    val rootView: ViewGroup
) : ViewBinding {

    /**
     * Variant 0 expects a ConstraintLayout root, 1 a LinearLayout and any other a FrameLayout.
     */
    override fun getRoot(): View = when (variant) {
        0 -> rootView as ConstraintLayout
        1 -> rootView as LinearLayout
        else -> rootView as FrameLayout
    }

    companion object {
        fun bind(view: View): BackIconBinding {
            val n = R.id.iv_back

            val ivBack = ViewBindings.findChildViewById<HPImageView>(view, n)
                ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(n)}")

            // bind always uses variant 1, so the root must be a LinearLayout. Any other root
            // throws ClassCastException here.
            return BackIconBinding(1, ivBack, view as LinearLayout)
        }
    }
}
