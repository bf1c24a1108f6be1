package com.elsavo.app.v2.merchantonboarding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.application.services.partner.network.socket.ObserverDispatcher
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.screens.contactdetails.DispatchingObserver
import com.elsavo.app.databinding.FragmentMerchantTcBinding
import com.elsavo.app.flashsale.LoadingDialog
import com.elsavo.app.hpuikit.HPToast
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.login.LoginActivity

/** Takes the onboarding result (the supplies token) once the landing page has it. */
typealias MerchantOnboardingCallback = (String) -> Unit

/**
 * The supplies module's terms page for a merchant joining it (opened by the partner app's supplies landing page): it
 * asks for the outlet's terms; an outlet that agreed already goes on to the module's tabs (the merged
 * `SwitchingObserver`'s last case), another agrees (option, e-signature, the merged `ViewClickRouter` case 27) and is
 * shown the promotion it is eligible for (`DispatchingObserver` 25), whose start-buying button opens the tabs.
 */
class MerchantTCFragment : Fragment() {

    /** The host that hands this page the onboarding result when it arrives. */
    interface Listener {
        fun requestOnboardingResult(callback: MerchantOnboardingCallback)
    }

    private var binding: FragmentMerchantTcBinding? = null

    private val viewModel: MerchantTCVM by viewModels()

    /** The page's model. */
    fun obtainViewModel(): MerchantTCVM = viewModel

    /** The page's binding; throws outside the view's life. */
    fun requireBinding(): FragmentMerchantTcBinding =
        binding ?: throw IllegalStateException("MerchantTCFragment's view is not created")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentMerchantTcBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireBinding()
        viewModel.loaderEvent.observe(viewLifecycleOwner, ObserverDispatcher(this, 27))
        viewModel.agreementResponse.observe(viewLifecycleOwner) { binding.tcForm.visibility = View.GONE }
        viewModel.agreementResponse.observe(viewLifecycleOwner, DispatchingObserver(this, 25))
        viewModel.startBuyingEvent.observe(viewLifecycleOwner, SwitchingObserver(this, 29))
        viewModel.agreeEvent.observe(viewLifecycleOwner) { viewModel.submitAgreement(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { error ->
            binding.pbLoader.visibility = View.GONE
            HPToast(requireContext()).showToast(error?.error?.toToastPOJO())
        }
        viewModel.termsLiveData.observe(viewLifecycleOwner) { terms ->
            binding.pbLoader.visibility = View.GONE
            if (viewModel.agreementResponse.isInitialized) return@observe
            binding.tcForm.visibility = View.VISIBLE
            binding.tvTerms.text = terms.terms
            binding.rgOptions.removeAllViews()
            terms.options.orEmpty().forEach { option ->
                binding.rgOptions.addView(RadioButton(requireContext()).apply { id = View.generateViewId(); text = option })
            }
        }
        binding.rgOptions.setOnCheckedChangeListener { group, id ->
            viewModel.interactor.selectedOption = group.findViewById<RadioButton>(id)?.text?.toString()
        }
        binding.etEsign.doAfterTextChanged { viewModel.interactor.eSign = it?.toString() }
        binding.btnAgree.setOnClickListener(ViewClickRouter(this, 27))
        // A new buyer signs up (or a buyer with a supplies account signs in) on the module's own sign-in page.
        binding.tvSuppliesAccount.setOnClickListener { startActivity(Intent(requireContext(), LoginActivity::class.java)) }
        if (savedInstanceState == null) viewModel.loadTerms()
    }

    private var loaderDialog: LoadingDialog? = null

    /** The blocking loader shown while the page asks the server; built on first use, null without an activity. */
    fun getLoaderDialog(): LoadingDialog? {
        if (loaderDialog == null) loaderDialog = activity?.let { LoadingDialog(it) }
        return loaderDialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loaderDialog?.dismiss()
    }
}
