package com.application.services.partner.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.CustomerInfoAccessResponse
import com.application.services.partner.network.CustomerInfoAccessAPI
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.ui.viewrenderers.SpaceVRModel
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.snippet.SnippetType1Data
import com.application.services.uikit.snippet.SnippetType2Data
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The customer-info access page of the picked outlet: loads it, and registers the outlet (the page
 * the server then gives goes to [accessStateLiveData]).
 */
class CustomerInfoAccessVM : ViewModel() {
    private val api = RetrofitHelper.createService(CustomerInfoAccessAPI::class.java, "Zomato-Android-Merchant")

    val accessStateLiveData = MutableLiveData<CustomerInfoAccessState>()

    /** The page; [silent] leaves out the loading state, keeping what is shown until the page arrives. */
    fun loadCustomerInfoAccess(silent: Boolean): LiveData<CustomerInfoAccessState> = liveData {
        if (!silent) emit(CustomerInfoAccessState.Progress)
        emit(state { api.getPage(AppPreferences.getResId()) })
    }

    /** A refused registration gives a failure; an accepted one the page as it now stands. */
    fun registerCustomerInfoAccess(): LiveData<CustomerInfoAccessState> = liveData {
        emit(CustomerInfoAccessState.Progress)
        val state = state { api.register(AppPreferences.getResId()) }
        if (state is CustomerInfoAccessState.Failure) emit(state) else accessStateLiveData.value = state
    }

    /** Stops the outlet's access (the unregister sheet's action, [UnregisterCustomerInfoAction]). */
    suspend fun unregister(): BaseResponse = api.unregister(AppPreferences.getResId())

    private suspend fun state(call: suspend () -> CustomerInfoAccessResponse): CustomerInfoAccessState =
        runCatching { call() }.fold(
            { if (it.status == "failed") CustomerInfoAccessState.Failure(it.message) else details(it) },
            { CustomerInfoAccessState.Failure(it.message) },
        )

    private fun details(page: CustomerInfoAccessResponse) = CustomerInfoAccessState.InfoAccessDetails(
        buildList {
            add(SnippetType1Data("header", page.title, page.subtitle))
            page.points.orEmpty().forEachIndexed { index, point -> add(SnippetType2Data("point$index", point)) }
            add(SpaceVRModel())
            page.note?.let { add(RowContent(text = it)) }
        },
        page.cta,
    )
}
