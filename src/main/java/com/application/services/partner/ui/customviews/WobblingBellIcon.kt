/*
 * Shows a bell with a red badge, a count and a looping pulse. The binding is inflated lazily,
 * first by the init call to updateBadge. A positive count shows the badge and, when pulseEnabled
 * is set, starts PulseRunnable once. The runnable animates and then reposts itself on
 * notificationPulseHandler every 1500 ms. The pulsing flag keeps a second loop from starting, and
 * a zero count, handleBadgeAppearance(false) or detaching clears it and removes the pending
 * repost.
 */
package com.application.services.partner.ui.customviews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.application.services.partner.R
import com.application.services.partner.databinding.WobblingBellBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.sushilib.atoms.textviews.SushiTextView

class WobblingBellIcon @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        private const val BLINKING_ANIMATION_AND_SCALING_DURATION_MS = 1000L
        private const val BLINKING_ANIMATION_GAP_MS = 1500L
    }

    /**
     * Built on first read by BindingInflater, which adds the inflated layout as a child. The lazy
     * delegate makes that happen only once per instance.
     */
    val binding: WobblingBellBinding by lazy { BindingInflater(context, this).invoke() }
    private var notificationCount: Int = 0
    val pulseRunnable = PulseRunnable(context, this)
    var pulseEnabled = false
    private var pulsing = false
    val notificationPulseHandler = Handler(Looper.getMainLooper())

    init {
        updateBadge()
    }

    fun updateBadge() {
        // A count of 0 or below hides the dot, the pulse image and the count.
        val haveNotification = notificationCount > 0

        binding.ivNotificationRedCircle.isVisible = haveNotification
        binding.ivPulsingImage.isVisible = haveNotification
        binding.tvNotificationCount.isVisible = haveNotification
        if (haveNotification) {
            binding.tvNotificationCount.text = notificationCount.toString()
            // Starts the loop only when none is running. The first run happens synchronously;
            // later ones come from the handler.
            if (!pulsing && pulseEnabled) {
                pulseRunnable.run()
                pulsing = true
            }
        } else {
            pulsing = false
            notificationPulseHandler.removeCallbacks(pulseRunnable)
        }
    }

    fun setNotificationCount(notificationCount: Int) {
        this.notificationCount = notificationCount
        updateBadge()
    }

    /** Shows the red dot and lets the bell pulse while [hasUnread]; otherwise neither. */
    fun handleBadgeAppearance(hasUnread: Boolean) {
        pulseEnabled = hasUnread
        binding.ivNotificationRedCircle.isVisible = hasUnread
        // Turning the badge on only enables pulsing, and the loop starts at the next updateBadge
        // with a positive count. Turning it off removes the pending repost, but an animation
        // already in progress still finishes.
        if (!hasUnread) {
            pulsing = false
            notificationPulseHandler.removeCallbacks(pulseRunnable)
        }
    }

    /**
     * Only changes the flag; no callback is posted or removed.
     */
    fun setPulsing(pulsing: Boolean) {
        this.pulsing = pulsing
    }

    /**
     * Reattaching does not restart the loop until updateBadge runs again.
     */
    override fun onDetachedFromWindow() {
        pulsing = false
        notificationPulseHandler.removeCallbacks(pulseRunnable)
        super.onDetachedFromWindow()
    }

    class PulseRunnable(
        private val context: Context,
        private val icon: WobblingBellIcon
    ) :
        Runnable {
        /**
         * Each run grows the pulse image to 4x while fading it out over 1000 ms, then resets and
         * hides it, and plays the wobble animation on the bell. The repost comes 1500 ms after the
         * run starts, leaving about 500 ms idle between pulses.
         */
        override fun run() {
            try {
                icon.binding.ivPulsingImage.visibility = View.VISIBLE
                val pulsingImage = icon.binding.ivPulsingImage
                pulsingImage.animate().scaleX(4f).scaleY(4f).alpha(0f)
                    .setDuration(BLINKING_ANIMATION_AND_SCALING_DURATION_MS)
                    .withEndAction {
                        pulsingImage.scaleX = 1f
                        pulsingImage.scaleY = 1f
                        pulsingImage.alpha = 1f
                        pulsingImage.visibility = View.GONE
                    }
                val bell = icon.binding.ivNotificationCentre
                bell.startAnimation(
                    AnimationUtils.loadAnimation(
                        context, R.anim.notification_wobble_animation
                    )
                )
            } catch (e: Exception) {
                // Errors are only logged. The repost below still happens, so the loop keeps going.
                FirebaseCrashlytics.getInstance().log(e.message.toString())
            }
            // Loop animation every few seconds.
            icon.notificationPulseHandler.postDelayed(this, BLINKING_ANIMATION_GAP_MS)
        }
    }

    private class BindingInflater(
        private val context: Context,
        private val group: WobblingBellIcon
    ) : () -> WobblingBellBinding {
        /**
         * Each of the four children must exist in notification_bell_icon, or a
         * NullPointerException names the missing id.
         */
        override fun invoke(): WobblingBellBinding {

            val inflater = LayoutInflater.from(context)
            val view =
                inflater.inflate(R.layout.notification_bell_icon, group, false)
            group.addView(view)
            val v1 = view.findViewById<ImageView>(R.id.ivNotificationCentre)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.ivNotificationCentre)
                )
            val v2 = view.findViewById<ImageView>(R.id.ivNotificationRedCircle)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.ivNotificationRedCircle)
                )
            val v3 = view.findViewById<ImageView>(R.id.ivPulsingImage)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.ivPulsingImage)
                )
            val v4 = view.findViewById<SushiTextView>(R.id.tvNotificationCount)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(R.id.tvNotificationCount)
                )
            return WobblingBellBinding(
                view as ConstraintLayout, v1, v2, v3, v4
            )
        }
    }
}
