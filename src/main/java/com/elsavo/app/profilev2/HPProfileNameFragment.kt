/*
 * Loads the arguments into this page's own model and keeps the model's phone number matched to the
 * typed text. The send button goes to the dispatcher. The model's loading, error and sent-OTP data
 * then drive the page, and a sent code opens the OTP page with the same number, name and purpose.
 */
package com.elsavo.app.profilev2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpProfileNameBindingImpl
import com.elsavo.app.hpuikit.ViewClickDispatcher
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.v2.base.BaseHPFragment

/**
 * The profile's name and phone page (the login phone's, or an outlet contact's when opened for an outlet update): a new
 * phone number is confirmed with an OTP its model sends (the merged ViewClickDispatcher's send case); once sent, the OTP
 * page for it opens over this one.
 */
class HPProfileNameFragment : BaseHPFragment() {

    /**
     * Scoped to this fragment alone, not shared with the profile's other pages.
     */
    val viewModel: HPProfileNameVM by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpProfileNameBindingImpl>(inflater, R.layout.fragment_hp_profile_name, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle leaves isOutletUpdate false and userName null, so the profile's OTP
        // call is used.
        arguments?.let { viewModel.isOutletUpdate = it.getBoolean("is_outlet_update"); viewModel.userName = it.getString("user_name") }
        view.findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickRouter(this, 11))
        // Trimmed on each edit, and a null Editable becomes "", so " 98765 " is stored as "98765".
        view.findViewById<EditText>(R.id.et_phone).doAfterTextChanged { viewModel.phoneNumber = it?.toString()?.trim().orEmpty() }
        view.findViewById<View>(R.id.btn_send_otp)
            .setOnClickListener(ViewClickDispatcher(this, ViewClickDispatcher.PROFILE_NAME_FRAGMENT_SEND_OTP))
        viewModel.loading.observe(viewLifecycleOwner) { if (it == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.otpSent.observe(viewLifecycleOwner) { phone ->
            val outlet = viewModel.isOutletUpdate
            // The OTP page's source matches the send call's own source: "outlet_update" for an
            // outlet contact, otherwise "profile".
            val args = bundleOf("source" to if (outlet) "outlet_update" else "profile", "phone_number" to phone,
                "is_outlet_update" to outlet, "user_name" to viewModel.userName)
            val page = HPValidateOTPFragment().apply { arguments = args }
            // The back-stack entry has no name, so back returns here, while a confirmed change
            // pops back to the profile's or outlet's named entry.
            parentFragmentManager.beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit()
        }
    }
}
