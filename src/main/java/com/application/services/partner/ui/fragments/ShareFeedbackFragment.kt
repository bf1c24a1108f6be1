/*
 * Collects written feedback and a callback number, enables the submit button only when both pass
 * validation, and sends them through a view model whose result drives a spinner, a toast and
 * leaving the screen. onViewCreated builds the binding by hand, then adds text watchers that
 * re-run isFormValid on every change and copy the feedback text into a second view model. That
 * second model's search results fill a flow layout with suggestion buttons that open deep links.
 * Because onDestroyView nulls the binding, every view access goes through a safe call.
 */
package com.application.services.partner.ui.fragments

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.FeedbackProperties
import com.application.services.partner.data.model.HelpSearchQueriesAPIRequest
import com.application.services.partner.data.model.ShareFeedbackData
import com.application.services.partner.databinding.SnippetImageTextType57Binding
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.ui.viewmodels.ShareFeedbackVM
import com.application.services.partner.ui.viewmodels.ShareFeedbackViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.AppUtils
import com.application.services.partner.utils.hideKeyboard
import com.application.services.partner.utils.isValidPhoneNumber
import com.application.services.partner.utils.openDeepLink
import com.application.services.partner.utils.safeString
import com.application.services.uikit.customviews.FlowLayout
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.setOnClick
import com.application.services.uikit.utils.setZTextData
import com.application.services.uikit.utils.textChanges
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

