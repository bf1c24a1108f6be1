package com.elsavo.app.v2.webpage

import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The web page activity's action the module can't open itself: the page's address opens in the phone's browser instead. */
class WebPageRedirectionCallback(
    private val activity: HPWebPageActivity,
    private val webPageData: HPWebPageInteractor.WebPageData,
) : (RedirectionController.RedirectionRequest) -> Unit {

    override fun invoke(request: RedirectionController.RedirectionRequest) = openPageInBrowser(activity, webPageData)
}
