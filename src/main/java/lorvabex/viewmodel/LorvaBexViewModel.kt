package lorvabex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.model.common.CarouselBannerRVData
import com.application.services.partner.data.model.common.GenericBannerRVData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lorvabex.data.LorvaBexAPI

/**
 * The owner hub's home over [api]: [events] carries the page's rows (made by [CuratedFinalDataCoroutine]) after each
 * load, [bannerData] the same rows for the banner carousel's state.
 */
class LorvaBexViewModel(private val api: LorvaBexAPI) : ViewModel() {

    private val _events = MutableLiveData<List<ListItem>>()
    val events: LiveData<List<ListItem>> = _events

    private val _bannerData = MutableLiveData<List<ListItem>>()
    val bannerData: LiveData<List<ListItem>> = _bannerData

    /** Loads the home and publishes its rows; a failed load leaves the rows shown as they are. */
    fun loadData() {
        viewModelScope.launch {
            val items = withContext(Dispatchers.IO) {
                val home = try {
                    api.getHome().data
                } catch (e: Exception) {
                    null
                } ?: return@withContext null
                ArrayList<ListItem>().also { CuratedFinalDataCoroutine(home, it).curateFinalData() }
            } ?: return@launch publish(_events.value.orEmpty())
            publish(items)
        }
    }

    fun onPullToRefresh() = loadData()

    /** Takes banner [bannerId] off the carousel (the carousel goes when it was the last) and tells the server. */
    fun dismissBanner(bannerId: Int) {
        val rows = _events.value.orEmpty().mapNotNull { row ->
            if (row !is CarouselBannerRVData) return@mapNotNull row
            val left = row.bannerItems?.filterNot { (it as? GenericBannerRVData)?.id == bannerId }
            if (left.isNullOrEmpty()) null else row.copy(bannerItems = left)
        }
        publish(rows)
        viewModelScope.launch {
            try {
                api.dismissBanner(bannerId)
            } catch (e: Exception) {
                // The banner is off this page already; the server offers it again on a later load.
            }
        }
    }

    private fun publish(rows: List<ListItem>) {
        _bannerData.value = rows
        _events.value = rows
    }
}
