/*
 * Builds the decline form entirely in code: a title, one radio button per reason from a string
 * array, a free-text comment and a submit button. Submit stays off until a reason is checked. On
 * submit, the checked reason and the comment go to the parent fragment's initiateRefund with every
 * amount field null, and then the sheet closes.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.ui.viewinteractions.SupportIssueInteraction
import com.application.services.partner.zmfeatureorder.R

/**
 * Why the outlet settles a complaint without a refund (the complaint page's decline, the help sheet's outline
 * button): a reason picked, a comment, then the complaint is settled through the page ([SupportIssueInteraction])
 * with that reason and no amount.
 */
class ReasonSelectionBottomSheet : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val reasons = resources.getStringArray(R.array.complaint_decline_reasons)
        val group = RadioGroup(context)
        // Button ids are the list index plus one, so they start at 1. For example, the third
        // reason gets id 3 and maps back to reasons[2] on submit.
        reasons.forEachIndexed { index, reason -> group.addView(RadioButton(context).apply { id = index + 1; text = reason }) }
        val comment = EditText(context).apply { setHint(R.string.complaint_decline_comment_hint) }
        val submit = Button(context).apply {
            setText(R.string.complaint_decline_submit)
            // Submit starts disabled, so a click always has a checked id and the reasonId - 1
            // lookup below stays within the array.
            isEnabled = false
        }
        // The button is enabled only when checkedId is a real button id, not View.NO_ID.
        group.setOnCheckedChangeListener { _, checkedId -> submit.isEnabled = checkedId != View.NO_ID }
        submit.setOnClickListener {
            // Only a parent that implements SupportIssueInteraction gets the reason. With any
            // other parent nothing is sent, but the sheet still closes.
            val reasonId = group.checkedRadioButtonId
            (parentFragment as? SupportIssueInteraction)?.initiateRefund(
                null, null, null, null, reasonId, reasons[reasonId - 1], comment.text.toString(),
                arguments?.getString(ARG_SOURCE_SCREEN),
            )
            // Closes the sheet even if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.complaint_decline_title) })
            addView(group)
            addView(comment)
            addView(submit)
        }
    }

    companion object {
        const val TAG = "ReasonSelectionBottomSheet"
        const val REASON_SELECTION_BOTTOM_SHEET_TAG = TAG
        private const val ARG_ORDER_ID = "arg_order_id"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"

        /**
         * The source screen stored here is read back at submit and passed on with the reason.
         */
        fun newInstance(orderId: String, sourceScreen: String) = ReasonSelectionBottomSheet().apply {
            arguments = bundleOf(ARG_ORDER_ID to orderId, ARG_SOURCE_SCREEN to sourceScreen)
        }
    }
}
