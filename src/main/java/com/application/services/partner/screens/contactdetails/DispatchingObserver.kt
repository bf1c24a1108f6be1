/*
 * Routes each value emitted to one Observer to screen-specific update code. The constructor fixes
 * a target object and an integer kind, and onChanged switches on kind, casts target to the screen
 * class that kind expects and runs that screen's update. Many branches follow one pattern for
 * Resource values: LOADING shows a progress view, SUCCESS hides it and binds data or navigates,
 * and ERROR hides it and shows data.message. Other branches take plain lists for adapters,
 * booleans for dialogs, or model objects bound straight into view bindings. Each branch casts both
 * target and data without checks, so the kind given at construction must match the target's class
 * and the type the observed source emits, or a ClassCastException is thrown on the first change.
 */
package com.application.services.partner.screens.contactdetails

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.PosDetails
import com.application.services.partner.data.model.login.ScheduleResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.data.model.survey.SurveyResponse
import com.application.services.partner.screens.contactdetailszfb.data.InviteResult
import com.application.services.partner.screens.contactdetailszfb.view.ManageContactDetailsFragment
import com.application.services.partner.screens.contactdetailszfb.view.ZFBEditContactDetailsFragment
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsFragment
import com.application.services.partner.screens.locationaudio.LocationAudioBottomSheet
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.screens.verifyotp.OtpVerificationFragment
import com.application.services.partner.screens.verifyotp.model.OtpVerificationResult
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.CountryChooserFragment
import com.application.services.partner.ui.fragments.DisableCustomerInfoBottomSheet
import com.application.services.partner.ui.fragments.ForceLogoutAction
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.PosPlaceHolderMenuFragment
import com.application.services.partner.ui.fragments.RushModeActivationFragment
import com.application.services.partner.ui.fragments.RushModeRetryClickListener
import com.application.services.partner.ui.fragments.SurveyBottomSheetFragment
import com.application.services.partner.ui.viewmodels.NPSViewState
import com.application.services.partner.ui.viewrenderers.ActionClickListener2
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.application.services.partner.ui.viewrenderers.RowContent
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.NotificationHelper
import com.application.services.partner.utils.reformatServerDateTime
import com.application.services.partner.utils.photoshoot.ui.fragment.CameraFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.SelectPhotoFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.TipsBottomSheetFragment
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.elsavo.app.databinding.RatingBinding
import com.elsavo.app.databinding.ViewContactUsItemBinding
import com.elsavo.app.databinding.ViewOutletDocumentItemBinding
import com.elsavo.app.hpuikit.ClickDispatcher
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPViewUtils
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.MerchantPostPOJO
import com.elsavo.app.v2.beans.OutletDetails
import com.elsavo.app.v2.beans.ServiceabilityState
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditonboarding.CreditOnboardFragment
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.faq.HPFaqActivity
import com.elsavo.app.v2.home.HPHomeFragment
import com.elsavo.app.v2.merchantonboarding.MerchantPromotionFragment
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.navigationview.HPAccountFragment
import com.elsavo.app.v2.navigationview.SideNavFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.nps.HPNPSFragment
import com.elsavo.app.v2.nps.HPNPSInteractor
import com.elsavo.app.v2.nps.HPNPSPopup
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.unserviceable.HPUnServiceableFragment
import com.elsavo.app.v2.utilities.ConfigHolder2
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPAppUpdateVM
import com.elsavo.network.GsonHolder

/**
 * Observer shared by several screens; [kind] selects which screen ([target]) handles the change.
 */
