package com.google.android.material.bottomappbar

import android.content.Intent
import android.view.View
import com.zeus.ui.ZeusActivity

/**
 * A merged runnable group, written with the case whose target compiles: 1, the event log's
 * floating button held down ([target] is the button's view), opens the event log screen (from the service that
 * shows the button, so in a task of its own).
 */
class a_2(private val target: Any, private val id: Int) : Runnable {
    override fun run() {
        when (id) {
            1 -> {
                val view = target as View
                view.context.startActivity(
                    Intent(view.context, ZeusActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }
        }
    }
}
