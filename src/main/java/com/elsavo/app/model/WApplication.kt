package com.elsavo.app.model

import android.app.Application
import com.application.services.partner.MerchantApp

/** The supplies module's handle on the application it runs in: the partner app's. */
object WApplication {
    @JvmStatic
    fun getInstance(): Application = MerchantApp.merchantApp
}