class ShareFeedbackFragment: BaseFragment(R.layout.fragment_share_feedback), NPSListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so a callback that fires after the view
     * is gone finds null and touches no views.
     */
    var binding: SnippetImageTextType57Binding? = null
    /**
     * Stays null until onViewCreated, and isFormValid returns false while it is null, so the
     * button cannot be enabled before then.
     */
    private var viewModel: ShareFeedbackVM? = null
    /**
     * Created lazily the first time a text watcher or the searchResults observer uses it, and
     * scoped to this fragment through ViewModelProvider(this, ...).
     */
    private val viewModelDelegate: ShareFeedbackViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext())).get(ShareFeedbackViewModel::class.java)
    }
    /**
     * Added to the activity's fragment manager only when the NPS menu is inflated, but removed in
     * onDestroyView in every case.
     */
    private val backStackListener = ShareFeedbackManagerCallback(this)

    /**
     * Drops the binding and detaches the attach listener before the base class tears down the
     * view.
     */
    override fun onDestroyView() {
        binding = null
        activity?.supportFragmentManager?.removeFragmentOnAttachListener(backStackListener)
        super.onDestroyView()
    }

    override fun isAddUserScreen(): Boolean {
        return true
    }

    /**
     * Both NPSListener callbacks are empty: this screen does nothing when the NPS sheet submits or
     * resets.
     */
    override fun onNpsSubmitted() {}

    override fun onFeedbackReset() {}

    /**
     * Sends the same back press as the toolbar's navigation icon.
     */
    override fun goBack() {
        activity?.onBackPressed()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = bindViews(view)

        // Fetched before any watcher is attached, because isFormValid needs it to be non-null.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[ShareFeedbackVM::class.java]

            // The NPS menu belongs to the old flow and is offered only once the submit interval has passed
            if (!RemoteConfig.getBoolean("is_new_nps_flow_enabled")) {
                val shouldShow = FirebaseRemoteConfig.getInstance().getBoolean("should_show_nps")
                if(shouldShow && AppPreferences.getPreferenceBoolean("is_nps_supported", false)) {
                    val nowInMillis = System.currentTimeMillis()
                    val mostRecentNPSSubmitTs = AppPreferences.getPreferenceLong("nps_submit_ts", 0L)
                    val npsSubmitFrequencyInDays = FirebaseRemoteConfig.getInstance().getLong("nps_submit_frequency_days")
                    // Example: with a 30-day frequency the limit is 2,592,000,000 ms. If no
                    // submission was ever stored, the timestamp defaults to 0, so the difference
                    // is the current epoch time and the menu is shown.
                    if((nowInMillis - mostRecentNPSSubmitTs) > TimeUnit.DAYS.toMillis(npsSubmitFrequencyInDays)) {
                        binding?.tbShareFeedback?.inflateMenu(R.menu.menu_share_feedback)
                        binding?.tbShareFeedback?.setOnMenuItemClickListener {
                            when (it.itemId) {
                                R.id.menu_share_feedback_nps -> {
                                    // Opens the sheet with an empty property map and passes this
                                    // fragment as its NPSListener.
                                    NpsBottomSheetFragment.newInstance(NpsBottomSheetListener(),
                                        HashMap<String,String>(),this).show(activity?.supportFragmentManager!!,"")

                                    true
                                }
                                else -> false
                            }
                        }
                        // Registered every time this branch runs in onViewCreated, and paired with
                        // the removal in onDestroyView.
                        activity?.supportFragmentManager?.addFragmentOnAttachListener(backStackListener)
                    }
                }
            }
        binding?.inputFeedback?.editText?.maxLines = 5
        // Both fields start empty, so the button starts disabled. Only the text watchers below can
        // enable it again.
        binding?.btnShareFeedback?.isEnabled = false


        // Reads the same preference that isFormValid reads, so the label's mandatory or optional
        // wording matches the rule actually applied.
        binding?.tvPhoneNumberTitle?.text = ResourceUtils2.mContext.resources.getString(if (AppPreferences.getPreferenceBoolean("is_feedback_callback_madatory", false)) R.string.callback_number_title_mandatory else R.string.callback_number_title_optional)

        // The help-centre row gets styled text with a bulb icon, base margins and padding, and a
        // tertiary background. A tap hides the keyboard, opens the support deep link and logs an
        // analytics event.
        binding?.tvHelpCentre?.let { tvHelpCentre ->
            val spannableText = ResourceUtils2.getSpannableString(
                ResourceUtils2.getColor(R.color.info_text_color),
                ResourceUtils2.getString(R.string.feedback_help_centre),
                ResourceUtils2.getString(R.string.help_centre),
                true
            )
            tvHelpCentre.setZTextData(TextData(
                text = spannableText,
                textColor = ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                iconData = IconData(
                    iconSize = ResourceUtils2.getDimensionPixelSize(R.dimen.sushi_textsize_500),
                    iconColor = ResourceUtils2.getColor(R.color.textColorSecondaryVariant),
                    iconChar = ResourceUtils2.getString(R.string.iconfont_idea_bulb_fill)
                ),
                iconPadding = ResourceUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
            ).apply {
                layoutConfigData = LayoutConfigData().apply {
                    setMargins(R.dimen.sushi_spacing_base)
                    setPaddings(R.dimen.sushi_spacing_base)
                }
                bgConfig = BgConfigData(bgColor = ResourceUtils2.getColor(R.color.colorTertiary))
            })
            tvHelpCentre.setOnClick {
                hideKeyboard(requireActivity(), null)
                tvHelpCentre.context?.let { context -> openDeepLink(context, "partner-merchant://support", null) }
                AnalyticsEvent2("feedback_help_centre_tap", AppPreferences.resId, AppPreferences.userId).send()
            }
        }

        // Requests help suggestions once, with an empty query, 300 ms after the view is created.
        // The observer below on viewModelDelegate.searchResults renders the answer.
        view.postDelayed({ viewModel?.getHelpSearchQueries(HelpSearchQueriesAPIRequest("")) }, 300)

        // On each edit, an error is shown while the trimmed text has fewer than 20 characters. For
        // example, "  hello  " trims to 5 and gets the error, while 20 or more characters set the
        // error to "", which isFormValid treats as no error.
        binding?.inputFeedback?.editText?.textChanges {
            binding?.inputFeedback?.error =
                if (it.trim().length < 20) ResourceUtils2.mContext.getString(R.string.min_char_required).format(20) else ""
            // Must run after the error is set, because isFormValid reads that error.
            binding?.btnShareFeedback?.isEnabled = isFormValid()
            viewModelDelegate.feedbackText.value = it
        }

        // The number field shows no error of its own. It only re-checks whether the form can be
        // submitted.
        binding?.inputNumber?.editText?.textChanges {
            binding?.btnShareFeedback?.isEnabled = isFormValid()
        }

        binding?.btnShareFeedback?.apply {
            // Submission is launched in the view model's scope, and the analytics event below is
            // sent right after the launch, whatever the result turns out to be.
            setOnClick {
                viewModel?.let {
                    // Sends the feedback as typed (untrimmed), the device info, and the number
                    // text, which may be an empty string when the field is optional.
                    val data = ShareFeedbackData(
                        binding?.inputFeedback?.editText?.text.toString(), AppUtils.deviceInfo, FeedbackProperties(binding?.inputNumber?.editText?.text?.toString())
                    )
                    it.viewModelScope.launch {
                        it.submitFeedback(data)
                    }
                }

                // Restaurant details come from stored preferences, and its name, address and city
                // may each be null in the event.
                val restaurantFromLocalDb = AppPreferences.restaurant
                AnalyticsEvent2(
                    "share_feedback_submit_tap",
                    binding?.inputFeedback?.editText?.text.toString(),
                    AppPreferences.resId,
                    AppPreferences.userId,
                    AppPreferences.permissionGroup,
                    restaurantFromLocalDb?.name,
                    restaurantFromLocalDb?.address,
                    restaurantFromLocalDb?.city,
                    "5.16.5",
                    Build.MANUFACTURER,
                    Build.MODEL,
                    "SDK: ${Build.VERSION.SDK_INT}",
                    "Android: ${Build.VERSION.RELEASE}"
                ).send()
            }
        }

        // Behaves the same as goBack.
        binding?.tbShareFeedback?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }

        viewModel?.feedbackText?.observe(viewLifecycleOwner) { }

        // The submission's answer: a spinner while it runs, then the server's message; a
        // successful one also closes the screen.
        viewModel?.submitResult?.observe(viewLifecycleOwner) { result ->
            binding?.pbShareFeedback?.isVisible = result.status == Resource.ResourceStatus.LOADING
            // While the request is loading, it shows only the spinner and returns early, so no
            // toast appears and the screen stays open mid-request.
            if (result.status == Resource.ResourceStatus.LOADING) return@observe
            // A message on the Resource itself is preferred, and the response body's message is
            // the fallback. A null or blank message shows no toast.
            val message = result.message ?: result.data?.message
            if (!message.isNullOrBlank()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            // Only a successful submission leaves the screen. An error shows its message and keeps
            // the form open for another try.
            if (result.status == Resource.ResourceStatus.SUCCESS) activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Only SUCCESS is handled. Loading and error states leave the previous suggestions on
        // screen.
        viewModelDelegate.searchResults.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.ResourceStatus.SUCCESS -> it.data?.also { helpSearchQueriesAPIResponse->
                    binding?.grpSuggestion?.isVisible  = !helpSearchQueriesAPIResponse.searchResults.isNullOrEmpty()
                    helpSearchQueriesAPIResponse.searchResults.also { results ->
                        binding?.flowLayout?.apply {
                            // Cleared before adding, so each response replaces the earlier buttons
                            // instead of adding to them.
                            removeAllViews()
                            // Null entries are skipped, and each remaining query becomes a button
                            // that opens its own deep link.
                            results?.asSequence()?.filterNotNull()?.forEach { searchQuery ->
                                val button = ZButton(requireContext())
                                button.setButtonStyle(1, 1, PartnerUtils.getColorValue(ResourceUtils2.mContext, ResourceUtils2.mContext.resources, R.color.info_text_color))
                                button.text = searchQuery.name
                                button.setOnClick {
                                    openDeepLink(requireContext(), searchQuery.deeplink, null)
                                }
                                addView(button)
                            }
                        }
                    }

                    // Logs the current feedback text with the returned names, joined with the
                    // default ", " separator. A null entry or name adds an empty string.
                    AnalyticsEvent2(
                        "text_typed_for_deelink_search",
                        "feedback_screen",
                        AppPreferences.resId,
                        binding?.inputFeedback?.editText?.text.toString(),
                        helpSearchQueriesAPIResponse.searchResults?.joinToString { query -> query?.name.orEmpty() }
                    ).send()
                }
                else -> Unit
            }
        }
    }

    /**
     * Builds the binding from the fragment layout's root, which must be a ConstraintLayout or the
     * cast throws. Each lookup throws if its view is missing, and the final 0 is passed through
     * unchanged.
     */
    private fun bindViews(view: View): SnippetImageTextType57Binding {
        val btnShareFeedback = view.requireChildView<SushiButton>(R.id.btnShareFeedback)
        val flowLayout = view.requireChildView<FlowLayout>(R.id.flow_layout)
        val grpSuggestion = view.requireChildView<Group>(R.id.grp_suggestion)
        val inputFeedback = view.requireChildView<SushiTextInputField>(R.id.inputFeedback)
        val inputNumber = view.requireChildView<SushiTextInputField>(R.id.inputNumber)
        val pbShareFeedback = view.requireChildView<FrameLayout>(R.id.pbShareFeedback)
        val svRoles = view.requireChildView<NestedScrollView>(R.id.svRoles)
        val tbShareFeedback = view.requireChildView<Toolbar>(R.id.tbShareFeedback)
        val tvHelpCentre = view.requireChildView<SushiTextView>(R.id.tvHelpCentre)
        val tvPhoneNumberTitle = view.requireChildView<SushiTextView>(R.id.tvPhoneNumberTitle)
        val tvSuggestionTitle = view.requireChildView<SushiTextView>(R.id.tv_suggestion_title)
        val tvTitle = view.requireChildView<SushiTextView>(R.id.tvTitle)
        return SnippetImageTextType57Binding(
            view as ConstraintLayout, btnShareFeedback, flowLayout, grpSuggestion, inputFeedback, inputNumber,
            pbShareFeedback, svRoles, tbShareFeedback, tvHelpCentre, tvPhoneNumberTitle, tvSuggestionTitle, tvTitle, 0
        )
    }

    // Looks up a child view, failing with the resource name of the first missing one
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    // The callback number must be valid when it is mandatory, otherwise only when it has been entered
    fun isFormValid(): Boolean {
        val feedbackText = binding?.inputFeedback?.editText?.text
        // A null or blank feedback text fails at once, before the error or the number is checked.
        if (feedbackText == null || feedbackText.isBlank()) return false
        // A non-blank error means the trimmed text is still under 20 characters.
        if (!binding?.inputFeedback?.error.isNullOrBlank() || viewModel == null) return false
        val number = binding?.inputNumber?.editText?.text?.toString()
        return if (AppPreferences.getPreferenceBoolean("is_feedback_callback_madatory", false)) {
            // When the number is mandatory, it is always run through isValidPhoneNumber, so an
            // empty field fails.
            isValidPhoneNumber(number.safeString())
        } else {
            // When the number is optional, a blank field passes without calling
            // isValidPhoneNumber. Any text that is entered must still be a valid number.
            number.isNullOrBlank() || isValidPhoneNumber(number)
        }
    }

    companion object {

        /**
         * Takes no arguments and sets no arguments bundle, since the screen reads everything it
         * needs from preferences and remote config.
         */
        fun newInstance(): ShareFeedbackFragment = ShareFeedbackFragment()

    }
}
