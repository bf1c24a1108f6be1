package com.application.services.partner.zcommonskit

import android.util.Log
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.init.CommonsRegistryEntry

/** The app's side of the commons kit, registered under the app's network tag. */
object ZCommonsCommunicator : AppCommunicator, CommonsRegistryEntry {
    override fun logAndPrintException(e: Throwable?) {
        Log.e("MerchantLogger", "Error occured", e)
    }
}
