package com.zomato.android.zcommons.utils

import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.commons.network.NetworkConfigHolder

/** The server urls the commons kit's calls go to. */
object UrlValidator {
    /** The api server of the module registered under [commonsKitTag]: its network configuration's endpoint. */
    fun getBaseUrl(commonsKitTag: String): String =
        NetworkConfigHolder.getNetworkConfig(ClickActionHandlerRegistry.getNetworkTag(commonsKitTag)).preferences.apiEndpoint.orEmpty()
}
