/*
 * Serves two layouts through one class. A private primary constructor keeps what both share: root,
 * no-content view and variant. Each public secondary constructor then fills only its own layout's
 * lateinit fields. Reading a field of the other layout throws
 * UninitializedPropertyAccessException. The recyclerView property hides the difference by
 * returning whichever list was set.
 */
package com.application.services.partner.promos.databinding

import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * Views of two layouts of one shape: fragmetn_growth_approval (the pending approvals list and its bottom bar,
 * bound by GrowthApprovalFragment) and ads_campaign_home (the ads tracking page: its list under a pull to refresh,
 * the "no ads" block, loader and confetti, bound by AdsTrackingFragment with [variant] 0). Each constructor sets its
 * layout's views; the other layout's are not there.
 */
class AdsTrackingBinding private constructor(
    private val root: ConstraintLayout,
    val ncv: NoContentView,
    val variant: Int,
) : ViewBinding {
    /**
     * Both layouts share this ConstraintLayout root type.
     */
    override fun getRoot(): ConstraintLayout = root

    /**
     * The six fields from here down to tvSelectedCount are set only by the approvals constructor,
     * which sets variant to -1. Reading them on a tracking binding throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bottomContainer: MaterialCardView
        private set
    lateinit var btnAction1: SushiButton
        private set
    lateinit var btnAction2: SushiButton
        private set
    lateinit var progressContainer: FrameLayout
        private set
    lateinit var rvApproval: RecyclerView
        private set
    lateinit var tvSelectedCount: SushiTextView
        private set

    /**
     * The six fields from here to swipeRefresh are set only by the tracking constructor. Reading
     * them on an approvals binding throws, and the private setters keep them fixed after
     * construction.
     */
    lateinit var divider1: View
        private set
    lateinit var emptyView: AdsEmptyStateBinding
        private set
    lateinit var lottieView: LottieAnimationView
        private set
    lateinit var pLoading: ProgressBar
        private set
    lateinit var rvAdsCampaign: RecyclerView
        private set
    lateinit var swipeRefresh: SwipeRefreshLayout
        private set

    /** The layout's list. */
    val recyclerView: RecyclerView
        get() = if (::rvAdsCampaign.isInitialized) rvAdsCampaign else rvApproval

    /**
     * Approvals layout: delegates with variant -1, so variant alone tells this binding apart from
     * a tracking one built with any other value.
     */
    constructor(
        root: ConstraintLayout,
        bottomContainer: MaterialCardView,
        btnAction1: SushiButton,
        btnAction2: SushiButton,
        ncv: NoContentView,
        progressContainer: FrameLayout,
        rvApproval: RecyclerView,
        tvSelectedCount: SushiTextView,
    ) : this(root, ncv, -1) {
        // These run after the primary constructor, so the shared fields are already set when the
        // approval views are stored.
        this.bottomContainer = bottomContainer
        this.btnAction1 = btnAction1
        this.btnAction2 = btnAction2
        this.progressContainer = progressContainer
        this.rvApproval = rvApproval
        this.tvSelectedCount = tvSelectedCount
    }

    /**
     * Tracking layout: the caller picks the variant, and every tracking field must be passed.
     */
    constructor(
        root: ConstraintLayout,
        divider1: View,
        emptyView: AdsEmptyStateBinding,
        lottieView: LottieAnimationView,
        ncv: NoContentView,
        pLoading: ProgressBar,
        rvAdsCampaign: RecyclerView,
        swipeRefresh: SwipeRefreshLayout,
        variant: Int,
    ) : this(root, ncv, variant) {
        // Setting rvAdsCampaign here is what makes recyclerView return the campaign list for this
        // binding.
        this.divider1 = divider1
        this.emptyView = emptyView
        this.lottieView = lottieView
        this.pLoading = pLoading
        this.rvAdsCampaign = rvAdsCampaign
        this.swipeRefresh = swipeRefresh
    }
}
