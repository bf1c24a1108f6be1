package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpProfileBindingImpl
import com.elsavo.app.databinding.LayoutOutletItemBinding
import com.elsavo.app.hpuikit.models.CTAAction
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

    /** Shows an outlet row's status (e.g. live or offline), hidden when it has none or [visible] is false. */
    fun bindOutletStatus(item: LayoutOutletItemBinding, status: String?, visible: Boolean) {
        item.outletStatusHitv.bind(status, visible = visible && !status.isNullOrBlank())
    }
}
