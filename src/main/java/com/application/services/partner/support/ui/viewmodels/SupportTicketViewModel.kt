package com.application.services.partner.support.ui.viewmodels

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.RaiseSFTicketRequest
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.utils.ResourceUtils2
import kotlinx.coroutines.launch

/** A support ticket raised from a help option: its text, the file picked to go with it, and the submission. */
class SupportTicketViewModel(private val repository: SupportRepository) : BaseViewModel() {

    /** The submission: loading, then the raised ticket's id or the error's message. */
    val feedbackEvent = MutableLiveData<Resource<String?>>()

    /** The id of the ticket just raised. */
    val rejectItemEvent = LiveEvent<String?>()

    /** The name of the picked attachment; null once it is cleared. */
    val itemOosEvent = MutableLiveData<String?>()

    var attachmentUri: Uri? = null

    /** The file picker's answer: the picked file becomes the attachment. */
    val resultCallback = ActivityResultCallback<ActivityResult> { result ->
        val uri = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && uri != null) {
            attachmentUri = uri
            itemOosEvent.value = displayName(uri)
        }
    }

    fun createAttachmentPickerIntent(): Intent =
        Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)

    fun clearAttachment() {
        attachmentUri = null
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
        val request = RaiseSFTicketRequest(
            subject = supportSubject, body = supportTicketDescription, type = supportIssue,
            subType = supportSubIssue, orderId = orderId, optionId = optionId,
        )
        viewModelScope.launch {
            repository.raiseSFTicket(request, true)
                .onSuccess {
                    feedbackEvent.value = Resource.success(it.ticketId)
                    rejectItemEvent.value = it.ticketId
                }
                .onFailure { feedbackEvent.value = Resource.error(it.message) }
        }
    }

    /** The file's name as its provider gives it, else the last segment of its address. */
    private fun displayName(uri: Uri): String? =
        ResourceUtils2.mContext.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null }
            ?: uri.lastPathSegment
}
