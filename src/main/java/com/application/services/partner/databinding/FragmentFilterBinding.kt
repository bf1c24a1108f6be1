/*
 * Holds the filter sheet's views, received through the constructor: the apply and clear buttons,
 * the no-content view, a loader frame, the category and item lists, and a Group for showing or
 * hiding views together.
 */
package com.application.services.partner.databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.zomato.sushilib.atoms.buttons.SushiButton

/** The filter sheet's views (layout fragment_filter_bottom_sheet), as the sheet looks them up. */
class FragmentFilterBinding(
    private val rootView: ConstraintLayout,
    val btnApply: SushiButton,
    val btnClearAll: SushiButton,
    val ncv: NoContentView,
    val pbLoader: FrameLayout,
    val rvCategoryFilter: RecyclerView,
    val rvItemFilter: RecyclerView,
    val viewsGroup: Group
) : ViewBinding {
    /**
     * Returned as ConstraintLayout, the root's own type.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
