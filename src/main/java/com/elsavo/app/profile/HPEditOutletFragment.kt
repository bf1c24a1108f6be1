package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.application.services.partner.R
import com.application.services.partner.network.socket.SwitchingObserver
import com.elsavo.app.databinding.FragmentHpEditOutletBindingImpl
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * The supplies profile's outlet page: the outlet's name, GST number, documents, address and contact numbers, and the
 * module's contact rows; its view model's details and contacts come through the merged observers.
 */
class HPEditOutletFragment : BaseHPFragment() {

    var binding: FragmentHpEditOutletBindingImpl? = null

    val viewModel: HPEditOutletVM by viewModels()

    fun requireViewModel(): HPEditOutletVM = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpEditOutletBindingImpl>(inflater, R.layout.fragment_hp_edit_outlet, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The outlet's contact numbers (the merged SwitchingObserver case 19), read again once an OTP page confirmed one;
        // a tapped number opens its phone page, whose OTP page confirms the new number.
        val outletId = arguments?.getString("outlet_id")
        viewModel.contacts.observe(viewLifecycleOwner, SwitchingObserver(this, 19))
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.loadContacts(outletId)
        requireActivity().supportFragmentManager.setFragmentResultListener(HPValidateOTPFragment.OUTLET_RESULT_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.loadContacts(outletId)
        }
        viewModel.editContactEvent.observe(viewLifecycleOwner) { contact ->
            val page = HPProfileNameFragment().apply { arguments = bundleOf("is_outlet_update" to true, "user_name" to contact.contactName) }
            requireActivity().supportFragmentManager.beginTransaction().add(android.R.id.content, page).addToBackStack(PAGE_STACK).commit()
        }
        // A row's call to action opens the screen its type names, as the module's models hand one on.
        viewModel.actionEvent.observe(viewLifecycleOwner) { action ->
            RedirectionController.redirect(
                this,
                RedirectionController.RedirectionRequest(
                    action.type, JsonUtils.toJson(action.data), arrayOf(), JsonUtils.toJson(action.trackingData)
                )
            )
        }
    }

    companion object {
        /** The back-stack entry of a contact's phone page: an OTP page that confirmed the number pops to it. */
        const val PAGE_STACK = "hp_outlet_page"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
