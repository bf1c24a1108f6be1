package com.elsavo.app.v2.webpage

import com.application.services.partner.utils.GsonProvider
import com.google.gson.JsonParser

/**
 * Loads the web page: a page already known (handed over or restored) is shown as it is; else the server call the
 * request named gives it ({"response": page}). The page's loader shows meanwhile; a failed call goes to the error event.
 */
class FetchPageDataAction(private val viewModel: WebPageViewModel) {

    suspend fun run() {
        val interactor = viewModel.interactor
        viewModel.backButtonVisible.postValue(interactor.showBackButton != false)
        interactor.webPageData?.let {
            viewModel.webPageData.postValue(it)
            return
        }
        val url = interactor.apiData?.url ?: return
        viewModel.isRefreshing.postValue(true)
        val (json, error) = viewModel.repository.getRequest(url, interactor.apiData?.queryParams.orEmpty())
        viewModel.isRefreshing.postValue(false)
        if (error != null) {
            viewModel.errorEvent.postValue(error)
            return
        }
        val page = (json as? String)?.let {
            GsonProvider.getGson().fromJson(JsonParser.parseString(it).asJsonObject.get("response"), HPWebPageInteractor.WebPageData::class.java)
        } ?: return
        interactor.webPageData = page
        viewModel.webPageData.postValue(page)
    }
}
