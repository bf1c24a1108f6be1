package com.application.services.partner.support.ui.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.support.databinding.FragmentSupportContactDetailsBinding
import com.application.services.partner.support.screens.order.rejectorder.ScreenObserver
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesupport.R

/**
 * The number support is to be called from: the call button is enabled (ScreenObserver's branch 8) only while the
 * number is a valid ten-digit mobile number, and opens the dialer on it. Nothing in the fragment opens it yet.
 */
class SupportContactDetailsFragment : BaseFragment(R.layout.fragment_support_contact_details) {

    var binding: FragmentSupportContactDetailsBinding? = null
    private val isValidPhoneNumber = MutableLiveData(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactBinding = FragmentSupportContactDetailsBinding(view)
        binding = contactBinding
        isValidPhoneNumber.observe(viewLifecycleOwner, ScreenObserver(this, 8))
        contactBinding.etPhoneNumber.doAfterTextChanged { isValidPhoneNumber.value = isValidNumber(it?.toString()) }
        contactBinding.buttonCall.setOnClickListener {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contactBinding.etPhoneNumber.text)))
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    companion object {
        /** Ten digits starting 6 to 9, spaces and a leading +91 or 0 aside. */
        fun isValidNumber(number: String?): Boolean =
            number.orEmpty().replace(" ", "").removePrefix("+91").removePrefix("0").matches(Regex("[6-9][0-9]{9}"))
    }
}
