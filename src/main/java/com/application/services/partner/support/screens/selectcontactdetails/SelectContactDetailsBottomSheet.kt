package com.application.services.partner.support.screens.selectcontactdetails

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import com.application.services.partner.support.model.requests.ScheduleAppointmentUser
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturesupport.R

/**
 * The contact an appointment is booked for: name, designation, phone and email (the designation and phone of the
 * one given, "arg_user", filled in: the user keeps its name and email to itself); done hands it back as "selected_contact_details" ("arg_user") once a name and phone are typed.
 */
class SelectContactDetailsBottomSheet : BaseBottomSheetFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        @Suppress("DEPRECATION")
        val user = arguments?.getParcelable<ScheduleAppointmentUser>("arg_user")
        fun field(hint: Int, value: String?, type: Int) = EditText(context).apply {
            setHint(hint)
            setText(value)
            inputType = type
        }
        val name = field(R.string.contact_name, null, InputType.TYPE_CLASS_TEXT)
        val designation = field(R.string.contact_designation, user?.designation, InputType.TYPE_CLASS_TEXT)
        val phone = field(R.string.contact_phone, user?.phone, InputType.TYPE_CLASS_PHONE)
        val email = field(R.string.contact_email, null, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        val done = Button(context).apply { setText(R.string.contact_done) }
        done.setOnClickListener {
            if (name.text.isBlank() || phone.text.isBlank()) return@setOnClickListener
            val picked = ScheduleAppointmentUser(
                name.text.toString(), designation.text.toString(), phone.text.toString(), email.text.toString()
            )
            parentFragmentManager.setFragmentResult("selected_contact_details", bundleOf("arg_user" to picked))
            dismissAllowingStateLoss()
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(name, designation, phone, email, done).forEach { addView(it) }
        }
    }
}
