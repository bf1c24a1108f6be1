/*
 * Exposes web page screen state as LiveData and one-shot events, restores interactor fields from a
 * saved Bundle, and loads page data off the main thread. restoreState fills the interactor from
 * saved values, and fetchPageData passes this view model to FetchPageDataAction.
 */
package com.elsavo.app.v2.webpage

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SingleLiveEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WebPageViewModel(app: Application) :
    BaseHPVM<WebPageState, HPWebPageInteractor>(app) {

    val webPageData = MutableLiveData<HPWebPageInteractor.WebPageData>()
    val refreshedPageData = MutableLiveData<HPWebPageInteractor.WebPageData>()
    val backButtonVisible = SingleLiveEvent<Boolean>()
    val navigationEvents = SingleLiveEvent<HPWebPageInteractor.NavigationEvent>()

    /**
     * Both share viewModelScope, so their coroutines are cancelled when the view model is cleared.
     */
    init {
        repository = WebPageState(viewModelScope)
        interactor = HPWebPageInteractor(viewModelScope)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        savedInstanceState?.getParcelable<HPWebPageInteractor.ApiData>("api_data")?.let { apiData ->
            interactor.apiData = apiData
        }
        savedInstanceState?.getParcelable<HPWebPageInteractor.WebPageData>("web_page_data")?.let { webPageData ->
            interactor.webPageData = webPageData
        }
        // A null bundle sets showBackButton to null, while a bundle without the key yields false.
        interactor.showBackButton = savedInstanceState?.getBoolean("SHOW_BACK_BUTTON")
    }

    fun fetchPageData(){
        // The IO dispatcher keeps the fetch off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            FetchPageDataAction(this@WebPageViewModel).run()
        }
    }
}
