/*
 * Binds the order-tour layout. inflate inflates it without attaching and then calls bind. bind
 * looks up each view by id, binds the included order card, bottom tabs and step card through their
 * own bindings, and passes them all to the constructor. Only the picked-up tab is looked up with
 * ViewBindings.findChildViewById, which returns null when the id is absent, so callers reach it
 * only through a null check.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.zmfeaturetour.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/**
 * The tour's order screen (layout fragment_order_tour): the toolbar with the side menu button and
 * the outlet toggle, the order tabs, the banner, the sample order card, the bottom tabs and the
 * step card. The picked-up tab is optional.
 */
class FragmentOrderTourBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val orderToolbar: Toolbar,
    @JvmField val imgNavDrawer: ImageView,
    @JvmField val resStatusToggle: SwitchCompat,
    @JvmField val btnTabPreparing: SushiButton,
    @JvmField val btnTabReady: SushiButton,
    @JvmField val btnTabPickedup: SushiButton?,
    @JvmField val ivBanner: ImageView,
    @JvmField val ivHandArrow: LottieAnimationView,
    @JvmField val orderCard: TourOrderCardBinding,
    @JvmField val bottomTabs: BottomTabsBinding,
    @JvmField val viewStepDetails: ViewStepDetailsBinding,
) : ViewBinding {
    /**
     * As in the menu binding, the root comes back typed as a ConstraintLayout.
     */
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentOrderTourBinding {
            val root = inflater.inflate(R.layout.fragment_order_tour, parent, false)
            // The root is added by hand after inflating with attach set to false; with a null
            // parent it is returned unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(root: View): FragmentOrderTourBinding {
            // viewLine is looked up, but the binding does not keep it.
            requireChild<View>(root, R.id.viewLine)
            // The arguments are positional, so their order must follow the constructor's
            // parameters. Swapping two of the same type, such as the tab buttons, would compile
            // and bind the wrong views.
            return FragmentOrderTourBinding(
                root as ConstraintLayout,
                requireChild(root, R.id.order_toolbar),
                requireChild(root, R.id.imgNavDrawer),
                requireChild(root, R.id.resStatusToggle),
                requireChild(root, R.id.btnTabPreparing),
                requireChild(root, R.id.btnTabReady),
                ViewBindings.findChildViewById(root, R.id.btnTabPickedup),
                requireChild(root, R.id.ivBanner),
                requireChild(root, R.id.ivHandArrow),
                TourOrderCardBinding.bind(requireChild(root, R.id.orderCard)),
                BottomTabsBinding.bind(requireChild(root, R.id.bottomTabs)),
                ViewStepDetailsBinding.bind(requireChild(root, R.id.viewStepDetails)),
            )
        }
    }
}
