package com.zomato.chatsdk.chatuikit.init

import android.app.Application
import androidx.annotation.DimenRes
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider

/** The chat UI kit's set-up: the application and the UI-kit bridge, set by ChatSdkInitializer.init. */
object ChatSDKInit {
    lateinit var application: Application
    var communicator: AnalyticsProvider? = null

    /** The dimension [id] in whole pixels, from the application's resources. */
    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = application.resources.getDimensionPixelOffset(id)

    /** The UI kit's theme colour (buttons of the chat's dialogs). */
    @JvmStatic
    fun themeColor(): ColorData = ColorData("theme", "500")

    /** The tint of a document bubble's file icon. */
    val documentIconColor: ColorData
        get() = ColorData("grey", "600")
}
