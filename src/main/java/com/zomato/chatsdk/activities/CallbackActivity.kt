package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.zomato.android.zmediakit.photos.photos.view.ViewClickDispatcher
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.viewmodels.InitialStartupExceptionHandler
import com.zomato.chatsdk.viewmodels.InitialStartupFlow
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.CallbackFooterButtonResponse
import com.zomato.chatsdk.chatcorekit.network.response.ChatSessionType
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.AlertData

/**
 * The chat's callback screen for the request [KEY_CALLBACK_ID]: the request's state and its footer button (retry the
 * call, cancel the request after the [alertData] confirmation, or a server action), over the request's view model,
 * whose start-up (tokens, broker, the request's conversation, live connection) runs as the screen opens. The opener
 * may hand the button and the confirmation in the intent.
 */
class CallbackActivity : BaseChatSDKActivity(), MqttSubscriber {

    private var footerButtonResponse: CallbackFooterButtonResponse? = null
    private var callbackViewModel: CallbackActivityVM? = null

    /** The confirmation shown before the request is cancelled. */
    var alertData: AlertData? = null
        private set

    fun getFooterButtonResponse(): CallbackFooterButtonResponse? = footerButtonResponse

    fun getCallbackViewModel(): CallbackActivityVM? = callbackViewModel

    override fun getScreenName(): String = "CallbackActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        footerButtonResponse = intent.getSerializableExtra(KEY_FOOTER_BUTTON) as? CallbackFooterButtonResponse
        alertData = intent.getSerializableExtra(KEY_ALERT_DATA) as? AlertData
        val callbackId = intent.getStringExtra(KEY_CALLBACK_ID)
        val source = intent.getStringExtra(KEY_SOURCE)
        callbackViewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                CallbackActivityVM(
                    CallbackActivityRepo(RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT"), callbackId),
                    this@CallbackActivity,
                    source,
                )
            }
        })[CallbackActivityVM::class.java].also { it.mqttClient = this }
        // The page: the request's state and its footer button (without one from the opener, it cancels the request
        // after a confirmation).
        if (footerButtonResponse == null) {
            footerButtonResponse = CallbackFooterButtonResponse(CallbackFooterButtonResponse.Body().apply { actionId = "cancel_callback" })
            alertData = alertData ?: AlertData().apply {
                title = TextData(getString(R.string.chat_sdk_callback_cancel_title))
                positiveAction = ButtonData().apply { text = getString(R.string.chat_sdk_callback_cancel_confirm) }
            }
        }
        val status = ZTextView(this)
        val footer = ZButton(this).apply {
            text = getString(R.string.chat_sdk_callback_cancel)
            setOnClickListener(ViewClickDispatcher(this@CallbackActivity, 3))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(status)
            addView(footer)
        })
        val vm = callbackViewModel ?: return
        fun showCancelled() {
            status.setText(R.string.chat_sdk_callback_cancelled)
            footer.visibility = View.GONE
        }
        // the request as the server gives it: one whose session is resolved is cancelled, with nothing to cancel
        vm.startupCompletedLiveData.observe(this) {
            if (vm.status == ChatSessionType.resolved) showCancelled() else status.setText(R.string.chat_sdk_callback_requested)
        }
        vm.startupErrorLiveData.observe(this) { status.setText(R.string.chat_sdk_callback_failed) }
        // a cancel the server refuses says why
        vm.cancelResponse.observe(this) { if (it.status == ResponseStatus.SUCCESS) showCancelled() else status.text = it.message }
        lifecycleScope.launch(InitialStartupExceptionHandler()) { InitialStartupFlow(System.currentTimeMillis(), vm).run(this) }
    }

    /** The request's topics are subscribed: the live connection is (back) up. */
    override fun onTopicsChanged(topics: Array<String>) {
        callbackViewModel?.onReconnect()
    }

    companion object {
        const val KEY_CALLBACK_ID = "callback_id"
        const val KEY_SOURCE = "source"
        const val KEY_FOOTER_BUTTON = "footer_button"
        const val KEY_ALERT_DATA = "alert_data"
    }
}
