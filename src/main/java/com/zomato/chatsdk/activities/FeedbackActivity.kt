package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreApiService
import com.zomato.chatsdk.repositories.FeedbackActivityRepo
import com.zomato.chatsdk.viewmodels.FeedbackActivityVM
import com.zomato.commons.network.retrofit.RetrofitHelper

/**
 * The chat's feedback page: a scrolling column of input rows ([inputsContainer]) for the form of [feedbackId]
 * (asked in [conversationId]), held by [viewModel]; only what the kit's click handlers reach is here (its back
 * arrow goes back, its submit sends the form).
 */
class FeedbackActivity : AppCompatActivity() {

    /** The page's input rows. */
    var inputsContainer: LinearLayout? = null
        private set

    var viewModel: FeedbackActivityVM? = null
        private set

    val feedbackId: String?
        get() = intent?.getStringExtra(KEY_FEEDBACK_ID)

    val conversationId: String?
        get() = intent?.getStringExtra(KEY_CONVERSATION_ID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        inputsContainer = container
        setContentView(ScrollView(this).apply { addView(container) })
        viewModel = ViewModelProvider(this, viewModelFactory {
            initializer {
                FeedbackActivityVM(FeedbackActivityRepo(RetrofitHelper.createService(ChatCoreApiService::class.java, "CHAT")))
            }
        })[FeedbackActivityVM::class.java]
    }

    companion object {
        const val KEY_FEEDBACK_ID = "feedback_id"
        const val KEY_CONVERSATION_ID = "conversation_id"
    }
}
