package com.application.services.partner.support.ui.viewmodels

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.data.Resource
import com.application.services.partner.support.model.requests.RaiseSFTicketRequest
import com.application.services.partner.support.model.responses.KitchenHygieneResponse
import com.application.services.partner.support.model.responses.UploadMetaData
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.ui.state.KitchenAuditReportUpdateState
import com.application.services.partner.support.ui.state.RaiseTicketClickAction
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.LiveEvent
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.UploadDocumentModel
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.io.File

/**
 * The kitchen audit report page: the page from the backend (heading, the upload row, the outlet's tickets about
 * the audit), the report picked (within the formats and size the page allows), and the report sent as a ticket
 * (ScreenObserver raises it once [loaderState] says the report is ready).
 */
class KitchenAuditReportViewModel(private val repository: SupportRepository, context: Context) : BaseViewModel() {

    /** Holds the page's state: its submit button. */
    class StateHolder(initial: KitchenAuditReportUpdateState) {
        val stateFlow = MutableStateFlow(initial)
    }

    private val appContext = context.applicationContext
    private val files = FileHelper(appContext)
    val fileHelper = FileHelper

    val stateHolder = StateHolder(KitchenAuditReportUpdateState())
    val screenStateFlow: StateFlow<KitchenAuditReportUpdateState> get() = stateHolder.stateFlow
    /** The page's rows: loading, then the rows, or why the page could not load. */
    val screenData = MutableLiveData<Resource<List<ListItem>>>()
    /** The report made ready to send (true): ScreenObserver raises its ticket. */
    val loaderState = MutableLiveData<Resource<Boolean>>()
    /** A message for a toast. */
    val singleEvent = LiveEvent<String>()
    /** The id of the ticket just raised with the report. */
    val screenEvent = LiveEvent<String>()
    /** A link the page's button opens instead of raising a ticket. */
    val actionEvent = LiveEvent<String>()

    var uploadMetaData: UploadMetaData? = null
    var selectedDocument: UploadDocumentModel? = null
    val selectedDocumentLiveData = MutableLiveData<UploadDocumentModel?>()
    var selectedFile: File? = null
    /** The report being sent, what the ticket's comment adds about it, and the remarks sent with it. */
    var reportFile: File? = null
    var reportComment: String = ""
    var reportRemarks: String? = null

    private var page: KitchenHygieneResponse? = null

    /** The report picked in the system's picker: kept when it is within the size allowed, else refused. */
    val documentResultCallback = ActivityResultCallback<ActivityResult> { result ->
        val uri = result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK } ?: return@ActivityResultCallback
        viewModelScope.launch {
            val file = files.getFileFromUri(uri, "audit_reports") ?: return@launch
            val maxMb = uploadMetaData?.maxAllowedFileSizeInMb
            if (maxMb != null && file.length() > maxMb * 1024L * 1024L) {
                FileHelper.deleteFile(file.path)
                singleEvent.setValue(appContext.getString(R.string.file_too_large, maxMb))
                return@launch
            }
            selectedFile = file
            selectedDocument = uploadRow(file.name)
            selectedDocumentLiveData.value = selectedDocument
            publish()
        }
    }

    fun fetchData() {
        viewModelScope.launch {
            screenData.value = Resource.loading()
            repository.getKitchenHygieneAuditReportResponse()
                .onSuccess { page = it; uploadMetaData = it.upload; publish() }
                .onFailure { screenData.value = Resource.error(it.message) }
        }
    }

    /** A picker for one document of [mimeTypes] (any document when none are given). */
    fun getDocumentPickerIntent(mimeTypes: Array<String>?): Intent =
        Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
            .apply { mimeTypes?.takeIf { it.isNotEmpty() }?.let { putExtra(Intent.EXTRA_MIME_TYPES, it) } }

    /** The submit button: the picked report made ready to send, or a link opened. */
    fun onActionButtonClicked() {
        val action = stateHolder.stateFlow.value.buttonData?.clickAction
        if (action !is RaiseTicketClickAction) {
            action?.deeplink?.url?.let { actionEvent.setValue(it) }
            return
        }
        val file = selectedFile ?: return singleEvent.setValue(appContext.getString(R.string.upload_report_first))
        reportFile = file
        reportComment = " Report: ${file.name}"
        reportRemarks = selectedDocument?.fileName
        loaderState.value = Resource.success(true)
    }

    /** Raises the report's ticket; [imageBase64] is the report itself. */
    fun raiseTicket(
        ticket_kitchen_closure: String?,
        topic: String?,
        comment: String,
        contactDetails: String?,
        channel: String?,
        reason: String?,
        raiseTicket: Boolean,
        comments: String?,
        imageBase64: String?,
    ) {
        if (!raiseTicket) return
        viewModelScope.launch {
            loaderState.value = Resource.loading()
            val request = RaiseSFTicketRequest(
                subject = topic, body = comment, type = ticket_kitchen_closure, description = comments,
                subType = reason, sourceId = channel, referenceId = contactDetails, attachment = imageBase64,
            )
            repository.raiseSFTicket(request, true)
                .onSuccess { raised ->
                    loaderState.value = Resource.success(false)
                    selectedFile = null
                    selectedDocument = null
                    selectedDocumentLiveData.value = null
                    publish()
                    raised.ticketId?.let { screenEvent.setValue(it) }
                }
                .onFailure { loaderState.value = Resource.error(it.message) }
        }
    }

    private fun uploadRow(fileName: String?) =
        UploadDocumentModel("audit_report", uploadMetaData?.title, uploadMetaData?.subtitle, fileName)

    /** The rows and the button for the page as it stands (the report picked, if any). */
    private fun publish() {
        val page = page ?: return
        val rows = listOfNotNull<ListItem>(
            TitleData(title = TextData(page.heading), subtitle = TextData(page.subheading)),
            uploadRow(selectedDocument?.fileName),
        ) + page.tickets.orEmpty()
        screenData.value = Resource.success(rows)
        stateHolder.stateFlow.value = KitchenAuditReportUpdateState(
            page.buttonText?.let { ButtonData(text = it, isEnabled = selectedFile != null, clickAction = RaiseTicketClickAction(page.ticket)) }
        )
    }
}
