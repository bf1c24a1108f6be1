/*
 * Holds the account manager screen's views, each looked up once by id under the view given to
 * bind; getRoot returns that same view.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** The views of fragment_account_manager that the account manager screen reads. */
class AccountManagerBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val llAmName: View,
    val tvAmName: TextView,
    val llAmEmail: View,
    val tvAmEmail: TextView,
    val llAmPhone: View,
    val tvAmPhone: TextView,
    val cardUnhappy: View,
    val cardMeetingTracker: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        /**
         * Every id must exist under the view: findViewById returns null for a missing one, and
         * passing null to these non-null parameters throws here.
         */
        fun bind(view: View): AccountManagerBinding = AccountManagerBinding(
            view,
            view.findViewById(R.id.toolbar),
            view.findViewById(R.id.llAmName),
            view.findViewById(R.id.tvAmName),
            view.findViewById(R.id.llAmEmail),
            view.findViewById(R.id.tvAmEmail),
            view.findViewById(R.id.llAmPhone),
            view.findViewById(R.id.tvAmPhone),
            view.findViewById(R.id.cardUnhappy),
            view.findViewById(R.id.cardMeetingTracker),
        )
    }
}
