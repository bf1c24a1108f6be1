package com.zomato.chatsdk.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.NewTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.RaiseTicketResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.data.ChatSDKExpandableBannerData
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentViewData
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.repositories.TicketingRepositoryImpl
import com.zomato.chatsdk.utils.helpers.ChatFormHelper
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.launch
import java.io.Serializable

/**
 * The new ticket page: loads the server's page for the ticket's context (header, banner, form, footer buttons),
 * keeps the form's state in [formHelper], and on submit checks the form and raises the ticket with its files; the
 * server's answer comes back as the popup.
 */
class NewTicketActivityVM(val repo: TicketingRepositoryImpl) : ViewModel() {

    val formHelper = ChatFormHelper()

    private val _headerLiveData = MutableLiveData<ChatHeaderData?>()
    val headerLiveData: LiveData<ChatHeaderData?> = _headerLiveData

    private val _loaderLiveData = MutableLiveData<Boolean>()
    val loaderLiveData: LiveData<Boolean> = _loaderLiveData

    /** The retry screen's data when the page fails to load. */
    private val _errorLiveData = MutableLiveData<ChatSDKNoContentViewData>()
    val errorLiveData: LiveData<ChatSDKNoContentViewData> = _errorLiveData

    private val _bannerLiveData = MutableLiveData<ChatSDKExpandableBannerData?>()
    val bannerLiveData: LiveData<ChatSDKExpandableBannerData?> = _bannerLiveData

    /** The footer's left (back) and right (submit) buttons. */
    private val _footerLiveData = MutableLiveData<Pair<ButtonData?, ButtonData?>>()
    val footerLiveData: LiveData<Pair<ButtonData?, ButtonData?>> = _footerLiveData

    /** The raise call's answer, as [RaiseTicketCoroutine] posts it. */
    val raiseTicketResponse = MutableLiveData<ApiResponse<*>>()

    /** The popup after a submit: the server's confirmation, or the error it answered with. */
    val popupLiveData: LiveData<ChatSDKDialogViewData> = MediatorLiveData<ChatSDKDialogViewData>().apply {
        addSource(raiseTicketResponse) { response -> value = toPopup(response) }
    }

    /** Whether the submit popup has been shown; later answers refresh it instead of showing another. */
    var isSubmitPopupShown = false

    init {
        repo.attachScope(viewModelScope)
    }

    /**
     * Loads the page. [args] (the page's API vars) and [bundle]'s texts make the vars of the first load; a retry
     * passes neither and loads with the same vars again.
     */
    fun loadPage(args: Serializable?, bundle: Bundle?) {
        if (args != null || bundle != null) {
            val vars = HashMap<String, String>()
            (args as? Map<*, *>)?.forEach { (key, value) -> if (key != null && value != null) vars[key.toString()] = value.toString() }
            bundle?.keySet()?.forEach { key -> bundle.getString(key)?.let { vars[key] = it } }
            repo.pageVars = vars
        }
        _loaderLiveData.value = true
        viewModelScope.launch {
            val response = try {
                repo.loadPage()
            } catch (e: Exception) {
                ApiResponse.error<NewTicketResponse>(e.message)
            }
            _loaderLiveData.value = false
            val page = response.data
            if (response.status == ResponseStatus.SUCCESS && page != null) {
                showPage(page)
            } else {
                _errorLiveData.value = ChatSDKNoContentViewData(
                    message = response.message,
                    buttonData = ButtonData().apply { text = getString(R.string.chat_sdk_retry) },
                )
            }
        }
    }

    private fun showPage(page: NewTicketResponse) {
        _headerLiveData.value = page.header?.let { ChatHeaderData(it.title, it.subtitle, it.image, null) }
        _bannerLiveData.value = page.banner?.let {
            ChatSDKExpandableBannerData(
                it.header?.title,
                it.header?.subtitle,
                it.image,
                it.content,
                it.bgColor,
                it.strokeColor,
                it.isCollapsible
            )
        }
        formHelper.setFields(page.fields)
        _footerLiveData.value = page.leftButton to page.rightButton
    }

    /** Checks the form; when every field passes, raises the ticket with its texts and files. */
    fun submit() {
        if (!formHelper.validate()) return
        repo.formTexts = formHelper.getTexts()
        formHelper.getMedia().forEach { (inputId, paths) ->
            repo.attachments.clear(inputId)
            repo.attachments.add(inputId, paths)
        }
        _loaderLiveData.value = true
        viewModelScope.launch(RaiseTicketExceptionHandler()) {
            try {
                RaiseTicketCoroutine(this@NewTicketActivityVM).invoke()
            } finally {
                _loaderLiveData.postValue(false)
            }
        }
    }

    private fun toPopup(response: ApiResponse<*>): ChatSDKDialogViewData {
        val okay = ButtonData().apply { text = getString(R.string.chat_sdk_okay) }
        val popup = (response.data as? RaiseTicketResponse)?.popup
        return if (response.status == ResponseStatus.SUCCESS) {
            ChatSDKDialogViewData(title = popup?.title, subtitle = popup?.subtitle, positiveAction = popup?.button ?: okay)
        } else {
            ChatSDKDialogViewData(title = TextData(response.message ?: getString(R.string.chat_sdk_retry_toast)), positiveAction = okay)
        }
    }

    private fun getString(id: Int): String = ChatSdkInitializer.requireApplication().getString(id)

    override fun onCleared() {
        super.onCleared()
        repo.onCleared()
    }

    class Factory(private val repo: TicketingRepositoryImpl) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = NewTicketActivityVM(repo) as T
    }
}
