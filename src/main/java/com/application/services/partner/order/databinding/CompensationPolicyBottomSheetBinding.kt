package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** Views of compensation_policy_bottom_sheet: title, close, the policy rows' container and the detailed policy under its separator. */
class CompensationPolicyBottomSheetBinding(
    val rootView: ConstraintLayout,
    val detailedPolicySeparator: LineSeparator,
    val closeButton: SushiTextView,
    val policyContainer: LinearLayout,
    val detailedPolicy: SushiTextView,
    val toolbarTitle: SushiTextView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
