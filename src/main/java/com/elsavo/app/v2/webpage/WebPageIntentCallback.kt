package com.elsavo.app.v2.webpage

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.elsavo.app.v2.notification.utilities.RedirectionController

/** A web page's action the module can't open itself: the page's address opens in the phone's browser instead. */
class WebPageIntentCallback(
    private val fragment: HPWebPageFragment,
    private val webPageData: HPWebPageInteractor.WebPageData,
) : (RedirectionController.RedirectionRequest) -> Unit {

    override fun invoke(request: RedirectionController.RedirectionRequest) {
        val context = fragment.context ?: return
        openPageInBrowser(context, webPageData)
    }
}

/** Opens [webPageData]'s address in the phone's browser from [context]; nothing without an address. */
internal fun openPageInBrowser(context: Context, webPageData: HPWebPageInteractor.WebPageData) {
    val url = webPageData.url ?: return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}
