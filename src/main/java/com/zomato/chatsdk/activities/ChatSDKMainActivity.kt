package com.zomato.chatsdk.activities

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

/**
 * The chat screen that ChatSdkInitializer.createIntent opens: it hosts the chat window, handing it what the
 * intent carries (each EXTRA_x as the window's ARG_x).
 */
class ChatSDKMainActivity : AppCompatActivity() {

    companion object {
        // Named, not referenced: the window is resolved when the screen opens it.
        const val CHAT_WINDOW = "com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment"

        @Suppress("DEPRECATION")
        fun windowArguments(extras: Bundle?): Bundle =
            bundleOf(*extras?.keySet().orEmpty().map { it.replace("EXTRA_", "ARG_") to extras?.get(it) }.toTypedArray())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) return
        val window = try {
            supportFragmentManager.fragmentFactory.instantiate(classLoader, CHAT_WINDOW)
        } catch (e: Fragment.InstantiationException) {
            Log.e("ChatSDK", "The chat window is not in this build", e)
            finish()
            return
        }
        window.arguments = windowArguments(intent.extras)
        supportFragmentManager.beginTransaction().replace(android.R.id.content, window).commit()
    }
}
