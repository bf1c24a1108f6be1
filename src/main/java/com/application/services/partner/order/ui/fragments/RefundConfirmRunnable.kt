/*
 * Confirms a refund from the refund sheet. It works out the amount, runs a three second progress
 * animation whose end listeners receive the refund action, and tracks the tap.
 */
package com.application.services.partner.order.ui.fragments

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.order.models.OrderLine

internal class RefundConfirmRunnable(
    private val state: OrderLine?,
    private val sheet: OrderRefundBottomSheet
) : Runnable {

    override fun run() {
        // A custom amount is parsed from the input box and is null for empty or non numeric text;
        // other lines use their own amount.
        val refundAmount = when (state) {
            is OrderLine.RefundSheetCustomAmount -> {
                sheet.binding?.amountInput?.editText?.text?.toString()?.toFloatOrNull()
            }

            else -> {
                state?.amount
            }
        }
        val refundAction = RefundConfirmAction(sheet, state, refundAmount)
        // Without a progress bar no animation starts, so neither end listener is attached, though
        // the tap is still tracked.
        sheet.binding?.progressBar?.let { progressBar ->
            sheet.animator?.cancel()
            sheet.animator?.removeAllUpdateListeners()
            sheet.animator?.removeAllListeners()
            // max equals the bar width in pixels, and the animator counts from 0 to that width
            // linearly over 3000 ms. For example, a 600 px bar gains 200 per second.
            progressBar.max = progressBar.width
            sheet.animator = ValueAnimator.ofInt(0, progressBar.width)
            sheet.animator?.interpolator = LinearInterpolator()
            sheet.animator?.startDelay = 0L
            sheet.animator?.duration = 3000L
            sheet.animator?.addUpdateListener(
                UpdateProgressBar(progressBar = progressBar, offset = 0)
            )
            sheet.animator?.addListener(OnAnimationEnd(sheet))
            sheet.animator?.addListener(AnimationEndCallback(refundAction))
            sheet.animator?.start()
        }

        // A missing amount is sent as the text "null".
        AnalyticsEvent2(
            "order_refund_confirm_tap",
            sheet.reviewId,
            sheet.viewModel.screenId,
            sheet.orderId,
            refundAmount.toString()
        ).track()
    }
}
