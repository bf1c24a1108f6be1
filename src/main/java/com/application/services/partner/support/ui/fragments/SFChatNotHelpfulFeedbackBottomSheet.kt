/*
 * Collects a free-text reason why a support chat did not help and posts it on submit. Each submit
 * with text starts a new post, and ScreenObserver's branch 5 observes that post's LiveData.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.support.databinding.BottomSheetChatFeedbackBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.order.rejectorder.ScreenObserver
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R

/**
 * Why a support chat (argument "session_id") did not help: the merchant's words, sent on submit; ScreenObserver's
 * branch 5 shows the progress, thanks or the error, and closes the sheet. Nothing in the fragment opens it yet.
 */
class SFChatNotHelpfulFeedbackBottomSheet : BaseBottomSheetFragment() {

    var binding: BottomSheetChatFeedbackBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_chat_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sheetBinding = BottomSheetChatFeedbackBinding(view)
        binding = sheetBinding
        val viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[SupportViewModel::class.java]
        sheetBinding.btnSubmitFeedback.setOnClickListener {
            val comment = sheetBinding.etFeedback.text?.toString().orEmpty()
            // A blank box sends nothing and shows nothing.
            if (comment.isNotBlank()) {
                // Each tap observes a fresh LiveData, so repeated taps post again and each answer
                // is handled on its own; a missing session_id is passed on as null.
                viewModel.postChatFeedback(arguments?.getString("session_id"), comment)
                    .observe(viewLifecycleOwner, ScreenObserver(this, 5))
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the sheet holds no view after it is destroyed.
        binding = null
        super.onDestroyView()
    }
}
