/*
 * Cycles an order card's header text through a list of messages every five seconds, and keeps the
 * entry at index 1 showing how long ago the order was placed. rotateMessage and bindHeader each
 * cancel and re-post their own runnable on a shared WeakHandler: rotateRunnable for rotation, and
 * timeUpdater for the next whole minute since the order time. Window attach binds the current item
 * and restarts rotation, and detach removes both pending posts. Scheduled orders get a fixed
 * header text instead.
 */
package com.application.services.partner.order.ui.viewholders

import android.widget.PopupWindow
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderHeader
import com.application.services.partner.order.databinding.OrderCardBinding
import com.application.services.partner.order.ui.fragments.FragmentSubmitRunnable
import com.application.services.partner.order.ui.fragments.FragmentActionRunnable
import com.application.services.partner.utils.ServerTimeUtils
import com.application.services.partner.utils.WeakHandler
import com.application.services.partner.utils.formatRelativeDuration
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachable
import java.util.concurrent.TimeUnit

class RotatingHeaderViewHolder(
    val viewBinding: ViewBinding
) : BindingViewHolder<OrderHeader>(viewBinding), WindowAttachable {

    /**
     * Index 1 is the slot for the elapsed-time text that bindHeader writes.
     */
    private val messages = ArrayList<String?>()
    private var currentIndex = ZERO
    private val handler = WeakHandler()
    private var popup: PopupWindow? = null

    private val timeUpdater = FragmentActionRunnable(this, 6)

    private val rotateRunnable = FragmentSubmitRunnable(this, 3)

    fun rotateMessage() {
        (viewBinding as? OrderCardBinding)?.let { binding ->
            val message = messages.getOrNull(currentIndex)
            binding.textSwitcher.setText(message)

            // Wraps to the first message after the last: with three messages the index runs 0, 1,
            // 2, 0.
            currentIndex = if (currentIndex == messages.size - 1) ZERO else currentIndex + 1
        }

        handler.remove(rotateRunnable)
        // Cancelling first keeps a single pending rotation post, 5000 ms out.
        handler.post(rotateRunnable, 5000L)
    }

    fun bindHeader(header: OrderHeader?) {
        (viewBinding as? OrderCardBinding)?.let {
            // A scheduled order returns early, so no timeUpdater is posted for it.
            if (header?.orderItem?.isScheduled == true) {
                val text = header.orderItem?.orderItemViewModel?.headerText
                it.textSwitcher.setText(text)
                return
            }

            val timeToShow = header?.orderItem?.orderItemViewModel
            timeToShow?.orderTimestamp?.let { orderTimestamp ->
                var headerTime = formatRelativeDuration(orderTimestamp).ifBlank {
                    null
                }

                var timeSet = false

                // The elapsed-time string is stored only when the list already has an index 1;
                // with fewer messages nothing is written.
                headerTime?.let { time ->
                    if (messages.size > 1) {
                        val headerString = ResourceUtils.mContext.resources
                            .getString(R.string.order_time_header)
                            .format(time)
                        messages[1] = headerString
                        timeSet = true
                    }
                }

                // A blank relative duration falls back to fallbackText, which may itself be null.
                if (!timeSet && messages.size > 1) {
                    messages[1] = timeToShow?.fallbackText
                }

                // Reschedule the update for the start of the next minute since the order time
                val currentTimestamp = ServerTimeUtils.getCurrentTime()
                // Example: an order placed 3 min 20 s ago gives currentSecond 20, so timeUpdater
                // is posted 40 s later, when the shown minute changes.
                val currentRelativeDuration =
                    currentTimestamp - (timeToShow?.orderTimestamp ?: 0L)
                val currentSecond =
                    TimeUnit.MILLISECONDS.toSeconds(currentRelativeDuration) % 60L

                val finalSecond =
                    (60L - currentSecond).takeIf {
                        it > ZERO
                    } ?: 60L

                handler.remove(timeUpdater)
                handler.post(timeUpdater, finalSecond * 1000)
            }
        }
    }

    override fun onAttachToWindow() {
        bindHeader(item)
        // Restarts rotation five seconds after the card reappears, with any earlier pending post
        // cancelled.
        handler.remove(rotateRunnable)
        handler.post(rotateRunnable, 5000L)
    }

    override fun onDetachFromWindow() {
        handler.remove(timeUpdater)
        handler.remove(rotateRunnable)
    }

    private companion object {
        const val ZERO: Int = 0
    }
}
