/*
 * Routes one click listener to many screens: each instance pairs an untyped target with an integer
 * kind, and onClick casts the target to the type that kind expects and runs that screen's close,
 * dismiss, reload, redirect or tracking step. The caller must keep the pairing right, since a
 * target of the wrong type for its kind throws ClassCastException on the first click, not at
 * construction. Reload branches launch in the target view model's own scope with its
 * launchContext, so the work outlives the click but is cancelled with the view model. Redirect
 * branches only post a RedirectionRequest to LiveData instead of navigating here.
 */
package com.elsavo.app.v2.nps

import android.app.Activity
import android.content.Intent
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.lifecycle.viewModelScope

import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.SearchBarBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.offers.HpOffersFragment
import com.elsavo.app.v2.orderdetails.HPRefundDetailsPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPIssueTicketDetailsFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesExitPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesSummaryFragment
import com.elsavo.app.v2.orderlising.HPOrderListingActivityV2
import com.elsavo.app.v2.paymentv2.HPPaymentV2Activity
import com.elsavo.app.v2.popup.HPCategoriesHomePopup
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPFullPageExpressActivity
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.app.v2.popup.cartproductcheck.HPCartProductCheckPopup
import com.elsavo.app.v2.popup.creditpaymentbottomsheet.HPCreditPaymentBottomSheet
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import com.elsavo.app.v2.popup.reasons.HPReasonsBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.productrequest.HPProductRequestFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.tabs.HPTabsInteractor
import com.elsavo.app.v2.unserviceable.HPUnServiceableFragment
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.viewholders.PricingViewHolder
import com.elsavo.app.v2.wallet.HPWalletFragment

import kotlinx.coroutines.launch

