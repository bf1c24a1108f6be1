package com.application.services.partner.support.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.application.services.partner.support.model.requests.SupportFeedbackRequest
import com.application.services.partner.support.model.responses.SupportOption
import com.application.services.partner.support.model.responses.SupportWidget
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.application.services.partner.support.screens.feedback.NotHelpfulFeedbackBottomSheet
import com.application.services.partner.support.screens.ticket.ticketfeedbackoptionbs.TicketFeedbackOptionBottomSheet
import com.application.services.partner.zmfeaturesupport.R

/**
 * "Was this helpful?" under a support answer. On an option's page (setData) the answer is sent as the option's feedback
 * and the screen's NotHelpfulFeedbackListener shows the response's dialog (none: the thanks). Elsewhere yes thanks the
 * merchant (the listener shows it); No offers the screen's follow-ups (share feedback or reopen,
 * TicketFeedbackOptionBottomSheet) when the screen takes them. Once answered, the widget shows the thanks until reset.
 */
class HelpfulWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val question = TextView(context).apply { setText(R.string.was_this_helpful) }
    private val yes = Button(context).apply { setText(R.string.helpful_yes) }
    private val no = Button(context).apply { setText(R.string.helpful_no) }
    private var option: SupportOption? = null
    private var orderId: String? = null
    private var coroutineScope: CoroutineScope? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(question, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(yes)
        addView(no)
        yes.setOnClickListener {
            if (postFeedback(true)) return@setOnClickListener
            (host() as? NotHelpfulFeedbackBottomSheet.NotHelpfulFeedbackListener)?.showThanksToast()
            onFeedbackSubmitted()
        }
        no.setOnClickListener {
            if (postFeedback(false)) return@setOnClickListener
            val host = host()
            if (host is TicketFeedbackOptionBottomSheet.FeedbackOptionListener) {
                TicketFeedbackOptionBottomSheet().show(host.childFragmentManager, "TicketFeedbackOptionBottomSheet")
            }
        }
    }

    /**
     * Shows the widget for a support page's answer ([widget]'s question, the default one when it has none), asked
     * afresh. The page, option and order it is about come along for the feedback the page sends.
     */
    fun setData(
        widget: SupportWidget,
        activity: FragmentActivity?,
        fragmentManager: FragmentManager?,
        option: SupportOption?,
        orderId: String?,
        customerNumber: String?,
        source: String?,
        sources: ArrayList<String>?,
        coroutineScope: CoroutineScope? = null,
    ) {
        reset()
        this.option = option
        this.orderId = orderId
        this.coroutineScope = coroutineScope
        widget.title?.takeIf { it.isNotBlank() }?.let { question.text = it }
        visibility = VISIBLE
    }

    /** The answer went through: the thanks in place of the question. */
    fun onFeedbackSubmitted() {
        question.setText(R.string.thanks_for_feedback)
        yes.visibility = GONE
        no.visibility = GONE
    }

    /** Asks the question again. */
    fun reset() {
        question.setText(R.string.was_this_helpful)
        yes.visibility = VISIBLE
        no.visibility = VISIBLE
    }

    /** Sends the answer as the feedback on the option setData gave (false when none); the screen hears the response. */
    private fun postFeedback(helpful: Boolean): Boolean {
        val optionId = option?.id ?: return false
        val scope = coroutineScope ?: return false
        scope.launch {
            SupportRepository(RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant"))
                .postSupportFeedback(SupportFeedbackRequest(orderId = orderId, supportOption = optionId, feedback = if (helpful) "yes" else "no"))
                .onSuccess { (host() as? NotHelpfulFeedbackBottomSheet.NotHelpfulFeedbackListener)?.showDialogData(it.dialogData) }
                .onFailure { ViewUtils2.showToast(context, it.message ?: context.getString(com.application.services.partner.R.string.something_went_wrong)) }
        }
        return true
    }

    private fun host(): Fragment? = runCatching { FragmentManager.findFragment<Fragment>(this) }.getOrNull()
}
