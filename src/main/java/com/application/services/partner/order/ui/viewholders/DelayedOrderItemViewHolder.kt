/*
 * Keeps an order's time header current. updateDelayInfo writes the elapsed-time text and picks a
 * border colour from whichever delay state encloses the server clock. It then posts updateRunnable
 * through a WeakHandler for the next whole minute since creation. Window attach redraws from the
 * bound item and restarts that timer, and detach removes the pending post, so scheduling stops
 * while the row is off screen. findCurrentState parses each state's UTC timestamps with the shared
 * timeFormat and compares them with ServerTimeUtils time.
 */
package com.application.services.partner.order.ui.viewholders

import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.partner.data.model.order.OrderDelayInfo
import com.application.services.partner.order.databinding.OrderTimeHeaderBinding
import com.application.services.partner.order.ui.fragments.DelayInfoUpdateRunnable
import com.application.services.partner.order.ui.viewrenderers.DelayInfoRVData
import com.application.services.partner.utils.ServerTimeUtils
import com.application.services.partner.utils.WeakHandler
import com.application.services.partner.utils.formatRelativeDuration
import com.application.services.partner.utils.logException
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.applyBorder
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.WindowAttachable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DelayedOrderItemViewHolder(val viewBinding: ViewBinding) :
    BindingViewHolder<DelayInfoRVData>(viewBinding),
    WindowAttachable {

    private val handler = WeakHandler()
    private val updateRunnable = DelayInfoUpdateRunnable(this, 3)

    /**
     * The trailing 'Z' is matched as literal text, not as a zone, so the UTC time zone set below
     * is what makes parsed strings read as UTC rather than device-local time.
     */
    private val timeFormat = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss'Z'",
        Locale.getDefault()
    ).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    fun updateDelayInfo(data: DelayInfoRVData?) {
        // Text and border are only touched when there is a creation time and the binding is an
        // OrderTimeHeaderBinding; the reschedule below runs either way.
        data?.orderCreatedAt?.let { createdAt ->
            (viewBinding as? OrderTimeHeaderBinding)?.let { binding ->
                val headerString = ResourceUtils.mContext.resources
                    .getString(R.string.order_time_header)
                    .format(formatRelativeDuration(createdAt))
                binding.headerText.text = headerString

                val currentState =
                    findCurrentState(data?.delayStateMachine?.stateMachine ?: emptyList())

                val rootView = binding.root
                // Only the DELAY_INPUT_EXPIRED status switches the border to the delay colour; no
                // matching state, or any other status, keeps colorPrimary.
                val colorSelector = when {
                    currentState?.status == "DELAY_INPUT_EXPIRED" -> R.color.color_order_delay
                    else -> R.color.colorPrimary
                }
                val borderColor = ResourceUtils.mContext.resources
                    .getColor(colorSelector, ResourceUtils.mContext.theme)

                rootView.applyBorder(
                    borderColor,
                    R.dimen.sushi_spacing_macro,
                    ResourceUtils.mContext.resources
                        .getColor(R.color.sushi_red_500, ResourceUtils.mContext.theme),
                    R.dimen.sushi_spacing_pico
                )
            }
        }

        // Reschedule the update for the start of the next minute since creation
        val currentTimestamp = ServerTimeUtils.getCurrentTime()
        // A missing creation time counts as 0, so the offset is measured from the epoch. Example:
        // created 125 s ago gives currentSecond 5, so the next post comes 55 s later, just as the
        // shown minute rolls over.
        val currentRelativeDuration = currentTimestamp - (data?.orderCreatedAt ?: 0L)
        val currentSecond =
            TimeUnit.MILLISECONDS.toSeconds(currentRelativeDuration) % 60L

        val nextSecond = (60L - currentSecond).takeIf {
            it > ZERO
        } ?: 60L

        // Cancelling first means repeated binds or attaches leave one pending update instead of
        // several.
        handler.remove(updateRunnable)
        handler.post(updateRunnable, nextSecond * 1000)
    }


    /**
     * Finds the [OrderDelayInfo] whose start and end times enclose the current server time.
     *
     * @param stateInfos The delay states to search.
     * @return The matching [OrderDelayInfo] state, or null if none matches.
     */
    private fun findCurrentState(stateInfos: List<OrderDelayInfo?>): OrderDelayInfo? {
        // Returns the first state in list order that matches; null entries never match.
        return stateInfos.firstOrNull { stateInfo ->
            val startTime =
                stateInfo?.startTime?.let {
                    try {
                        timeFormat.parse(it)?.time
                    } catch (e: Exception) {
                        "DelayedOrderItemInfoViewHolder".logException(e, "Error occured")
                        // An unparsable time is logged and treated as missing.
                        null
                    }
                }
            val endTime =
                stateInfo?.endTime?.let {
                    try {
                        timeFormat.parse(it)?.time
                    } catch (e: Exception) {
                        "DelayedOrderItemInfoViewHolder".logException(e, "Error occured")
                        null
                    }
                }
            val currentTimeMillis = ServerTimeUtils.getCurrentTime()

            // A missing start becomes 0, so any positive clock passes the lower bound, while a
            // missing end becomes 0, so that state never matches. The window excludes its start
            // instant and includes its end instant.
            currentTimeMillis > (startTime ?: 0L) && currentTimeMillis <= (endTime ?: 0L)
        }
    }

    override fun onAttachToWindow() {
        updateDelayInfo(item)
    }

    override fun onDetachFromWindow() {
        // Drops the pending update so nothing stays scheduled for a row that is no longer on
        // screen.
        handler.remove(updateRunnable)
    }

    companion object {
        private const val ZERO = 0
    }
}
