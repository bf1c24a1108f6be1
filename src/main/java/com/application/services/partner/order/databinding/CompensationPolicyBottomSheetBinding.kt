package com.application.services.partner.order.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.customviews.LineSeparator
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView

/**
 * One binding for two layouts: compensation_policy_bottom_sheet (title, close, the policy rows' container and the
 * detailed policy under its separator, handed in) and reject_bottom_sheet_fragment (the reasons, the warning and
 * the reject button, looked up when read; bind gives this form).
 */
class CompensationPolicyBottomSheetBinding(
    val rootView: View,
    val detailedPolicySeparator: LineSeparator?,
    val closeButton: SushiTextView?,
    val policyContainer: LinearLayout?,
    val detailedPolicy: SushiTextView?,
    val toolbarTitle: SushiTextView?,
) : ViewBinding {
    override fun getRoot(): View = rootView

    val rgReasons: RadioGroup get() = rootView.findViewById(R.id.rgReasons)
    val tvWarningMessage: SushiTextView get() = rootView.findViewById(R.id.tvWarningMessage)
    val btnRejectOrder: SushiButton get() = rootView.findViewById(R.id.btnRejectOrder)

    companion object {
        fun bind(view: View) = CompensationPolicyBottomSheetBinding(view, null, null, null, null, null)
    }
}