class DispatchingObserver(
    val target: Any,
    val kind: Int
) : Observer<Any?> {

    /**
     * Kind 0: data must be a Fragment, and it is handed to the hosting BaseActivity's
     * openFragment. The safe cast means nothing happens when the activity is absent or is not a
     * BaseActivity.
     */
    private fun openFragment(data: Any?) = with(target as ContactDetailsFragment) {
        (activity as? BaseActivity)?.openFragment(data as Fragment)
    }

    /**
     * Kind 1: handles a verify-user request on the manage-contact screen. On success the toast
     * shows the InviteResult code, the progress overlay is hidden, the contact details are fetched
     * again so the list reflects the verification, and a verify_user_tap event is sent with the
     * current res id.
     */
    private fun handleVerifyUser(data: Any?) = with(target as ManageContactDetailsFragment) {
        when ((data as Resource<*>).status) {
            Resource.ResourceStatus.SUCCESS -> {
                // context is null once the fragment is detached, so the toast is skipped then and
                // the rest of the success work still runs.
                context?.let {
                    ViewUtils2.showColoredToast(
                        R.color.sushi_merchant_grey_800, it, (data.data as InviteResult?)?.code
                    )
                }
                binding?.flProgress?.visibility = View.GONE
                viewModel?.fetchContactDetails()
                AnalyticsEvent(
                    "verify_user_tap",
                    arrayOf("source_manage_contact_details", AppPreferences.getResId())
                ).send()
            }
            // On error only the overlay is hidden and data.message is shown; no reload is
            // triggered.
            Resource.ResourceStatus.ERROR -> {
                binding?.flProgress?.visibility = View.GONE
                context?.let { ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, it, data.message) }
            }
            // LOADING covers the screen with the overlay until SUCCESS or ERROR arrives; any other
            // status leaves the views as they are.
            Resource.ResourceStatus.LOADING -> binding?.flProgress?.visibility = View.VISIBLE
            else -> {}
        }
    }

    /**
     * Kind 2: handles the result of a name update on the edit contact screen, with the same
     * LOADING/SUCCESS/ERROR overlay handling as handleVerifyUser.
     */
    private fun handleNameUpdate(data: Any?) = with(target as ZFBEditContactDetailsFragment) {
        when ((data as Resource<*>).status) {
            Resource.ResourceStatus.SUCCESS -> {
                binding?.flProgress?.visibility = View.GONE
                context?.let {
                    ViewUtils2.showColoredToast(
                        R.color.sushi_merchant_grey_800, it, getString(R.string.name_update_success)
                    )
                }
                // The stored name is read from the edit text when SUCCESS arrives, not from the
                // response, so it is whatever the field holds at that moment. Nothing is written
                // if getUserData returns null.
                AppPreferences.getUserData()?.name = binding?.etName?.editText?.text?.toString()
                AnalyticsEvent(
                    "contact_details_edit_name",
                    arrayOf("source_edit_contact_details", AppPreferences.getResId())
                ).send()
            }
            Resource.ResourceStatus.ERROR -> {
                binding?.flProgress?.visibility = View.GONE
                context?.let { ViewUtils2.showColoredToast(R.color.sushi_merchant_grey_800, it, data.message) }
            }
            Resource.ResourceStatus.LOADING -> binding?.flProgress?.visibility = View.VISIBLE
            else -> {}
        }
    }

    /**
     * Kind 3: data is ignored. Every emission opens a new CountryChooserFragment dialog on the
     * child fragment manager under a fixed tag.
     */
    private fun showCountryChooser(data: Any?) = with(target as EditContactDetailsFragment) {
        CountryChooserFragment.newInstance().show(childFragmentManager, "CountryChooserFragment")
    }

    /**
     * Kind 4: data is a playback position or null.
     */
    private fun updateAudioProgress(data: Any?) = with(target as LocationAudioBottomSheet) {
        val position = data as Int?
        if (position != null && position != 0) {
            sheetBinding?.audioPlayer?.updateProgress(position!!)
        } else {
            sheetBinding?.audioPlayer?.seekBar?.progress = 0
        }
    }

    /**
     * Kind 5: the shimmer and the list are toggled opposite each other. LOADING shows only the
     * shimmer, and every other status shows only the list.
     */
    private fun renderOnBoardingState(data: Any?) = with(target as OnBoardingPlaceholderFragment) {
        val resource = data as Resource<*>
        val showLoader = resource.status == Resource.ResourceStatus.LOADING
        binding?.shimmerView?.visibility = if (showLoader) View.VISIBLE else View.GONE
        binding?.onBoardingPlaceholderRv?.isVisible = !showLoader
        when (resource.status) {
            Resource.ResourceStatus.SUCCESS -> {
                // The cast to List<Nothing>? is unchecked, so the element type is not verified
                // here; the adapter receives whatever list the source emitted, null included.
                adapter.submitList(resource.data as List<Nothing>?)
            }
            Resource.ResourceStatus.ERROR -> {
                // Errors show a plain toast, and the list stays visible with whatever it held
                // before.
                context?.let { ViewUtils2.showToast(it, resource.message) }
            }
            else -> {}
        }
    }

    /**
     * Kind 6: on success the dialog data from OtpVerificationResult is posted as a fragment result
     * under result_otp_verification on the activity's fragment manager, and then the screen is
     * left. The result is set before onBackPressed so it is already stored when the back
     * navigation happens. The bundle value is null when data or its dialogData is null.
     */
    private fun handleOtpResult(data: Any?) = with(target as OtpVerificationFragment) {
        when ((data as Resource<*>).status) {
            Resource.ResourceStatus.SUCCESS -> {
                activity?.supportFragmentManager?.setFragmentResult(
                    "result_otp_verification",
                    bundleOf("result_arg_otp_dialog_data" to (data.data as OtpVerificationResult?)?.dialogData)
                )
                activity?.onBackPressed()
            }
            // Errors show a toast and keep the user on the OTP screen.
            Resource.ResourceStatus.ERROR -> context?.let { ViewUtils2.showToast(it, data.message) }
            else -> {}
        }
    }

    /**
     * Kind 9: a null Resource is ignored. The logout overlay is visible only while LOADING, and
     * binding must exist when this runs.
     */
    private fun handleLogoutState(data: Any?) = with(target as MoreFragment) {
        (data as Resource<*>?)?.let {
            binding!!.fmLogout.visibility = if (it.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            if (it.status == Resource.ResourceStatus.ERROR) {
                // On error, data equal to the string "lastDevice" opens a forced-logout warning
                // with logout and cancel labels and a ForceLogoutAction. Null data shows the
                // message as a toast, and any other non-null data shows nothing.
                if (it.data == "lastDevice") {
                    MoreFragment.showLogoutWarning(
                        this, getString(R.string.logout_forced_warning),
                        ResourceUtils2.mContext.getString(R.string.logout),
                        ResourceUtils2.mContext.getString(R.string.cancel), ForceLogoutAction(this)
                    )
                } else if (it.data == null) {
                    context?.let { context -> ViewUtils2.showToast(context, it.message.toString()) }
                }
            } else if (it.status == Resource.ResourceStatus.SUCCESS && it.data is ScheduleResponse) {
                // Success carrying a ScheduleResponse refreshes the schedule unless
                // shouldSkipScheduleRefresh returns true. It passes the active orders count, or 0
                // when that value is null, together with the res id.
                if (!shouldSkipScheduleRefresh()) {
                    moreViewModel.refreshSchedule(tabbedViewModel?.activeOrdersCount?.value as Int? ?: 0, resId)
                }
                val response = it.data as ScheduleResponse
                // A response status of 0 shows the offline_period message with the start and end
                // times reformatted by dateFormat; any other status shows nothing.
                if (response.status == 0) {
                    context?.let { context ->
                        ViewUtils2.showMessage(
                            context,
                            ResourceUtils2.mContext.resources.getString(
                                R.string.offline_period,
                                reformatServerDateTime(dateFormat, response.startTime),
                                reformatServerDateTime(dateFormat, response.endTime)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Kind 10: builds one rating button per NPSViewState in llRatingRoot, with a thin divider
     * between neighbours. Nothing is removed from the container first, so each non-empty emission
     * appends to what is already there.
     */
    private fun renderNpsButtons(data: Any?) = with(target as NPSFragment) {
        val items = data as List<*>?
        if (!items.isNullOrEmpty()) {
            binding?.llRatingRoot?.let { container ->
                items.forEachIndexed { index, element ->
                    val item = element as NPSViewState
                    // Width 0 with a layout weight shares the row between buttons. Indexes 0–9 get
                    // weight 1f, and index 10 onward gets 1.1f because 10 / 10 = 1, giving those
                    // buttons slightly more room.
                    container.addView(
                        ZButton(requireContext()).apply {
                            setButtonType(2)
                            NPSFragment.styleRatingButton(this, item)
                            // Padding is zeroed after styling so the score text fits the narrow
                            // weighted cell.
                            setPaddingRelative(0, 0, 0, 0)
                            // The NPSViewState is kept as the tag, and the click listener receives
                            // the item, this fragment and the whole container.
                            tag = item
                            text = item.score.toString()
                            ViewUtils2.setSafeOnClickListener(
                                this, NPSFragment.RatingClickListener(item, this@with, container)
                            )
                        }, LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.MATCH_PARENT,
                            if (index / 10 >= 1) 1.1f else 1f
                        )
                    )
                    // A divider sushi_spacing_pico wide in textColorTertiary is added after every
                    // button except the last, so n buttons produce n − 1 dividers.
                    if (index != items.lastIndex) {
                        container.addView(View(requireContext()).apply {
                            layoutParams = LinearLayout.LayoutParams(
                                ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico),
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            setBackgroundColor(
                                ResourceUtils2.mContext.resources.getColor(
                                    R.color.textColorTertiary, ResourceUtils2.mContext.theme
                                )
                            )
                        })
                    }
                }
            }
        }
    }

    /**
     * Kind 18: fills the profile screen from a SignedInUserResponse. A null response hides the
     * whole profile container, while the rows below are still set, with null values.
     */
    private fun bindProfile(data: Any?) = with(target as HPProfileFragment) {
        val profileData = data as SignedInUserResponse?
        val binding = this.binding!!

        binding.userProfileContainer.visibility = HPViewUtils.toVisibility(profileData != null)
        // The first four radius entries are 0 and the last four are 20dp. With Android's x/y-pair
        // order (top-left, top-right, bottom-right, bottom-left), only the bottom corners are
        // rounded.
        HPViewUtils.setRoundedBackground(
            binding.userProfileContainer, ContextCompat.getColor(requireContext(), R.color.white),
            floatArrayOf(
                0f, 0f, 0f, 0f, DimensionUtils.dpToPx(20f), DimensionUtils.dpToPx(20f),
                DimensionUtils.dpToPx(20f), DimensionUtils.dpToPx(20f)
            ),
            ContextCompat.getColor(requireContext(), R.color.white), 1
        )

        val user = profileData?.user
        val account = profileData?.account
        // Each section heading is shown only when its value is non-blank. The hint labels are
        // fixed English strings and are set every time.
        binding.tvSectionUser.visibility = HPViewUtils.toVisibility(!user?.name.isNullOrBlank())
        HPIconTextView.setData(binding.nameHintHitv, text = "User name")
        HPIconTextView.setData(binding.nameHitv, text = user?.name)

        binding.tvSectionContact.visibility = HPViewUtils.toVisibility(!user?.phoneNumber.isNullOrBlank())
        HPIconTextView.setData(binding.phoneNoHintHitv, text = "Login phone number")
        HPIconTextView.setData(binding.phoneNoHitv, text = user?.phoneNumber)

        // The security heading and its email row always show; a missing email is displayed as "-",
        // and a present one goes through formatEmail.
        binding.tvSectionSecurity.visibility = HPViewUtils.toVisibility(true)
        HPIconTextView.setData(binding.emailHintHitv, text = "Email address")
        HPIconTextView.setData(binding.emailHitv, text = user?.email?.let { DimensionUtils.formatEmail(it) } ?: "-")

        //Pan Card
        val panCard = account?.panDetails
        binding.tvSectionCompliance.visibility = HPViewUtils.toVisibility(!panCard?.number.isNullOrBlank())
        HPIconTextView.setData(binding.panCardHintHitv, text = "PAN card number")
        HPIconTextView.setData(binding.panCardHitv, text = panCard?.number, startImageUrl = panCard?.verifiedIconUrl)
        // The PAN error row is visible unless isVerified is exactly true, so a null PAN or a null
        // flag both show it with whatever errorMessage holds.
        HPIconTextView.setData(
            binding.panCardError, text = panCard?.errorMessage, isVisible = !(panCard?.isVerified == true)
        )

        binding.tvSectionLegalEntity.visibility =
            HPViewUtils.toVisibility(!panCard?.legalEntityName.isNullOrBlank())
        HPIconTextView.setData(binding.legalEntityHintHitv, text = "Legal entity name")
        HPIconTextView.setData(binding.legalEntityHitv, text = panCard?.legalEntityName)

        val business = account?.businessDetails
        // The business hint uses the server-supplied title rather than a fixed label.
        binding.tvSectionOrgInfo.visibility = HPViewUtils.toVisibility(!business?.value.isNullOrBlank())
        HPIconTextView.setData(binding.businessHintHitv, text = business?.title)
        HPIconTextView.setData(binding.businessHitv, text = business?.value)

        binding.ivAddressLabel.visibility = HPViewUtils.toVisibility(true)
        val settings = profileData?.settingsConfig
        // The settings block is shown only when a tax setting exists. Each switch is on only for
        // the exact status "ON", so null or any other value reads as off.
        binding.layoutSetting.visibility = HPViewUtils.toVisibility(settings?.taxSetting != null)
        HPIconTextView.setData(
            binding.tvWhatsAppContacts!!, text = settings?.taxSetting?.title,
            endImageUrl = settings?.taxSetting?.iconUrl,
            endImageWidth = DimensionUtils.dpToPxInt(18f), endImageHeight = DimensionUtils.dpToPxInt(18f)
        )
        HPViewUtils.setCheckedSilently(binding.taxSwitch, settings?.taxSetting?.status == "ON")

        binding.ivProductUpdates.visibility = HPViewUtils.toVisibility(true)
        HPIconTextView.setData(
            binding.tvProductUpdates!!, text = settings?.whatsappSetting?.title,
            endImageUrl = settings?.whatsappSetting?.iconUrl,
            endImageWidth = DimensionUtils.dpToPxInt(18f), endImageHeight = DimensionUtils.dpToPxInt(18f)
        )
        HPViewUtils.setCheckedSilently(binding.whatsappUpdateSwitch, settings?.whatsappSetting?.status == "ON")

        val printInvoiceStatus = settings?.printInvoiceSetting?.status
        // True for every status except "OFF", null included. For example, null gives true, "ON"
        // gives true, and "OFF" gives false.
        val showInvoiceSetting = printInvoiceStatus == "ON" || printInvoiceStatus != "OFF"
        // Falls back to a fixed English title when the server sends none.
        HPIconTextView.setData(
            binding.tvPaperFreeInvoice!!,
            text = settings?.printInvoiceSetting?.title ?: "Send me paper invoice with orders",
            endImageUrl = settings?.printInvoiceSetting?.iconUrl,
            endImageWidth = DimensionUtils.dpToPxInt(18f), endImageHeight = DimensionUtils.dpToPxInt(18f)
        )

        // The invoice image comes from the global config rather than the profile response, and
        // Glide loads it even when the view is about to be hidden.
        Glide.with(requireContext())
            .load(ConfigHolder2.getConfig()?.printHardInvoice?.imageUrl)
            .into(binding.ivPaperInvoiceGif)
        binding.ivPaperInvoiceGif.visibility = HPViewUtils.toVisibility(showInvoiceSetting)
        // The print-invoice switch mirrors showInvoiceSetting, so it reads on for any status other
        // than "OFF".
        HPViewUtils.setCheckedSilently(binding.printHardInvoiceSwitch, showInvoiceSetting)
    }

    /**
     * The kind is fixed per observer and selects exactly one branch. Any value not listed, meaning
     * negatives and 29 upward, falls to the HPNPSPopup branch.
     */
    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> openFragment(data)
            1 -> handleVerifyUser(data)
            2 -> handleNameUpdate(data)
            3 -> showCountryChooser(data)
            4 -> updateAudioProgress(data)
            5 -> renderOnBoardingState(data)
            6 -> handleOtpResult(data)
            // Kind 7 ignores data and re-checks notification settings on each emission, passing
            // the activity both as context and as caller.
            7 -> (target as TabbedMainActivity).run {
                NotificationHelper.getInstance(this).checkNotificationSettings(this)
            }

            // Kind 8: the progress overlay is visible only while LOADING.
            8 -> (target as DisableCustomerInfoBottomSheet).run {
                val response = data as Resource<*>
                this.binding?.flProgress?.visibility = if (response.status == Resource.ResourceStatus.LOADING) {
                    View.VISIBLE
                } else View.GONE
                when (response.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        // The success work runs only when the host activity is a
                        // TabbedMainActivity; otherwise the sheet is only dismissed.
                        val context = (this.activity as? TabbedMainActivity)
                        context?.run {
                            // The cached restaurant is marked IsCxUpdated and saved back. Then an
                            // empty result is posted on cx_info_registeration to the parent
                            // fragment manager, and any dialogData in the BaseResponse is shown
                            // with the activity as context.
                            AppPreferences.getRestaurant()?.apply {
                                IsCxUpdated = true
                                AppPreferences.saveRestaurant(this)
                            }
                            parentFragmentManager.setFragmentResult("cx_info_registeration", Bundle.EMPTY)
                            (response.data as BaseResponse?)?.dialogData?.showDialog(context, context)
                        }
                        // dismissAllowingStateLoss lets the sheet close even after the state has
                        // been saved, where a plain dismiss would throw.
                        dismissAllowingStateLoss()
                    }
                    Resource.ResourceStatus.ERROR -> {
                        // A null error message shows nothing, and the sheet stays open on error.
                        response.message?.let { message ->
                            this.context?.let { ViewUtils2.showMessage(it, message) }
                        }
                    }
                    else -> {}
                }
            }
            9 -> handleLogoutState(data)
            10 -> renderNpsButtons(data)
            // Kind 11: binding must exist when this runs. Only SUCCESS with a PosDetails payload
            // is bound; other statuses just update the progress view.
            11 -> (target as PosPlaceHolderMenuFragment).run {
                val resource = data as Resource<*>
                this.binding!!.posProgress.visibility = if (resource.status == Resource.ResourceStatus.LOADING) {
                    View.VISIBLE
                } else View.GONE
                when (resource.status) {
                    Resource.ResourceStatus.SUCCESS -> (resource.data as? PosDetails)?.let { bindDetails(it) }
                    else -> {}
                }
            }
            // Kind 12: the Int state, null included, is passed straight to NoContentView.setState
            // with a retry listener. Nothing happens if noContentView is not a NoContentView.
            12 -> (target as RushModeActivationFragment).run {
                (data as Int?).let { state ->
                    (binding?.noContentView as? NoContentView)?.setState(state, RushModeRetryClickListener(this))
                }
            }
            // Kind 13: only SUCCESS is handled; a null resource or any other status does nothing.
            13 -> (target as SurveyBottomSheetFragment).run {
                val resource = data as Resource<*>?
                if (resource != null) {
                    when (resource.status) {
                        Resource.ResourceStatus.SUCCESS -> {
                            // The pending notification with id 1013 is cancelled as soon as the
                            // survey arrives, before anything is bound.
                            NotificationHelper.getInstance(requireContext()).cancelNotification(1013)
                            val survey = resource.data as SurveyResponse?
                            surveyResponse = survey
                            if (survey != null) {
                                (footerBinding?.titleText as? TextView)?.text = survey.title
                                adapter?.let { surveyAdapter ->
                                    val items = if (binding?.list != null) {
                                        arrayListOf<Any?>().apply {
                                            // The first row is the survey description as text,
                                            // followed by one full-width button per option
                                            // carrying its deeplink. For example, two options give
                                            // a three-item list.
                                            val row = RowContent(
                                                text = survey.description.toString(),
                                                textSize = ResourceUtils2.mContext.resources
                                                    .getDimension(R.dimen.sushi_textsize_500),
                                                textColor = ResourceUtils2.mContext.resources.getColor(
                                                    R.color.textColorPrimary, ResourceUtils2.mContext.theme
                                                ),
                                                fontWeight = 500,
                                                enableLayoutData = true,
                                                lineSpacing = 1.5f
                                            )
                                            row.layoutConfigData = LayoutConfigData.defaultConfig()
                                            add(row)
                                            survey.options?.forEach { option ->
                                                add(
                                                    ButtonData(
                                                        text = option.text.toString(),
                                                        textSize = ResourceUtils2.mContext.resources
                                                            .getDimension(R.dimen.sushi_textsize_400),
                                                        buttonType = 0,
                                                        buttonSize = 1,
                                                        fontWeight = 500,
                                                        isFullWidth = true,
                                                        deeplink = option.deeplink
                                                    ).apply {
                                                        // LayoutConfigData receives dimen resource ids, not
                                                        // pixel values, for the base-spacing margins.
                                                        layoutConfigData = LayoutConfigData(
                                                            marginStart = R.dimen.sushi_spacing_base,
                                                            marginEnd = R.dimen.sushi_spacing_base,
                                                            marginBottom = R.dimen.sushi_spacing_base,
                                                            gravity = Gravity.CENTER
                                                        )
                                                    }
                                                )
                                            }
                                        }
                                    } else null
                                    surveyAdapter.submitList(items as List<Nothing>?)
                                }
                            }
                            // After any SUCCESS, even with null data, the SURVEY popup is
                            // dismissed through the view model and the three saved survey
                            // preference keys are removed.
                            lazyViewModel.value.dismissPopup("SURVEY")
                            AppPreferences.remove("survey_id")
                            AppPreferences.remove("survey_notification_title")
                            AppPreferences.remove("survey_notification_subtitle")
                        }

                        else -> {}
                    }
                }
            }
            // Kind 14: true logs the screen view and then opens the tips sheet; false does
            // nothing.
            14 -> (target as CameraFragment).run {
                if (data as Boolean) {
                    trackScreenView("show_capture_tips_page")
                    TipsBottomSheetFragment().show(childFragmentManager, "TipsBottomSheetFragment")
                }
            }
            // Kind 15: the dismiss button is enabled only after SUCCESS, so it stays disabled
            // during LOADING and after an ERROR.
            15 -> (target as PhotoPreviewFragment).run {
                val resource = data as Resource<*>
                binding!!.progressBar.visibility = if (resource.status == Resource.ResourceStatus.LOADING) {
                    View.VISIBLE
                } else View.GONE
                binding!!.dismissButton.isEnabled = resource.status == Resource.ResourceStatus.SUCCESS
                when (resource.status) {
                    Resource.ResourceStatus.SUCCESS -> {
                        // A SUCCESS payload of exactly true accepts the photo; false, null or a
                        // non-Boolean value rejects it.
                        if ((resource.data as? Boolean) == true) onPhotoAccepted()
                        else this.onPhotoRejected()
                    }
                    // Errors show a generic something-went-wrong toast rather than the resource
                    // message.
                    Resource.ResourceStatus.ERROR -> {
                        this.context?.let {
                            ViewUtils2.showColoredToast(
                                R.color.sushi_merchant_grey_800, it,
                                ResourceUtils2.mContext.resources.getString(R.string.something_went_wrong)
                            )
                        }
                    }
                    else -> {}
                }
            }
            // Kind 16: null is ignored. An empty list only shows the no-content text and leaves
            // the adapter as it was, while a non-empty list is submitted.
            16 -> (target as SelectPhotoFragment).run {
                (data as List<*>?)?.let {
                    if (it.isEmpty()) {
                        this.binding!!.noContentText.visibility = View.VISIBLE
                    } else {
                        this.binding!!.noContentText.visibility = View.GONE
                        // onPhotosListUpdated runs as the commit callback of submitList, after the
                        // new list has been applied.
                        this.adapter.submitList(it as List<Nothing>) {
                            this.onPhotosListUpdated()
                        }
                    }
                }

            }
            // Kind 17: rebinds the edit-outlet form from OutletDetails; null is ignored.
            17 -> (target as HPEditOutletFragment).run {
                (data as OutletDetails?)?.let { details ->
                    binding!!.apply {
                        // The keyboard is hidden, the GST edit area and add link are hidden, and
                        // both inputs lose focus before their text is overwritten with the saved
                        // values.
                        HPViewUtils.hideKeyboard(root)
                        mLlFlGstEdit.visibility = HPViewUtils.toVisibility(false)
                        tvGSTAdd.visibility = HPViewUtils.toVisibility(false)
                        tvInputOutletName.clearFocus()
                        tvInputGSTNumber.clearFocus()
                        val profileMeta = ConfigHolder2.getConfig()?.profileMeta
                        HPIconTextView.setData(
                            headerInfoHitv, text = details.infoMessage,
                            startDrawable = R.drawable.ic_outlet_order_progress_error
                        )
                        // The info card is shown only when infoMessage is non-empty.
                        mCvGstInfo.visibility = HPViewUtils.toVisibility(!details.infoMessage.isNullOrEmpty())
                        tvInputOutletName.setText(details.outletName)
                        HPIconTextView.setData(
                            tvGstMessage!!, text = profileMeta?.helpText,
                            startDrawable = R.drawable.ic_profile_help_info,
                            isVisible = !profileMeta?.helpText.isNullOrBlank()
                        )
                        val contactUsList = ConfigHolder2.getConfig()?.contactUs
                        // The contact container is cleared before inflating, so a repeated
                        // emission replaces its rows instead of appending.
                        tvContactUsContainer.removeAllViews()
                        contactUsList?.forEach {
                            // Inflating with attachToParent true adds each contact row to
                            // tvContactUsContainer immediately.
                            val componentView = ViewContactUsItemBinding.inflate(
                                LayoutInflater.from(requireContext()), tvContactUsContainer, true
                            )
                            HPIconTextView.setData(
                                componentView.tvKeyHelp!!, text = it.title, isUnderlined = true,
                                isVisible = !it.title.isNullOrBlank()
                            )
                            val huiIcon = it.icon
                            componentView.tvFontIcon.text = HPViewUtils.getIconText(huiIcon?.code)
                            DimensionUtils.parseColor(huiIcon?.color)?.let { color ->
                                componentView.tvFontIcon.setTextColor(color)
                            }
                            // The font icon is hidden when its code maps to blank text; the colour
                            // is applied only when parseColor returns non-null.
                            componentView.tvFontIcon.visibility =
                                HPViewUtils.toVisibility(!HPViewUtils.getIconText(huiIcon?.code).isBlank())
                            // Taps on a contact row go to ActionClickListener2 with code 5, the
                            // contact entry and the fragment.
                            componentView.clContactUs.setOnClickListener(ActionClickListener2(5, it, this@run))
                        }
                        tvContactUsContainer.visibility = HPViewUtils.toVisibility(!contactUsList.isNullOrEmpty())
                        tvInputGSTNumber.setText(details.gstNumber)
                        // The document container is also cleared first, so rows always match the
                        // current documents list.
                        mOutletOrderInfoContainer.removeAllViews()
                        details.documents?.forEach {
                            val componentView = ViewOutletDocumentItemBinding.inflate(
                                LayoutInflater.from(requireContext()), mOutletOrderInfoContainer, true
                            )

                            // A null entry in documents still gets an inflated row, but with its
                            // input hint hidden.
                            componentView.hintInputGSTNumber.visibility = HPViewUtils.toVisibility(it != null)
                            componentView.hintInputGSTNumber.hint = it?.title
                            componentView.tvInputGSTNumber.setText(it?.number)
                            // The verification state picks the label, colour, icon and font. A
                            // verified document shows "Verified" with its icon in the regular
                            // font; an unverified one shows "Verify" with no icon in semibold.
                            val isVerify = it?.isVerified == true
                            // The verify button shows when the document is verified or has a
                            // proof. For example, unverified with a proof gives a visible
                            // "Verify", and unverified without a proof gives a hidden button.
                            val showProof = isVerify || it?.proof != null
                            val verifyStatus = if (isVerify) "Verified" else "Verify"
                            val verifiedIcon = if (isVerify) it?.verifiedIconUrl else null
                            val color = if (isVerify) "#24963F" else "#EF4F5F"

                            HPIconTextView.setData(
                                componentView.btnVerify!!, text = verifyStatus, textColor = color,
                                endImageUrl = verifiedIcon, isVisible = showProof
                            )
                            componentView.btnVerify.typeface = ResourcesCompat.getFont(
                                requireContext(),
                                when (isVerify) {
                                    true -> R.font.ginger_regular
                                    false -> R.font.ginger_semibold
                                }
                            )
                            // Taps go to DispatchClickListener with code 3 and the document entry,
                            // which may be null.
                            componentView.btnVerify.setOnClickListener(DispatchClickListener(3, this@run, it))
                        }
                        tvAddressHeading.setText(details.address)
                    }
                }

            }
            18 -> bindProfile(data)
            // Kind 19: starts a flexible app update from the event's result with its request code;
            // data must be non-null.
            19 -> (target as BaseHPFragment).run {
                val updateEvent = data as HPAppUpdateVM.UpdateEvent
                updateEvent.result.startFlexibleUpdate(this, updateEvent.requestCode)
            }
            // data must be a non-null list here, while kinds 22, 23 and 26 accept null.
            20 -> (target as HPCreditFragment).run {
                adapter?.submitList(data as List<Nothing>)

            }
            // Kind 21: true shows the progress dialog, and false dismisses it.
            21 -> (target as CreditOnboardFragment).run {
                if (data as Boolean) getProgressDialog()?.show()
                else getProgressDialog()?.dismiss()
            }
            22 -> (target as HPCreditPaymentFragment).run {
                adapter?.submitList(data as List<Nothing>?)
            }
            23 -> (target as HPFaqActivity).run {
                adapter?.submitList(data as List<Nothing>?)
            }
            // Kind 24: swaps the child fragment in frag_container to match the serviceability
            // state, shows the progress dialog only while the state is null, and then sets the
            // toolbar views.
            24 -> (target as HPHomeFragment).run {
                val state = data as ServiceabilityState?
                when (state) {
                    is ServiceabilityState.Serviceable -> {
                        // This uses replace, so a fragment already in frag_container is removed
                        // before the new one is added. A null state removes only the fragment
                        // that findFragmentById returns.
                        childFragmentManager.beginTransaction().run {
                            // commit() applies the transaction asynchronously. Each tag is the
                            // fragment's class name, so the fragment can later be found by tag.
                            replace(R.id.frag_container, HPServiceableFragment(), "HPServiceableFragment")
                            commit()
                        }
                    }
                    is ServiceabilityState.SemiServiceable -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.frag_container, HPSemiServiceableFragment(), "HPSemiServiceableFragment")
                            commit()
                        }
                    }
                    is ServiceabilityState.Unserviceable -> {
                        childFragmentManager.beginTransaction().run {
                            replace(R.id.frag_container, HPUnServiceableFragment(), "HPUnServiceableFragment")
                            commit()
                        }
                    }
                    null -> {
                        childFragmentManager.findFragmentById(R.id.frag_container)?.let {
                            childFragmentManager.beginTransaction().run {
                                remove(it)
                                commit()
                            }
                        }
                    }
                    else -> {}
                }
                // The progress dialog is shown for a null state and dismissed for any known state.
                if (state == null) getProgressDialog()?.show()
                else getProgressDialog()?.dismiss()
                // Serviceable hides the toolbar and shows the serviceable view. SemiServiceable
                // shows the toolbar and the semi-serviceable view. Unserviceable or null hides the
                // toolbar and both views. Animations on both views are cleared whenever the state
                // is not Serviceable.
                val shouldShowShimmer =
                    if (state == ServiceabilityState.SemiServiceable) View.VISIBLE else View.GONE
                val isServiceable = state == ServiceabilityState.Serviceable
                val shouldShowContent = if (isServiceable) View.VISIBLE else View.GONE
                val isSemiServiceable = state == ServiceabilityState.SemiServiceable
                binding.toolbar.run {
                    visibility = HPViewUtils.toVisibility(isSemiServiceable)
                    getSemiServiceableView().visibility = shouldShowShimmer
                    if (!isServiceable) getSemiServiceableView().clearAnimation()
                    getServiceableView().visibility = shouldShowContent
                    if (!isServiceable) getServiceableView().clearAnimation()
                }

            }
            // Kind 25: data is the raw JSON string. The loader is hidden and the container shown
            // before parsing, so the promotion fragment is added whatever the parse outcome.
            25 -> (target as MerchantTCFragment).run {
                val json = data as String?
                this.requireBinding().pbLoader.visibility = View.GONE
                this.requireBinding().mxContainer.visibility = View.VISIBLE
                val fragment = MerchantPromotionFragment()
                val bundle = Bundle()
                try {
                    // The shared Gson in GsonHolder is created on first use if it is still null.
                    if (GsonHolder.gson == null) {
                        GsonHolder.gson = Gson()
                    }
                    val response = GsonHolder.gson!!.fromJson(json, MerchantPostPOJO::class.java).response
                    // Promotion and valid_till go into the arguments only for an eligible
                    // response. A parse failure, null JSON or an ineligible response leaves the
                    // bundle empty.
                    if (response != null && response.isEligible == true) {
                        bundle.putString("promotion", response.promotion)
                        bundle.putString("valid_till", response.validTill)
                    }
                } catch (e: Exception) {
                }
                fragment.arguments = bundle
                childFragmentManager.beginTransaction().run {
                    // add is used rather than replace, so each emission adds another
                    // MerchantPromotionFragment to mx_container.
                    add(R.id.mx_container, fragment)
                    commit()
                }
            }
            26 -> (target as HPAccountFragment).run {
                widgetAdapter?.submitList(data as List<Nothing>?)

            }
            // Kind 27: the redirection runs only while isFragmentActive is true; requests arriving
            // at other times are dropped.
            27 -> (target as SideNavFragment).run {
                val redirectionData = data as RedirectionController.RedirectionRequest
                if (isFragmentActive()) RedirectionController.redirect(
                    this, redirectionData
                )
            }
            // Kind 28 and the fallback branch bind the same rating row for HPNPSFragment and
            // HPNPSPopup. They differ only in the inflater and the click listener class used.
            28 -> (target as HPNPSFragment).run {
                val cornerRadius = 4.0f
                val ratingLayout = binding.npsRatingLayout
                with(data as HPNPSInteractor.RatingData?) {
                    // Null rating data hides the ratings block. Otherwise old items are removed
                    // and one cell per entry is inflated.
                    if (this == null) {
                        ratingLayout.clRatings.visibility = HPViewUtils.toVisibility(false)
                    } else {
                        ratingLayout.clRatings.visibility = HPViewUtils.toVisibility(true)
                        ratingLayout.hpNPSRating.removeAllViews()
                        this.ratingDataList.forEach { rating ->
                            DataBindingUtil.inflate<RatingBinding>(
                                getThemedLayoutInflater(layoutInflater), R.layout.layout_hp_nps_item,
                                ratingLayout.hpNPSRating, true
                            ).run {
                                // Weight 1 on every root gives all rating cells an equal share of
                                // the row.
                                val layoutParams = rootLayout.layoutParams as LinearLayoutCompat.LayoutParams
                                layoutParams.weight = 1f
                                rootLayout.layoutParams = layoutParams
                                // The image is requested and then hidden when the url is blank.
                                HPMediaView.loadImage(ratingHmv, rating.url)
                                ViewUtils2.setVisible(ratingHmv, !rating.url.isNullOrBlank())
                                // All four corners of the score label share the 4f radius.
                                HPIconTextView.setData(
                                    ratingHitv, text = rating.rating.toString(), textColor = rating.textColor,
                                    backgroundColor = rating.ratingColor,
                                    topLeftRadius = cornerRadius, topRightRadius = cornerRadius,
                                    bottomRightRadius = cornerRadius, bottomLeftRadius = cornerRadius
                                )
                                // Taps go to DispatchClickListener with code 10, this fragment and
                                // the rating.
                                rootLayout.setOnClickListener(DispatchClickListener(10, this@run, rating))
                            }
                        }
                        // The labels at each end of the scale come from leftText and rightText.
                        HPIconTextView.setData(ratingLayout.leftHitv, text = this.leftText)
                        HPIconTextView.setData(ratingLayout.rightHitv, text = this.rightText)
                    }
                }
            }
            else -> (target as HPNPSPopup).run {
                // This is the fallback for any kind not matched above, so target must be an
                // HPNPSPopup.
                val cornerRadius = 4.0f
                val ratingLayout = binding.npsRatingLayout
                with(data as HPNPSInteractor.RatingData?) {
                    if (this == null) {
                        ratingLayout.clRatings.visibility = HPViewUtils.toVisibility(false)
                    } else {
                        ratingLayout.clRatings.visibility = HPViewUtils.toVisibility(true)
                        ratingLayout.hpNPSRating.removeAllViews()
                        // Items are inflated through getDialogInflater rather than the themed
                        // inflater used by HPNPSFragment.
                        this.ratingDataList.forEach { rating ->
                            DataBindingUtil.inflate<RatingBinding>(
                                getDialogInflater(layoutInflater), R.layout.layout_hp_nps_item,
                                ratingLayout.hpNPSRating, true
                            ).run {
                                val layoutParams = rootLayout.layoutParams as LinearLayoutCompat.LayoutParams
                                layoutParams.weight = 1f
                                rootLayout.layoutParams = layoutParams
                                HPMediaView.loadImage(ratingHmv, rating.url)
                                ViewUtils2.setVisible(ratingHmv, !rating.url.isNullOrBlank())
                                HPIconTextView.setData(
                                    ratingHitv, text = rating.rating.toString(), textColor = rating.textColor,
                                    backgroundColor = rating.ratingColor,
                                    topLeftRadius = cornerRadius, topRightRadius = cornerRadius,
                                    bottomRightRadius = cornerRadius, bottomLeftRadius = cornerRadius
                                )
                                // Here ClickDispatcher receives the raw target in place of
                                // DispatchClickListener, still with code 10 and the rating.
                                rootLayout.setOnClickListener(ClickDispatcher(10, target, rating))
                            }
                        }
                        HPIconTextView.setData(ratingLayout.leftHitv, text = this.leftText)
                        HPIconTextView.setData(ratingLayout.rightHitv, text = this.rightText)
                    }
                }
            }

        }
    }
}
