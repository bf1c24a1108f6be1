/*
 * Holds the views of the notification preferences layout and builds them from a fresh inflation.
 * inflate always inflates detached, then adds the root to parent only when asked, then finds each
 * of the eight child views by id. The first id it cannot find aborts with a NullPointerException
 * naming that id's resource name. The inflated root must be a LinearLayout, or the cast fails.
 */
package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R

/** Views of notification_preferences: the order-notification switch, its ring-in-silent-mode switch and its volume. */
class NotificationPreferencesBinding(
    private val rootView: LinearLayout,
    val swNotification: SwitchCompat,
    val imgIconRing: TextView,
    val tvRingSilent: TextView,
    val tvRingSilentDesc: TextView,
    val swRingInSilentMode: SwitchCompat,
    val imgIconVolume: TextView,
    val tvVolume: TextView,
    val volumeSeekbar: SeekBar,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NotificationPreferencesBinding {
            // Passing false stops the inflater from attaching the view, so the addView below is
            // the only attach and runs only on request; a non-null parent still supplies the
            // layout params.
            val view = inflater.inflate(R.layout.notification_preferences, parent, false)
            // With a null parent, attachToParent has no effect and the view stays detached.
            if (attachToParent) parent?.addView(view)
            // Finds one child under the root, typed by the constructor parameter it feeds. A miss
            // throws instead of returning null, so every binding built here holds all its views.
            fun <T : View> required(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            return NotificationPreferencesBinding(
                view as LinearLayout, required(R.id.swNotification), required(R.id.imgIconRing), required(R.id.tvRingSilent),
                required(R.id.tvRingSilentDesc), required(R.id.swRingInSilentMode), required(R.id.imgIconVolume),
                required(R.id.tvVolume), required(R.id.volumeSeekbar),
            )
        }
    }
}
