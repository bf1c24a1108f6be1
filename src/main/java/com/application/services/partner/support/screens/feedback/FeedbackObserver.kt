package com.application.services.partner.support.screens.feedback

import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.services.partner.data.Resource
import com.application.services.partner.support.databinding.RaiseTicketBinding
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.uikit.utils.setEnabledState

/** The raise-ticket sheet's submission: the button waits while it runs; a failure is shown and the text can be sent again. */
class FeedbackObserver(
    private val sheet: RaiseTicketBottomSheet,
    private val binding: RaiseTicketBinding
) : Observer<Resource<String?>> {

    override fun onChanged(value: Resource<String?>) {
        binding.raiseTicketActionButton.setEnabledState(
            value.status == Resource.ResourceStatus.ERROR && binding.raiseTicketIssueInput.text.isNotBlank()
        )
        if (value.status == Resource.ResourceStatus.ERROR) {
            sheet.context?.let { Toast.makeText(it, value.message, Toast.LENGTH_SHORT).show() }
        }
    }
}
