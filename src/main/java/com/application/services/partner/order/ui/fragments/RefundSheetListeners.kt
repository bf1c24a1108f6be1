package com.application.services.partner.order.ui.fragments

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.application.services.partner.order.databinding.BottomSheetOrderRefundBinding
import com.application.services.partner.order.models.RefundInfo2
import com.application.services.partner.order.models.OrderLine
import com.application.services.partner.order.models.RefundOption
import com.application.services.uikit.snippet.RefundOptionTextData
import com.application.services.uikit.snippet.SectionItem
import com.application.services.uikit.snippet.TwoTextHorizontalData
import com.application.services.uikit.utils.BgConfigAccessor
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.partner.utils.BooleanCallback
import com.application.services.partner.utils.openDeepLink
import kotlinx.coroutines.CoroutineScope

/* The refund sheet's listeners, as the sheet and its page observer attach them. */

/** A refund option tapped: it is picked (unless disabled), and the rows show which one is. */
class RefundOptionsListener(private val sheet: OrderRefundBottomSheet) : ListItemListener {
    private fun ListItem.option() =
        ((this as? TwoTextHorizontalData)?.extraData ?: (this as? RefundOptionTextData)?.extraData) as? RefundOption

    override fun onItemClick(item: ListItem, position: Int) {
        val picked = item.option()?.takeUnless { it.isDisabled } ?: return
        sheet.adapter.currentList.filterIsInstance<SectionItem>().flatMap { it.items }.forEach { row ->
            val option = row.option() ?: return@forEach
            (row as? BgConfigAccessor)?.bgConfigData = OrderRefundBottomSheet.getBackgroundConfig(option.sourceType, option === picked)
        }
        sheet.adapter.notifyItemRangeChanged(0, sheet.adapter.itemCount)
        OrderRefundBottomSheet.executeHandleRefundResult(picked, sheet)
    }
}

/**
 * The refund picked (its label and amount; -1: none), as the sheet registers it (kind 2): the
 * question line names it, and confirm is enabled while one is picked.
 */
class ActionResultObserver(private val sheet: OrderRefundBottomSheet, private val kind: Int) : Observer<Pair<String?, Int>> {
    override fun onChanged(value: Pair<String?, Int>) {
        val picked = value.second >= 0
        sheet.binding?.tvRefundQuestion?.text = value.first.takeIf { picked }
        sheet.updateConfirmButton(sheet.viewModel.selectedSource, selectMandate = picked)
    }
}

/** The keyboard opened: the sheet scrolls to its end, so the input being typed in stays in view. */
class LifecycleCallback(private val sheet: OrderRefundBottomSheet) : BooleanCallback {
    override fun onValue(value: Boolean) {
        if (value) sheet.binding?.nestedScrollView?.let { it.post { it.fullScroll(View.FOCUS_DOWN) } }
    }
}

/**
 * Confirm: the refund picked (the typed amount for the custom source, else the picked option's) goes through the
 * sheet's countdown, [RefundConfirmRunnable], which sends it with the review text unless the countdown is cancelled.
 */
class RefundConfirmClickListener(
    private val binding: BottomSheetOrderRefundBinding,
    private val sheet: OrderRefundBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val line = if (sheet.viewModel.selectedSource == "custom") {
            OrderLine.RefundSheetCustomAmount
        } else {
            sheet.viewModel.resultLiveData.value?.second?.let { OrderLine.RefundSheetOption(it) }
        }
        binding.grpProgressbar.visibility = View.VISIBLE
        RefundConfirmRunnable(line, sheet).run()
    }
}

/** No refund: submits the outcome without an amount. */
class NoRefundClickListener(private val sheet: OrderRefundBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.viewModel.submitRefund(null, null)
    }
}

/** Cancel: drops the picked option and the typed amount. */
class CancelRefundClickListener(
    private val binding: BottomSheetOrderRefundBinding,
    private val sheet: OrderRefundBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.etCustomAmount.editText?.text = null
        OrderRefundBottomSheet.executeHandleRefundResult(null, sheet)
    }
}

/** The complaint banner: opens the order's complaint. */
class ComplaintClickListener(private val sheet: OrderRefundBottomSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        openDeepLink(view.context, "partner-merchant://complaint-details?tabId=${sheet.orderId}", null)
    }
}

/** A typed amount or review text: the confirm button follows what the inputs hold. */
class TextChangeListener(private val sheet: OrderRefundBottomSheet) : (String) -> Unit {
    override fun invoke(text: String) {
        sheet.updateConfirmButton(sheet.viewModel.selectedSource)
    }
}

typealias NoteChangeListener = TextChangeListener

/** The review input shown: it takes the focus, ready for typing. */
class ReviewTextCoroutine(
    private val binding: BottomSheetOrderRefundBinding,
    private val sheet: OrderRefundBottomSheet,
    private val config: RefundInfo2.InputConfig,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (sheet.isAdded) binding.etReviewText.requestFocus()
    }
}

/** The confirmed refund sent once its countdown ran out: [amount] (rounded), with the review's text. */
class RefundConfirmAction(
    private val sheet: OrderRefundBottomSheet,
    private val state: OrderLine?,
    private val amount: Float?,
) : Runnable {
    override fun run() {
        sheet.viewModel.submitRefund(amount?.let { Math.round(it) }, sheet.binding?.etReviewText?.text?.toString())
    }
}

/** The countdown's progress drawn on the bar, [offset] past the animated value. */
class UpdateProgressBar(private val progressBar: ProgressBar, private val offset: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        progressBar.progress = (animation.animatedValue as Int) + offset
    }
}

/** The countdown over (run out or cancelled): the bar empties. */
class OnAnimationEnd(private val sheet: OrderRefundBottomSheet) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        sheet.binding?.progressBar?.progress = 0
    }
}

/**
 * A refund's countdown on [progressBar] (the complaint page's and the need-help sheet's): the bar fills over three
 * seconds, then [action] runs; cancelling the animator returned stops it and nothing runs.
 */
fun startRefundCountdown(progressBar: ProgressBar, action: Runnable): ValueAnimator {
    progressBar.max = progressBar.width
    return ValueAnimator.ofInt(0, progressBar.width).apply {
        interpolator = LinearInterpolator()
        duration = 3000L
        addUpdateListener(UpdateProgressBar(progressBar, 0))
        addListener(AnimationEndCallback(action))
        start()
    }
}

/** Runs [action] when the countdown runs out; a cancelled countdown (Android ends it too) runs nothing. */
class AnimationEndCallback(private val action: Runnable) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) action.run()
    }
}
