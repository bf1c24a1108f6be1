package com.application.services.partner.promos.databinding

import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.google.android.material.card.MaterialCardView
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of fragmetn_growth_approval: the pending approvals list and its bottom bar, bound by GrowthApprovalFragment. */
class AdsTrackingBinding(
    private val root: ConstraintLayout,
    val bottomContainer: MaterialCardView,
    val btnAction1: SushiButton,
    val btnAction2: SushiButton,
    val ncv: NoContentView,
    val progressContainer: FrameLayout,
    val rvApproval: RecyclerView,
    val tvSelectedCount: SushiTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = root
}
