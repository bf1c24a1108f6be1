package com.zomato.android.zcommons.referralScratchCard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.network.Resource
import kotlinx.coroutines.launch

/** The scratch card page's list model: which load ([requestType]) its last result answers. */
class ReferralScratchCardViewModel(private val service: RewardsAPIService) : ViewModel() {
    var requestType: RequestType? = null

    /** The page as last loaded: loading, then its data or the error's message. */
    val pageLiveData = MutableLiveData<Resource<ReferralScratchCardData>>()

    /** Loads the page from its first item (also its retry): [params] a reward's (none for the page itself), [pageParams] the page's. */
    fun loadScratchCard(params: String?, pageParams: String?) {
        requestType = RequestType.INITIAL
        pageLiveData.postValue(Resource(Resource.Status.LOADING))
        viewModelScope.launch {
            val result = try {
                val response = service.fetchScratchCardPage(params, pageParams)
                val body = response.body()
                if (response.isSuccessful && body != null) Resource(Resource.Status.SUCCESS, body)
                else Resource(Resource.Status.ERROR, null, response.message())
            } catch (e: Exception) {
                Resource(Resource.Status.ERROR, null, e.message)
            }
            pageLiveData.postValue(result)
        }
    }
}
