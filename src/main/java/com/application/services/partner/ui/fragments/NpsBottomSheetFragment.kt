/*
 * The sheet hosts the NPSFragment in a FrameLayout with the container id and makes itself the
 * survey's NPSListener. It passes submission on to the caller's listener and then closes. Closing,
 * by any path, reaches both caller listeners through onDismiss. The caller listeners sit only in
 * plain fields set by newInstance, so if the system recreates the sheet they are null and those
 * calls are skipped.
 */
package com.application.services.partner.ui.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.application.services.partner.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The NPS survey in a bottom sheet over the screen that offered it; the sheet closes once a score is sent. */
class NpsBottomSheetFragment : BottomSheetDialogFragment(), NPSListener {
    private var sheetListener: NpsBottomSheetListener? = null
    private var npsListener: NPSListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(requireContext()).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On restore the fragment manager already holds the survey, so only its listener, a plain
        // field, is set again.
        if (childFragmentManager.findFragmentById(view.id) == null) {
            // commitNow attaches the survey synchronously, before onViewCreated returns.
            childFragmentManager.beginTransaction()
                .replace(view.id, NPSFragment.newInstance(arguments?.getString("source")).also { it.listener = this })
                .commitNow()
        } else {
            (childFragmentManager.findFragmentById(view.id) as? NPSFragment)?.listener = this
        }
    }

    override fun onNpsSubmitted() {
        npsListener?.onNpsSubmitted()
        // Dismissing then runs onDismiss, so one submission reaches npsListener twice: first
        // onNpsSubmitted, then onNpsDismissed.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        sheetListener?.onSheetDismissed()
        npsListener?.onNpsDismissed()
    }

    companion object {
        /** [params] are the survey's query values; "source" names the screen that offered it. */
        fun newInstance(listener: NpsBottomSheetListener, params: HashMap<String, String>, npsListener: NPSListener): NpsBottomSheetFragment =
            NpsBottomSheetFragment().apply {
                sheetListener = listener
                this.npsListener = npsListener
                // If params has no "source", the survey is tagged "share_feedback".
                arguments = Bundle().apply { putString("source", params["source"] ?: "share_feedback") }
            }
    }
}
