package com.elsavo.app.v2.merchantonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.elsavo.app.databinding.FragmentMerchantTcBinding
import com.elsavo.app.flashsale.LoadingDialog

/** Takes the onboarding result (the supplies token) once the landing page has it. */
typealias MerchantOnboardingCallback = (String) -> Unit

/**
 * The supplies module's terms page for a merchant joining it (opened by the partner app's supplies landing page): its
 * loader and the container that the merged dispatcher fills with the offered promotion. Nothing here asks for the terms.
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
