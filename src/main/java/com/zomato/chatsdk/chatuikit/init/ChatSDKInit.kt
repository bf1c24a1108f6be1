package com.zomato.chatsdk.chatuikit.init

import android.app.Application
import android.content.Context
import com.application.services.partner.R
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.providers.AnalyticsProvider
import com.zomato.ui.atomiclib.utils.ViewUtils2

/** The chat UI kit's set-up: the application and the UI-kit bridge, set by ChatSdkInitializer.init. */
object ChatSDKInit {
    lateinit var application: Application
    var communicator: AnalyticsProvider? = null
    val helper = ChatUiKitHelper
    private val config = ChatUiKitConfig()

    @JvmStatic
    fun getConfig(): ChatUiKitConfig = config

    /** The colour resource [id] as a colour. */
    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(application, id)

    @JvmStatic
    fun getDefaultColorData(): ColorData = helper.defaultColor()

    /** The kit's default colour (the chat's accent), under the names the views ask for it by. */
    @JvmStatic
    fun getDefaultColor(): ColorData = helper.defaultColor()

    @JvmStatic
    fun getButtonColor(): ColorData = helper.defaultColor()

    /** The accent colour as a colour (for tinting spinners and icons). */
    @JvmStatic
    fun getThemeColor(context: Context?): Int = (context ?: application).let {
        ViewUtils2.getColorFromData(it, helper.defaultColor()) ?: ContextCompat.getColor(it, R.color.sushi_red_500)
    }

    @JvmStatic
    fun resolveAccentColor(context: Context?): Int = getThemeColor(context)

    @JvmStatic
    fun getDimenFloat(@DimenRes id: Int): Float = application.resources.getDimension(id)

    @JvmStatic
    fun getDimenPixels(@DimenRes id: Int): Int = application.resources.getDimensionPixelSize(id)

    @JvmStatic
    fun getDimensionPixelSize(@DimenRes id: Int): Int = application.resources.getDimensionPixelSize(id)

    /** The dimension [id] in whole pixels, from the application's resources. */
    @JvmStatic
    fun getDimensionPixelOffset(@DimenRes id: Int): Int = application.resources.getDimensionPixelOffset(id)

    /** The UI kit's theme colour, the chat's accent (buttons of the chat's dialogs). */
    @JvmStatic
    fun themeColor(): ColorData = helper.defaultColor()

    /** The tint of a document bubble's file icon. */
    val documentIconColor: ColorData
        get() = ColorData("grey", "600")
}
