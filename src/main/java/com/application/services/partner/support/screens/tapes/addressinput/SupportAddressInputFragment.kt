/*
 * Shows an address form (phone, address, pincode, city, state) for a support option and passes
 * each edit to AddressInputViewModel, which also submits it. The option is read from the arguments
 * into the view model first, because the button label and the prefilled values both depend on it.
 * Whether the button can be clicked follows the view model's formState.isValid flow. A submit
 * shows a loading state until confirmationEvent arrives. City and state take no typing: focusing
 * either field opens a chooser bottom sheet instead.
 */
package com.application.services.partner.support.screens.tapes.addressinput

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.support.databinding.HeaderActionBinding
import com.application.services.partner.support.databinding.SupportAddressInputBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.screens.tapes.TapesViewModel
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturesupport.R as FeatureR
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import kotlinx.coroutines.launch

class SupportAddressInputFragment : BaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every use goes through safe calls, so
     * callbacks that arrive after the view is destroyed do nothing.
     */
    private var binding: SupportAddressInputBinding? = null
    private var includeBinding:HeaderActionBinding? = null
    /**
     * Lazy and scoped to this fragment. It is created on first access in onViewCreated, which
     * needs an attached context.
     */
    private val addressViewModel: AddressInputViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(
                requireContext().applicationContext
            )
        )[AddressInputViewModel::class.java]
    }
    private val tapesViewModel: TapesViewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory(
                requireContext().applicationContext
            )
        )[TapesViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(FeatureR.layout.fragment_address_input, container, false)
        binding = SupportAddressInputBinding.bind(view)
        // Both bindings bind the same inflated view, because the header is part of the
        // fragment_address_input layout.
        includeBinding = HeaderActionBinding.bind(view)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        includeBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addressViewModel.selectedOption =
            arguments?.getParcelable("support_option")

        includeBinding?.headerTitle?.text =
            ResourceUtils.mContext.resources.getString(FeatureR.string.order_zomato_tapes)
        includeBinding?.ivBack?.let {
            ViewUtils.setClickListener(it) {
                parentFragmentManager.popBackStack()
            }
        }
        binding?.run {
            title.text = ResourceUtils.mContext.resources.getString(FeatureR.string.tapes_address_info_text)
            actionButton.text = actionButtonText
            ViewUtils.setClickListener(actionButton) {
                // Loading clears the label, shows the progress bar and turns off clicks before
                // submitting, so a second tap cannot resubmit while the request is pending.
                setLoading(true)
                addressViewModel.submitAddress()
            }

            // The limits are 10 characters for phone, 250 for address and 6 for pincode. The
            // filters apply to both typed and pasted text.
            phoneInput.editText?.filters = arrayOf(InputFilter.LengthFilter(10))
            phoneInput.editText?.let {
                // Each change sends the full current text to the view model, or an empty string
                // when it is null.
                ViewUtils.addTextWatcher(it) { s ->
                    addressViewModel.onPhoneChanged(s?.toString().orEmpty())
                }
            }
            phoneInput.errorIconDrawable = null
            addressInput.editText?.filters = arrayOf(InputFilter.LengthFilter(250))
            addressInput.editText?.let {
                ViewUtils.addTextWatcher(it) { s ->
                    addressViewModel.onAddressChanged(s?.toString().orEmpty())
                }
            }
            addressInput.errorIconDrawable = null
            pincodeInput.editText?.filters = arrayOf(InputFilter.LengthFilter(6))
            pincodeInput.editText?.let {
                ViewUtils.addTextWatcher(it) { s ->
                    addressViewModel.onPincodeChanged(s?.toString().orEmpty())
                }
            }
            pincodeInput.errorIconDrawable = null
            // TYPE_NULL keeps the soft keyboard from appearing. The sheet opens only when the
            // field gains focus, so taps on a field that already has focus do not reopen it.
            cityInput.editText?.inputType = InputType.TYPE_NULL
            cityInput.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        SupportCityChooserBottomSheet.showBottomSheet(
                            parentFragmentManager
                        )
                    }
                }
            // An empty listener still makes the view clickable, so it consumes taps without acting
            // on them.
            dismissView.setOnClickListener { }
            stateInput.editText?.inputType = InputType.TYPE_NULL
            stateInput.editText?.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        SupportStateChooserBottomSheet.showBottomSheet(
                            parentFragmentManager
                        )
                    }
                }
            stateDummyView.setOnClickListener { }
            // Prefill runs after the text watchers are registered, so setText also passes these
            // values to the view model. Pincode is never prefilled.
            addressViewModel.selectedOption?.run {
                meta?.formData?.run {
                    phone?.let { phoneInput.editText?.setText(it) }
                    address?.let { addressInput.editText?.setText(it) }
                    city?.let { cityInput.editText?.setText(it) }
                    state?.let { stateInput.editText?.setText(it) }
                }
            }

            // Consumes taps on the background
            ViewUtils.setClickListener(root) { }
        }

        // Each isValid emission sets whether the button can be clicked, for as long as the view
        // lifecycle lasts.
        viewLifecycleOwner.lifecycleScope.launch {
            addressViewModel.formState.isValid.collect {
                binding?.actionButton?.isClickable = it
            }
        }
        // Whenever this result key is posted, the form closes, back to the tape page it was opened over.
        parentFragmentManager.setFragmentResultListener(
            "tape_selection_order_confirmation",
            viewLifecycleOwner
        ) { _, _ ->
            parentFragmentManager.popBackStack()
        }
        // A false result only ends loading so the user can retry; true shows the proceed sheet and
        // closes the form.
        addressViewModel.confirmationEvent.observe(viewLifecycleOwner) {
            // Loading ends for both results. Only a true result moves on: it shows the proceed
            // sheet and pops this form.
            setLoading(false)
            if (it) {
                ProceedScreenBottomSheet.showBottomSheet(parentFragmentManager)
                parentFragmentManager.popBackStack()
            }
        }

        // An impression is sent each time the view is created, tagged with the screen name and
        // AppPreferences.resId.
        AnalyticsEvent(
            eventName = "screen_impression",
            storeIds = arrayOf("support_address_input_screen",  AppPreferences.resId),
            isImpression = true
        ).track()
    }

    /**
     * Recomputed on every read. It gives the continue text only when meta.isContinue is true; a
     * null option or meta gives the submit text.
     */
    private val actionButtonText: String
        get() = ResourceUtils.mContext.resources.getString(
            if (addressViewModel.selectedOption?.meta?.isContinue == true) {
                R.string.txt_continue
            } else {
                R.string.submit
            }
        )

    private fun setLoading(isLoading: Boolean) {
        binding?.let {
            // For a valid form, isLoading true makes the button unclickable and isLoading false
            // makes it clickable. An invalid form stays unclickable either way.
            it.actionButton.isClickable = addressViewModel.formState.isValid.value && !isLoading
            it.actionButton.text = if (isLoading) "" else actionButtonText
            it.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    companion object
}
