/*
 * Collects a new phone number or email address and asks the view model to start verifying it, then
 * opens the OTP screen when that succeeds. onViewCreated gets the view model and binds the
 * layout's views. It copies the verify response and user data from the arguments into the view
 * model, then shows the phone form or the email form based on the response's entity type. The
 * action button calls verifyPhone or verifyEmail with false. Their LiveData results drive the
 * loading overlay, replace this screen with ZFBVerifyOTPFragment on success, or pass errors to
 * handleInitiateResponse, which turns popup responses into a warning screen or dialog. When
 * popupConfirmed fires, the observer sends the same contact again with true.
 */
package com.application.services.partner.screens.contactdetailszfb.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.data.Resource.ResourceStatus
import com.application.services.partner.data.model.login.Country
import com.application.services.partner.databinding.InputFormBinding
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.WarningUIData
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ZFBVerifyOtpViewModel
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AnalyticsHelper
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.afterTextChanged
import com.application.services.uikit.utils.onClickWithDebounceNeo
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.application.services.uikit.utils.showDisplayToast
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.zomato.chatsdk.chatuikit.helpers.hideKeyboard
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import androidx.viewbinding.ViewBindings

/**
 * Implements ListItemListener so the country search opened from the phone form can return the
 * chosen Country through onItemClick.
 */
class ZFBAddEntityFragment : BaseFragment(R.layout.fragment_zfbaddentity), ListItemListener {

    /**
     * Argument keys. The verify response and user data are read as Parcelables, and the source
     * screen String is passed on to the OTP screen and to analytics.
     */
    companion object {
        private const val ARG_VERIFY_RESPONSE = "arg_verify_sfa_response"
        private const val ARG_USER_DATA = "arg_user_data"
        private const val ARG_SOURCE_SCREEN = "arg_source_screen"
    }
    /**
     * Set at the end of the view lookups in onViewCreated and cleared in onDestroyView. Because
     * binding returns it as nullable, every use below goes through a null-safe call and does
     * nothing once the view is gone.
     */
    private var _binding: InputFormBinding? = null
    // This property is only valid between onViewCreated and
    // onDestroyView.
    private val binding get() = _binding

    /**
     * Stays null if context is null in onViewCreated, and then every viewModel?. call in this
     * class is skipped.
     */
    private var viewModel: ZFBVerifyOtpViewModel? = null

    override fun isFullScreen(): Boolean = true

    override fun onDestroyView() {
        // Cleared before super so that nothing reached through binding outlives the destroyed
        // view.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Suppresses the deprecation warning for Bundle.getParcelable(String), which is called below
     * to read the two Parcelable arguments.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            // ViewModelProvider(this) scopes the view model to this fragment, so the fields
            // written below persist across view recreation for as long as the fragment does.
            viewModel = ViewModelProvider(this, ViewModelFactory(it))[ZFBVerifyOtpViewModel::class.java]
        }

        // Fails on the first required child view that is missing from the layout
        fun findRequiredView(id: Int): View =
            ViewBindings.findChildViewById<View>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws if its id is absent, so a layout missing any of these views fails
        // here, before _binding is ever assigned.
        val button = findRequiredView(R.id.btnOTP) as ZButton
        val emailLayout = findRequiredView(R.id.clEmailInput) as ConstraintLayout
        val phoneLayout = findRequiredView(R.id.clPhoneInput) as ConstraintLayout
        val emailInput = findRequiredView(R.id.etEmail) as TextInputEditText
        val phoneInput = findRequiredView(R.id.etPhone) as TextInputEditText
        findRequiredView(R.id.etlEmail) as TextInputLayout
        val phoneInputLayout = findRequiredView(R.id.etlPhone) as TextInputLayout
        val countryFlag = findRequiredView(R.id.ivCountryFlag) as ImageView
        val downArrowView = findRequiredView(R.id.ivDownArrow) as ImageView
        val loadingView = findRequiredView(R.id.pbLoading) as FrameLayout
        val toolbarView = findRequiredView(R.id.tbZFBAddEntity) as Toolbar
        val enterPhoneText = findRequiredView(R.id.tvEnterPhone) as SushiTextView
        val isdCodeText = findRequiredView(R.id.tvIsdCode) as SushiTextView
        // InputFormBinding's constructor takes these views positionally, so their order here
        // decides which view each binding property refers to.
        _binding = InputFormBinding(
            view as ConstraintLayout,
            button,
            emailLayout,
            phoneLayout,
            emailInput,
            phoneInput,
            phoneInputLayout,
            countryFlag,
            downArrowView,
            loadingView,
            toolbarView,
            enterPhoneText,
            isdCodeText
        )

