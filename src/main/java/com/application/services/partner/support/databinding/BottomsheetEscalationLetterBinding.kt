/*
 * Resolves every escalation letter view once, at bind, and keeps each as a field. inflate builds
 * the layout from the base app R and hands its root to bind, and getRoot returns that same root.
 */
package com.application.services.partner.support.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/** The views of bottomsheet_escalation_letter that the escalation letter sheet reads. */
class BottomsheetEscalationLetterBinding private constructor(
    private val rootView: View,
    val tvTitle: TextView,
    val ivClose: View,
    val tvTo: TextView,
    val tvCC: TextView,
    val tvMessage: TextView,
    val tvReferenceID: TextView,
    val escalationGroupL1: View,
    val txtReason: EditText,
    val etConcern: EditText,
    val btnSubmit: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BottomsheetEscalationLetterBinding {
            // Inflates with attachToRoot false, so the call returns the layout's own root rather
            // than the parent, while parent still supplies layout params.
            val root = inflater.inflate(R.layout.bottomsheet_escalation_letter, parent, false)
            // Attaches by hand only when asked; a null parent leaves the root detached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Each findViewById result goes into a non-null constructor parameter, so a missing id
         * fails here at bind rather than at first use.
         */
        fun bind(view: View): BottomsheetEscalationLetterBinding = BottomsheetEscalationLetterBinding(
            view,
            view.findViewById(R.id.tvTitle),
            view.findViewById(R.id.ivClose),
            view.findViewById(R.id.tvTo),
            view.findViewById(R.id.tvCC),
            view.findViewById(R.id.tvMessage),
            view.findViewById(R.id.tvReferenceID),
            view.findViewById(R.id.escalationGroupL1),
            view.findViewById(R.id.txtReason),
            view.findViewById(R.id.etConcern),
            view.findViewById(R.id.btnSubmit),
        )
    }
}
