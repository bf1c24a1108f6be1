/*
 * Binds the tour home layout. inflate inflates it and attaches it when asked. bind looks up the
 * two containers without keeping them and holds only the root and the get-started button.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturetour.R
import com.application.services.uikit.customviews.ZButton

/** The tour home (layout tour_fragment_home): its intro with "get started", over the tour screens' containers. */
class FragmentHomeBinding(
    @JvmField val rootView: FrameLayout,
    @JvmField val btnGetStarted: ZButton,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
            // Inflating with attach set to false still uses the parent to build the root's layout
            // params. Attaching is done by hand on the next line, and a null parent leaves the
            // root unattached.
            val root = inflater.inflate(R.layout.tour_fragment_home, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentHomeBinding {
            requireChild<View>(root, R.id.container)
            requireChild<View>(root, R.id.parentContainer)
            // The cast assumes the layout's top view is a FrameLayout.
            return FragmentHomeBinding(root as FrameLayout, requireChild(root, R.id.btnGetStarted))
        }
    }
}
