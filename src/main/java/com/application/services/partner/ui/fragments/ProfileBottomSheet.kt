/*
 * Shows the signed-in user's profile in a bottom sheet, with links to the terms, privacy and
 * code-of-conduct pages read from a stored JSON preference, and buttons to log out. onViewCreated
 * binds the view, builds the view model, fills the user rows through showUser and wires dialogs
 * whose buttons are the listener classes at the end, each holding the sheet and reaching its
 * viewModel only at click time. A blank phone or email turns into an add link that calls
 * openAddContact. That method hides the sheet, pushes the contact-details add page onto the host's
 * back stack, and then uses a fragment result and a back-stack listener to bring the sheet back
 * and, on success, reload the user through observeUserUpdate. binding exists only while the view
 * does and viewModel may stay null, so every user of either checks it first.
 */
package com.application.services.partner.ui.fragments

import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.model.TosData
import com.application.services.partner.data.model.login.UserData as LoginUserData
import com.application.services.partner.databinding.ProfileCardBinding
import com.application.services.partner.network.socket.SwitchingObserver
import com.application.services.partner.remoteconfig.RemoteConfig
import com.application.services.partner.screens.contactdetailszfb.data.InitiateSFAResponse
import com.application.services.partner.screens.contactdetailszfb.data.PhoneDetails
import com.application.services.partner.screens.contactdetailszfb.data.SFAResults
import com.application.services.partner.screens.contactdetailszfb.data.UserData
import com.application.services.partner.screens.contactdetailszfb.view.UserUpdateObserver
import com.application.services.partner.screens.contactdetailszfb.view.ZFBAddEntityFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.viewmodels.ProfileViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.customviews.CustomTextSpan
import com.application.services.uikit.customviews.UnderlineConfig
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.setClickListener
import com.application.services.uikit.utils.setTextOrHide
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers

/**
 * The view is inflated from bottom_sheet_profile and bound to ProfileCardBinding in onViewCreated.
 */
class ProfileBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so the sheet keeps no views past their
     * lifetime; every reader goes through ?. or an early return.
     */
    var binding: ProfileCardBinding? = null
    /**
     * Stays null when there is no context at onViewCreated; the listeners and observeUserUpdate
     * then do nothing.
     */
    var viewModel: ProfileViewModel? = null
    /** The phone and email rows' own colours, given back when a reload turns an "add" link into plain text. */
    private var rowTextColors: ColorStateList? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.bottom_sheet_profile, container, false)

    override fun onDestroyView() {
        // Cleared before super so nothing touches the views while they are torn down.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ProfileCardBinding.bind(view)
        context?.let {
            val factory = ViewModelFactory(it)
            // Scoped to this fragment, so the same model comes back after a configuration change.
            viewModel = ViewModelProvider(this, factory).get(ProfileViewModel::class.java)
        }

        // Without a binding the rest is skipped and no row or button is wired.
        val b = binding ?: return
        // Read before showUser can recolour tvPhone, so it holds the layout's own colour for later
        // restores.
        rowTextColors = b.tvPhone.textColors
        showUser(AppPreferences.getUserData())

        val storedTosJson = AppPreferences.getPreferenceString("tos_data", "")

        // tosData is nullable; when it is null every info object below is null, and each link row
        // gets a null title and URL.
        val tosData: TosData? = GsonProvider.getGson().fromJson(
            storedTosJson,
            TosData::class.java
        )

        val termsInfo = tosData?.termsInfo

        // The three link rows are built alike: the title becomes a spannable with one link span
        // over all of it, a link movement method, and a click action carrying that row's URL and
        // title.
        binding?.tvTerms?.let {
            val fullText = StringUtils.nullSafe(termsInfo?.title)
            val spannable = SpannableStringBuilder(fullText)
            addLinkSpan(
                spannable,
                termsInfo?.title,
                ResourceUtils2.mContext.resources.getColor(
                    R.color.textColorSecondaryVariant,
                    ResourceUtils2.mContext.theme
                )
            )

            // Appended after the span is set, as the separator before the next row; the
            // code-of-conduct row, which is last, gets none.
            spannable.append(" | ")
            it.text = spannable
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setClickListener(
                ProfileSheetDismissAction(
                    this,
                    termsInfo?.termsUrl,
                    termsInfo?.title
                )
            )
        }

        val privacyInfo = tosData?.privacyInfo
        binding?.tvPrivacy?.let {
            val fullText = StringUtils.nullSafe(privacyInfo?.title)
            val spannable = SpannableStringBuilder(fullText)
            addLinkSpan(
                spannable,
                privacyInfo?.title,
                ResourceUtils2.mContext.resources.getColor(
                    R.color.textColorSecondaryVariant,
                    ResourceUtils2.mContext.theme
                )
            )

            spannable.append(" | ")
            it.text = spannable
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setClickListener(
                ProfileSheetDismissAction(
                    this,
                    privacyInfo?.privacyUrl,
                    privacyInfo?.title
                )
            )
        }

        val codeOfConductInfo = tosData?.codeOfConductInfo

        binding?.tvCodeOfConduct?.let {
            val fullText = StringUtils.nullSafe(codeOfConductInfo?.title)
            val spannable = SpannableStringBuilder(fullText)
            addLinkSpan(
                spannable,
                codeOfConductInfo?.title ?: "",
                ResourceUtils2.mContext.resources.getColor(
                    R.color.textColorSecondaryVariant,
                    ResourceUtils2.mContext.theme
                )
            )

            it.text = spannable
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setClickListener(
                ProfileSheetDismissAction(
                    this,
                    codeOfConductInfo?.codeOfConductUrl,
                    codeOfConductInfo?.title
                )
            )
        }

        b.ivClose.setClickListener { this.dismissAllowingStateLoss() }

        // Builds the logout confirmation; its buttons are Logout, Cancel and, when outlet
        // switching is enabled, Switch outlet.
        b.btnLogout.setClickListener {
            context?.let { ctx ->
                val dialog = BoxDialog(ctx, ResourceUtils2.getString(R.string.logout_warning), "")
                dialog.buildIcon(
                    url = ResourceUtils2.getString(R.string.iconfont_logout)
                )

                // The same preference decides both the red Logout colour here and the Switch
                // outlet button below; when it is off, the Logout button gets a null colour.
                val isSwitchEnabled =
                    AppPreferences.getPreferenceBoolean("is_switch_res_enabled", false)
                val logoutColor = ResourceUtils2.getColor(R.color.sushi_red_500)
                val button1Color = if (isSwitchEnabled) logoutColor else null

                dialog.setPositiveButton(
                    ResourceUtils2.getString(R.string.logout),
                    button1Color,
                    LogoutConfirmListener(this)
                )

                val cancelText = ResourceUtils2.getString(R.string.cancel)
                // The extra button is Cancel, with no colour of its own.
                val logoutCancelListener = LogoutCancelListener()
                dialog.extraButtonText = cancelText
                dialog.extraButtonColor = null
                dialog.extraListener = logoutCancelListener

                if (AppPreferences.getPreferenceBoolean(
                        "is_switch_res_enabled",
                        false
                    )
                ) {
                    val blueButton2 = ResourceUtils2.getColor(R.color.sushi_blue_500)
                    dialog.setNegativeButton(
                        ResourceUtils2.getString(R.string.switch_outlet), blueButton2,
                        SwitchOutletListener(this)
                    )
                }

                // A tap that arrives while the sheet is below RESUMED or the activity is finishing
                // opens no dialog.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                    &&
                    activity?.isFinishing == false
                ) {
                    dialog.show()
                }
            }

            // Tracked on every tap, outside the context check, so the event is logged even when no
            // dialog is shown.
            val event = AnalyticsEvent(
                "logout_tap",
                arrayOf(
                    "source_profile_bottom_sheet",
                    AppPreferences.getUserId()
                )
            )
            event.track()
        }
        // Read once when the view is created; a later change in remote config shows or hides the
        // button only on the next opening.
        b.btnLogoutOfAllDevices.visibility =
            if (RemoteConfig.getBoolean("is_logout_all_devices_enabled")) View.VISIBLE else View.GONE

        b.btnLogoutOfAllDevices.setClickListener {

            context?.let { ctx ->
                val logAnalytics = AnalyticsEvent(
                    "logout_from_all_devices_tap",
                    arrayOf(AppPreferences.getUserId())
                )
                logAnalytics.track()
                // The subtitle is formatted with the stored user's name, or "" when there is no
                // user or name.
                val dialog =
                    BoxDialog(
                        ctx,
                        ResourceUtils2.getString(R.string.title_logout_all_devices),
                        ResourceUtils2.getFormattedString(R.string.subtitle_logout_all_devices,
                            AppPreferences.getUserData()?.name ?: "")
                    )

                dialog.buildIcon(
                    url = ResourceUtils2.getString(R.string.iconfont_logout)
                )
                dialog.setPositiveButton(
                    ResourceUtils2.getString(R.string.txt_continue),
                    ResourceUtils2.getColor(R.color.sushi_blue_500),
                    LogoutAllConfirmListener(this, dialog)
                )

                val cancelText = ResourceUtils2.getString(R.string.cancel)
                val logoutAllCancelListener = LogoutAllCancelListener(dialog)
                dialog.extraButtonText = cancelText
                dialog.extraButtonColor = null
                dialog.extraListener = logoutAllCancelListener

                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                    activity?.isFinishing == false
                ) {
                    dialog.show()
                }
            }
        }
        // Observed with the fragment itself as lifecycle owner, whereas observeUserUpdate uses the
        // view's owner.
        viewModel?.userLiveData?.observe(this, SwitchingObserver(this, 12))
    }

    /** The user's rows: picture, name, role, phone and email; an empty phone or email may be an "add" link. */
    fun showUser(storedUserData: LoginUserData?) {
        // Does nothing without a binding; the image, text and colours stay as they were.
        val b = binding ?: return
        val imageUrl = storedUserData?.profileImage

        // The URL may be null; bg_profile is passed for both drawable slots of the loader call.
        ZImageLoader.l(b.ivProfile, imageUrl, R.drawable.bg_profile, R.drawable.bg_profile)
        // A row that was an "add" link before a reload shows plain text again.
        for (row in listOf(b.tvPhone, b.tvEmail)) {
            // Clearing the click, movement method and colour first lets a reload that now has a
            // phone or email show it as plain text.
            row.setOnClickListener(null)
            row.movementMethod = null
            rowTextColors?.let(row::setTextColor)
        }
        // Each row gets its field from the stored user, and null when there is no user.
        setTextOrHide(b.tvName, storedUserData?.name)
        setTextOrHide(b.tvRole, storedUserData?.role)
        setTextOrHide(b.tvPhone, storedUserData?.phone)
        setTextOrHide(b.tvEmail, storedUserData?.email)

        // Phone takes priority: with phone "" unverified and email "" addable, only the phone
        // becomes a link, because the email check sits in the else branch.
        if (storedUserData?.phone.isNullOrBlank() && storedUserData?.isPhoneVerified != true) {
            binding?.tvPhone?.let {
                val linkColor = ResourceUtils2.getColor(R.color.sushi_blue_500)
                val fullString = ResourceUtils2.getString(R.string.add_phone_number)
                val spannable = SpannableStringBuilder(fullString)
                // The span covers the whole "add" string, and the row's text colour is set to the
                // same blue.
                addLinkSpan(spannable, ResourceUtils2.getString(R.string.add_phone_number), linkColor)
                it.text = spannable
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setTextColor(ResourceUtils2.getColor(R.color.sushi_blue_500))
                it.setClickListener(PhoneClickListener(this))
            }
        }

        else if (storedUserData?.email.isNullOrBlank() && storedUserData?.isEmailAddable == true) {
            binding?.tvEmail?.let {
                val linkColor = ResourceUtils2.getColor(R.color.sushi_blue_500)
                val fullString = ResourceUtils2.getString(R.string.add_email)
                val spannable = SpannableStringBuilder(fullString)
                addLinkSpan(spannable, ResourceUtils2.getString(R.string.add_email), linkColor)
                it.text = spannable
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setTextColor(ResourceUtils2.getColor(R.color.sushi_blue_500))
                it.setClickListener(EmailClickListener(this))
            }
        }
    }

    /**
     * The add-phone or add-email link: the contact-details flow's add page for [entityType] ("phone" or "email": the
     * new contact, then the code sent to it) opens in the host's container while the sheet steps aside. When the flow
     * reports the verified contact, its page closes too and the sheet comes back with its user reloaded
     * ([observeUserUpdate]); backed out of, the sheet comes back as it was.
     */
    fun openAddContact(entityType: String) {
        // Only a BaseActivity host can add the page; under any other host the tap does nothing and
        // the sheet stays up.
        val host = activity as? BaseActivity ?: return
        val fragmentManager = host.supportFragmentManager
        val user = AppPreferences.getUserData()
        // Built from the stored login user; the id, email and phone are each null when absent.
        val userData = UserData(user?.userId, user?.email, PhoneDetails(phoneNumber = user?.phone))
        val page = ZFBAddEntityFragment().apply {
            // The page gets an add operation for entityType, the current contact data and this
            // sheet's class name as the source screen.
            arguments = bundleOf(
                "arg_verify_sfa_response" to InitiateSFAResponse(results = SFAResults(entityType = entityType, operation = "add")),
                "arg_user_data" to userData,
                "arg_source_screen" to ProfileBottomSheet::class.java.canonicalName,
            )
        }
        // Back-stack size before the add page. Example: depth 2; the add page makes 3 and the code
        // page 4; when the code page closes with a result the count is 3, which is depth + 1, so
        // the add page is popped too, back to 2.
        val depth = fragmentManager.backStackEntryCount
        var changed: String? = null
        // A missing "value" becomes "", so changed is non-null after any result and counts as
        // success.
        fragmentManager.setFragmentResultListener("result_otp_verification", this) { _, result ->
            changed = result.getString("value").orEmpty()
        }
        fragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val count = fragmentManager.backStackEntryCount
                // While the flow's pages are still above depth, only the success pop can happen; a
                // sheet that is no longer added falls through to removal.
                if (count > depth && isAdded) {
                    // The code page closed on success: the add page under it closes as well.
                    if (changed != null && count == depth + 1) fragmentManager.popBackStack()
                    return
                }
                // Removed as soon as the stack is back to depth or the sheet is gone, so each flow
                // is handled once.
                fragmentManager.removeOnBackStackChangedListener(this)
                if (!isAdded) return
                // Undoes the hide done before the page was added.
                dialog?.show()
                // Only when a result came in; backing out leaves the rows as they were.
                changed?.let { observeUserUpdate(this@ProfileBottomSheet, it, userData) }
            }
        })
        // hide, not dismiss, keeps the fragment added so the listener can show the same dialog
        // again.
        dialog?.hide()
        host.addFragment(page)
    }

    companion object {

        /**
         * Sets one link span from 0 to the current length, so callers add it before appending
         * anything that must stay outside the link.
         */
        private fun addLinkSpan(
            spannable: SpannableStringBuilder,
            linkText: String?,
            linkColor: Int
        ) {
            // A null link text becomes an empty tag.
            val tag = linkText ?: ""
            // The underline is drawn in linkColor with the sushi_spacing_nano dimension as its
            // thickness.
            val underlineThickness = ResourceUtils2.mContext.resources.getDimension(R.dimen.sushi_spacing_nano)

            val underlineConfig = UnderlineConfig(linkColor, underlineThickness)

            val span = CustomTextSpan(tag, underlineConfig)
            spannable.setSpan(span, 0, spannable.length, 0)
        }

        /**
         * This method observes the user's update status
         */
        fun observeUserUpdate(profileBottomSheet: ProfileBottomSheet, value: String?, userData: UserData?) {

            // Nothing is observed when the sheet has no view model.
            profileBottomSheet.viewModel?.let { profileViewModel ->
                val combinedLiveData =
                    liveData(profileViewModel.viewModelScope.coroutineContext + Dispatchers.Default) {
                        emit(profileViewModel.updateContactDetails(null, null, value))
                    }

                // Tied to the view's lifecycle, so the update stops being delivered once the
                // sheet's view is destroyed.
                combinedLiveData.observe(
                    profileBottomSheet.viewLifecycleOwner,
                    UserUpdateObserver(
                     profileBottomSheet,
                        value, userData
                    )
                )
            }
        }
    }

    /**
     * The height given to the base class is the view's measured height.
     */
    override fun getContentHeight(view: View): Int = view.measuredHeight
}

