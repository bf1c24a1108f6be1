package com.application.services.partner

import com.application.services.partner.data.repos.TabbedActivityRepo
import com.application.services.partner.network.TabbedActivityAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

/** The app-wide services the home screen's view models are built with. */
class AppComponent(val app: MerchantApp) {
    val tabbedActivityRepo: TabbedActivityRepo by lazy {
        TabbedActivityRepo(RetrofitHelper.createService(TabbedActivityAPI::class.java, "Zomato-Android-Merchant"))
    }
}
