package com.zomato.chatsdk.chatuikit.init

import android.app.Application
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider

/** The chat UI kit's set-up: the application and the UI-kit bridge, set by ChatSdkInitializer.init. */
object ChatSDKInit {
    lateinit var application: Application
    var communicator: AnalyticsProvider? = null
}
