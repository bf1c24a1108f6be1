package com.zomato.chatsdk.utils.helpers

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatcorekit.init.AccessTokenResult
import com.zomato.chatsdk.chatcorekit.init.UserConfigResult
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionsConfig
import com.zomato.chatsdk.chatcorekit.network.response.ChatConfigData
import com.zomato.chatsdk.chatcorekit.network.response.ChatFileData
import com.zomato.chatsdk.chatcorekit.network.response.PubSubConfigResponse
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.mqtt.MqttConnectActionListener
import com.zomato.mqtt.MqttConnectionManager
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.MqttSubscriber
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import java.io.Serializable

/** Where the chat SDK sends the user for an action it can't handle inside the chat. */
object ChatActionRouter {
    /** Opens [deeplink] with whichever screen of the app (or another app) handles it, with [extras]. */
    @JvmStatic
    fun openDeeplink(context: Context?, deeplink: String?, extras: Bundle?) {
        if (context == null || deeplink.isNullOrBlank()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(context.packageName)
        extras?.let { intent.putExtras(it) }
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AnalyticsTracker2.logException(e)
        }
    }

    /** Opens the file at [uri] in whichever app views it, with leave to read it. */
    @JvmStatic
    fun openFile(context: Context, uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AnalyticsTracker2.logException(e)
        }
    }

    /** Opens the PDF at [pdfUri] in the app that views PDFs; nothing without an address. */
    @JvmStatic
    fun openPdf(context: Context, pdfUri: Uri?) {
        pdfUri ?: return
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(pdfUri, "application/pdf")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            AnalyticsTracker2.logException(e)
        }
    }

    /** The file action [data] opens its file from [fragment]; nothing without an address or once the fragment is gone. */
    @JvmStatic
    fun handleFileAction(fragment: Fragment, data: ChatFileData) {
        val url = data.url?.takeIf { it.isNotBlank() } ?: return
        val context = fragment.context ?: return
        openFile(context, Uri.parse(url))
    }

    /** Whether the device has a network that reaches the internet. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = ChatSdkInitializer.requireApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * The outcome of one startup step's calls: (true, -1) when every call succeeded, else (false, the first failed
     * call's status), -1 where the failure carries none.
     */
    fun combineJobResults(results: List<Any?>): Pair<Boolean, Int> {
        for (result in results) {
            val failedCode = when (result) {
                is ApiResponse<*> -> if (result.status == ResponseStatus.SUCCESS) null else -1
                is UserConfigResult -> result.status.takeIf { it != 200 }
                is AccessTokenResult -> result.status.takeIf { it != 200 }
                else -> -1
            }
            if (failedCode != null) return Pair(false, failedCode)
        }
        return Pair(true, -1)
    }

    /**
     * The chat's access token (with the user's profile), from the host; kept with the user's id as the chat's
     * session (the keys the host clears when the session expires), which the chat's calls are signed with.
     */
    suspend fun fetchAccessToken(): Serializable? = ChatSdkInitializer.requireInitInterface().fetchUserConfig().also { result ->
        val user = (result as? UserConfigResult)?.userData ?: return@also
        user.userToken?.let { BasePreferencesManager.putString("chat_sdk_access_token", it) }
        BasePreferencesManager.putString("chat_sdk_user_id", user.userId)
    }

    /**
     * Connects to the broker [config] names and, once connected, subscribes to [topics] and tells [subscriber];
     * a failed connect is reported and tried again later. [outcome] completes with the failure, null once connected.
     */
    fun connectMqtt(
        subscriber: MqttSubscriber,
        config: PubSubConfigResponse?,
        topics: List<MqttTopicConfig>,
        outcome: CompletableDeferred<Throwable?>? = null,
    ) {
        val endpoint = config?.endpoint ?: return
        val manager = MqttConnectionManager(endpoint, MqttCredentials(config.userName, config.password, config.keepAlive))
        val names = topics.map { it.topic }.toTypedArray()
        val subscribed = {
            com.zomato.chatsdk.chatcorekit.utils.ChatUtils.subscribedTopics.addAll(names)
            subscriber.onTopicsChanged(names)
            subscriber.onMessagingConnected()
        }
        // The subscriber hears once the broker acknowledged the topics (messages on them arrive from then on)
        val acknowledged = object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) = subscribed()

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = Unit
        }
        manager.getAsyncClient().connect(manager.buildConnectOptions(), null, object : IMqttActionListener {
            override fun onSuccess(asyncActionToken: IMqttToken?) {
                manager.onConnected()
                // Connected: the connect is over, even when the connection is lost again before its topics are subscribed
                outcome?.complete(null)
                if (names.isEmpty()) return subscribed()
                manager.subscribe(names, topics.map { it.qos }.toIntArray(), acknowledged)
            }

            override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                // The topics are kept with the connection: the try again subscribes them, and the subscriber hears then
                if (names.isNotEmpty()) manager.subscribe(names, topics.map { it.qos }.toIntArray(), acknowledged)
                MqttConnectActionListener(manager).onFailure(asyncActionToken, exception)
                outcome?.complete(exception ?: IllegalStateException("MQTT connect failed"))
            }
        })
    }

    /** The broker the last pub-sub config named, where [setUpMqtt] connects. */
    var brokerEndpoint: String? = null

    /** A topic config the server sent, or null when it names no topic. */
    fun parseConfig(config: MqttTopicConfig?): MqttTopicConfig? = config?.takeIf { it.topic.isNotBlank() }

    /** A value the server sent, or null when it is absent or blank. */
    fun parseValue(value: String?): String? = value?.takeIf { it.isNotBlank() }

    /**
     * The sign-in a pub-sub config gives (null without a user name and password); it names no topic, so the
     * topic is left to the session's. Its broker is kept for [setUpMqtt].
     */
    fun parseMqttConfig(config: PubSubConfigResponse?): Pair<MqttAuthData, MqttTopicConfig?>? {
        val userName = parseValue(config?.userName) ?: return null
        val password = parseValue(config?.password) ?: return null
        brokerEndpoint = parseValue(config?.endpoint) ?: brokerEndpoint
        return Pair(MqttAuthData(userName, password, config?.keepAlive ?: 60), null)
    }

    /** The connect under way, which a second set-up joins (a second client of the same sign-in would drop the first). */
    private var pendingConnect: CompletableDeferred<Throwable?>? = null

    /**
     * Connects to the kept broker with [credentials] and subscribes to [topics]; nothing (null) without both. The
     * connect's outcome is returned.
     */
    fun setUpMqtt(
        subscriber: MqttSubscriber,
        credentials: MqttAuthData?,
        topics: List<MqttTopicConfig>?
    ): Deferred<Throwable?>? {
        credentials ?: return null
        val endpoint = brokerEndpoint ?: return null
        pendingConnect?.takeIf { it.isActive }?.let { return it }
        return CompletableDeferred<Throwable?>().also {
            pendingConnect = it
            connectMqtt(
                subscriber,
                PubSubConfigResponse(endpoint, credentials.mqttUserName, credentials.mqttPassword, credentials.keepAliveTime),
                topics.orEmpty(),
                it
            )
        }
    }

    /** Subscribes the live connection to the channel [topic] and tells [subscriber]; without a connection, a full set-up. */
    fun subscribeToChannel(subscriber: MqttSubscriber, topic: String?, credentials: MqttAuthData?) {
        topic ?: return
        val manager = MqttConnectionManager.mqttClient
        if (manager?.isConnected() == true) {
            manager.subscribe(arrayOf(topic), intArrayOf(1), object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    com.zomato.chatsdk.chatcorekit.utils.ChatUtils.subscribedTopics.add(topic)
                    subscriber.onTopicsChanged(arrayOf(topic))
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = Unit
            })
        } else {
            val pending = pendingConnect?.takeIf { it.isActive }
            if (pending != null) {
                pending.invokeOnCompletion { subscribeToChannel(subscriber, topic, credentials) }
            } else {
                setUpMqtt(subscriber, credentials, listOf(MqttTopicConfig(topic, 1)))
            }
        }
    }

    /** Whether the input's left (attach) button shows in the window's state [config]: unless the window is disabled. */
    fun isLeftButtonVisible(config: ChatConfigData?): Boolean = config?.isDisabled != true

    /** Whether the input's left (attach) button shows: unless [actions] switch every attachment off. */
    fun isLeftButtonVisible(actions: ChatActionsConfig?): Boolean =
        actions == null || listOf(actions.cameraDisabled(), actions.galleryDisabled(), actions.audioDisabled(), actions.locationDisabled())
            .any { it != true }

    /** Whether a new text is sent together with the failed ones: unless the failed-message settings cap it at none. */
    fun isRetryEnabled(): Boolean = ChatConstants.defaultFailedConfig?.failedMessageLimit != 0

    /**
     * The picked [attachments] the chat takes: those of [allowedMimeTypes] up to [maxFileSize] bytes. When a file is
     * too large, [maxFileSizeMessage] is shown once.
     */
    @JvmStatic
    fun filterAttachments(
        context: Context,
        attachments: List<String>,
        allowedMimeTypes: List<String>,
        maxFileSize: Long,
        maxFileSizeMessage: String?,
    ): List<String> {
        var tooLarge = false
        val kept = attachments.filter { uriString ->
            val uri = Uri.parse(uriString)
            val mimeType = context.contentResolver.getType(uri)
                ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(uriString.substringAfterLast('.', "").lowercase())
            val size = runCatching {
                context.contentResolver.openAssetFileDescriptor(uri, "r")?.use { it.length }
            }.getOrNull() ?: uri.path?.let { java.io.File(it).length() } ?: 0L
            val allowed = mimeType != null && allowedMimeTypes.any { it == mimeType || (it.endsWith("/*") && mimeType.startsWith(it.dropLast(1))) }
            if (allowed && size > maxFileSize) tooLarge = true
            allowed && size <= maxFileSize
        }
        if (tooLarge && !maxFileSizeMessage.isNullOrEmpty()) {
            android.widget.Toast.makeText(context, maxFileSizeMessage, android.widget.Toast.LENGTH_SHORT).show()
        }
        return kept
    }
}
