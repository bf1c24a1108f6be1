package com.elsavo.app.v2.webpage

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.databinding.HpWebPageBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.notification.NotificationActionListener
import com.elsavo.app.v2.nps.SwitchObserver
import com.elsavo.app.v2.orderdetails.reportissues.ChangeDispatchObserver
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver

/**
 * A server page in the module: its intent's "data" (a redirection request's data) is the page ([HPWebPageInteractor.WebPageData], with its
 * url) or the server call that gives it ([HPWebPageInteractor.ApiData]); the page opens with the user's token and
 * outlet as cookies, with its button under it and a back button that goes back in the page's history first.
 */
class HPWebPageActivity : BaseHPActivity() {

    private lateinit var binding: HpWebPageBinding

    lateinit var viewModel: WebPageViewModel

    fun getBinding(): HpWebPageBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_web_page)
        viewModel = ViewModelProvider(this)[WebPageViewModel::class.java]
        if (savedInstanceState != null) {
            viewModel.restoreState(savedInstanceState)
        } else {
            readRequest(intent.getStringExtra("data"))
        }
        binding.backIcon.setOnClickListener(NotificationActionListener(this, ACTION_WEB_PAGE_BACK))

        viewModel.webPageData.observe(this, ObserverDispatcher(this, 19))
        viewModel.refreshedPageData.observe(this, SwitchObserver(this, 12))
        viewModel.backButtonVisible.observe(this, ChangeDispatchObserver(this, 11))
        viewModel.isRefreshing.observe(this, DispatchingObserver(this, 6))
        viewModel.errorEvent.observe(this) { showError(it) }
        viewModel.navigationEvents.observe(this) {
            if (it == HPWebPageInteractor.NavigationEvent.BACK) navigateBack() else finishPage()
        }
        viewModel.fetchPageData()
    }

    /** The request's data: a page with its url, else the server call that gives the page. */
    private fun readRequest(json: String?) {
        val interactor = viewModel.interactor
        interactor.showBackButton = true
        if (json.isNullOrBlank()) return
        val gson = GsonProvider.getGson()
        val page = gson.fromJson(json, HPWebPageInteractor.WebPageData::class.java)
        if (!page?.url.isNullOrBlank()) {
            interactor.webPageData = page
        } else {
            interactor.apiData = gson.fromJson(json, HPWebPageInteractor.ApiData::class.java)
        }
    }

    /** The back button and the page's title, as the page asks. */
    fun renderWebPageToolbar() {
        val interactor = viewModel.interactor
        binding.backIcon.visibility = if (interactor.showBackButton != false) View.VISIBLE else View.GONE
        binding.titleText.text = interactor.webPageData?.title
    }

    /** Back in the page's history, or the screen closes at its start. */
    fun navigateBack() {
        if (binding.webView.canGoBack()) binding.webView.goBack() else finishPage()
    }

    fun finishPage() = finish()

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = navigateBack()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val interactor = viewModel.interactor
        outState.putParcelable("api_data", interactor.apiData)
        outState.putParcelable("web_page_data", interactor.webPageData)
        outState.putBoolean("SHOW_BACK_BUTTON", interactor.showBackButton != false)
    }

    private companion object {
        /** NotificationActionListener's back in the page's history. */
        const val ACTION_WEB_PAGE_BACK = 26
    }
}
