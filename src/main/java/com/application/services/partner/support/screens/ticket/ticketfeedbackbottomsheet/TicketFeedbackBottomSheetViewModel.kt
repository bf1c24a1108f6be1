/*
 * Holds a ticket feedback form's rating, typed text and tag picks, and posts them through
 * SupportRepository while reporting progress on result. The screen fills the three fields and then
 * calls rateTelrInvoicing. result switches to loading at once, then to success or error when the
 * coroutine's call returns.
 */
package com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.responses.SupportFeedbackTag
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import kotlinx.coroutines.launch

class TicketFeedbackBottomSheetViewModel(private val repository: SupportRepository) : BaseViewModel() {

	private val mutableResult = MutableLiveData<Resource<Any>>()
	val result: MutableLiveData<Resource<Any>> = mutableResult

	var selectedTags: List<SupportFeedbackTag> = emptyList()
	var currentInputValue: String? = null
	var rating: Int? = null

	/** Sends the rating, the picked tags and the typed text as the feedback of ticket [ticketId] in [vertical]. */
	fun rateTelrInvoicing(ticketId: String, vertical: String) {
		mutableResult.value = Resource.loading()
		// Only tags marked selected are sent, and a tag whose id is null or not an integer is
		// dropped. A null rating gives a null feedback field.
		val request = SupportFeedbackRequest(
			ticketId = ticketId,
			feedback = rating?.toString(),
			description = currentInputValue,
			categoryId = vertical,
			selectedTags = selectedTags.filter { it.selected }.mapNotNull { it.id?.toIntOrNull() },
		)
		viewModelScope.launch {
			repository.postSupportFeedback(request)
				.onSuccess { mutableResult.value = Resource.success(it) }
				.onFailure { mutableResult.value = Resource.error(it.message) }
		}
	}
}
