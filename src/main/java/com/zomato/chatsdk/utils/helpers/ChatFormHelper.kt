package com.zomato.chatsdk.utils.helpers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.MediaInputConfig
import com.zomato.chatsdk.chatcorekit.network.response.TicketFormField
import com.zomato.chatsdk.chatuikit.rv.data.FormFieldData
import com.zomato.chatsdk.init.ChatSdkInitializer

/**
 * A server-defined form's state: its fields (as rows for the form view), what the user typed and picked per field,
 * and the checks before it is sent. A field that fails its check is posted to [fieldValidationLiveData]; a note for
 * the user (a media field is full) to [messageLiveData].
 */
class ChatFormHelper {
    private val _itemsLiveData = MutableLiveData<List<FormFieldData>>()
    val itemsLiveData: LiveData<List<FormFieldData>> = _itemsLiveData

    private val _messageLiveData = MutableLiveData<String>()
    val messageLiveData: LiveData<String> = _messageLiveData

    private val _fieldValidationLiveData = MutableLiveData<String>()
    val fieldValidationLiveData: LiveData<String> = _fieldValidationLiveData

    private var fields: List<TicketFormField> = emptyList()
    private var rows: List<FormFieldData> = emptyList()

    fun setFields(fields: List<TicketFormField>?) {
        this.fields = fields.orEmpty()
        rows = this.fields.map { FormFieldData(it) }
        _itemsLiveData.value = rows
    }

    fun getInputField(inputId: String): TicketFormField? = fields.firstOrNull { it.getId() == inputId }

    fun getMediaInputConfig(inputId: String): MediaInputConfig? = getInputField(inputId)?.mediaConfig

    fun onTextChanged(inputId: String, text: String?) {
        getInputField(inputId)?.text = text
    }

    /** Adds [filePaths] to the media field; what goes past the field's most files is dropped, with a note. */
    fun addMedia(inputId: String, filePaths: List<String>) {
        val field = getInputField(inputId) ?: return
        val maxCount = field.mediaConfig?.maxCount
        val room = if (maxCount == null) filePaths.size else (maxCount - field.mediaPaths.size).coerceAtLeast(0)
        field.mediaPaths.addAll(filePaths.take(room))
        if (room < filePaths.size && maxCount != null) {
            _messageLiveData.value = ChatSdkInitializer.requireApplication().getString(R.string.chat_ticket_media_limit, maxCount)
        }
        refreshField(inputId)
    }

    fun clearMedia(inputId: String) {
        getInputField(inputId)?.mediaPaths?.clear()
        refreshField(inputId)
    }

    /** The text fields' inputs, by field id. */
    fun getTexts(): Map<String, String> =
        fields.filter { !it.isMediaField() }.mapNotNull { field -> field.getId()?.let { it to field.text.orEmpty().trim() } }.toMap()

    /** The media fields' files, by field id. */
    fun getMedia(): Map<String, List<String>> =
        fields.filter { it.isMediaField() }.mapNotNull { field -> field.getId()?.let { it to field.mediaPaths.toList() } }.toMap()

    /**
     * Checks every required field (a field may skip the check); each is posted so that its error shows, or goes
     * once it passes. True when all pass.
     */
    fun validate(): Boolean {
        var valid = true
        fields.filter { it.isRequired == true }.forEach { field ->
            val id = field.getId() ?: return@forEach
            if (!field.shouldSkipValidation() && !field.getInputData().isValid()) valid = false
            _fieldValidationLiveData.value = id
        }
        return valid
    }

    private fun refreshField(inputId: String) {
        _itemsLiveData.value = rows
        // A field whose error shows is checked again, so the error goes once it is filled.
        if (rows.any { it.field.getId() == inputId && it.textData != null }) {
            _fieldValidationLiveData.value = inputId
        }
    }
}
