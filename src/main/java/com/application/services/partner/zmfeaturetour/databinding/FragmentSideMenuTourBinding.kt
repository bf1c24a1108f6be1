/*
 * Binds the tour's side-menu layout. inflate inflates it without attaching, attaches it by hand
 * when asked, and hands it to bind. bind looks up the scroll view, the outlet row, the six rows
 * tab1 to tab6, the version text and the included step card, which is bound through
 * ViewStepDetailsBinding. No view here is optional.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturetour.R
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The tour's side menu (layout fragment_side_menu_tour): the outlet row, six menu rows, the app version and the step card. */
class FragmentSideMenuTourBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val scrollView: ScrollView,
    @JvmField val resRowView: View,
    @JvmField val tab1: View,
    @JvmField val tab2: View,
    @JvmField val tab3: View,
    @JvmField val tab4: View,
    @JvmField val tab5: View,
    @JvmField val tab6: View,
    @JvmField val tvAppVersion: SushiTextView,
    @JvmField val viewStepDetails: ViewStepDetailsBinding,
) : ViewBinding {
    /**
     * Unlike the menu and order bindings, getRoot is typed as a plain View, so callers needing the
     * ConstraintLayout use rootView.
     */
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSideMenuTourBinding {
            val root = inflater.inflate(R.layout.fragment_side_menu_tour, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The six tab ids map in order to tab1 through tab6. Like every argument here, each one's
         * position in this call must match the constructor's parameter order.
         */
        @JvmStatic
        fun bind(root: View): FragmentSideMenuTourBinding = FragmentSideMenuTourBinding(
            root as ConstraintLayout,
            requireChild(root, R.id.scrollView),
            requireChild(root, R.id.resRowView),
            requireChild(root, R.id.tab1),
            requireChild(root, R.id.tab2),
            requireChild(root, R.id.tab3),
            requireChild(root, R.id.tab4),
            requireChild(root, R.id.tab5),
            requireChild(root, R.id.tab6),
            requireChild(root, R.id.tvAppVersion),
            ViewStepDetailsBinding.bind(requireChild(root, R.id.viewStepDetails)),
        )
    }
}
