package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.init.ChatSdkInitializer

/**
 * Takes a chat link (extra "uri", e.g. .../conversation?flowType=ticketing&id=ticketing-12) and opens
 * the chat screen on the conversation it names, or (.../callback?callback_id=...) a call-back request's page, or
 * (.../feedback?feedback_id=...) a feedback form's page.
 */
class ChatSDKDeepLinkRouter : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.getStringExtra("uri")?.let { Uri.parse(it) }
        if (uri?.path == "/callback") {
            // .../callback?callback_id=...: the page of that call-back request
            startActivity(Intent(this, CallbackActivity::class.java).putExtra(CallbackActivity.KEY_CALLBACK_ID, uri.getQueryParameter("callback_id"))
                .putExtra(CallbackActivity.KEY_SOURCE, "deeplink"))
        } else if (uri?.path == "/feedback") {
            // .../feedback?feedback_id=...: the feedback form of that id
            startActivity(Intent(this, FeedbackActivity::class.java).putExtra(FeedbackActivity.KEY_FEEDBACK_ID, uri.getQueryParameter("feedback_id"))
                .putExtra(FeedbackActivity.KEY_CONVERSATION_ID, uri.getQueryParameter("conversation_id")))
        } else if (uri != null) {
            startActivity(
                ChatSdkInitializer.createIntent(
                    this,
                    conversationId = uri.getQueryParameter("id"),
                    conversationContext = uri.getQueryParameter("flowType"),
                    openedSource = "deeplink"
                )
            )
        }
        finish()
    }
}