        // These must be stored before the branches below run, because both the form setup and the
        // verify methods read them from the view model.
        viewModel?.verifyResponse = arguments?.getParcelable(ARG_VERIFY_RESPONSE)
        viewModel?.userData = arguments?.getParcelable(ARG_USER_DATA)
        // A warning the user accepted (the dialog's main action) sends the contact again, confirmed.
        viewModel?.popupConfirmed?.observe(viewLifecycleOwner) { event ->
            when (event.take()) {
                "phone" -> verifyPhone(true)
                "email" -> verifyEmail(true)
            }
        }
        binding?.apply {
            // Only "phone" and "email" configure a form. For any other value or null, both layouts
            // keep their layout-file visibility and no button listener is set, but the toolbar and
            // back handling below are still installed.
            val verificationType = viewModel?.verifyResponse?.results?.entityType
            val contentLayout = this.contentLayout
            val footerLayout = this.footerLayout
            // If verificationType is phone, configure for phone input
            if (verificationType == "phone") {
                footerLayout.visibility = View.VISIBLE
                contentLayout.visibility = View.GONE
                val verifyResponse = viewModel?.verifyResponse

                binding?.apply {
                    try {
                        // The country code comes from the user data. For example, "44" gives 44;
                        // "" or "0" falls through the takeIf checks to 91; and "abc" makes toInt
                        // throw, so the catch also sets 91.
                        viewModel?.countryCode = viewModel?.userData
                            ?.phoneDetails
                            ?.countryCode
                            ?.takeIf { it.isNotBlank() }
                            ?.toInt()
                            ?.takeIf { it != 0 }
                            ?: "91".toInt()
                    } catch (e: NumberFormatException) {
                        viewModel?.countryCode = "91".toInt()
                    }

                    // Shows the ISD code text as is, or "+91" when the user data has none.
                    // onItemClick overwrites it after a country is picked.
                    subtitleText.text = viewModel?.userData
                        ?.phoneDetails
                        ?.isdCode
                        ?: "+91"

                    titleText.text = verifyResponse?.title?.text

                    actionButton.text = verifyResponse?.button?.text

                    // Keeps the action button enabled only while the number field holds non-blank
                    // text.
                    secondInput.afterTextChanged { text ->
                        actionButton.isEnabled = !text.isNullOrBlank()
                    }

                    secondInput.letterSpacing = 0.25f

                    secondInput.setText(
                        viewModel?.userData
                            ?.phoneDetails
                            ?.phoneNumber
                    )
                    // Puts the cursor after the prefilled number, or at position 0 when there is
                    // no number.
                    secondInput.setSelection(
                        viewModel?.userData
                            ?.phoneDetails
                            ?.phoneNumber?.length ?: 0
                    )
                    // Focuses the number field and raises the keyboard after the delay in
                    // showKeyboard.
                    showKeyboard(secondInput)

                    // Loads an initial flag from a fixed image URL. onItemClick replaces it with
                    // the chosen country's flag.
                    ZImageLoader.m(
                        leadingIcon,
                        "https://cdn.example/images/countries/flags/country_1.png",
                        2,
                        null
                    )

                    // Opens the country search so the user can pick another ISD code
                    val listener = View.OnClickListener {
                        // Passing this fragment as requestListener is what routes the picked
                        // Country back to onItemClick.
                        val suggestionSearch = SuggestionSearchFragment()
                        val bundle = Bundle()
                        bundle.putInt(PAGE_TYPE, 1)
                        addFragment(suggestionSearch, bundle, requestListener = this@ZFBAddEntityFragment)
                    }
                    binding?.apply {
                        subtitleText.setOnClickListener(listener)
                        leadingIcon.setOnClickListener(listener)
                        trailingIcon.setOnClickListener(listener)

                        // A tap sends the number unconfirmed. Only the popupConfirmed observer
                        // sends it with true.
                        actionButton.onClickWithDebounceNeo { verifyPhone(false) }
                    }
                }

            } else {
                // If not phone, configure for email input
                if (verificationType == "email") {
                    contentLayout.visibility = View.VISIBLE
                    footerLayout.visibility = View.GONE
                    val verifyResponse = viewModel?.verifyResponse

                    binding?.apply {
                        titleText.text = verifyResponse?.title?.text
                        actionButton.text = verifyResponse?.button?.text
                        firstInput.afterTextChanged { text ->
                            actionButton.isEnabled = !text.isNullOrBlank()
                        }
                        firstInput.setText(viewModel?.userData?.email)
                        firstInput.setSelection(viewModel?.userData?.email?.length ?: 0)
                        showKeyboard(firstInput)

                        actionButton.onClickWithDebounceNeo { verifyEmail(false) }
                    }
                }
            }

            // The toolbar title comes from the response header and is null when the header is
            // absent.
            val subtitle = viewModel?.verifyResponse?.header?.title?.text
            toolbar.title = subtitle
            toolbar.setNavigationOnClickListener {
                // Pops every entry down to and including the one named "SFAFragment", so leaving
                // this screen also removes whatever sits above that entry.
                parentFragmentManager.popBackStack("SFAFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }

            // Makes system back do the same inclusive pop as the toolbar. Tying the callback to
            // viewLifecycleOwner removes it when the view is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFragmentManager.popBackStack("SFAFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }
            })
        }
    }

    /**
     * Defers focus and the forced soft keyboard by 300 ms through the fragment's view. If the view
     * is null, nothing is posted and the keyboard stays hidden.
     */
    fun showKeyboard(editText: TextInputEditText) {
        fun foo() {
            // Request focus
            editText.requestFocus()

            // Show the keyboard
            val imm =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }
        view?.postDelayed({ foo() }, 300)
    }

    /**
     * Only Country items are handled. The picked ISD code is stored for verifyPhone, the label and
     * flag are updated, the number is cleared, and the keyboard is raised again.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        if (item is Country) {
            viewModel?.countryCode = item.isdCode
            binding?.subtitleText?.text = "+" + item.isdCode.toString()
            binding?.secondInput?.text?.clear()
            // A country without a flag URL passes an empty string to the image loader.
            ZImageLoader.o(binding?.leadingIcon, item.flagUrl ?: "", null)
            binding?.secondInput?.let { showKeyboard(it) }
        }
    }

    override fun onItemAction(item: ListItem, position: Int, action: String?) {}

    /**
     * shouldShowOtp is forwarded to the view model and then to the OTP screen as
     * popupActionConfirm; it is false from the button and true after a confirmed warning.
     */
    fun verifyEmail(shouldShowOtp: Boolean?) {
        binding?.apply {
            viewModel?.initiateEmailVerification(
                shouldShowOtp = shouldShowOtp,
                emailId = firstInput.text?.toString() ?: "",
                referenceToken = viewModel?.verifyResponse?.results?.referenceToken ?: ""
            )?.observe(viewLifecycleOwner) {
                // The overlay is visible only while the status is LOADING, so it hides again on
                // both SUCCESS and ERROR.
                frameView.visibility =
                    if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    // The email passed on is read from the field at success time, not at the
                    // moment of the tap.
                    ResourceStatus.SUCCESS -> {
                        (activity as? BaseActivity)?.replaceFragmentInContainer(
                            ZFBVerifyOTPFragment.newInstance(
                                response = it.data,
                                email = firstInput.text.toString(),
                                entityType = "email",
                                sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN).orEmpty(),
                                userType = viewModel?.userData?.userId.orEmpty(),
                                popupActionConfirm = shouldShowOtp
                            )
                        )
                        // An analytics event is sent after the screen change, carrying the source
                        // screen, the current entity id and the user id.
                        val eventAnalytics = AnalyticsEvent2(
                            "contact_details_edit_email_initiate",
                            arguments?.getString(ARG_SOURCE_SCREEN),
                            AnalyticsHelper.currentEntityId(),
                            viewModel?.userData?.userId
                        )
                        eventAnalytics.send()
                    }

                    ResourceStatus.ERROR -> {
                        handleInitiateResponse(it, "email")
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Uses the country code chosen in onItemClick or read in onViewCreated, falling back to 91
     * when none is set. The package name is sent as requestCode.
     */
    fun verifyPhone(shouldShowOtp: Boolean?) {
        binding?.apply {
            viewModel?.initiatePhoneVerification(
                countryCode = viewModel?.countryCode?.toInt() ?: "91".toInt(),
                phoneNumber = inputLayout.editText?.text.toString(),
                referenceToken = viewModel?.verifyResponse?.results?.referenceToken ?: "",
                settingsRedirect = viewModel?.verifyResponse?.results?.settingsRedirect ?: false,
                operation = viewModel?.verifyResponse?.results?.operation ?: "",
                requestCode = context?.packageName,
                shouldShowOtp = shouldShowOtp
            )?.observe(viewLifecycleOwner) {
                // Shows the overlay only during LOADING, in the same way as verifyEmail.
                frameView.visibility =
                    if (it.status == ResourceStatus.LOADING) View.VISIBLE else View.GONE
                when (it.status) {
                    ResourceStatus.SUCCESS -> {
                        (activity as? BaseActivity)?.replaceFragmentInContainer(
                            ZFBVerifyOTPFragment.newInstance(
                                response = it.data,
                                phone = secondInput.text.toString(),
                                isd = viewModel?.countryCode,
                                entityType = "phone",
                                sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN).orEmpty(),
                                userType = viewModel?.userData?.userId.orEmpty(),
                                popupActionConfirm = shouldShowOtp
                            )
                        )
                    }

                    ResourceStatus.ERROR -> {
                        handleInitiateResponse(it, "phone")
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * mapKey is "phone" or "email". It is handed to the view model with the popup list so the
     * confirmed action can resend the right kind of contact.
     */
    fun handleInitiateResponse(
        resource: Resource<InitiateSFAResponse>,
        mapKey: String
    ) {
        val data = resource.data
        val errorMessage = resource.message // Get the error message from the resource
        // An empty popup list is treated like a missing one, so the code falls through to the
        // plain error toast at the end.
        val popupResponses = data?.popupResponses?.takeIf {
            it.isNotEmpty()
        }
        if (popupResponses != null) {
            hideKeyboard(this, context)
            // When a popup is required, a full-screen warning is built from the first popup entry.
            // If it cannot be built, for example because viewModel is null, the error message is
            // shown as a toast instead.
            if (data.isPopupRequired == true) {
                // Full screen warning built from the first popup response
                val warningData = viewModel?.let {
                    popupResponses.firstOrNull()?.let { popupData ->
                        WarningUIData(
                            popupData.primaryComponent?.text,
                            popupData.secondaryComponent?.text,
                            popupData.tertiaryComponent?.subtitle,
                            popupData.footerComponent?.text,
                            popupData.footerComponent?.deeplink?.url,
                            popupData.quaternaryComponent?.text,
                            popupData.quaternaryComponent?.deeplink?.url
                        )
                    }
                }
                if (warningData != null) {
                    val warningFragment = EditProfileWarningFragment().apply {
                        arguments = Bundle().apply {
                            putParcelable("warning_ui_data", warningData)
                        }
                    }
                    addFragment(warningFragment)
                    // Returns here so the fallback toast is not shown on top of the warning.
                    return
                }
                context?.let {
                    showDisplayToast(R.color.sushi_merchant_grey_800, it, errorMessage)
                }
            } else {
                // When no popup is required, a dialog is built from the first entry instead. Its
                // positive and negative labels come from the footer and quaternary components.
                val popupData = popupResponses.firstOrNull()
                context?.let {
                    val dialog = BoxDialog(
                        context = it,
                        title = popupData?.primaryComponent?.text,
                        subtitle = popupData?.secondaryComponent?.text,
                        subtitle2 = popupData?.tertiaryComponent?.subtitle,
                    )

                    dialog.setPositiveButtonListener(popupData?.footerComponent?.text, null) {
                        // The positive action hands the whole popup list and mapKey to the view
                        // model rather than just the first entry.
                        viewModel?.handleWarningPopupCTA(popupResponses, mapKey)
                    }

                    dialog.setNegativeButtonListener(popupData?.quaternaryComponent?.text, null) {
                        dialog.dismiss()
                    }

                    // The dialog is shown only while the fragment is at least RESUMED. Otherwise
                    // it is dropped and not shown later.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        dialog.show()
                    }
                }
            }
            // Any popup case ends here, so the generic toast below runs only when there were no
            // popups.
            return
        }
        // With no popups, the resource's error message is shown as a toast, and nothing is shown
        // when context is null.
        context?.let {
            showDisplayToast(R.color.sushi_merchant_grey_800, it, errorMessage)
        }
    }
}
