package com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet

import androidx.lifecycle.MutableLiveData
import com.application.services.partner.data.Resource
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel

class TicketFeedbackBottomSheetViewModel(private val repository: SupportRepository) : BaseViewModel() {

	private val mutableResult = MutableLiveData<Resource<Any>>()
	/**
	 * Same instance as mutableResult and typed as mutable, so observers see writes made through
	 * either reference.
	 */
	val result: MutableLiveData<Resource<Any>> = mutableResult

}
