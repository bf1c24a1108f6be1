package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R as PartnerR
import com.application.services.partner.support.databinding.FragmentSupportContactDetailsBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.order.rejectitem.FragmentObserver
import com.application.services.partner.support.screens.order.rejectorder.ScreenObserver
import com.application.services.partner.support.ui.viewmodels.SupportTicketViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesupport.R
import com.application.services.uikit.utils.ViewUtils2

/**
 * The number support is to call the merchant back on: the call button is enabled (ScreenObserver's branch 8) only
 * while the number is a valid ten-digit mobile number, and raises a call-back ticket for it (FragmentObserver's
 * branch 4 shows the progress, the raised ticket or the error). Nothing in the fragment opens it yet.
 */
class SupportContactDetailsFragment : BaseFragment(R.layout.fragment_support_contact_details) {

    lateinit var binding: FragmentSupportContactDetailsBinding
    private val isValidPhoneNumber = MutableLiveData(false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSupportContactDetailsBinding(view)
        val viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[SupportTicketViewModel::class.java]
        isValidPhoneNumber.observe(viewLifecycleOwner, ScreenObserver(this, 8))
        binding.etPhoneNumber.doAfterTextChanged { isValidPhoneNumber.value = isValidNumber(it?.toString()) }
        binding.buttonCall.setOnClickListener {
            viewModel.raiseCallbackTicket(binding.etPhoneNumber.text.toString())
                .observe(viewLifecycleOwner, FragmentObserver(this, 4))
        }
    }

    /** Why the call-back ticket was not raised; a generic message when there is none. */
    fun showError(message: String?) {
        val context = context ?: return
        ViewUtils2.showColoredToast(PartnerR.color.sushi_merchant_grey_800, context, message ?: getString(PartnerR.string.something_went_wrong))
    }

    companion object {
        /** Ten digits starting 6 to 9, spaces and a leading +91 or 0 aside. */
        fun isValidNumber(number: String?): Boolean =
            number.orEmpty().replace(" ", "").removePrefix("+91").removePrefix("0").matches(Regex("[6-9][0-9]{9}"))
    }
}
