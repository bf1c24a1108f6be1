package com.application.services.partner.support.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import com.application.services.partner.zmfeaturesupport.R

/** The views of fragment_support_contact_details (the number support calls back on), each looked up when read. */
class FragmentSupportContactDetailsBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    val etPhoneNumber: EditText get() = rootView.findViewById(R.id.etPhoneNumber)
    val buttonCall: Button get() = rootView.findViewById(R.id.buttonCall)
    val pbRaiseTicket: ProgressBar get() = rootView.findViewById(R.id.pbRaiseTicket)
}
