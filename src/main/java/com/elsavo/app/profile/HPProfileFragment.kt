package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.application.services.partner.R
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.elsavo.app.databinding.FragmentHpProfileBindingImpl
import com.elsavo.app.databinding.LayoutOutletItemBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.profilev2.HPProfileNameFragment
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.popup.UniversalBottomSheet

/**
 * The supplies profile: the signed-in user's details and settings and their outlets, each with its edit page; its
 * view model's profile and outlets come through the merged observers.
 */
class HPProfileFragment : BaseHPFragment() {

    var binding: FragmentHpProfileBindingImpl? = null

    /** The profile's model, shared with the profile's other pages in this activity. */
    val viewModel: HPProfileVM by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpProfileBindingImpl>(inflater, R.layout.fragment_hp_profile, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The profile as the server answers it (the merged DispatchingObserver case 18), read again once an OTP page
        // confirmed a change; the login phone opens the phone page.
        viewModel.profile.observe(viewLifecycleOwner, DispatchingObserver(this, 18))
        viewModel.outlets.observe(viewLifecycleOwner, SwitchingObserver(this, 20))
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        requireActivity().supportFragmentManager.setFragmentResultListener(HPValidateOTPFragment.RESULT_KEY, viewLifecycleOwner) { _, _ ->
            viewModel.refresh(false)
        }
        binding!!.phoneNoHitv.setOnClickListener { openPage(HPProfileNameFragment()) }
        view.findViewById<View>(R.id.tv_delete_account).setOnClickListener { openPage(HPDeleteAccountInfoFragment()) }
        viewModel.refresh(true)
        // The paper-invoice switch's popup is the module's consent sheet; the action of the button tapped there comes
        // back to the profile's model.
        viewModel.popupEvent.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            UniversalBottomSheet().apply { arguments = bundleOf("HP_UNIVERSAL_BS_DATA_KEY" to data) }
                .show(childFragmentManager, UniversalBottomSheet.TAG)
        }
        childFragmentManager.setFragmentResultListener("fragment_result_universal_bs_request_key", viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            result.getParcelable<CTAAction>("fragment_result_universal_bs_data_key")?.let { viewModel.handleCtaAction(it) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Opens [page] over the app's screen, on the activity's back stack under [PAGE_STACK] (the page pops it when done). */
    fun openPage(page: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, page)
            .addToBackStack(PAGE_STACK)
            .commit()
    }

    companion object {
        /** The back-stack entry of the first page opened over the profile: an OTP page that confirmed a change pops to it. */
        const val PAGE_STACK = "hp_profile_page"
    }

    /** Shows an outlet row's status (e.g. live or offline), hidden when it has none or [visible] is false. */
    fun bindOutletStatus(item: LayoutOutletItemBinding, status: String?, visible: Boolean) {
        item.outletStatusHitv.bind(status, visible = visible && !status.isNullOrBlank())
    }
}
