package com.application.services.partner.support.ui.viewmodels

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.application.services.partner.data.model.order.DialogData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.exception.ServerException
import com.application.services.partner.support.model.requests.RaiseSFTicketRequest
import com.application.services.partner.support.model.requests.UpdateTicketDetailRequest
import com.application.services.partner.support.model.responses.RaiseTicketResponse
import com.application.services.partner.support.model.responses.SFTicketDetailResponse
import com.application.services.uikit.snippet.TextSeparatorData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.LiveEvent
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.launch
import java.io.File

/** A support ticket raised from a help option: its text, the file picked to go with it, and the submission. */
class SupportTicketViewModel(
    private val repository: SupportRepository,
    private val fileUploadHelper: FileUploadHelper,
    private val fileHelper: FileHelper,
) : BaseViewModel() {

    /** The submission: loading, then the raised ticket's id or the error's message. */
    val feedbackEvent = MutableLiveData<Resource<String?>>()

    /** The id of the ticket just raised. */
    val rejectItemEvent = LiveEvent<String?>()

    /** The name of the picked attachment; null once it is cleared. */
    val itemOosEvent = MutableLiveData<String?>()

    var attachmentUri: Uri? = null

    /** The picked attachment itself; null once it is cleared. */
    val attachmentLiveData = MutableLiveData<Uri?>()

    /** The option page's names for the attachment's name, the raised ticket's id and the picker's answer. */
    val attachmentNameLiveData: MutableLiveData<String?> get() = itemOosEvent
    val ticketRaisedEvent: LiveEvent<String?> get() = rejectItemEvent
    val attachmentResultCallback: ActivityResultCallback<ActivityResult> get() = resultCallback

    /** Whether a ticket is being sent. */
    val loadingLiveData: LiveData<Boolean> = feedbackEvent.map { it.status == Resource.ResourceStatus.LOADING }

    /** A ticket went through. */
    val submissionSuccessLiveData: LiveData<String?> = MediatorLiveData<String?>().apply {
        addSource(feedbackEvent) { if (it.status == Resource.ResourceStatus.SUCCESS) value = it.data }
    }

    /** An alert the backend gives with its answer (none of its answers carries one yet). */
    val dialogDataEvent = LiveEvent<DialogData?>()

    /** The file picker's answer: the picked file becomes the attachment. */
    val resultCallback = ActivityResultCallback<ActivityResult> { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            attachmentUri = uri
            attachmentLiveData.value = uri
            itemOosEvent.value = displayName(uri)
        }
    }

    fun createAttachmentPickerIntent(): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)

    /** The picker for files of [mimeType] (any file when null). */
    fun getAttachmentPickerIntent(mimeType: String?): Intent =
        createAttachmentPickerIntent().apply { mimeType?.let { type = it } }

    fun clearAttachment() {
        attachmentUri = null
        attachmentLiveData.value = null
        itemOosEvent.value = null
    }

    fun submitTicket(
        supportIssue: String?,
        supportSubject: String?,
        supportSubIssue: String?,
        supportTicketDescription: String,
        orderId: String?,
        optionId: String?,
    ) {
        feedbackEvent.value = Resource.loading()
        viewModelScope.launch {
            // The picked file is uploaded first; the ticket carries its link.
            var attachment: Result<String?> = Result.success(null)
            attachmentUri?.let { uri ->
                val file = fileHelper.getFileFromUri(uri, File(ResourceUtils2.mContext.cacheDir, "ticket_${System.currentTimeMillis()}_${displayName(uri)}").path)
                attachment = Result.failure(Error("The attachment could not be read"))
                file?.let { fileUploadHelper.uploadDocument(ResourceUtils2.mContext.contentResolver.getType(uri) ?: "application/octet-stream", it) { uploaded -> attachment = uploaded.map { r -> r.cdnLink } } }
            }
            attachment.onFailure { feedbackEvent.value = Resource.error(it.message); return@launch }
            val request = RaiseSFTicketRequest(
                subject = supportSubject, body = supportTicketDescription, type = supportIssue,
                subType = supportSubIssue, orderId = orderId, optionId = optionId, attachment = attachment.getOrNull(),
            )
            repository.raiseSFTicket(request, true)
                .onSuccess {
                    feedbackEvent.value = Resource.success(it.ticketId)
                    rejectItemEvent.value = it.ticketId
                }
                .onFailure { feedbackEvent.value = Resource.error(it.message) }
        }
    }

    /** Raises a ticket asking support to call the merchant back on [phoneNumber]: loading, then the raised ticket or why not. */
    fun raiseCallbackTicket(phoneNumber: String): LiveData<Resource<RaiseTicketResponse>> = liveData {
        emit(Resource.loading())
        repository.raiseSFTicket(RaiseSFTicketRequest(subject = "Call back", body = "Please call me back on $phoneNumber", type = "callback"), true)
            .onSuccess { emit(Resource.success(it)) }
            .onFailure { emit(Resource.error((it as? ServerException)?.errorResponse?.message ?: it.message)) }
    }

    /** The ticket page's thread, oldest first. */
    val dialogData = MutableLiveData<List<ListItem>>()

    /** The ticket as last loaded. */
    val ticketDetailsData = MutableLiveData<SFTicketDetailResponse>()

    /** Whether a load or a comment is running. */
    val ticketDetailsEvent = MutableLiveData<Boolean>()

    /** Why a comment did not go through. */
    val commentEvent = LiveEvent<String?>()

    /** The ticket could not be had: the page closes, with this message. */
    val navigationEvent = LiveEvent<String?>()

    /** The ticket's status as the page shows it. */
    val statusEvent = MutableLiveData<String?>()

    /** Whether the ticket is closed: the page then offers feedback and reopening in place of the message box. */
    val reopenPromptData = MutableLiveData<Boolean>()

    /** Feedback on the ticket went through. */
    val thanksToastEvent = LiveEvent<Unit>()

    /** The ticket page's attachment picker answers as the raise-ticket page's does. */
    val feedbackResultCallback get() = resultCallback

    /** Loads ticket [ticketId]: its status, whether it is closed, and its thread. */
    fun loadTicket(showLoading: Boolean?, ticketId: String, loadingType: String?) {
        ticketDetailsEvent.value = true
        viewModelScope.launch {
            repository.getSFTicketDetail(showLoading, ticketId, loadingType.orEmpty())
                .onSuccess(::showTicket)
                .onFailure { navigationEvent.value = it.message }
            ticketDetailsEvent.value = false
        }
    }

    /** Sends [comment] on ticket [ticketId]; a blank one sends nothing. */
    fun sendComment(ticketId: String?, comment: String) = updateTicket(UpdateTicketDetailRequest(ticketId, comment))

    /** Reopens the closed ticket [ticketId] with [comment] as the reason. */
    fun requestReopen(ticketId: String?, comment: String) = updateTicket(UpdateTicketDetailRequest(ticketId, comment, reopen = true))

    fun onFeedbackSubmitted() {
        thanksToastEvent.setValue(Unit)
    }

    private fun updateTicket(request: UpdateTicketDetailRequest) {
        val ticketId = request.ticketId ?: return
        if (request.comment.isBlank()) return
        ticketDetailsEvent.value = true
        viewModelScope.launch {
            repository.updateTicketDetail(request, true)
                .onSuccess { loadTicket(null, ticketId, null) }
                .onFailure {
                    ticketDetailsEvent.value = false
                    commentEvent.value = (it as? ServerException)?.errorResponse?.message ?: it.message
                }
        }
    }

    private fun showTicket(ticket: SFTicketDetailResponse) {
        ticketDetailsData.value = ticket
        statusEvent.value = ticket.status
        reopenPromptData.value = ticket.isClosed
        // The thread, with the day above the first message of each day.
        dialogData.value = ticket.messages.orEmpty().flatMapIndexed { i, message ->
            val newDay = message.date != null && message.date != ticket.messages?.getOrNull(i - 1)?.date
            listOfNotNull(message.date?.takeIf { newDay }?.let { TextSeparatorData(it) }, message)
        }
    }

    /** The file's name as its provider gives it, else the last segment of its address. */
    private fun displayName(uri: Uri): String? =
        ResourceUtils2.mContext.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment
}
