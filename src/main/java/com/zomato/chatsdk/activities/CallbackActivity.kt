package com.zomato.chatsdk.activities

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zomato.chatsdk.baseClasses.BaseChatSDKActivity
import com.zomato.chatsdk.chatcorekit.network.response.CallbackFooterButtonResponse
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.repositories.CallbackActivityRepo
import com.zomato.chatsdk.viewmodels.CallbackActivityVM
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.mqtt.MqttSubscriber
import com.zomato.ui.atomiclib.data.AlertData

/**
 * The chat's callback screen for the request [KEY_CALLBACK_ID]: its footer button (retry the call, cancel the
 * request after the [alertData] confirmation, or a server action) and the request's view model. The opener
 * hands the button and the confirmation in the intent.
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
        })[CallbackActivityVM::class.java]
    }

    /** The callback screen listens on no topic of its own. */
    override fun onTopicsChanged(topics: Array<String>) {}

    companion object {
        const val KEY_CALLBACK_ID = "callback_id"
        const val KEY_SOURCE = "source"
        const val KEY_FOOTER_BUTTON = "footer_button"
        const val KEY_ALERT_DATA = "alert_data"
    }
}
