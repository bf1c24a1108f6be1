/*
 * Updates many different screens from one LiveData observer, choosing the screen by an integer
 * type code. For each emission it casts target to the fragment or binding that the code expects
 * and casts the value to that screen's payload. Int statuses feed a no-content view, sometimes
 * with a retry action. Resource values drive loading indicators, list submission and payment
 * start, and the remaining codes set text or button state or show a popup. The caller must pair
 * each type with the matching target and value, because a mismatch throws ClassCastException on
 * the first emission.
 */
package com.application.services.partner.ads.view

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.MerchantApp
import com.application.services.partner.base.models.PaymentInfo
import com.application.services.partner.data.Resource
import com.application.services.partner.offer.ui.offertype.OfferTypeFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersFragment
import com.application.services.partner.offer.ui.trackoffer.TrackOffersSubmitCallback
import com.application.services.partner.promos.databinding.CreatePromoBinding
import com.application.services.partner.promos.models.network.PopupBanner
import com.application.services.partner.promos.view.CampaignContractRetryAction
import com.application.services.partner.promos.view.CampaignContractFragment
import com.application.services.partner.promos.view.FAQFragment
import com.application.services.partner.promos.view.FAQRetryAction
import com.application.services.partner.promos.view.MenuItemSelectionFragment
import com.application.services.partner.promos.view.MenuItemSelectionModel
import com.application.services.partner.promos.view.PopupBannerDialog
import com.application.services.partner.promos.view.PopupDismissListener
import com.application.services.partner.promos.view.PromoListFragment
import com.application.services.partner.ui.activities.BaseActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturepromos.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem

/**
 * Keeps target as Any so that one class can serve every screen. The type code fixes both casts and
 * never changes after construction.
 */
