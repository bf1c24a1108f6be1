package com.elsavo.app.v2.orderdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.beans.RefundJourneyFooter
import com.elsavo.app.v2.notification.NotificationActionListener

/**
 * An order's refund journey: its footer's value (the refund's reference, argument [ARG_FOOTER] as JSON), which the
 * copy button puts on the clipboard; the close button closes it.
 */
class RefundJourneyPopup : BaseHPBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        cloneInflater(inflater).inflate(R.layout.popup_hp_refund_journey, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val footer = arguments?.getString(ARG_FOOTER)?.let { GsonProvider.getGson().fromJson(it, RefundJourneyFooter::class.java) }
        view.findViewById<TextView>(R.id.footerValueTv).text = footer?.value
        view.findViewById<View>(R.id.copyButton).apply {
            visibility = if (footer?.value.isNullOrBlank()) View.GONE else View.VISIBLE
            setOnClickListener(DispatchClickListener(COPY_CASE, this@RefundJourneyPopup, footer))
        }
        view.findViewById<View>(R.id.closeButton).setOnClickListener(NotificationActionListener(this, 2))
    }

    companion object {
        const val TAG = "RefundJourneyPopup"

        /** The refund journey's footer, as JSON. */
        const val ARG_FOOTER = "refund_journey_footer"

        /** DispatchClickListener's case that copies the footer's value. */
        private const val COPY_CASE = 16
    }
}
