/*
 * Routes each LiveData emission to one of many screen-specific handlers, chosen by the integer
 * given at construction, so one observer class serves sockets, contact and user screens,
 * onboarding, photo editing, NPS, rush mode, credit, profile and settings screens. Each branch
 * casts the stored target to the one screen or service type it expects and casts the emitted value
 * to that branch's payload type; a mismatched id, target and payload fails with a
 * ClassCastException on the first emission. Many branches turn a Resource status (LOADING,
 * SUCCESS, ERROR) into view visibility, toasts and navigation, while others pass the value
 * straight to a method of the target. Nothing is kept between calls except the two constructor
 * fields.
 */
package com.application.services.partner.network.socket

import android.graphics.Bitmap
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar

import androidx.core.text.HtmlCompat
import androidx.constraintlayout.widget.ConstraintSet
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.ListAdapter
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.BaseResponse
import com.application.services.partner.data.model.order.OrderRushModeUiResponse
import com.application.services.partner.data.model.order.showDialog
import com.application.services.partner.databinding.ViewSelectUserRoleBinding
import com.application.services.partner.screens.contactdetails.ContactDetailsFragment
import com.application.services.partner.screens.contactdetails.ContactPermissionsBottomSheet
import com.application.services.partner.screens.contactdetails.model.ContactPermissionItem
import com.application.services.partner.screens.contactdetails.model.ContactPermissionsData
import com.application.services.partner.screens.contactdetailszfb.data.AddUserData
import com.application.services.partner.screens.contactdetailszfb.view.AddUserFragment
import com.application.services.partner.screens.contactdetailszfb.view.RoleSelectionClickListener
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderFragment
import com.application.services.partner.screens.onboardingplaceholder.MultiCaseObserver
import com.application.services.partner.screens.verifycontactdetails.VerifyContactDetailsFragment
import com.application.services.partner.screens.verifyotp.OtpVerificationFragment
import com.application.services.partner.ui.activities.SplashActivity
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.CustomerInfoAccessFragment
import com.application.services.partner.ui.fragments.DisableCustomerInfoBottomSheet
import com.application.services.partner.ui.fragments.MoreFragment
import com.application.services.partner.ui.fragments.NPSFragment
import com.application.services.partner.ui.fragments.RushModeDeactivateBottomSheet
import com.application.services.partner.ui.fragments.RushModeDeactivateClickListener
import com.application.services.partner.ui.viewmodels.RushModeViewModel
import com.application.services.partner.ui.viewrenderers.DispatchClickListener as ViewRendererClickDispatcher
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.BundleUtils
import com.application.services.partner.utils.SessionUtils
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.dynamicfeatures.FeaturePlaceholderFragment
import com.application.services.partner.utils.dynamicfeatures.PlaceholderLoadLambda
import com.application.services.partner.utils.dynamicfeatures.PlaceholderRefreshLambda
import com.application.services.partner.utils.dynamicfeatures.PlaceholderRetryLambda
import com.application.services.partner.utils.dynamicfeatures.getFeatureNavigator
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoCropFragment
import com.application.services.partner.utils.photoshoot.ui.fragment.PhotoPreviewFragment
import com.application.services.partner.utils.photoshoot.ui.model.PhotoAdditionalInfo
import com.application.services.partner.utils.photoshoot.ui.viewmodel.CompressPhotoTask
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils2
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.elsavo.app.databinding.ActivityHpFaqBinding
import com.elsavo.app.databinding.RuleBinding
import com.elsavo.app.hpuikit.DispatchClickListener as HPClickListenerDispatcher
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPViewUtils
import com.elsavo.app.profile.HPChangePasswordFragment
import com.elsavo.app.profile.HPEditOutletFragment
import com.elsavo.app.profile.HPProfileFragment
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.ReferralDetails
import com.elsavo.app.v2.beans.WHATS_APP_STATUS
import com.elsavo.app.v2.checkout.HPCheckoutDeliveryDetailsActivity
import com.elsavo.app.v2.credit.HPCreditFragment
import com.elsavo.app.v2.creditmanagement.HPCreditManagementActivityV2
import com.elsavo.app.v2.creditonboarding.CreditPlansFragment
import com.elsavo.app.v2.creditpayment.HPCreditPaymentFragment
import com.elsavo.app.v2.faq.HPFaqActivity
import com.elsavo.app.v2.merchantonboarding.MerchantTCFragment
import com.elsavo.app.v2.navigationview.HPAccountFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notificationsetting.HPNotificationSettingActivity
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.imageviews.SushiRoundedImageView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader

import java.io.File
import java.util.Locale

/**
 * LiveData observer shared by several screens: [switchId] selects the handler and
 * [target] is the screen or service it acts on.
 */