class AdsLiveDataObserver(val target: Any, val type: Int) : Observer<Any?> {
    /**
     * LiveData calls this on the main thread for each emission. A return inside a branch leaves
     * this method, because the with and let blocks are inline.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            // The retry lambda reads requestId.value and campaignIds.value when the retry fires,
            // not when the status arrives, so it always fetches with the latest ids.
            0 -> (target as AdsCampaignCreationStatusFragment).let { fragment ->
                val status = value as Int?
                with(fragment) {
                    // If binding or noContent is null, the update is skipped without any error.
                    binding?.noContent?.updateContent(
                        status,
                        retryMethod = {
                            adsCreateStatusVM.fetchCampaignStatus(
                                requestId.value,
                                campaignIds.value
                            )
                        })
                }
            }
            1 -> (target as AdsCampaignDetailFragment).let { fragment ->
                val status = value as Int?
                with(fragment) {
                    // Status 3 shows the not-available text with the no-results drawable and
                    // offers no retry. Any other status, including null, gets a DetailRetryAction.
                    if (status == 3) {
                        binding?.noContent?.updateContent(
                            status,
                            noResults = getString(R.string.campaign_details_not_available),
                            drawableRes = com.application.services.partner.R.drawable.no_results
                        )
                    } else {
                        binding?.noContent?.updateContent(
                            status,
                            retryMethod = DetailRetryAction(fragment)
                        )
                    }
                }
            }
            2 -> (target as AdsContractGuidelinesFragment).let { fragment ->
                val status = value as Int?
                with(fragment) {
                    if (status == 3) {
                        // Status 3 passes an empty string as the second argument and no retry
                        // action. Every other status gets the guidelines retry action.
                        binding?.noContent?.updateContent(status, "")
                    } else {
                        binding?.noContent?.updateContent(
                            status,
                            retryMethod = ContractGuidelinesRetryAction(fragment)
                        )
                    }
                }
            }
            3 -> (target as AdsCreateBillingFragment).let { fragment ->
                val status = value as String?
                with(fragment) {
                    // A null payload falls back to the default confirm-and-pay label. Either way
                    // the label and pay button are then shown and enabled, so every emission
                    // re-arms payment.
                    binding?.confirmText?.text = status
                        ?: ResourceUtils2.mContext.resources.getString(R.string.confirm_and_pay)
                    binding?.confirmText?.visibility = View.VISIBLE
                    binding?.payButton?.isEnabled = true
                    binding?.payButton?.visibility = View.VISIBLE
                }
            }
            4 -> (target as AdsCreateBudgetFragment).let { fragment ->
                val status = value as Resource<List<BudgetSuggestionOption>>
                with(fragment) {
                    // The progress container is visible only while LOADING, so SUCCESS and ERROR
                    // both hide it.
                    binding?.progressContainer?.visibility =
                        if (status.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
                    when (status.status) {
                        Resource.ResourceStatus.SUCCESS -> {
                            mAdapter.submitList(status.data)
                            // View.post queues the runnable on the view's message queue, so it
                            // runs after this callback returns instead of during the list
                            // submission.
                            binding?.recyclerView?.post(ScrollToTopRunnable(this, 0))
                        }
                        Resource.ResourceStatus.ERROR -> {
                            // Null or blank error messages show no toast, so such an error leaves
                            // only the hidden progress container.
                            val msg = status.message?.takeIf { it.isNotBlank() }
                            // Fragment.context is null while the fragment is detached, and then no
                            // toast appears.
                            if (msg != null) context?.let {
                                ViewUtils2.showToast(
                                    context = it,
                                    message = msg
                                )
                            }
                        }
                        else -> {
                            // Do Nothing
                        }
                    }
                }
            }
            5 -> {
                val fragment = target as AdsHomeFragment
                val status = value as Int?
                with(fragment) {
                    // Unlike the detail and FAQ screens, the home screen attaches the retry action
                    // for every status, with no special case for 3.
                    binding?.noContent?.updateContent(
                        status,
                        retryMethod = AdsHomeRetryAction(fragment)
                    )
                }
            }
            6 -> {
                val fragment = target as AdsPaymentFragment
                val status = value as Resource<*>
                with(fragment) {
                    // The loading view tracks only the LOADING state, and it is hidden before the
                    // SUCCESS or ERROR handling runs.
                    getLoadingView()?.visibility =
                        if (status.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
                    when (status.status) {
                        Resource.ResourceStatus.SUCCESS -> {
                            // The event is logged on every SUCCESS, before the payload checks, so
                            // it is logged even when payment does not start.
                            logScreenEvent("ad_payment_screen_opened")

                            // If the data is not PaymentInfo, or the activity is not a
                            // BaseActivity with a payment controller, the method returns silently
                            // and shows no error.
                            val paymentDetails = status.data as? PaymentInfo ?: return
                            val controller = (activity as? BaseActivity)?.paymentController ?: return
                            // A missing orderId falls back to the stored user id. amount is passed
                            // both as a value and as its toString form, so a null amount gives
                            // null for both.
                            controller.startPayment(
                                paymentDetails.orderId ?: AppPreferences.getUserId(),
                                paymentDetails.amount,
                                paymentDetails.amount?.toString(),
                                paymentDetails.currencyCode,
                                paymentDetails.name,
                                paymentDetails.email,
                                paymentDetails.offerId,
                                paymentDetails.title,
                                try {
                                    // Any exception while serializing the token passes a null
                                    // token instead of aborting the payment.
                                    MerchantApp.getGson().toJson(paymentDetails.token)
                                } catch (err: Exception) {
                                    null
                                },
                                paymentDetails.notes
                            )
                        }
                        // The snackbar uses the server message when present and otherwise the
                        // generic something-went-wrong text. It is skipped while the fragment is
                        // detached.
                        Resource.ResourceStatus.ERROR -> {
                            context?.let {
                                ViewUtils2.showSnackbar(
                                    colorId = com.application.services.partner.R.color.sushi_merchant_grey_800,
                                    context = it,
                                    message = status.message
                                        ?: ResourceUtils2.mContext.resources.getString(
                                            com.application.services.partner.R.string.something_went_wrong
                                        )
                                )
                            }
                        }
                        else -> {
                            // Do Nothing
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as AdsTrackingFragment
                val shouldRefresh = value as Boolean?
                with(fragment) {
                    // Only an explicit true triggers a refresh. False and null are ignored, and so
                    // is a null viewModel.
                    if (shouldRefresh == true) {
                        viewModel?.refresh()
                    }
                }
            }
            8 -> {
                val fragment = target as OfferTypeFragment
                val title = value as String?
                with(fragment) {
                    // The title, possibly null, is handed to setText as it is. Nothing happens if
                    // the binding or title view is missing.
                    binding?.title?.let {
                        ViewUtils2.setText(
                            view = it,
                            text = title
                        )
                    }
                }
            }
            9 -> {
                val fragment = target as TrackOffersFragment
                val resource = value as Resource<List<ListItem>>?
                with(fragment) {
                    // A null resource skips both blocks below and falls through to the elvis
                    // branch, which marks the list as errored and clears it.
                    resource?.let { res ->
                        // Handle State
                        when (viewModel.state.ordinal) {
                            // In state 1 the progress bar is hidden and the empty view is shown no
                            // matter what the status is. The spinner is on only while LOADING.
                            1 -> {
                                binding?.progressBar?.visibility = View.GONE
                                binding?.emptyView?.visibility = View.VISIBLE
                                binding?.swipeRefresh?.isRefreshing =
                                    res.status == Resource.ResourceStatus.LOADING
                            }
                            // In state 2 the adapter load state follows the status. For ERROR,
                            // FINISHED is set here and the status block below then sets ERROR, so
                            // ERROR is the final state.
                            2 -> {
                                when (res.status) {
                                    Resource.ResourceStatus.LOADING -> {
                                        adapter.setLoadState(ListAdapter.ListLoadState.STARTED)
                                    }
                                    Resource.ResourceStatus.SUCCESS, Resource.ResourceStatus.ERROR -> {
                                        adapter.setLoadState(ListAdapter.ListLoadState.FINISHED)
                                    }
                                }
                            }
                            else -> {
                                // Update the swipe to refresh state.
                                binding?.swipeRefresh?.isRefreshing =
                                    res.status == Resource.ResourceStatus.LOADING
                            }
                        }

                        // Handle Resource Status
                        val items = res.data
                        // This second pass runs for every state, so its load state and list
                        // updates override what the state block set.
                        when (res.status) {
                            Resource.ResourceStatus.LOADING -> {
                                // Do Nothing
                            }
                            Resource.ResourceStatus.SUCCESS -> {
                                // A SUCCESS with null data leaves the list as it was and keeps the
                                // load state set above.
                                if (items != null) {
                                    adapter.setLoadState(ListAdapter.ListLoadState.FINISHED)

                                    adapter.submitList(
                                        items,
                                        TrackOffersSubmitCallback(fragment, items)
                                    )
                                }
                            }
                            Resource.ResourceStatus.ERROR -> {
                                context?.let {
                                    // The toast gets res.message as it is, which may be null.
                                    ViewUtils2.showToast(
                                        context = it,
                                        message = res.message
                                    )
                                }
                                // After an error the adapter enters ERROR and still receives any
                                // data carried with the error, which may be null and so clear the
                                // list.
                                adapter.setLoadState(ListAdapter.ListLoadState.ERROR)

                                adapter.submitList(items)
                            }
                        }
                    } ?: adapter.run {
                        // This branch runs only for a null resource. It sets ERROR and submits
                        // null.
                        setLoadState(ListAdapter.ListLoadState.ERROR)
                        submitList(null)
                    }
                }
            }
            10 -> (target as CampaignContractFragment).let { fragment ->
                val status = value as Int?
                with(fragment) {
                    if (status == 3) {
                        // Status 3 passes an empty string and no retry action. Other statuses
                        // retry through CampaignContractRetryAction.
                        binding?.noContent?.updateContent(status, "")
                    } else {
                        binding?.noContent?.updateContent(
                            status,
                            retryMethod = CampaignContractRetryAction(fragment)
                        )
                    }
                }
            }
            11 -> (target as CreatePromoBinding).let { binding ->
                val status = value as Boolean?
                with(binding) {
                    // The Boolean must be non-null, because a null emission throws
                    // NullPointerException here. It sets the enabled state before the colour is
                    // chosen.
                    submitButton.isEnabled = status!!
                    if (status) {
                        // An enabled button is coloured blue and a disabled one takes the tertiary
                        // variant. Both colours resolve against the app-wide context's theme, not
                        // the screen's.
                        submitButton.setBackgroundColor(
                            ResourceUtils2.mContext.resources.getColor(
                                com.application.services.partner.R.color.sushi_blue_500,
                                ResourceUtils2.mContext.theme
                            )
                        )
                    } else {
                        submitButton.setBackgroundColor(
                            ResourceUtils2.mContext.resources.getColor(
                                com.application.services.partner.R.color.colorTertiaryVariant,
                                ResourceUtils2.mContext.theme
                            )
                        )
                    }

                }
            }
            12 -> (target as FAQFragment).let { fragment ->
                val status = value as Int?
                with(fragment) {
                    if (status == 3) {
                        // Status 3 passes an empty string with no retry action, and other statuses
                        // get the FAQ retry action, as on the contract screens.
                        binding?.noContent?.updateContent(status, "")
                    } else {
                        binding?.noContent?.updateContent(
                            status,
                            retryMethod = FAQRetryAction(fragment)
                        )
                    }
                }
            }
            13 -> (target as MenuItemSelectionFragment).let { fragment ->
                val items = value as List<MenuItemSelectionModel>?
                with(fragment) {
                    // A null adapter skips the submit, but updateLayout still runs for every
                    // emission.
                    adapter?.submitList(items)
                    updateLayout()
                }
            }
            else -> {
                // Every type code outside 0 to 13, including negatives, lands here and must target
                // a PromoListFragment with a PopupBanner payload.
                val fragment = target as PromoListFragment
                val popupBanner = value as PopupBanner?
                with(fragment) {
                    // requireContext throws if the fragment is detached. Each emission builds and
                    // shows a new dialog, even if an earlier one is still open.
                    val popupBannerDialog = PopupBannerDialog(requireContext(), popupBanner, this)
                    // The time is captured just before show and given to the dismiss listener when
                    // it is constructed.
                    val appOpenTime = System.currentTimeMillis()
                    popupBannerDialog.setOnDismissListener(PopupDismissListener(appOpenTime))
                    popupBannerDialog.show()
                }
            }
        }
    }
}