// The logout dialogs' buttons (written here, with the sheet they act on, so they join the build with it).

/** Logout: asks the model to log out, which refuses on the outlet's last device until forced. */
class LogoutConfirmListener(private val sheet: ProfileBottomSheet) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        // false is the unforced call; the forced one comes from ForceLogoutAction.
        sheet.viewModel?.logout(false)
    }
}

/** Cancel: the dialog only closes. */
class LogoutCancelListener : BoxDialog.ClickListener {
    /**
     * The button id is ignored, and nothing else runs on Cancel.
     */
    override fun onButtonClick(buttonId: Int) = Unit
}

/** Switch outlet: the sheet closes and the host opens the outlet picker (link switch_outlet). */
class SwitchOutletListener(private val sheet: ProfileBottomSheet) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        // Read before dismissing; when the activity is not a DeepLinkRouter the sheet still closes
        // but nothing is routed.
        val host = sheet.activity as? com.application.services.partner.deeplinkrouter.DeepLinkRouter
        sheet.dismissAllowingStateLoss()
        host?.routeDeepLink(android.net.Uri.parse("partnerapp://switch_outlet"), null)
    }
}

/** The forced-logout warning's logout (the last device running the outlet, confirmed), on the profile sheet or the More page. */
class ForceLogoutAction(private val viewModel: () -> ProfileViewModel?) : (Int) -> Unit {
    /**
     * Both constructors wrap a lambda, so the view model is read at each click and not when the
     * action is built.
     */
    constructor(sheet: ProfileBottomSheet) : this({ sheet.viewModel })
    constructor(page: MoreFragment) : this({ page.moreViewModel })