class ObserverDispatcher(
    private val target: Any,
    private val switchId: Int,
) : Observer<Any?> {

    /**
     * Unchecked casts are needed for the generic lists and adapters; deprecated calls include
     * onBackPressed.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onChanged(value: Any?) {
        // Ids 0 to 28 have their own branches; any other id, negatives included, falls to the last
        // branch, which casts the target to the notification-settings activity.
        when (switchId) {
            0 -> {
                // The payload is a nullable Int. Only 3 and 1 schedule anything, and any other
                // value, null included, is ignored. Each qualifying emission queues one more post
                // on the service's handler, so two emissions of 1 leave two delayed posts pending.
                val service = target as SocketService
                val state = value as Int?
                if (state == 3 || state == 1) {
                    // State 3 posts right away, state 1 after the service's delay
                    service.handler.postDelayed(
                        androidx.activity.i_2(service, 19),
                        if (state == 3) 0L else service.retryDelay
                    )
                }
            }
            1 -> {
                val fragment = target as ContactDetailsFragment
                val res = value as Resource<*>
                when (res.status) {
                    // Null data still opens the sheet, with a null title and null items. The items
                    // go through a safe cast, so a list that is not an ArrayList reaches the sheet
                    // as null rather than throwing.
                    Resource.Status.SUCCESS -> {
                        val permissionsData = res.data as ContactPermissionsData?
                        val items = permissionsData?.items
                        ContactPermissionsBottomSheet.newInstance(
                            permissionsData?.title,
                            items as? ArrayList<ContactPermissionItem>
                        ).show(
                            fragment.childFragmentManager,
                            ContactPermissionsBottomSheet.TAG)
                    }
                    // The toast needs a context, so an error that arrives after the fragment has
                    // detached is dropped silently; LOADING is ignored in this branch.
                    Resource.Status.ERROR -> {
                        fragment.context?.let { context ->
                            ViewUtils2.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                res.message)
                        }
                    }
                    else -> Unit
                }
            }
            2 -> {
                val fragment = target as AddUserFragment
                val res = value as Resource<*>
                val data = res.data
                when (res.status) {
                    // Only the empty view is touched while loading; the form views keep whatever
                    // visibility they already had.
                    Resource.Status.LOADING -> {
                        fragment.binding?.emptyView?.let { emptyView ->
                            emptyView.setState(5)
                        }
                    }
                    // This error toast reads its text from the payload's AddUserData message, not
                    // from res.message, so an error with null data shows a toast with no text.
                    Resource.Status.ERROR -> {
                        fragment.binding?.emptyView?.visibility = View.GONE
                        fragment.context?.let { context ->
                            ViewUtils2.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                context,
                                (data as AddUserData?)?.message)
                        }
                    }
                    // SUCCESS reveals the form views one by one; each call is null-safe, so a
                    // missing binding skips the whole reveal without throwing.
                    Resource.Status.SUCCESS -> {
                        fragment.binding?.emptyView?.visibility = View.GONE
                        fragment.binding?.scrollView?.visibility = View.VISIBLE
                        fragment.binding?.footerLayout?.visibility = View.VISIBLE
                        fragment.binding?.actionButton?.visibility = View.VISIBLE
                        fragment.binding?.secondText?.visibility = View.VISIBLE
                        val userData = data as AddUserData?
                        val phoneConfig = userData?.data?.phoneConfig
                        // Phone input setup runs only when the response carries a phone config.
                        // The length filter replaces any existing filters on the field; a
                        // maxLength of 9 caps input at 9 characters, and a null maxLength falls
                        // back to 10.
                        if (phoneConfig != null) {
                            fragment.binding?.secondInput?.letterSpacing = 0.25f
                            fragment.binding?.secondInput?.filters =
                                arrayOf<InputFilter>(
                                    InputFilter.LengthFilter(phoneConfig.maxLength ?: 10))
                            // The prefix is the plus string resource followed by the country code
                            // as given, so a code of "91" is shown after that resource's text with
                            // no separator.
                            fragment.binding?.thirdText?.text =
                                ResourceUtils.mContext.resources.getString(R.string.plus) + phoneConfig.countryCode
                            ZImageLoader.loadImage(fragment.binding?.leadingIcon, phoneConfig.flagUrl, 2, null, null, null)
                            // This text comes from the view model's stored AddUserData, not from
                            // the payload of this emission.
                            fragment.binding?.fourthText?.text =
                                fragment.viewModel?.addUserData?.data?.infoSection?.text
                        }
                        val roleSection = userData?.data?.roleSection
                        val binding = fragment.binding
                        if (binding != null) {
                            val rolesContainer = binding.listContainer
                            // The container is cleared first, so a repeated SUCCESS emission
                            // rebuilds the role rows instead of adding a second copy of them.
                            rolesContainer.removeAllViews()
                            val selectedRoleCode =
                                fragment.arguments?.getString("key_selected_role")
                            // Each row is inflated with a null parent and attachToRoot false, then
                            // added by hand at the end of the loop. A null role section or role
                            // list leaves the container empty.
                            roleSection?.roles?.forEach { role ->
                                val memberView =
                                    ViewSelectUserRoleBinding.bind(
                                        LayoutInflater.from(fragment.context)
                                            .inflate(
                                                R.layout.view_select_user_role,
                                                null,
                                                false
                                            )
                                    )
                                // fragment.roleBinding is overwritten for every role, so after the
                                // loop it refers to the last row only; the addView below reads it
                                // right after it is set, so it adds the row built in this pass.
                                fragment.roleBinding = memberView
                                val root = memberView.roleContainer
                                // The role object is stored as the row's tag, and the click
                                // listener gets the same row binding and role.
                                root.tag = role
                                memberView.roleName.text = role?.title
                                ViewUtils2.setSafeOnClickListener(
                                    root,
                                    RoleSelectionClickListener(
                                        fragment,
                                        memberView,
                                        role
                                    )
                                )
                                // With a non-blank selected-role argument, only the row whose
                                // roleKey equals it is checked. For roles A, B, C and an argument
                                // of "B", only B's radio is checked; an argument that matches no
                                // role leaves every radio unchecked.
                                if (selectedRoleCode != null) {
                                    selectedRoleCode
                                        .takeIf { !it.isBlank() }
                                        ?.let { roleCode ->
                                            memberView.roleRadio.isChecked =
                                                role?.roleKey == roleCode
                                        }
                                }
                                rolesContainer.addView(fragment.roleBinding?.roleContainer)
                            }
                            // With no argument, or a blank one, the first row is checked by
                            // default: for roles A, B, C and an argument of "", A's radio is
                            // checked.
                            if (selectedRoleCode.isNullOrBlank()) {
                                val firstRoleView =
                                    fragment.binding?.listContainer?.getChildAt(0)
                                firstRoleView?.let {
                                    ViewSelectUserRoleBinding.bind(it).roleRadio.isChecked =
                                        true
                                }
                            }
                        }
                        // The info text is only ever made visible here; nothing in this branch
                        // hides it when the info section is missing.
                        if (userData?.data?.infoSection != null) {
                            fragment.binding?.fourthText?.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // The banner shows only when the session has onboarding enabled and the emitted
            // Boolean is true; either being false hides it.
            3 -> {
                val fragment = target as OnBoardingPlaceholderFragment
                val res = value as Boolean
                fragment.binding?.bannerView?.visibility =
                    if (SessionUtils.isOnboardingEnabled() && res)
                        View.VISIBLE
                    else
                        View.GONE
            }
            4 -> {
                // Any non-loading status, including SUCCESS, restores the button and shows
                // res.message as a toast. The binding (its resend button is secondaryView, the
                // progress trailingView) must still exist.
                val fragment = target as VerifyContactDetailsFragment
                val res = value as Resource<*>
                when (res.status) {
                    Resource.Status.LOADING -> {
                        fragment.binding.secondaryView.visibility = View.GONE
                        fragment.binding.trailingView.visibility = View.VISIBLE
                    }
                    else -> {
                        fragment.binding.secondaryView.visibility = View.VISIBLE
                        fragment.binding.trailingView.visibility = View.GONE
                        // SUCCESS also reaches this branch, so a successful resend restores the
                        // button and shows its message, just as an error does.
                        fragment.context?.let { context ->
                            ViewUtils2.showToast(context, res.message)
                        }
                    }
                }
            }
            5 -> {
                // Resend text and resend button are mutually exclusive: true shows the text and
                // hides the button, false does the reverse. The binding is force-unwrapped, so an
                // emission after the view is destroyed throws.
                val fragment = target as OtpVerificationFragment
                val res = value as Boolean
                fragment.binding!!.verifyOtpResendText.visibility = if (res) View.VISIBLE else View.GONE
                fragment.binding!!.verifyOtpResendButton.visibility = if (res) View.GONE else View.VISIBLE
            }
            6 -> {
                val activity = target as SplashActivity
                // Only InstalledState acts. Null and every other install state leave the splash
                // screen as it is.
                val state = value as FeatureInstallManager.FeatureInstallState?
                if (state is FeatureInstallManager.FeatureInstallState.InstalledState) {
                    // Reading featureManagerLazy.value creates the manager if it has not been
                    // created yet.
                    val feature = getFeatureNavigator(
                        activity.featureManagerLazy.value as FeatureInstallManager,
                        "zmfeaturelogin"
                    )
                    if (feature != null) {
                        // The splash activity finishes only after the feature activity is started,
                        // so Back does not return to it. If no navigator is found for the module,
                        // the splash activity stays open.
                        activity.startActivity(feature.createFeatureIntent(activity))
                        activity.finish()
                    }
                }
            }
            7 -> {
                val activity = target as TabbedMainActivity
                // The emitted value is ignored: any emission, null included, triggers a refresh.
                activity.mainViewModel.refreshData()
            }
            8 -> {
                val fragment = target as CustomerInfoAccessFragment
                val res = value as Resource<*>
                val binding = fragment.binding
                // The loader is visible only while the status is LOADING and hidden for every
                // other status.
                binding?.pbLoader?.visibility =
                    if (res.status == Resource.Status.LOADING)
                        View.VISIBLE
                    else
                        View.GONE
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // SUCCESS acts only when the fragment is hosted by TabbedMainActivity.
                        // Under any other host, or once detached, the safe cast yields null and
                        // nothing at all happens.
                        val tabbedActivity = fragment.activity as? TabbedMainActivity
                        tabbedActivity?.let { activity ->
                            val restaurant = AppPreferences.getRestaurant()
                            // The cached restaurant is marked as registered and written back, so
                            // later reads of AppPreferences see the new flag without another
                            // request.
                            if (restaurant != null) {
                                restaurant.customerInfoRegistered = true
                                AppPreferences.saveRestaurant(restaurant)
                            }
                            // The fragment result is set before the back press, so the parent's
                            // listener for "cx_info_registeration" gets the empty bundle for this
                            // screen. The response dialog is shown on the activity after
                            // navigating back.
                            fragment.parentFragmentManager.setFragmentResult(
                                "cx_info_registeration", Bundle.EMPTY)
                            activity.onBackPressed()
                            (res.data as BaseResponse?)
                                ?.dialogData
                                ?.showDialog(activity, activity)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // A null or blank message is replaced by the generic error string: a
                        // message of "  " shows something_went_wrong.
                        val message = res.message?.takeIf { !it.isBlank() }
                            ?: ResourceUtils.mContext.resources.getString(R.string.something_went_wrong)
                        fragment.context?.let { context ->
                            ViewUtils2.showError(context, message)
                        }
                    }
                    else -> Unit
                }
            }
            9 -> {
                val fr = target as DisableCustomerInfoBottomSheet
                // Status 5 sets the state with no listener; every other status, null included,
                // gets a RetryListener bound to this sheet.
                val status = value as Int?
                if (status == 5) {
                    (fr.binding?.stateView as NoContentView?)?.let { noContentView ->
                        noContentView.setState(status)
                    }
                } else {
                    (fr.binding?.stateView as NoContentView?)?.let { noContentView ->
                        noContentView.setState(
                            status,
                            listener = DisableCustomerInfoBottomSheet.RetryListener(fr))
                    }
                }
            }
            10 -> {
                val fragment = target as MoreFragment
                val res = value as Resource<*>
                // The binding is force-unwrapped, so this branch throws if an emission arrives
                // after the view is gone.
                val binding = fragment.binding!!
                binding.pBar.visibility =
                    if (res.status == Resource.Status.LOADING)
                        View.VISIBLE
                    else
                        View.GONE
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // The list is submitted only when both the data and the adapter exist;
                        // null data or a missing adapter leaves the shown list unchanged.
                        val items = res.data as List<*>?
                        if (items != null && fragment.moreItemsAdapter != null) {
                            (fragment.requireMoreItemsAdapter() as ListAdapter<Any?, *>)
                                .submitList(items as List<Any?>)
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Errors with a null or blank message show nothing. requireActivity throws
                        // if the fragment is no longer attached.
                        res.message?.takeIf { !it.isBlank() }?.let { message ->
                            ViewUtils2.showToast(fragment.requireActivity(), message)
                        }
                    }
                    Resource.Status.LOADING -> Unit
                }
            }
            11 -> {
                val fragment = target as NPSFragment
                val result = value as Int?
                val transitionSet = TransitionSet()
                transitionSet.setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                transitionSet.addTransition(ChangeBounds())
                // The first switch to result 1 uses a plain Slide. Later switches slide the old
                // content out and the new content in from opposite sides. For result 1 the out
                // gravity is END and the in gravity START; for 2, 3, 4 or null it is START and
                // END.
                if (result == 1 && fragment.viewModel.isFirstOpen) {
                    transitionSet.addTransition(Slide())
                } else {
                    val endGravity = if (result == 1) Gravity.END else Gravity.START
                    transitionSet.addTransition(NPSFragment.SlideOut(endGravity))
                    val startGravity = if (result == 1) Gravity.START else Gravity.END
                    transitionSet.addTransition(NPSFragment.SlideIn(startGravity))
                }
                // The end listener receives the same result value, so it can act on the state this
                // transition led to.
                transitionSet.addListener(NPSFragment.TransitionEndListener(fragment, result))
                // beginDelayedTransition records the current layout before the visibility changes
                // below, which is why it must run first; with no transition root the changes apply
                // without animation.
                fragment.binding?.transitionRoot?.let { rootLayout ->
                    TransitionManager.beginDelayedTransition(rootLayout, transitionSet)
                }
                // For results 1, 2 and 3 exactly one of the feedback, rating and thank-you groups
                // is visible, with its matching title; result 4 or null hides all of them.
                fragment.binding?.feedbackGroup?.visibility = if (result == 1) View.VISIBLE else View.GONE
                fragment.binding?.feedbackActionsGroup?.visibility = if (result == 1) View.VISIBLE else View.GONE
                fragment.binding?.ratingLayout?.visibility = if (result == 2) View.VISIBLE else View.GONE
                fragment.binding?.thankYouGroup?.visibility = if (result == 3) View.VISIBLE else View.GONE
                fragment.binding?.feedbackQuestion?.visibility = if (result == 1) View.VISIBLE else View.GONE
                fragment.binding?.ratingTitle?.visibility = if (result == 2) View.VISIBLE else View.GONE
                fragment.binding?.thankYouTitle?.visibility = if (result == 3) View.VISIBLE else View.GONE
                if (result == 1) {
                    val viewModel = fragment.viewModel
                    if (viewModel.isFirstOpen) {
                        viewModel.isFirstOpen = false
                        // The card's constraints are copied from the live layout and only its
                        // vertical bias is set to 0, which moves the card to the top of its
                        // constrained range; applyTo writes the change back.
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(fragment.binding?.feedbackLayout)
                        fragment.binding?.feedbackCard?.let { card ->
                            constraintSet.getConstraint(card.id).layout.verticalBias = 0f
                        }
                        constraintSet.applyTo(fragment.binding?.feedbackLayout)
                    }
                    fragment.binding?.feedbackQuestion?.text = fragment.viewModel.getQuestionText()
                    // Turning clipping off on the layout lets its children draw outside its bounds
                    // and padding.
                    fragment.binding?.feedbackLayout?.clipChildren = false
                    fragment.binding?.feedbackLayout?.clipToPadding = false
                    // The reasons view is visible only when the NPS data has at least one reason;
                    // null data or an empty list hides it.
                    fragment.binding?.reasonsView?.let { reasonsView ->
                        val reasons = fragment.viewModel.npsData.value?.data?.reasonsData?.reasons
                        reasonsView.visibility =
                            if (!reasons.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                } else if (result == 2) {
                    // Parameter order is user id, role, restaurant id, NPS id, "1", source. A
                    // missing "source" argument is sent as the text "null", because toString on a
                    // null String gives "null".
                    val params = arrayOf(
                        AppPreferences.getUserId(),
                        AppPreferences.getUserRole(),
                        AppPreferences.getResId(),
                        fragment.viewModel.npsId,
                        "1",
                        fragment.arguments?.getString("source").toString())
                    AnalyticsEvent("mx_nps_screen_display", params).send()
                } else if (result == 3) {
                    // The listener is told about the submission before any review check, so it
                    // hears of it even when the rating is too low or the data is null.
                    fragment.listener?.onNpsSubmitted()
                    val npsData = fragment.viewModel.npsData.value?.data
                    if (npsData != null) {
                        // The threshold comes from Remote Config as a string. A rating equal to or
                        // above it starts the review request; with "9", ratings 9 and 10 qualify.
                        val minRating = FirebaseRemoteConfig.getInstance()
                            .getString("eligible_nps_rating_for_in_app_review")
                            .toInt()
                        if (npsData.rating >= minRating) {
                            // The review flow is created from the application context, and its
                            // request completes asynchronously.
                            val applicationContext = fragment.activity?.applicationContext
                            if (applicationContext != null) {
                                val context = applicationContext.applicationContext ?: applicationContext
                                val reviewManager =
                                    com.google.android.play.core.review.ReviewManagerFactory.create(context)
                                reviewManager.requestReviewFlow().addOnCompleteListener { task ->
                                    val host = fragment.activity
                                    if (task.isSuccessful && host != null) reviewManager.launchReviewFlow(host, task.result)
                                }
                            }
                        }
                    }
                } else if (result == 4) {
                    // Result 4 navigates back first and tells the listener afterwards.
                    fragment.activity?.onBackPressed()
                    fragment.listener?.onNpsClosed()
                }
            }
            12 -> {
                val fr = target as RushModeDeactivateBottomSheet
                val resource = value as Resource<*>
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        // The title view is shown only while the request is loading and hidden
                        // again on SUCCESS or ERROR.
                        fr.rootBinding?.titleText?.visibility = View.VISIBLE
                    }
                    Resource.Status.SUCCESS -> {
                        fr.rootBinding?.titleText?.visibility = View.GONE
                        val response = resource.data as OrderRushModeUiResponse?
                        if (response != null && response.status == "failed") {
                            fr.viewModel?.refreshStatus()
                            fr.context?.let { ctx ->
                                ViewUtils2.showToast(ctx, response.message)
                            }
                            fr.dismissAllowingStateLoss()
                        }
                        // Each text is applied only when it is non-blank, so a null or blank field
                        // keeps whatever the view showed before.
                        response?.activateUi?.let { activateUI ->
                            activateUI.title?.takeIf { !it.isBlank() }?.let { title ->
                                (fr.binding?.titleText as SushiTextView?)?.text = title
                            }
                            activateUI.subtitle?.takeIf { !it.isBlank() }?.let { message ->
                                fr.rootBinding?.subtitleText?.text = message
                            }
                            activateUI.description?.takeIf { !it.isBlank() }?.let { message ->
                                (fr.rootBinding?.headerText as SushiTextView?)?.text = message
                            }
                            // The header button is enabled only when a non-blank button text
                            // arrives; this branch never disables it.
                            activateUI.buttonText?.takeIf { !it.isBlank() }?.let { message ->
                                fr.rootBinding?.headerLayout?.isEnabled = true
                                (fr.rootBinding?.headerLayout as SushiButton?)?.text = message
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        fr.rootBinding?.titleText?.visibility = View.GONE
                        // Without a message the generic error string is shown, and the sheet is
                        // dismissed whether or not a toast could be shown.
                        fr.context?.let { ctx ->
                            ViewUtils2.showToast(
                                ctx,
                                resource.message
                                    ?: ResourceUtils.mContext.resources.getString(R.string.something_went_wrong))
                        }
                        fr.dismissAllowingStateLoss()
                    }
                }
                // The click listener is attached again after every emission, LOADING included, so
                // the button keeps a listener bound to this sheet.
                fr.rootBinding?.headerLayout?.let { button ->
                    ViewUtils2.setSafeOnClickListener(button, RushModeDeactivateClickListener(fr))
                }
            }
            13 -> {
                val fragment = target as FeaturePlaceholderFragment
                val status = value as FeatureInstallManager.FeatureInstallState
                // Emissions for other modules are ignored, so several placeholders can observe one
                // FeatureInstallManager.
                if ((status.featureIds as Iterable<*>).contains(fragment.featureName)) {
                    // The placeholder's binding (layout type 2): headerLayout is the no-content
                    // view, titleText the group of image, bar and state text, headerText the bar
                    // and subtitleText the state text.
                    when (status) {
                        is FeatureInstallManager.FeatureInstallState.DownloadingState -> {
                            // Download progress is determinate and takes status.progress directly;
                            // the installing state below does the same with a different label.
                            fragment.binding!!.headerLayout.visibility = View.GONE
                            fragment.binding!!.titleText.visibility = View.VISIBLE
                            (fragment.binding!!.headerText as ProgressBar).isIndeterminate = false
                            (fragment.binding!!.headerText as ProgressBar).progress = status.progress
                            fragment.binding!!.subtitleText.text =
                                ResourceUtils.mContext.resources.getString(R.string.downloading)
                        }
                        is FeatureInstallManager.FeatureInstallState.InstallingState -> {
                            fragment.binding!!.headerLayout.visibility = View.GONE
                            fragment.binding!!.titleText.visibility = View.VISIBLE
                            (fragment.binding!!.headerText as ProgressBar).isIndeterminate = false
                            (fragment.binding!!.headerText as ProgressBar).progress = status.progress
                            fragment.binding!!.subtitleText.text =
                                ResourceUtils.mContext.resources.getString(R.string.installing)
                        }
                        is FeatureInstallManager.FeatureInstallState.RequestedState -> Unit
                        // A session that failed for want of a network shows the no-network state,
                        // whose retry asks again only once the device is connected.
                        is FeatureInstallManager.FeatureInstallState.FailedState ->
                            if (status.code == SplitInstallErrorCode.NETWORK_ERROR) {
                                fragment.binding!!.titleText.visibility = View.GONE
                                (fragment.binding!!.headerLayout as NoContentView).let { ncv ->
                                    ncv.setState(
                                        1,
                                        listener = PlaceholderRetryLambda(fragment))
                                }
                            } else {
                                fragment.binding!!.titleText.visibility = View.GONE
                                (fragment.binding!!.headerLayout as NoContentView).let { ncv ->
                                    ncv.setState(
                                        2,
                                        title = ResourceUtils.mContext.resources.getString(R.string.failed_to_download_module),
                                        buttonText = ResourceUtils.mContext.resources.getString(R.string.try_again),
                                        listener = PlaceholderLoadLambda(fragment))
                                }
                            }
                        is FeatureInstallManager.FeatureInstallState.InstalledState -> {
                            // Both state views are hidden before navigating. The feature opens
                            // only if the view model also reports the module as installed.
                            fragment.binding!!.headerLayout.visibility = View.GONE
                            fragment.binding!!.titleText.visibility = View.GONE
                            if (fragment.viewModel.isInstalled(fragment.featureName!!)) {
                                val feature = getFeatureNavigator(fragment.viewModel, fragment.featureName!!)
                                if (feature != null) {
                                    // A feature that supplies a fragment is shown inside this
                                    // placeholder; a feature that does not is opened as an
                                    // activity while the fragment is attached.
                                    val tabFragment = feature.createFeatureFragment(fragment.featureSubtitle, fragment.featureArgs)
                                    if (tabFragment != null) fragment.replaceChildFragment(tabFragment)
                                    else
                                        fragment.activity?.let { activity ->
                                            activity.startActivity(feature.createFeatureIntent(activity))
                                        }
                                }
                            }
                        }
                        is FeatureInstallManager.FeatureInstallState.CancelledState -> {
                            // A cancelled install shows state 2 with a refresh action, with no
                            // custom title or button text.
                            fragment.binding!!.titleText.visibility = View.GONE
                            (fragment.binding!!.headerLayout as NoContentView).let { ncv ->
                                ncv.setState(
                                    2,
                                    listener = PlaceholderRefreshLambda(fragment))
                            }
                        }
                        else -> Unit
                    }
                }
            }
            14 -> {
                val fragment = target as PhotoCropFragment
                val res = value as Resource<*>
                // While loading, the progress bar shows and the done button is disabled; any other
                // status hides the bar and enables the button.
                fragment.binding?.progressBar?.visibility =
                    if (res.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                fragment.binding?.doneButton?.isEnabled = res.status != Resource.Status.LOADING
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        // SUCCESS carries a Pair of photo path and tag list; null data does
                        // nothing.
                        val pair = res.data as Pair<*, *>?
                        if (pair != null) {
                            val second = pair.second
                            val first = pair.first
                            // Coming from preview, the cropped path goes back as a fragment
                            // result. A null or blank path sends nothing and shows no toast.
                            if (fragment.isFromPreview) {
                                val path = first as String?
                                val tags = second as List<*>?
                                if (path != null && path.takeUnless { it.isBlank() } != null) {
                                    // The bundle holds the path, the tags copied into an ArrayList
                                    // and an operation result of -1, all delivered under
                                    // "preview_photo_request".
                                    val result = BundleUtils.stringBundle("arg_photo_path", path)
                                    result.putStringArrayList(
                                        "arg_photo_tag_list",
                                        ArrayList(tags as Collection<String>))
                                    result.putInt(
                                        "operation_result",
                                        -1)
                                    fragment.parentFragmentManager
                                        .setFragmentResult("preview_photo_request", result)
                                }
                            } else {
                                fragment.binding?.doneButton?.visibility = View.VISIBLE
                                // handled ends up null when the path is null or blank; that null
                                // is what triggers the error toast below.
                                val photoPath = first as String?
                                val tags = second as List<*>?
                                val handled = photoPath
                                    ?.takeUnless { it.isBlank() }
                                    ?.let { path ->
                                        val additionalInfo: PhotoAdditionalInfo? =
                                            fragment.arguments?.getParcelable("arg_additional_info")
                                        // Without a size limit in the arguments, the photo is used
                                        // as it is. With a limit of 500000 bytes, an 800000-byte
                                        // file goes to compression and a 300000-byte file is
                                        // passed on directly.
                                        val max = additionalInfo?.maxFileSize
                                        if (max != null) {
                                            // Without a view model the length counts as 0, so the
                                            // photo is always taken as within the limit.
                                            val length =
                                                if (fragment.viewModel != null) File(path).length() else 0L
                                            if (length > max) {
                                                // Oversized photos are processed by the view model first
                                                fragment.viewModel?.let { viewModel ->
                                                    liveData(
                                                        viewModel.viewModelScope.coroutineContext,
                                                        block = CompressPhotoTask(viewModel, path, max)
                                                    ).observe(
                                                        fragment.viewLifecycleOwner,
                                                        MultiCaseObserver(4, fragment, tags)
                                                    )
                                                    // Each path returns Unit explicitly, so handled is
                                                    // non-null and the error toast is skipped once a
                                                    // photo has been dealt with.
                                                    Unit
                                                }
                                            } else {
                                                fragment.onPhotoCropped(photoPath, tags)
                                                Unit
                                            }
                                        } else {
                                            fragment.onPhotoCropped(photoPath, tags)
                                            Unit
                                        }
                                    }
                                // A null handled value here shows the generic error toast, while a
                                // valid photo path produces no toast.
                                if (handled == null) {
                                    fragment.context?.let { ctx ->
                                        ViewUtils2.showColoredToast(
                                            R.color.sushi_merchant_grey_800,
                                            ctx,
                                            ResourceUtils.mContext.resources.getString(R.string.something_went_wrong))
                                    }
                                }
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        // Crop errors show res.message when there is one, and the generic error
                        // string otherwise.
                        fragment.context?.let { ctx ->
                            ViewUtils2.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                ctx,
                                res.message
                                    ?: ResourceUtils.mContext.resources.getString(R.string.something_went_wrong))
                        }
                    }
                    else -> Unit
                }
            }
            15 -> {
                val fr = target as PhotoPreviewFragment
                val res = value as Resource<*>
                // The binding is force-unwrapped. The dismiss button is enabled only on SUCCESS,
                // so it stays disabled during loading and after an error.
                fr.binding!!.progressBar.visibility =
                    if (res.status == Resource.Status.LOADING)
                        View.VISIBLE
                    else
                        View.GONE
                fr.binding!!.dismissButton.isEnabled =
                    res.status == Resource.Status.SUCCESS
                when (res.status) {
                    Resource.Status.SUCCESS -> {
                        PhotoPreviewFragment.trackEvent("photo_rotate_success")

                        val response = res.data
                        // A Bitmap payload is shown directly. A Pair is read as a saved flag plus
                        // a photo path, and any other payload type is ignored.
                        if (response is Bitmap) {
                            (fr.binding!!.ncv as SushiRoundedImageView).setImageBitmap(response)
                        } else if (response is Pair<*, *>) {
                            val photoPath = response.second as? String
                            if (photoPath != null) {
                                fr.showPhoto(photoPath)
                                // Only a first value of exactly true counts as a save; false, null
                                // or a non-Boolean counts as a rotation.
                                if ((response.first as? Boolean) == true) fr.onPhotoSaved()
                                else fr.onPhotoRotated()
                            } else {
                                fr.context?.let { ctx ->
                                    ViewUtils2.showColoredToast(
                                        R.color.sushi_merchant_grey_800,
                                        ctx,
                                        ResourceUtils.mContext.resources.getString(R.string.something_went_wrong))
                                }
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        // The failure event is tracked, and the generic message is shown whatever
                        // res.message holds.
                        PhotoPreviewFragment.trackEvent("photo_rotate_fail")
                        fr.context?.let { ctx ->
                            ViewUtils2.showColoredToast(
                                R.color.sushi_merchant_grey_800,
                                ctx,
                                ResourceUtils.mContext.resources.getString(R.string.something_went_wrong))
                        }
                    }
                    else -> Unit
                }
            }
            16 -> {
                val fragment = target as HPChangePasswordFragment
                val list = value as List<*>?
                val rulesContainer = fragment.binding!!.rulesContainer
                // Rules are rebuilt from scratch on each emission; a null list leaves the
                // container empty.
                rulesContainer.removeAllViews()
                list?.forEach { item ->
                    val cta = item as CTA
                    // Inflating with attachToParent true adds each rule to the container at once.
                    // Every item must be a CTA, or the cast throws.
                    val ruleView = androidx.databinding.DataBindingUtil.inflate<RuleBinding>(
                        fragment.layoutInflater,
                        R.layout.layout_password_rule,
                        rulesContainer,
                        true).ruleHitv
                    ruleView.setData(
                        text = cta.title,
                        textColor = cta.titleColor,
                        icon = cta.icon,
                        iconColor = cta.iconColor)
                }
            }
            17 -> {
                val fragment = target as HPEditOutletFragment
                // The emitted value is ignored: each emission pops one entry off the host
                // activity's back stack, and nothing happens if the fragment is detached.
                fragment.activity?.supportFragmentManager?.popBackStack()
            }
            18 -> {
                val fragment = target as HPProfileFragment
                // The switch is checked only when the value is a WHATS_APP_STATUS.ON instance; any
                // other value, null included, unchecks it.
                val isEnabled = value is WHATS_APP_STATUS.ON
                HPViewUtils.setCheckedSilently(fragment.binding!!.whatsappUpdateSwitch, isEnabled)
            }
            19 -> {
                val activity = target as HPReferralActivity
                val model = value as ReferralDetails?
                model?.let { referralDetails ->
                    val binding = activity.bindingLazy.value
                    binding.referEarnHeaderTv.text = referralDetails.title
                    // The referral code is uppercased with the default locale; a null code sets
                    // the text to null.
                    binding.referEarnCodeTv.text =
                        referralDetails.referralCode?.uppercase(Locale.getDefault())
                    val message = referralDetails.description
                    // The description is parsed as legacy-mode HTML, and a null description
                    // renders as empty text.
                    val messageText =
                        HtmlCompat.fromHtml(message ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.referEarnMessageTv.text = messageText
                    // 3 copies the code and 7 shares the message: the copy row copies, the share
                    // button shares.
                    binding.referEarnCopyWrapper.setOnClickListener(
                        HPClickListenerDispatcher(
                            3,
                            activity,
                            referralDetails,
                            binding))
                    binding.shareBtn.setOnClickListener(
                        ViewRendererClickDispatcher(
                            7,
                            activity,
                            referralDetails))
                }
            }
            20 -> {
                val fragment = target as BaseHPFragment
                // Each emission launches a new coroutine in the fragment's context, which runs the
                // emitted function through RunActionBlock; emissions do not wait for one another.
                val action = value as Function1<*, *>
                fragment.launch(
                    fragment.coroutineContext,
                    block = BaseHPFragment.RunActionBlock(
                        fragment,
                        action))
            }
            21 -> {
                val activity = target as HPCheckoutDeliveryDetailsActivity
                // The toast model, null included, goes to the activity unchanged.
                val message = value as HPToastPOJO?
                activity.showToast(message)
            }
            22 -> {
                val fragment = target as HPCreditFragment
                // The value must be a non-null RedirectionRequest, which is passed on together
                // with the fragment.
                val destination = value as RedirectionController.RedirectionRequest
                RedirectionController.redirect(fragment, destination)
            }
            23 -> {
                val activity = target as HPCreditManagementActivityV2
                val list = value as List<*>?
                (activity.adapter as ListAdapter<Any?, *>?)?.submitList(list as List<Any?>?)
            }
            24 -> {
                val fragment = target as CreditPlansFragment
                val res = value as Boolean
                // requireBinding is used, so an emission while no binding exists throws instead of
                // being skipped.
                fragment.requireBinding().continueButton.isEnabled = res
            }
            25 -> {
                val fragment = target as HPCreditPaymentFragment
                val map = value as Map<*, *>?
                val amount = map?.get("payment_option_amount") as String
                fragment.paymentController?.updateAmount(amount)
            }
            26 -> {
                val activity = target as HPFaqActivity
                // The value must be a non-null String, and it becomes the toolbar title as it is.
                val question = value as String
                (activity.bindingLazy.value as ActivityHpFaqBinding).toolbarTitle.text = question
            }
            27 -> {
                val fragment = target as MerchantTCFragment
                val res = value as Boolean
                // true shows the loader dialog and false dismisses it; a null dialog is skipped
                // either way.
                if (res) {
                    fragment.getLoaderDialog()?.show()
                } else {
                    fragment.getLoaderDialog()?.dismiss()
                }
            }
            28 -> {
                val fragment = target as HPAccountFragment
                // The emitted value is ignored. Inside a drawer, the DrawerLayout is taken to sit
                // three parents above the fragment's view; if the hierarchy differs, the safe cast
                // gives null and nothing closes.
                if (fragment.isInsideDrawer()) {
                    val parent = fragment.view?.parent?.parent?.parent as? DrawerLayout
                    parent?.close()
                }
            }
            else -> {
                // Reached for every id not matched above, so the target must be this activity for
                // any such id.
                val activity = target as HPNotificationSettingActivity
                val res = value as HPToastPOJO?
                activity.showToast(res)
            }
        }
    }
}
