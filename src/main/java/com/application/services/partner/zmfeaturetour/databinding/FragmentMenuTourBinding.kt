/*
 * Holds the views of the tour's menu screen, including nested bindings for the bottom tabs and the
 * step card. It is built directly from its constructor, so whoever creates it supplies every view,
 * none of them nullable.
 */
package com.application.services.partner.zmfeaturetour.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** The tour's menu screen (layout fragment_menu_tour); MenuTourFragment looks its views up itself. */
class FragmentMenuTourBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val bottomTabs: BottomTabsBinding,
    @JvmField val ivHandArrow: LottieAnimationView,
    @JvmField val llParent: LinearLayout,
    @JvmField val menuItem1: View,
    @JvmField val menuItem2: View,
    @JvmField val scrollView: NestedScrollView,
    @JvmField val tvCategoryTitle: SushiTextView,
    @JvmField val tvSubCategoryTitle: SushiTextView,
    @JvmField val viewLine: View,
    @JvmField val viewResInfo: View,
    @JvmField val viewStepDetails: ViewStepDetailsBinding,
) : ViewBinding {
    /**
     * The narrowed return type gives callers the ConstraintLayout root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
