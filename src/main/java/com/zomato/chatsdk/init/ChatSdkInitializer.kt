/*
 * Holds the process-wide Application and host, and wires the chat SDK into the shared commons,
 * media, network, UI kit and MQTT libraries. init must run first: it stores both references, and
 * while they are null every require method logs an exception to AnalyticsTracker2 and throws
 * ChatSdkInitializationException. ChatSdkInitImpl reads the host and Application through these
 * methods, so its callbacks fail the same way before init. createIntent only builds the launch
 * Intent for ChatSDKMainActivity and reads neither reference.
 */
package com.zomato.chatsdk.init

import android.app.Application
import android.content.Context
import android.content.Intent
import com.application.services.partner.atomic.ZMUIKitBridgeProviderImpl
import com.google.gson.Gson
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.chatsdk.chatcorekit.network.helpers.ChatNetworkPreferences
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.CommonsContextHolder
import com.zomato.commons.network.CommonsNetworkConfig
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.certificatePinning.CertificatePinningManager
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.init.MqttInitializer
import com.zomato.android.zmediakit.init.MediaKitInit
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import java.io.Serializable

/**
 * Public initializer for Chat SDK.
 * Call `init(Application, ChatSdkHost)` once from the Application class.
 */
object ChatSdkInitializer {

    /**
     * Set by init and never cleared here; while it is null, requireApplication and requireContext
     * throw.
     */
    var application: Application? = null
    var initInterface: ChatSdkHost? = null
    /**
     * Built on the first read of value and then cached. The communicator's Gson is used only if
     * AtomicInitHolder.provider is already set at that moment; otherwise a plain Gson is kept
     * for the life of the process.
     */
    val gsonLazy = lazy { AtomicInitHolder.provider?.getGson() ?: Gson() }
    var sdkTag: String? = null

    @JvmStatic
    fun createIntent(
        context: Context,
        conversationId: String? = null,
        conversationContext: String? = null,
        conversation: ChatConfigResponse? = null,
        payloadApiVars: HashMap<String, String>? = null,
        openedSource: String? = null,
        sendMessageText: String? = null,
        inputMessageText: String? = null,
    ): Intent {
        val intent = Intent(context, ChatSDKMainActivity::class.java)
        intent.putExtra("EXTRA_CONVERSATION_ID", conversationId)
        intent.putExtra("EXTRA_CONVERSATION_CONTEXT", conversationContext)
        intent.putExtra("EXTRA_CONVERSATION", conversation)
        // The MQTT config and auth extras are always null. The cast picks a single putExtra
        // overload, since a bare null would match several.
        intent.putExtra("EXTRA_USER_MQTT_CONFIG", null as Serializable?)
        intent.putExtra("EXTRA_MQTT_AUTH_DATA", null as Serializable?)
        intent.putExtra("EXTRA_PAYLOAD_API_VARS", payloadApiVars)
        intent.putExtra("EXTRA_OPENED_SOURCE", openedSource)
        intent.putExtra("EXTRA_SEND_MESSAGE_TEXT", sendMessageText)
        intent.putExtra("EXTRA_INPUT_MESSAGE_TEXT", inputMessageText)
        return intent
    }

    fun requireApplication(): Application {
        return application
            ?: run {
                // Logs a fresh NullPointerException with the flag true before throwing, so a
                // missing init reaches AnalyticsTracker2 even if the caller catches the throw.
                val e = NullPointerException()
                AnalyticsTracker2.logException(e, true)
                throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
            }
    }

    @JvmStatic
    fun requireContext(): Application {
        return application
            ?: run {
                val e = NullPointerException()
                AnalyticsTracker2.logException(e, true)
                throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
            }
    }

    /**
     * Throws when init has not stored a host. The NullPointerException is logged without the true
     * flag that the Application checks pass.
     */
    fun requireInitInterface(): ChatSdkHost {
        return initInterface
            ?: run {
                val e = NullPointerException()
                AnalyticsTracker2.logException(e)
                throw ChatSdkInitializationException("Please initialize Chat SDK in Application Class..")
            }
    }

    /**
     * Initialize the Chat SDK. Call once at app startup.
     */
    @JvmStatic
    fun init(applicationContext: Application, initInterface: ChatSdkHost) {

        // Both references are stored first, because every require call that follows, and every
        // callback registered below, reads them.
        application = applicationContext
        this.initInterface = initInterface

        // Preferences must be ready before ChatSdkInitImpl reads the client id or user fields from
        // them.
        BasePreferencesManager.initialize(requireApplication())

        // Registers the shared companion instance as the CHAT entry in the click-action registry.
        ClickActionHandlerRegistry.handlers.put(
            "CHAT",
            NoOpCommonsInit.instance,
        )

        requireApplication()
        // Shared callbacks are only set when none are registered yet
        val chatSdkInitImpl =
            if (MediaKitInit.communicator != null) null else ChatSdkInitImpl.instance
        // A media-kit communicator that is already set is kept; the singleton is assigned only
        // when none is set.
        if (chatSdkInitImpl != null) {
            MediaKitInit.communicator = chatSdkInitImpl
        }

        // Unlike the media kit, the chat core callbacks are replaced on every init with a new
        // ChatSdkInitImpl.
        ChatUtils.chatCoreCallbacks = ChatSdkInitImpl()

        val application = requireApplication()
        val commonsNetworkConfig = CommonsNetworkConfig(ChatNetworkPreferences())
        CommonsContextHolder.context = application
        // The default network config and the ResourceUtils context are set only when no default
        // exists yet.
        if (NetworkConfigHolder.defaultConfig == null) {
            ResourceUtils.context = application
            NetworkConfigHolder.initialize(null)
        }
        // The CHAT config is added only once, so a repeated init keeps the first one, even though
        // a new CommonsNetworkConfig is built each time.
        if (!NetworkConfigHolder.hasConfig(
                "CHAT")
        ) {
            NetworkConfigHolder.addConfig(
                "CHAT",
                commonsNetworkConfig,
            )
        }
        // SSL pinning is turned off for the CHAT tag, and Retrofit for that tag is set up only
        // after its network config is registered.
        CertificatePinningManager.setTagSpecificSSLPinning("CHAT", false)
        RetrofitHelper.initRetrofit("CHAT")
        val application2 = requireApplication()
        val uiKitCommunicator = ZMUIKitBridgeProviderImpl()
        // AtomicInitHolder.provider is not set here, so gsonLazy falls back to a plain Gson unless
        // the provider is set before the first read.
        AtomicInitHolder.context = application2
        ChatSDKInit.application = application2
        ChatSDKInit.communicator = uiKitCommunicator
        // MQTT gets its own new NoOpCommonsInit, separate from the instance registered for click
        // actions.
        MqttInitializer.communicator = NoOpCommonsInit()
    }
}
