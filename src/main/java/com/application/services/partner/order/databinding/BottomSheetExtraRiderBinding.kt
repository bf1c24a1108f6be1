package com.application.services.partner.order.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.databinding.FilterCardBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.ZButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of the reviews list page, in the order the reviews screen binds them from its root. */
class BottomSheetExtraRiderBinding(
    val rootView: ConstraintLayout,
    val barrierButtons: Barrier,
    val brandFilter: FilterCardBinding,
    val btnFilterGrp: Group,
    val btnSelectDate: ZButton,
    val coordinator: CoordinatorLayout,
    val fabScrollToTop: SushiTextView,
    val filter: ConstraintLayout,
    val ncv: NoContentView,
    val rvReviews: RecyclerView,
    val swipeRefreshLayout: SwipeRefreshLayout,
    val toolbar: Toolbar,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
