/*
 * Serves one long-press listener for four different targets, picking the behaviour from kind and
 * casting target to the type that behaviour needs, so each target must be paired with its matching
 * kind.
 */
package com.application.services.partner.utils

import android.view.View
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.ui.lib.organisms.snippets.instructions.v4.InstructionsV4View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1View

class ClickActionListener(val target: Any?, val kind: Int) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        when (kind) {
            // Kind 0 runs target as a no-argument function; a null target is skipped, but the
            // press is still reported as handled.
            0 -> {
                (target as Function0<*>?)?.invoke()
                return true
            }
            1 -> {
                val fragment = target as ZStoryFragmentType6
                fragment.isLongPressed = true
                fragment.listener?.onLongPressed()
                return true
            }
            2 -> {
                val instructionsView = target as InstructionsV4View
                // Returning false reports the long press as not handled when recording is turned
                // off.
                if (!instructionsView.isRecordingEnabled) {
                    return false
                }
                // The pressed flag is set before the permission check, so it stays true even when
                // recording does not start.
                instructionsView.isRecordPressed = true
                val recordInteraction = instructionsView.recordInteraction
                if (recordInteraction != null && recordInteraction.isRecordAllowed()) {
                    instructionsView.recordStartTime = System.currentTimeMillis()
                    recordInteraction.onRecordEvent("record_pressed")
                    instructionsView.performHapticFeedback(1)
                    instructionsView.recordCallback?.onRecordStarted()
                    instructionsView.recordAnimationView?.startAnimation()
                } else if (recordInteraction != null) {
                    // Recording is not allowed yet, report the permission event instead
                    recordInteraction.onRecordEvent("permission")
                }
                return true
            }
            else -> {
                val snippetView = target as OrderHistorySnippetType1View
                snippetView.data?.let { snippetView.interaction?.onOrderHistoryType1SnippetTitleContainerLongPressed(it) }
                return true
            }
        }
    }

}
