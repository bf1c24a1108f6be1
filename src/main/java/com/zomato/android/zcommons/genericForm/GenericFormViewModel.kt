package com.zomato.android.zcommons.genericForm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.kyc.OpenKycFlowActionData
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The form page's state: loads the form through [repository] (the loader overlay while the call runs, the
 * failure overlay with a retry when it fails), keeps the values typed into its fields and the actions it hands
 * the screen.
 */
class GenericFormViewModel(private val repository: GenericFormRepository) : ViewModel() {

    /** Field id to the value the user entered; sent as the submit call's body. */
    val formValues: MutableMap<String, String> = mutableMapOf()

    /** The page's query params, sent with the form call. */
    var queryParams: MutableMap<String, String> = mutableMapOf()

    /** The KYC flow the page belongs to, when it was opened from one. */
    var kycActionData: OpenKycFlowActionData? = null

    /** Snippet id to its current value, for the snippets of the form that take input. */
    val snippetInteractionData: MutableMap<String?, String> = mutableMapOf()

    private val _formLiveData = MutableLiveData<GenericFormEvent?>()
    val formLiveData: LiveData<GenericFormEvent?> = _formLiveData

    private val _stateLiveData = MutableLiveData<NitroOverlayData>()
    val stateLiveData: LiveData<NitroOverlayData> = _stateLiveData

    private val _errorLiveData = MutableLiveData<String?>()
    val errorLiveData: LiveData<String?> = _errorLiveData

    val _actionLiveData = MutableLiveData<ActionItemData>()
    val eventLiveData: LiveData<ActionItemData>? = _actionLiveData

    val _dismissPage = MutableLiveData<Boolean>()
    val dismissPage: LiveData<Boolean> = _dismissPage

    fun loadForm() = fetchGenericFormData()

    fun fetchGenericFormData() {
        _stateLiveData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_LOADER }
        viewModelScope.launch {
            // A thrown call (no network) and an unsuccessful or empty answer both show the failure.
            val result = runCatching { withContext(Dispatchers.IO) { repository.fetchForm(queryParams) } }
            val response = result.getOrNull()?.takeIf { it.isSuccessful }?.body()
            if (response == null) {
                _errorLiveData.value = result.exceptionOrNull()?.message
                _stateLiveData.value = NitroOverlayData().apply {
                    overlayType = NitroOverlayData.OVERLAY_NO_CONTENT
                    retryListener = object : BaseNitroOverlay.RetryListener {
                        override fun onRetryClicked() = fetchGenericFormData()
                    }
                }
            } else {
                _stateLiveData.value = NitroOverlayData().apply { overlayType = NitroOverlayData.OVERLAY_NONE }
                _formLiveData.value = GenericFormEvent(response.formData, response.actionData)
            }
        }
    }

    /** Records the starting value of each input field of a form snippet under the field's id. */
    fun processSnippetData(snippetData: Any?) {
        if (snippetData !is FormFieldDataType2) return
        snippetData.inputFields?.forEach { field ->
            val id = field.id ?: return@forEach
            (field.data as? TextFieldData)?.text?.text?.let { snippetInteractionData[id] = it }
        }
    }

    /** The button that submits the form, as the last loaded form gives it. */
    fun getSubmitButtonData(): ButtonData? = _formLiveData.value?.formData?.bottomButtonData?.buttonData

    class Factory(private val repository: GenericFormRepository) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = GenericFormViewModel(repository) as T
    }
}
