/*
 * Acts as the Android Application and as the host that several SDKs call back into. onCreate sets
 * the static merchantApp and a Gson first, then sets up preferences, the Jumbo communicator, the
 * image loader, the network config, the login kit, the commons manager, the UI kit, the
 * click-action registry, the chat SDK, the supplies module, the payment kit and remote config
 * defaults, in that order. A single try wraps all of these steps, so the first exception skips
 * every step after it and is only logged. Network-kit callbacks mostly forward to
 * networkCommunicator or read NetworkConfig. Chat callbacks forward to chatSdkInit.
 */
package com.application.services.partner

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.s0
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.impl.WorkManagerImpl
import com.application.services.partner.atomic.ZMUIKitBridgeProviderImpl
import com.application.services.partner.chatsdk.ChatSDKInitInterfaceImpl
import com.application.services.partner.network.ZomatoNetworkKitPreferences
import com.application.services.partner.network.oauth.LoginCookieJar
import com.application.services.partner.network.oauth.RenewTokenHelper
import com.application.services.partner.payments.PaymentSdkCommunicatorImpl
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.logException
import com.application.services.partner.utils.MerchantAppNetworkCommunicator
import com.application.services.partner.utils.NetworkConfig
import com.application.services.partner.zcommonskit.ZCommonsCommunicator
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.zmcommonskit.BasePreferenceManager
import com.bumptech.glide.Glide
import com.clevertap.android.sdk.ActivityLifecycleCallback
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.google.android.play.core.splitcompat.SplitCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.init.ClickActionHandlerRegistry
import com.zomato.chatsdk.chatcorekit.init.ChatSdkErrorType
import com.zomato.chatsdk.init.ChatSdkHost
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.commons.common.CommonsManager
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.CommonsNetworkConfig
import com.zomato.commons.network.NetworkConfigHolder
import com.zomato.commons.network.NetworkPreferencesInterface
import com.zomato.loginkit.LoginKitManager
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.zimageloader.ZImageLoader
import java.io.Serializable
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Executors
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

