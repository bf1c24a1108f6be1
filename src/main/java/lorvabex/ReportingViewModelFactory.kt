/*
 * A ViewModelProvider factory for four view models. create checks the requested class against each
 * one in turn and builds the first that fits, giving it a fresh Retrofit service from
 * RetrofitHelper.createService called with its API interface and the same string. The analytics
 * model also gets a new SnippetCurator. Any other class is rejected.
 */
package lorvabex

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.utils.markdown.MarkdownParser
import lorvabex.data.LorvaBexAPI
import lorvabex.data.ReportingAPI
import lorvabex.pages.analytics.AnalyticsAPI
import lorvabex.pages.analytics.AnalyticsViewModel
import lorvabex.pages.download.reporting.DownloadReportingAPI
import lorvabex.pages.download.reporting.DownloadReportingViewModel
import lorvabex.viewmodel.LorvaBexViewModel
import lorvabex.viewmodel.ReportingViewModel

/** Makes the owner hub's reporting screens' view models over their network services. */
class ReportingViewModelFactory(context: Context) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked, but a branch is taken only when the built class is modelClass itself
     * or a subclass of it, so the returned object is an instance of T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also matches supertypes, so the branch order decides which model wins.
        // For example, a request for ViewModel::class.java matches here first and gets a
        // DownloadReportingViewModel.
        modelClass.isAssignableFrom(DownloadReportingViewModel::class.java) ->
            DownloadReportingViewModel(RetrofitHelper.createService(DownloadReportingAPI::class.java, "Zomato-Android-Merchant")) as T
        // The analytics model is the only one here that gets a second dependency: a new
        // SnippetCurator built from a new MarkdownParser and SnippetCuratorHelper on every create
        // call.
        modelClass.isAssignableFrom(AnalyticsViewModel::class.java) ->
            AnalyticsViewModel(
                RetrofitHelper.createService(AnalyticsAPI::class.java, "Zomato-Android-Merchant"),
                SnippetCurator(MarkdownParser(), SnippetCuratorHelper()),
            ) as T
        // Each branch builds a new service and a new model per call; nothing is cached between
        // calls.
        modelClass.isAssignableFrom(ReportingViewModel::class.java) ->
            ReportingViewModel(RetrofitHelper.createService(ReportingAPI::class.java, "Zomato-Android-Merchant")) as T
        modelClass.isAssignableFrom(LorvaBexViewModel::class.java) ->
            LorvaBexViewModel(RetrofitHelper.createService(LorvaBexAPI::class.java, "Zomato-Android-Merchant")) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
