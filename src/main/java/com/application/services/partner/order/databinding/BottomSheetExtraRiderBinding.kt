/*
 * Wraps a root view as a ViewBinding whose properties search the view tree on every read instead
 * of holding references. The secondary constructor accepts the reviews page's views but keeps only
 * the root, so the reviews getters find those views again by id. inflate builds the extra-rider
 * sheet, whose getters are nullable.
 */
package com.application.services.partner.order.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.ZButton
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * One binding for two layouts: the reviews list page (the reviews screen builds it from the views it
 * found) and bottom_sheet_extra_rider (the extra-rider sheet: texts, banner, buttons, progress).
 * Each view is looked up when read, so each layout holds only its own views.
 */
class BottomSheetExtraRiderBinding(private val rootView: View) : ViewBinding {
    /** The reviews screen's form: its root and the views it found there. */
    constructor(
        rootView: ConstraintLayout, barrierButtons: Barrier, brandFilter: FilterCardBinding, btnFilterGrp: Group,
        btnSelectDate: ZButton, coordinator: CoordinatorLayout, fabScrollToTop: SushiTextView, filter: ConstraintLayout,
        ncv: NoContentView, rvReviews: RecyclerView, swipeRefreshLayout: SwipeRefreshLayout, toolbar: Toolbar,
    ) : this(rootView)

    /**
     * Returns whatever view was wrapped. After inflate with attachToParent true, this is the
     * parent rather than the sheet's own layout.
     */
    override fun getRoot(): View = rootView

    /**
     * These getters are typed non-null, so read them only on a root that holds these ids.
     */
    val btnSelectDate: ZButton get() = rootView.findViewById(R.id.btnSelectDate)
    val fabScrollToTop: SushiTextView get() = rootView.findViewById(R.id.fabScrollToTop)
    val rvReviews: RecyclerView get() = rootView.findViewById(R.id.rvReviews)
    val toolbar: Toolbar get() = rootView.findViewById(R.id.toolbar)
    val swipeRefreshLayout: SwipeRefreshLayout get() = rootView.findViewById(R.id.swipeRefreshLayout)
    val ncv: NoContentView get() = rootView.findViewById(R.id.ncv)
    /**
     * Builds a new FilterCardBinding on each read, from the card with id brand_filter and four of
     * its child views. Keep the result rather than reading this property repeatedly.
     */
    val brandFilter: FilterCardBinding
        get() = rootView.findViewById<MaterialCardView>(R.id.brand_filter).let { card ->
            FilterCardBinding(card, card.findViewById(R.id.action_button), card.findViewById(R.id.start_icon), card.findViewById(R.id.subTitle), card.findViewById(R.id.title))
        }

    /**
     * Nullable because findViewById returns null when the wrapped layout lacks the id. On the
     * reviews page, the sheet's views therefore read as null.
     */
    val title: TextView? get() = rootView.findViewById(R.id.title)
    val subtitle: TextView? get() = rootView.findViewById(R.id.subtitle)
    val bannerImage: ImageView? get() = rootView.findViewById(R.id.banner_image)
    val foodItemsText: TextView? get() = rootView.findViewById(R.id.food_items_text)
    val noButton: View? get() = rootView.findViewById(R.id.no_button)
    val yesButton: View? get() = rootView.findViewById(R.id.yes_button)
    val tvTitle: TextView? get() = rootView.findViewById(R.id.tvTitle)
    val ivClose: View? get() = rootView.findViewById(R.id.ivClose)
    val group: Group? get() = rootView.findViewById(R.id.group)
    val progressBar: View? get() = rootView.findViewById(R.id.progress_bar)

    companion object {
        // With attachToParent true, the inflater returns the parent, so every lookup then searches
        // the whole parent.
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            BottomSheetExtraRiderBinding(inflater.inflate(R.layout.bottom_sheet_extra_rider, parent, attachToParent))
    }
}
