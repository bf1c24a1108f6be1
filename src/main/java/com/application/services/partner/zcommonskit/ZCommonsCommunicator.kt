package com.application.services.partner.zcommonskit

import android.util.Log
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.init.CommonsRegistryEntry

/** The app's side of the commons kit, registered under the app's network tag (MerchantApp.onCreate); its actions' data types go in then. */
object ZCommonsCommunicator : AppCommunicator, CommonsRegistryEntry {
    init {
        CommonsClickActionHandler.registerActionTypes()
    }

    override fun logAndPrintException(e: Throwable) {
        Log.e("MerchantLogger", "Error occured", e)
    }

    // The app registers under the tag its network kit set-up uses (MerchantApp.onCreate).
    override fun getNetworkTag(): String = "Zomato-Android-Merchant"

    override fun getAppTag(): String = "Zomato-Android-Merchant"

    override fun getClickActionHandler(): BaseCommonsClickActionHandler = CommonsClickActionHandler
}
