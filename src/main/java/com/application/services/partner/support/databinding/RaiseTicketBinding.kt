/*
 * Resolves the raise-ticket sheet's views once at bind, using the base app R, and keeps them as
 * fields, with a LinearLayout root.
 */
package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** The views of bottomsheet_raise_ticket that the raise-ticket sheet reads. */
class RaiseTicketBinding private constructor(
    private val rootView: LinearLayout,
    val raiseTicketToolbarTitle: TextView,
    val raiseTicketDismissButton: TextView,
    val raiseTicketIssueInput: EditText,
    val raiseTicketAttachmentAction: TextView,
    val raiseTicketAttachmentName: TextView,
    val raiseTicketAttachmentDeleteAction: TextView,
    val raiseTicketActionButton: Button,
) : ViewBinding {

    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The root cast throws ClassCastException unless the sheet's root is a LinearLayout. Each
         * lookup feeds a non-null parameter, so a missing id fails here. The typed parameters also
         * require, for example, raiseTicketDismissButton to be a TextView and
         * raiseTicketActionButton a Button.
         */
        fun bind(view: View): RaiseTicketBinding = RaiseTicketBinding(
            view as LinearLayout,
            view.findViewById(R.id.raiseTicketToolbarTitle),
            view.findViewById(R.id.raiseTicketDismissButton),
            view.findViewById(R.id.raiseTicketIssueInput),
            view.findViewById(R.id.raiseTicketAttachmentAction),
            view.findViewById(R.id.raiseTicketAttachmentName),
            view.findViewById(R.id.raiseTicketAttachmentDeleteAction),
            view.findViewById(R.id.raiseTicketActionButton),
        )
    }
}