    override fun invoke(buttonId: Int) {
        // true forces the logout, which the unforced call from LogoutConfirmListener does not.
        viewModel()?.logout(true)
    }
}

/** Logging out of all devices, confirmed: every session of the user ends, this device's too. */
class LogoutAllConfirmListener(private val sheet: ProfileBottomSheet, private val dialog: BoxDialog) : BoxDialog.ClickListener {
    override fun onButtonClick(buttonId: Int) {
        // Both force and allDevices are set, so this path never goes through the unforced call.
        sheet.viewModel?.logout(force = true, allDevices = true)
    }
}

/** Logging out of all devices, cancelled: the dialog closes. */
class LogoutAllCancelListener(private val dialog: BoxDialog) : BoxDialog.ClickListener {
    /**
     * Dismisses the held dialog directly; the button id is ignored.
     */
    override fun onButtonClick(buttonId: Int) = dialog.dismiss()
}

/** The add-phone link: the contact-details flow's add page for a phone number. */
class PhoneClickListener(private val sheet: ProfileBottomSheet) : (View) -> Unit {
    /**
     * The clicked view is ignored; only the entity type differs from EmailClickListener.
     */
    override fun invoke(view: View) = sheet.openAddContact("phone")
}

/** The add-email link: the contact-details flow's add page for an email. */
class EmailClickListener(private val sheet: ProfileBottomSheet) : (View) -> Unit {
    /**
     * The clicked view is ignored; the add page opens for an email.
     */
    override fun invoke(view: View) = sheet.openAddContact("email")
}
