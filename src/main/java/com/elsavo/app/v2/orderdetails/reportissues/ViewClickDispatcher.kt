/*
 * Routes clicks from many screens through one listener: actionId picks a branch, and that branch
 * casts target to the one type it expects, so each id must be paired with a matching target or the
 * cast throws. Branches either close a screen (back press, dismiss, cancel), post a value to a
 * view-model LiveData for an observer to act on, or pass a named action string to a widget's
 * viewModel.handleAction. Several branches first give the clicked view to
 * ViewUtils2.onViewClicked, and targetView must be non-null there because of the !!.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.databinding.FilterOptionsBinding
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.paymentdetails.HPPaymentDetailsActivityV2
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPPaymentDetailsPopup
import com.elsavo.app.v2.popup.creditpaymentbottomsheet.HPCreditPaymentBottomSheet
import com.elsavo.app.v2.popup.creditpayvianeftbottomsheet.HPCreditPayViaNEFTBottomSheet
import com.elsavo.app.v2.popup.hppayment.HPPaymentActivity
import com.elsavo.app.v2.popup.reasons.HPReasonsBottomSheet
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.refunddetails.HPRefundDetailsActivityV2
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.unserviceable.HPUnServiceableFragment
import com.elsavo.app.v2.utilities.ConfigHolder2
import com.elsavo.app.v2.viewholders.PricingViewHolder
import com.elsavo.app.v2.widgets.hpaerobarorderdeliverystatus.HPAeroBarWidgetConfig
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckoutpaymentItem.HPCheckoutPaymentItemWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditcustompaymentoption.HPCreditCustomPaymentOptionWidgetConfig
import com.elsavo.app.v2.widgets.hpdynamicbanner.HPDynamicBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpfiltersubcategoryV2.HPFilterSubCategoryV2WidgetConfig
import com.elsavo.app.v2.widgets.hphomecategory.HPHomeCategoryWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproductseeall.HPHorizontalProductSeeAllWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpplacedorderheaderitem.HPPlacedOrderHeaderItemWidgetConfig

class ViewClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(targetView: View?) {
        when (actionId) {
            0 -> (target as HPReportIssuesFragment).activity?.onBackPressed()
            1 -> {
                val vm = (target as HPReportIssuesItemFragment).viewModel
                // This branch only works when the fragment's interactor is an
                // HPOrderDetailsInteractor, since selectedItemKey and reportIssueItems are read
                // from it.
                val interactor = vm.interactor as HPOrderDetailsInteractor
                val info = HPOrderDetailsInteractor.findReportIssueItem(interactor.selectedItemKey, interactor.reportIssueItems)
                val details = info?.details
                // If no entry matches selectedItemKey, or the entry has no details, nothing is
                // posted and the click has no visible effect.
                if (details != null) {
                    (vm.issueDetailsLiveData as MutableLiveData<Any>).postValue(details)
                }
            }
            2 -> (target as HPPaymentDetailsActivityV2).onBackPressed()
            3 -> (target as HPConfirmationPopup).dialog?.cancel()
            4 -> (target as HPPaymentDetailsPopup).dismiss()
            5 -> {
                // The posted ctaAction is null when creditPaymentDetails is null, so whatever
                // observes ctaActionLiveData must accept null.
                val vm = (target as HPCreditPaymentBottomSheet).viewModel
                (vm.ctaActionLiveData as MutableLiveData<Any?>).postValue(vm.creditPaymentDetails?.ctaAction)
            }
            6 -> (target as HPCreditPayViaNEFTBottomSheet).dismiss()
            // Here target is a view binding, not a screen; the click clears its search keyword
            // field.
            7 -> (target as FilterOptionsBinding).etSearchKeyword.setText("")
            8 -> {
                val activity = target as HPPaymentActivity
                ViewUtils2.onViewClicked(targetView!!)
                // The error is hidden first, and the retry is started only after that.
                activity.viewModel.setErrorVisible(false)
                activity.viewModel.retryPayment()
            }
            9 -> (target as HPReasonsBottomSheet).submitReason()
            10 -> {
                val sheet = target as WidgetBottomSheet
                // The DISMISS action goes to the sheet's own handler first, and the sheet is
                // closed only after that call returns.
                sheet.handleCtaClick(CTAAction("DISMISS"))
                sheet.dismiss()
            }
            11 -> (target as HPProductDetailsFragment).activity?.onBackPressed()
            12 -> {
                val vm = (target as HPProductDetailsV2Fragment).viewModel
                // Asks the observer of redirectionEvent to open the cart, with product_details
                // given as the source of the request.
                vm.redirectionEvent.postValue(
                    RedirectionController.RedirectionRequest("CART", sources = arrayOf<Any>("product_details"))
                )
            }
            13 -> (target as HPRefundDetailsActivityV2).onBackPressed()
            14 -> {
                val activity = target as HPSearchSuggestionsActivityV2
                ViewUtils2.onViewClicked(targetView!!)
                // The screen is sent back first, and the back event is tracked afterwards with no
                // extra data.
                activity.onBackPressed()
                activity.viewModel.trackEvent("hp_search_back", null)
            }
            15 -> (target as HPServiceableFragment).parentViewModel.reloadHomePage()
            16 -> {
                val fragment = target as HPUnServiceableFragment
                // The phone number comes from the cached config; a null config, a missing
                // contactUs or a blank number leaves the click with no effect.
                val phone = ConfigHolder2.getConfigResponse()?.contactUs?.phone
                if (phone != null && !phone.isBlank()) {
                    // ACTION_DIAL only opens the dialer with the number filled in, without placing
                    // a call; if the fragment has no activity, nothing starts.
                    fragment.activity?.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel: $phone")))
                }
            }
            17 -> {
                val holder = target as PricingViewHolder
                // When pricingDetails is null, an empty PricingDetails is sent instead, so the
                // listener never gets null; the position reported is the holder's absolute adapter
                // position.
                holder.listener?.onItemAction(holder.absoluteAdapterPosition, "action_info_icon_cart_summary_click", holder.pricingDetails ?: PricingDetails())
            }
            18 -> {
                val w = target as HPAeroBarWidgetConfig
                // Widget branches 18 to 28 follow this same pattern: handleAction gets the widget
                // config itself and a fixed action string, and nothing happens when the config's
                // viewModel is null.
                w.viewModel?.handleAction(w, "action_dismiss_cta_click")
            }
            19 -> {
                val w = target as HPAppUpdateWidgetConfig
                ViewUtils2.onViewClicked(targetView!!)
                w.viewModel?.handleAction(w, "ACTION_APP_UPDATE_START_DOWNLOAD_CLICK")
            }
            20 -> {
                val w = target as HPCartItemErrorWidgetConfig
                ViewUtils2.onViewClicked(targetView!!)
                w.viewModel?.handleAction(w, "ACTION_ERROR_MODAL_ITEM_CLICK")
            }
            21 -> {
                val w = target as HPCheckoutPaymentItemWidgetConfig
                w.viewModel?.handleAction(w, "action_tooltip_image_click")
            }
            22 -> {
                val w = target as HPCreditCustomPaymentOptionWidgetConfig
                w.viewModel?.handleAction(w, "action_custom_item_selected")
            }
            23 -> {
                val w = target as HPDynamicBannerWidgetConfig
                ViewUtils2.onViewClicked(targetView!!)
                w.viewModel?.handleAction(w, "action_dynamic_banner_dismiss_click")
            }
            24 -> {
                val w = target as HPFilterSubCategoryV2WidgetConfig
                // A disabled sub-category filter returns before onViewClicked or handleAction
                // runs, so its clicks are neither recorded nor handled.
                if (w.isDisabled) return
                ViewUtils2.onViewClicked(targetView!!)
                w.viewModel?.handleAction(w, "action_filter_sub_category_v2_click")
            }
            25 -> {
                val w = target as HPHomeCategoryWidgetConfig
                ViewUtils2.onViewClicked(targetView!!)
                w.viewModel?.handleAction(w, "action_home_category_click")
            }
            26 -> {
                val w = target as HPHorizontalProductWidgetConfig
                ViewUtils2.onViewClicked(targetView!!)
                w.viewModel?.handleAction(w, "ACTION_HORIZONTAL_VIEW_SIMILAR_PRODUCT_CLICK")
            }
            27 -> {
                val w = target as HPHorizontalProductSeeAllWidgetConfig
                ViewUtils2.onViewClicked(targetView!!)
                w.viewModel?.handleAction(w, "ACTION_HORIZONTAL_PRODUCT_SEE_ALL_CLICK")
            }
            28 -> {
                val w = target as HPListingProductWidgetConfig
                ViewUtils2.onViewClicked(targetView!!)
                w.viewModel?.handleAction(w, "ACTION_VIEW_SIMILAR_PRODUCT_CLICK")
            }
            else -> {
                // Every actionId outside 0 to 28, negative ones included, ends up here, so such
                // ids may only be paired with a placed-order header widget.
                val w = target as HPPlacedOrderHeaderItemWidgetConfig
                // Unlike the other widget branches, this one passes subCta to handleAction instead
                // of the widget itself.
                w.viewModel?.handleAction(w.subCta, "action_sub_cta_click")
            }
        }
    }
}
