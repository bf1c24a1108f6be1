/*
 * Shows a server page in a web view inside a screen. onViewCreated reads the "data" argument into
 * the view model's interactor, as a page when it has a url and otherwise as the server call that
 * gives one. It then attaches the loading, error and page observers to the view's lifecycle, and
 * calls fetchPageData only after that. An error shows as a toast with the server's message or a
 * generic text, and a page that arrives loads its url into the web view.
 */
package com.elsavo.app.v2.webpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.databinding.FragmentHpWebPageBindingImpl
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.navigationview.ObserverDispatcher
import com.elsavo.app.v2.notification.NotificationActionListener

/** A server page inside a screen: its argument "data" is the page (with its url) or the server call that gives it. */
class HPWebPageFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpWebPageBindingImpl

    lateinit var viewModel: WebPageViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_web_page, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[WebPageViewModel::class.java]
        // With missing or blank data both interactor fields stay null, so FetchPageDataAction
        // finds no page and no call url and returns without loading anything.
        arguments?.getString("data")?.takeIf { it.isNotBlank() }?.let { json ->
            val gson = GsonProvider.getGson()
            val page = gson.fromJson(json, HPWebPageInteractor.WebPageData::class.java)
            // The same JSON is parsed twice: first as a page, and only when its url is null or
            // blank again as ApiData, whose "ApiUrl" names the call.
            if (!page?.url.isNullOrBlank()) viewModel.interactor.webPageData = page
            else viewModel.interactor.apiData = gson.fromJson(json, HPWebPageInteractor.ApiData::class.java)
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.backIcon.setOnClickListener(NotificationActionListener(this, ACTION_WEB_PAGE_FRAGMENT_BACK))
        viewModel.isRefreshing.observe(viewLifecycleOwner, ObserverDispatcher(this, 20))
        // Falls back to the generic string when the error, its inner error or its message is null.
        viewModel.errorEvent.observe(viewLifecycleOwner) { error -> showToast(HPToastPOJO(error?.error?.message ?: getString(R.string.something_went_wrong))) }
        // A page whose url is null leaves the web view as it was.
        viewModel.webPageData.observe(viewLifecycleOwner) { page -> page.url?.let { binding.webView.loadUrl(it) } }
        viewModel.fetchPageData()
    }

    private companion object {
        /** NotificationActionListener's back from the page's fragment. */
        const val ACTION_WEB_PAGE_FRAGMENT_BACK = 27
    }
}
