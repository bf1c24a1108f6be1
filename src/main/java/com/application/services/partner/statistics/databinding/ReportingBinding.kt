/*
 * Holds a reporting tab's views, passed in already found, as JVM fields that Java code reads
 * directly: the card group, the floating button, the empty view, the list with its refresh layout,
 * and the header and title texts.
 */
package com.application.services.partner.statistics.databinding

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.customviews.zmfab.ZMFloatingActionButton
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Binding of a reporting tab (fragment_reporting), as the tab looks its views up; the root is also [clRoot]. */
class ReportingBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val clGroup: MaterialCardView,
    @JvmField val clRoot: ConstraintLayout,
    @JvmField val extendedFab: ZMFloatingActionButton,
    @JvmField val ncv: NoContentView,
    @JvmField val rvReporting: RecyclerView,
    @JvmField val swipeRefresh: SwipeRefreshLayout,
    @JvmField val tvHeader: SushiTextView,
    @JvmField val tvSubtitle2: SushiTextView,
    @JvmField val tvTitle2: SushiTextView,
    @JvmField val tvTitle3: SushiTextView,
) : ViewBinding {
    /**
     * Narrows the return type to ConstraintLayout, so callers get the typed root without a cast.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
