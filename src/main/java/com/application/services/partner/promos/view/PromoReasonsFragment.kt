package com.application.services.partner.promos.view

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

/**
 * The reason step of an action on a promo: the action's title and description over a box for the
 * reason; its button (the action's text) sends the step's event and opens the OTP sheet through
 * [listener] with the reason typed.
 */
class PromoReasonsFragment : DialogFragment() {

    var listener: PromoHost? = null

    private val position: Int get() = arguments?.getInt(KEY_POSITION) ?: 0
    private val subPosition: Int get() = arguments?.getInt(KEY_SUB_POSITION) ?: 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val detail = listener?.buildPromoDetail(position, subPosition)
        val reasonInput = EditText(requireContext())
        return AlertDialog.Builder(requireContext())
            .setTitle(detail?.title)
            .setMessage(detail?.description)
            .setView(reasonInput)
            .setPositiveButton(detail?.buttonText ?: getString(android.R.string.ok)) { _, _ ->
                detail?.trackingEvent?.track()
                listener?.showOtpSheet(position, subPosition, reasonInput.text?.toString(), detail?.promoId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    companion object {
        private const val KEY_POSITION = "position"
        private const val KEY_SUB_POSITION = "sub_position"

        fun newInstance(position: Int, subPosition: Int): PromoReasonsFragment =
            PromoReasonsFragment().apply { arguments = bundleOf(KEY_POSITION to position, KEY_SUB_POSITION to subPosition) }
    }
}
