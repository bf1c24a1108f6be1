package com.application.services.partner.ui.fragments

import android.view.View
import com.application.services.partner.R
import com.application.services.partner.utils.WebViewClientImpl
import com.application.services.uikit.utils.ViewUtils2

/** The web page's loading: the bar at the top runs while a page loads, and a failed load is told. */
class WebViewNavigationCallbacks(private val fragment: WebViewSupportFragment) : WebViewClientImpl.Callback {
    private fun progressBar(): View? = fragment.view?.findViewById(R.id.top_indeterminate_progress_bar)

    override fun onPageStarted(url: String?) {
        progressBar()?.visibility = View.VISIBLE
    }

    override fun onPageFinished(url: String?) {
        progressBar()?.visibility = View.GONE
    }

    override fun onPageError(description: String?) {
        progressBar()?.visibility = View.GONE
        fragment.context?.let { ViewUtils2.showToast(it, description) }
    }
}
