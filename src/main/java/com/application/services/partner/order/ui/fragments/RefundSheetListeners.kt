package com.application.services.partner.order.ui.fragments

import android.view.View
import com.application.services.partner.order.databinding.BottomSheetOrderRefundBinding
import com.application.services.partner.order.models.RefundInfo2
import com.application.services.partner.utils.BooleanCallback
import com.application.services.partner.utils.openDeepLink
import kotlinx.coroutines.CoroutineScope

/* The refund sheet's listeners, as its page observer attaches them. */

/** The keyboard opened: the sheet scrolls to its end, so the input being typed in stays in view. */
class LifecycleCallback(private val sheet: OrderRefundBottomSheet) : BooleanCallback {
    override fun onValue(value: Boolean) {
        if (value) sheet.binding?.nestedScrollView?.let { it.post { it.fullScroll(View.FOCUS_DOWN) } }
    }
}

/** Confirm: submits the refund, the typed amount for the custom source, else the picked option's, with the review text. */
class RefundConfirmClickListener(
    private val binding: BottomSheetOrderRefundBinding,
    private val sheet: OrderRefundBottomSheet,
) : (View) -> Unit {
    override fun invoke(view: View) {
        val amount = if (sheet.viewModel.selectedSource == "custom") {
            binding.etCustomAmount.editText?.text?.toString()?.toIntOrNull()
        } else {
            sheet.viewModel.resultLiveData.value?.second
        }
        sheet.viewModel.submitRefund(amount, binding.etReviewText.text?.toString())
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