// Shared click listener; kind selects which screen's handler runs on target.
class NpsClickDispatcher(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(
        view: View
    ) {
        // The else branch takes every kind not listed, including negatives and values above 28, so
        // an unknown kind is cast to HPWalletFragment rather than ignored.
        when (kind) {
            0 -> (target as HPNPSPopup).apply {
                ViewUtils2.hideKeyboard(view)
                trackDismiss()
            }

            // activity is null once the fragment is detached, so a late click finishes nothing.
            1 -> (target as HpOffersFragment)
                .activity
                ?.finish()

            2 -> (target as HPRefundDetailsPopup)
                .dismiss()

            // popBackStack is asynchronous: the pop is queued on the host's fragment manager and
            // runs after onClick returns; a detached fragment does nothing.
            3 -> (target as HPIssueTicketDetailsFragment)
                .activity
                ?.supportFragmentManager
                ?.popBackStack()

            4 -> (target as HPMediaPickerDialog)
                .dismiss()

            5 -> (target as HPReportIssuesExitPopup)
                .dismiss()

            6 -> (target as HPReportIssuesSummaryFragment).apply {
                // postValue lets the flag be set from any thread and reaches observers on a later
                // main-thread pass; nothing in this branch sets it back to false.
                viewModel.isLoading.postValue(true)
                // viewModelScope ties the load to the view model, so leaving the screen cancels it
                // instead of leaving it running.
                viewModel.viewModelScope.launch(
                    viewModel.launchContext
                ) {
                    viewModel.loadRefundDetails()
                }
            }

            7 -> (target as HPOrderListingActivityV2).apply {
                // LoggedInState exits through navigationListener and does nothing when it is null;
                // ConsumerSession returns RESULT_OK to the caller; any other state ignores the
                // click.
                when (ElsaVoManager.authState) {
                    is ElsaVoManager.AuthState.LoggedInState -> {
                        ElsaVoManager.navigationListener
                            ?.onExit(
                                this,
                                null
                            )
                    }

                    is ElsaVoManager.AuthState.ConsumerSession -> {
                        // The result has to be set before finish for the caller to receive it; the
                        // empty Intent carries no extras.
                        setResult(
                            Activity.RESULT_OK,
                            Intent()
                        )
                        finish()
                    }

                    else -> {}
                }
            }

            8 -> (target as HPPaymentV2Activity).apply {
                // A null cta still redirects, with null type and data; data is serialized only
                // when present, but extras is passed to toJson even when null.
                val selected =
                    viewModel.interactor.paymentDetails?.cta

                RedirectionController.redirect(
                    this,
                    RedirectionController.RedirectionRequest(
                        selected?.action?.type,
                        selected?.action?.data?.let {
                            JsonUtils.toJson(it)
                        },
                        arrayOf(),
                        JsonUtils.toJson(
                            selected?.action?.extras
                        )
                    )
                )
            }

            9 -> (target as HPCategoriesHomePopup)
                .dismiss()

            // The close listener is called before dismiss, so it runs while the popup is still
            // shown; with a null listener the popup just dismisses.
            10 -> (target as HPCategoriesMenuPopup).apply {
                listener?.onCloseClicked()
                dismiss()
            }

            11 -> (target as HPConfirmationPopup).apply {
                // This is the reverse of kind 10's order: dismiss is requested first and the
                // confirm callback runs after it.
                dismiss()
                listener?.onConfirmClicked()
            }

            12 -> (target as HPFullPageExpressActivity).apply {
                finish()
                // overridePendingTransition has to follow finish directly to replace this
                // activity's exit animation.
                overridePendingTransition(
                    R.anim.activity_in_anim,
                    R.anim.activity_out_anim
                )
            }

            13 -> (target as UniversalListPopupBottomSheet)
                .dismiss()

            14 -> (target as HPCartProductCheckPopup)
                .dismiss()

            15 -> (target as HPCreditPaymentBottomSheet)
                .dismiss()

            16 -> (target as HPCreditTransactionDetailsBottomSheet)
                .dismiss()

            17 -> (target as HPReasonsBottomSheet).apply {
                // Reloads reasons in the view model scope; unlike kind 6, no loading flag is
                // posted first.
                viewModel.viewModelScope.launch(
                    viewModel.launchContext
                ) {
                    viewModel.loadReasons()
                }
            }

            18 -> (target as HPProductDetailsFragment).apply {
                viewModel.viewModelScope.launch(
                    viewModel.launchContext
                ) {
                    viewModel.loadProductIngredientList()
                }
            }

            19 -> (target as HPProductDetailsV2Fragment).apply {
                // No navigation happens in this branch; if several clicks post before the main
                // thread delivers, LiveData dispatches only the last request.
                viewModel.redirectionEvent.postValue(
                    RedirectionController.RedirectionRequest(
                        "SEARCH_SUGGESTION",
                        sources = arrayOf("product_details")
                    )
                )
            }

            20 -> (target as HPProductRequestFragment).apply {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                // null is the whole payload, so observers have to react to the event arriving, not
                // to its value.
                viewModel.triggerEvent.postValue(null)
            }

            21 -> (target as HPQLDetailFragment).apply {
                viewModel.redirectionEvent.postValue(
                    RedirectionController.RedirectionRequest(
                        "CART",
                        sources = arrayOf("quick_links_detail")
                    )
                )
                // Both analytics calls run right after the redirect is posted, one with a values
                // array naming the listing screen and one with a source map, so they fire before
                // the redirect is delivered.
                BaseHPVM.trackEventWithValues(
                    "hp_cart_image_tap",
                    arrayOf("product_listing_screen")
                )
                BaseHPVM.trackEvent(
                    "hp_cart_icon_tap",
                    mapOf("source" to "listing")
                )
            }

            22 -> (target as HPRatingActivityV2).apply {
                view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                finish()
            }

            23 -> (target as HPSemiServiceableFragment).apply {
                parentViewModel.onActionClick()
            }

            24 -> (target as HpSoaDownloadActivity).apply {
                startDownload(true)
            }

            25 -> (target as SearchBarBinding).apply {
                // Here target is a view binding, not a screen: the search text is emptied and the
                // cross icon hidden, with GONE also taking it out of layout.
                etSearch.setText("")
                imgCross.visibility = View.GONE
            }

            26 -> (target as HPUnServiceableFragment)
                .apply {
                    viewModel.redirectionEvent.postValue(
                        RedirectionController.RedirectionRequest(
                            "SWITCH_OUTLET",
                            sources = arrayOf("home")
                        )
                    )
                }

            // The cast checks only that target is a one-argument function; because of erasure, a
            // lambda expecting another parameter type fails inside invoke, and its return value is
            // discarded.
            27 -> (target as (View) -> Any).invoke(
                view
            )

            28 -> (target as PricingViewHolder).apply {
                // absoluteAdapterPosition is NO_POSITION (-1) when the holder is not bound and is
                // passed on unchecked; a null pricingDetails becomes a default PricingDetails, so
                // this argument is never null.
                listener?.onItemAction(
                    absoluteAdapterPosition,
                    "action_info_icon_cart_summary_click",
                    pricingDetails ?: PricingDetails()
                )
            }

            else -> (target as HPWalletFragment).apply {
                // Logged-in users leave by finishing the host activity, consumer sessions stay and
                // switch to the Home tab, and any other state ignores the click.
                when (ElsaVoManager.authState) {
                    is ElsaVoManager.AuthState.LoggedInState -> {
                        activity?.finish()
                    }

                    is ElsaVoManager.AuthState.ConsumerSession -> {
                        tabsViewModel.switchTab(
                            HPTabsInteractor.Tab.Home::class
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
