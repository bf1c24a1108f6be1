package com.application.services.partner.support.ui.fragments

import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.uikit.utils.ViewUtils2

/**
 * The ticket page's observer of where the ticket stands; [type] 0: the ticket could not be had (the message shown,
 * the page left); 1: its status (a String?) under the title.
 */
class MapObserver(private val fragment: SalesforceTicketDetailFragment, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                fragment.context?.let {
                    ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, it, value as String? ?: it.getString(R.string.something_went_wrong))
                }
                fragment.activity?.onBackPressed()
            }

            else -> fragment.binding?.tvTicketStatus?.text = value as String?
        }
    }
}