open class MerchantApp : Application(), com.zomato.commons.common.e_2, ChatSdkHost,
    com.zomato.commons.common.b_2, com.zomato.zimageloader.e_2 {

    /**
     * Built when the application object is constructed, before onCreate, so it is ready for
     * network callbacks such as logMessage, D, u, C, A and q.
     */
    val networkCommunicator = MerchantAppNetworkCommunicator()
    /**
     * Backs the chat host members: userToken, the size and count limits, primaryColor, the fetch
     * and restore calls, zdev auth and the downtime title all forward here.
     */
    val chatSdkInit = ChatSDKInitInterfaceImpl()

    companion object {
        // Assigned in onCreate. Reading it through getInstance or getAppContext before then throws
        // UninitializedPropertyAccessException.
        lateinit var merchantApp: MerchantApp
        private var gson: Gson? = null

        @JvmStatic
        fun getInstance(): MerchantApp = merchantApp

        /** The application context. */
        fun getAppContext(): Context = merchantApp

        // If called before onCreate, this creates a Gson and keeps it. onCreate then replaces it
        // with a fresh instance, and later calls return that one.
        fun getGson(): Gson {
            if (gson == null) {
                gson = Gson()
            }
            return gson!!
        }
    }

    /**
     * Built through LifecycleObserverFactory on first read, which is normally the addObserver call
     * in onCreate.
     */
    val lifecycleObserver: AppLifecycleObserver by lazy(LifecycleObserverFactory)

    /**
     * A single background thread for the one task queued in onCreate.
     */
    val executor = Executors.newSingleThreadExecutor()
    override fun onCreate() {
        // Registers CleverTap's activity lifecycle callbacks on this Application before
        // super.onCreate and before anything else in onCreate.
        ActivityLifecycleCallback.register(this)
        super.onCreate()
        // Must come before every later step that reaches the app through getInstance or
        // getAppContext, because merchantApp is lateinit.
        merchantApp = this
        gson = Gson()
        // Any Exception in these steps skips all later steps. It is only logged, so the app keeps
        // running with whatever was set up before the failure.
        try {
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)
            BasePreferencesManager.initialize(this)
            CommonsManager.c = null
            // Keeps an existing communicator if one is already set, so Jumbo and later readers of
            // instance share one object.
            if (MerchantJumboAppCommunicator.instance == null) {
                MerchantJumboAppCommunicator.instance = MerchantJumboAppCommunicator()
            }
            Jumbo.a(MerchantJumboAppCommunicator.instance)
            ResourceUtils2.mContext = this
            // Mode 0 is Context.MODE_PRIVATE.
            BasePreferenceManager.sharedPreferences = getSharedPreferences("application_settings", 0)
            // The install's device id, made once: the device-details upload and the order actions send it.
            if (AppPreferences.getAppId().isEmpty()) AppPreferences.storeString("app_id", UUID.randomUUID().toString())
            ZImageLoader.z(this)
            // The preferences are created lazily here or in isTestBuild, whichever runs first.
            if (ZomatoNetworkKitPreferences.instance == null) {
                ZomatoNetworkKitPreferences.instance = ZomatoNetworkKitPreferences()
            }
            val networkPreferences = ZomatoNetworkKitPreferences.instance as NetworkPreferencesInterface
            // The client name string here also serves as the click-action handler key further
            // down.
            NetworkConfigHolder.initialize(
                this,
                CommonsNetworkConfig(networkPreferences),
                this,
                "Zomato-Android-Merchant"
            )
            // Runs s0(this, 20) on the background executor instead of the main thread.
            executor.execute(s0(this, 20))
            // Read through ResourceUtils2.mContext, which was set to this app a few steps earlier.
            val googleRequestIdToken = ResourceUtils2.mContext.resources.getString(R.string.google_request_id_token)
            LoginKitManager.a_2.b(this, googleRequestIdToken)
            val commonsConfig = CommonsManager.getInstance()
            commonsConfig.a = this
            commonsConfig.b = this
            val bridgeProvider = ZMUIKitBridgeProviderImpl()
            AtomicInitHolder.context = this
            AtomicInitHolder.provider = bridgeProvider
            // ZCommonsCommunicator serves both as the commons communicator and as the click-action
            // handler registered under the client name.
            AppCommunicator.communicator = ZCommonsCommunicator
            AppCommunicator.context = this
            ClickActionHandlerRegistry.handlers.put("Zomato-Android-Merchant", ZCommonsCommunicator)
            // This app implements ChatSdkHost, and its chat members below forward to chatSdkInit.
            ChatSdkInitializer.init(this, this)
            // The supplies module's host side: what it calls to leave, refresh the session or open chat.
            ElsaVoManager.state = HPEventCallback()
            // The payment kit's host side and its services on the app's server.
            PaymentSdkCommunicatorImpl.init()
            // The task queued above still runs to completion, but any later execute call on this
            // executor is rejected.
            executor.shutdown()
            // Remote config's in-app defaults: the orders tab's polling interval (ms), read as a number.
            // Last: without a FirebaseApp, getInstance throws.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("poll_delay_ms" to 30_000L))
        } catch (ex: Exception) {
            // Goes through logAndPrintException, which drops null and logs everything else under
            // the MerchantLogger tag.
            logAndPrintException(ex)
        }
    }

    override fun logMessage(m: String?) {
        // Forwards each log message to networkCommunicator.i.
        networkCommunicator.i(m)
    }

    override fun logError(value: String?) {
    }

    override fun clearSession() {
    }

    override fun resetTheme() {
    }

    override fun enableForceServer() {
    }

    /**
     * Returns the stored user id, not the app_id generated in onCreate.
     */
    override fun getUserDeviceId(): String {
        return AppPreferences.getUserId()
    }

    override fun logWarning(s: String?) {
    }

    override fun trackEvent(first: String?, second: String?, flag: Boolean) {
    }

    /**
     * Returns a fixed literal instead of reading the installed package version.
     */
    override fun getAppVersion(): String {
        MerchantAppNetworkCommunicator()
        return "5.16.5"
    }

    override fun getClientVersionCode() {
    }

    /**
     * May be called before onCreate's network setup, so it creates the preferences itself if needed.
     */
    override fun isTestBuild(): Boolean {
        if (ZomatoNetworkKitPreferences.instance == null) {
            ZomatoNetworkKitPreferences.instance = ZomatoNetworkKitPreferences()
        }
        return (ZomatoNetworkKitPreferences.instance as NetworkPreferencesInterface).isTestBuild()
    }


    override fun logException(e: Throwable) {
    }

    override fun c(cache: String?) {
    }

    override fun getDeeplink() {
    }

    override fun openNewTicket(context: Activity?, text: String?) {
    }

    override fun getSupportNumber() {
    }

    override fun getSSLPinningState() {
    }

    /**
     * Read from chatSdkInit on each access, never cached here.
     */
    override val userToken: String
        get() = chatSdkInit.userToken

    override fun getTextSize(params: ChatSdkErrorType?): Int {
        return chatSdkInit.getTextSize(params)
    }

    override fun getMaxImageCount(params: ChatSdkErrorType?): Int {
        return chatSdkInit.getMaxImageCount(params)
    }

    override fun clearCache() {
    }

    override suspend fun fetchUserConfig(): Serializable? {
        return chatSdkInit.fetchUserConfig()
    }



    override fun setAppVersion(tag: String) {
    }

    override fun getApiKey() {
    }
    /**
     * Logs directly with android.util.Log, while logAndPrintException goes through the
     * logException extension.
     */
    override fun E(ex: Throwable?) {
        Log.e("MerchantLogger", "Error occured", ex)
    }

    override fun B(url: String) {
    }

    override fun F(url: HttpUrl): String {
        return ""
    }

    override val isStagingServerEnabled: Boolean
        get() = chatSdkInit.isStagingServerEnabled

    override fun q() {
        networkCommunicator.q()
    }

    /**
     * Returns the same result as fetchUserConfig(); both delegate to chatSdkInit.fetchUserConfig().
     */
    override suspend fun fetchUserProfile(): Serializable? {
        return chatSdkInit.fetchUserConfig()
    }

    override fun sendEvent(first: String?, second: String?, third: String?) {
    }

    override fun p(): String? {
        MerchantAppNetworkCommunicator()
        return "zomato_android_merchant"
    }

    override fun v() {
    }

    override fun D(): HashMap<String, String> {
        // The headers come from networkCommunicator, whereas getCommonHeaders returns a new empty
        // map.
        return networkCommunicator.getHeaders()
    }

    override fun u(request: Request, response: Response) {
        networkCommunicator.u(request, response)
    }

    override val primaryColor: ColorData?
        get() = chatSdkInit.primaryColor

    override fun C() {
        networkCommunicator.C()
    }

    override fun S(request: Request) {
    }

    override fun z() {
        RenewTokenHelper.renewToken()
    }

    /**
     * Each call builds a new LoginCookieJar instance.
     */
    override fun Z(): CookieJar {
        return LoginCookieJar()
    }

    override fun A() {
        networkCommunicator.A()
    }

    override fun getCommonHeaders(): HashMap<String, String> {

        return HashMap()
    }

    /**
     * Each call builds a default OkHttpClient, with none of the NetworkConfig timeouts or flags
     * applied.
     */
    override fun g0(): OkHttpClient? {
        return OkHttpClient()
    }

    override suspend fun restoreState(
        args: Serializable?,
        bundle: Bundle?
    ): Serializable? {
        return chatSdkInit.restoreState(args, bundle)
    }

    override fun j(): Boolean {
        // Reads the remote-config flag on every call, so the result follows the currently active
        // config.
        return RemoteConfig.getBoolean("is_network_kit_integration_enabled_in_auth")
    }

    override fun e0(): Boolean {
       // This member and the NetworkConfig readers below read the value at call time instead of
       // caching it.
       return NetworkConfig.isRetryEnabled
    }

    override fun s(): Boolean {
        return NetworkConfig.isHttp2Enabled
    }

    override fun Q(): Int {
       // Falls back to 0 when no country_id is stored.
       return AppPreferences.getPreferenceInt("country_id", 0)
    }
    override fun N() {
    }

    override fun r(): Boolean {
        return NetworkConfig.isCacheEnabled

    }

    override fun y(): Int {
        // The stored timeout is narrowed with toInt before it is returned.
        return NetworkConfig.connectTimeout.toInt()
    }

    override fun a0(): Boolean {
        return false
    }

    override val themeName: String
        get() = "zomato_android_merchant"

    override fun f0() = NetworkConfig.isLoggingEnabled

    override fun h0() {
    }

    override fun V(): Int {
        return NetworkConfig.readTimeout.toInt()

    }

    override fun K(): Boolean {
        return true

    }

    override fun M(): Boolean {
        return NetworkConfig.isCompressionEnabled
    }

    override fun T(): Boolean {
        return NetworkConfig.isTracingEnabled
    }

    override fun logAndPrintException(e: Throwable?) {
        // A null throwable is ignored without logging.
        e?.let {
            "MerchantLogger".logException(it, "Error occured")
        }
    }
    override fun I() {
    }

    override fun x() {
    }

    override fun t() {
    }

    override fun refreshZdevAuth() {
        chatSdkInit.refreshZdevAuth()
    }

    override fun getDowntimeHeaderTitle(): String {
        return chatSdkInit.getDowntimeHeaderTitle()
    }

    override fun Y() {


    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs SplitCompat once the base context is attached, so code and resources from
        // installed split modules can be loaded.
        SplitCompat.install(this)
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Clears Glide's memory cache at every trim level, not only the critical ones.
        Glide.get(this).clearMemory()
    }
    /**
     * Returns WorkManager's process-wide implementation instance for this context.
     */
    fun getWorkManager(): WorkManagerImpl = WorkManagerImpl.getInstance(this)

}
