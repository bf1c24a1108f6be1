package lorvabex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import lorvabex.pages.download.reporting.DownloadReportingAPI
import lorvabex.pages.download.reporting.DownloadReportingViewModel

/** Makes the owner hub's reporting screens' view models over their network services. */
class ReportingViewModelFactory(context: Context) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(DownloadReportingViewModel::class.java) ->
            DownloadReportingViewModel(RetrofitHelper.createService(DownloadReportingAPI::class.java, "Zomato-Android-Merchant")) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
