/*
 * Binds the placeholder page shown for a new outlet's orders, using an already-inflated view. The
 * root stays a plain View with no cast. Most children are typed only as View, while the three tabs
 * are SushiButtons. The app-update bar is not held as a view but as its own AppUpdateBarBinding,
 * built from the child found by id.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The new outlet's orders placeholder (fragment_on_boarding_placeholder): its views, as the screen and its observers read them. */
class FragmentOnBoardingPlaceholderBinding(
    private val rootView: View,
    val onBoardingPlaceholderRv: RecyclerView,
    val shimmerView: View,
    val bannerView: View,
    val overlayLayout: View,
    val onBoardingPlaceholderLogout: View,
    val onBoardingPlaceholderSwitchOutlet: View,
    val onBoardingPlaceholderImgNavDrawer: View,
    val onBoardingPlaceholderActionContainer: View,
    val onBoardingPlaceholderToolbarContainer: View,
    val onBoardingPlaceholderPreparingTab: SushiButton,
    val onBoardingPlaceholderReadyTab: SushiButton,
    val onBoardingPlaceholderPickedupTab: SushiButton,
    val onBoardingPlaceholderAppUpdate: AppUpdateBarBinding,
) : ViewBinding {

    /**
     * Returns the view given to bind, unchanged.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun bind(view: View): FragmentOnBoardingPlaceholderBinding {
            // Local to bind so it can capture view. T comes from the slot each result fills, which
            // here is mostly View. A missing id throws NullPointerException with that id's
            // resource name.
            fun <T : View> find(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // Several ids differ from their fields: onBoardingPlaceholderShimmer fills
            // shimmerView, Banner fills bannerView and Overlay fills overlayLayout. Arguments are
            // positional, and the many View slots mean a misordered pair would still compile.
            return FragmentOnBoardingPlaceholderBinding(
                view,
                find(R.id.onBoardingPlaceholderRv),
                find(R.id.onBoardingPlaceholderShimmer),
                find(R.id.onBoardingPlaceholderBanner),
                find(R.id.onBoardingPlaceholderOverlay),
                find(R.id.onBoardingPlaceholderLogout),
                find(R.id.onBoardingPlaceholderSwitchOutlet),
                find(R.id.onBoardingPlaceholderImgNavDrawer),
                find(R.id.onBoardingPlaceholderActionContainer),
                find(R.id.onBoardingPlaceholderToolbarContainer),
                find(R.id.onBoardingPlaceholderPreparingTab),
                find(R.id.onBoardingPlaceholderReadyTab),
                find(R.id.onBoardingPlaceholderPickedupTab),
                AppUpdateBarBinding.bind(find(R.id.onBoardingPlaceholderAppUpdate)),
            )
        }
    }
}
