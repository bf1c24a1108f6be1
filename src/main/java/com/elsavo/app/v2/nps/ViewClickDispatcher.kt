/*
 * Handles clicks for many screens through one View.OnClickListener: the integer actionId picks a
 * branch, and that branch casts the untyped target to the one screen, dialog, binding or view
 * holder type it expects. Many branches close the target by dismissing, finishing, pressing back
 * or cancelling its dialog. Others post a RedirectionController.RedirectionRequest into a view
 * model's redirectionEvent, so whatever observes that value does the navigation, sometimes
 * followed by an analytics event through BaseHPVM.trackEvent. Any id that matches none of 0 to 28
 * falls to the pricing view holder branch, so each id must be paired with a target of the matching
 * type or the cast throws ClassCastException.
 */
package com.elsavo.app.v2.nps

import android.view.HapticFeedbackConstants
import android.view.View
import com.google.gson.Gson
import com.elsavo.app.databinding.ServiceableHeaderBinding
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.utilities.safeClickPrevention
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.PricingDetails
import com.elsavo.app.v2.home.HPHomePaymentState
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.orderdetails.HPRefundDetailsPopup
import com.elsavo.app.v2.orderdetails.reportissues.HPMediaPickerDialog
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesSummaryFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPSuccessPopup
import com.elsavo.app.v2.orderlising.HPOrderListingFragment
import com.elsavo.app.v2.paymentv2.HPPaymentV2Activity
import com.elsavo.app.v2.popup.HPCategoriesHomePopup
import com.elsavo.app.v2.popup.HPCategoriesMenuPopup
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPTPTBottomSheet
import com.elsavo.app.v2.popup.UniversalListPopupBottomSheet
import com.elsavo.app.v2.popup.cartproductcheck.HPCartProductCheckPopup
import com.elsavo.app.v2.popup.sloterrorbottomsheet.HPSlotErrorBottomSheet
import com.elsavo.app.v2.popup.zplotpbottomsheet.ZPLOTPBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetailsv2.HPProductDetailsV2Fragment
import com.elsavo.app.v2.productrequest.HPProductRequestFragment
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailFragment
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.serviceable.HPServiceableFragment
import com.elsavo.app.v2.soa.HpSoaDownloadActivity
import com.elsavo.app.v2.switchoutletbottomsheet.HPSwitchOutletBottomSheet
import com.elsavo.app.v2.tabs.HPTabsInteractor
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPDebugActivity
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.viewholders.PricingViewHolder
import com.elsavo.app.v2.widgets.hpcartv2category.HPCartV2CategoryWidgetConfig
import com.elsavo.app.v2.widgets.hpcartv2productcheckbox.HPCartV2ItemCbWidgetConfig
import com.elsavo.app.v2.widgets.hphomecategory.HPHomeCategoryWidgetConfig
import com.elsavo.network.GsonHolder
import com.elsavo.app.v2.home.HomeHeaderState

/**
 * Shared click listener; [actionId] selects which screen action runs on [target].
 */
class ViewClickDispatcher(
    val target: Any,
    val actionId: Int
) : View.OnClickListener {

    /**
     * Branches 0, 19, 20 and 22 need a non-null view because they dereference it with !!; the
     * other branches never read the view.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                val fragment = target as HPNPSFragment
                // The view is passed to safeClickPrevention before the feedback submission starts.
                view!!.safeClickPrevention()
                fragment.viewModel.submitNPSFeedback()
            }

            1 -> {
                val fragment = target as HPOrderDetailsFragment
                // Assigns null to the order details view model's viewClickEvent and does nothing
                // else.
                fragment.viewModel.viewClickEvent.value = null
            }

            2 -> {
                val fragment = target as HPRefundDetailsPopup
                fragment.dismiss()
            }

            3 -> {
                val dialog = target as HPMediaPickerDialog
                // The dialog is dismissed first, and the cancel callback runs only when a callback
                // is set.
                dialog.dismiss()
                dialog.callback?.onCancel()
            }

            4 -> {
                val fragment = target as HPReportIssuesItemFragment
                // Branches 4 and 5 send the same exit popup request with an empty sources array,
                // so both report screens behave the same on this click.
                fragment.viewModel.redirectionEvent.value = com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest(
                    redirectionTypeToGo = "REPORT_ISSUES_EXIT_POPUP",
                    sources = emptyArray()
                )
            }

            5 -> {
                val fragment = target as HPReportIssuesSummaryFragment
                fragment.viewModel.redirectionEvent.value = com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest(
                    redirectionTypeToGo = "REPORT_ISSUES_EXIT_POPUP",
                    sources = emptyArray()
                )
            }

            6 -> {
                val popup = target as HPSuccessPopup
                popup.onPrimaryButtonClick()
            }

            7 -> {
                val fragment = target as HPOrderListingFragment
                val auth = ElsaVoManager.authState
                // Only two auth states react. A logged-in user gets the host launched through
                // navigationListener, if one is set, with null as the second argument. A consumer
                // session switches to the Home tab. Every other state ignores the click.
                when (auth) {
                    is ElsaVoManager.AuthState.LoggedInState -> {
                        val activity = fragment.requireActivity()
                        ElsaVoManager.navigationListener?.launchHost(activity, null)
                    }
                    is ElsaVoManager.AuthState.ConsumerSession ->
                        fragment.tabsViewModel.selectTab(HPTabsInteractor.Tab.Home::class)
                    else -> Unit
                }
            }

            8 -> {
                val activity = target as HPPaymentV2Activity
                activity.finish()
            }

            9 -> {
                val fragment = target as HPCategoriesHomePopup
                fragment.dismiss()
            }

            10 -> {
                val fragment = target as HPCategoriesMenuPopup
                fragment.dismiss()
            }

            11 -> {
                val fragment = target as HPConfirmationPopup
                // Cancels the underlying dialog rather than dismissing the fragment; when
                // getDialog returns null nothing happens.
                fragment.getDialog()?.cancel()
            }

            12 -> {
                val fragment = target as HPTPTBottomSheet
                fragment.dismiss()
            }

            13 -> {
                val fragment = target as UniversalListPopupBottomSheet
                fragment.dismiss()
            }

            14 -> { // checks every available product of each category, then publishes the list
                val popup = target as HPCartProductCheckPopup
                val vm = popup.viewModel
                // updatedList is the same list object as vm.widgetConfigs, so the isChecked
                // changes below are made on the view model's own items.
                val updatedList = vm.widgetConfigs
                val finalList: ArrayList<HPCartV2CategoryWidgetConfig> = arrayListOf()
                // Only category configs are kept; any other widget type in the list is left
                // untouched.
                updatedList.forEach {
                    if (it is HPCartV2CategoryWidgetConfig) {
                        finalList.add(it)
                    }
                }
                for (configs in finalList) {
                    configs.childWidgets?.forEach {
                        if (it is HPCartV2ItemCbWidgetConfig) {
                            // Only items whose product exists and is available become checked, and
                            // nothing is ever unchecked. For example, a category with two
                            // available products and one unavailable product ends with the two
                            // available items checked and the third in whatever state it had
                            // before.
                            if (it.product?.isAvailable == true) {
                                it.isChecked = true
                            }
                        }
                    }
                }
                // The result of DimensionUtils.copyOf on the updated list is posted, and
                // refreshSelection is called only after every flag has been set.
                vm.widgetConfigsLiveData.value = DimensionUtils.copyOf(updatedList)
                vm.refreshSelection()
            }

            15 -> {
                // The sheet's click handling is delegated to a static helper on its class, which
                // receives the sheet itself.
                HPSlotErrorBottomSheet.onSlotButtonClick(target as HPSlotErrorBottomSheet)
            }

            16 -> {
                val fragment = target as ZPLOTPBottomSheet
                fragment.dismiss()
            }
            17 -> {
                val fragment = target as HPProductDetailsFragment
                // Requests the cart with product_details as the source, then records the cart icon
                // tap with the same source.
                fragment.viewModel.redirectionEvent.value = com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest(
                    redirectionTypeToGo = "CART",
                    sources = arrayOf("product_details")
                )
                com.elsavo.app.v2.base.BaseHPVM.trackEvent(
                        "hp_cart_icon_tap",
                        mapOf("source" to "product_details")
                    )
            }

            18 -> {
                val fragment = target as HPProductDetailsV2Fragment
                // When the fragment is not attached to an activity, activity is null and the back
                // press is skipped.
                fragment.activity?.onBackPressed()
            }

            19 -> {
                val fragment = target as HPProductRequestFragment
                // Haptic feedback plays before any of the branching on the suggestion action.
                view!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                val intr = fragment.viewModel.interactor as HPProductRequestIntr
                // Any link in this chain can be null, and then action or type is null too.
                val action = intr.searchResponse?.suggestions?.ctaAction
                val type = action?.type
                if (type == "SEARCH_QUERY" && action != null) {
                    // asJsonObject throws IllegalStateException when actionData is not a JSON
                    // object. When the SearchQuery member is missing or blank, no redirection is
                    // sent at all.
                    val suggestionData = action.actionData?.asJsonObject?.get("SearchQuery")?.asString
                    suggestionData?.let {
                        if (it.isNotEmpty()) {
                            var trackingPayload: String? = null
                            if (action.trackingData != null) {
                                // The shared Gson in GsonHolder is created lazily on first use;
                                // the same check is repeated before every serialisation below.
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                val gson = GsonHolder.gson!!
                                trackingPayload = gson.toJson(action.trackingData)
                            }
                            // Opens the similar products popup. The sources array holds the origin
                            // tag and the data built from the query text, and the serialised
                            // tracking data, or null, travels in additionalData.
                            fragment.viewModel.redirectionEvent.value = RedirectionController.RedirectionRequest(
                                redirectionTypeToGo = "SIMILAR_PRODUCT_POPUP",
                                sources = arrayOf(
                                    "request_new_product",
                                    HPSimilarProductsFragment.HPSimilarProductData(
                                        it,
                                        "Similar items for you",
                                        "SIMILAR_PRODUCTS",
                                        "similar_products"
                                    )
                                ),
                                additionalData = trackingPayload
                            )
                        }
                    }
                } else {
                    // This path also runs when action is null. In that case the request carries a
                    // null type, null data, an empty sources array and null tracking data.
                    val actionType = action?.type
                    var payload: String? = null
                    if (action?.actionData != null) {
                        if (GsonHolder.gson == null) {
                            GsonHolder.gson = Gson()
                        }
                        val gson = GsonHolder.gson!!
                        // The action data is serialised to a JSON string, which becomes the
                        // request's data field.
                        payload = gson.toJson(action.actionData)
                    }
                    val extraParams = emptyArray<Any?>()
                    var trackingPayload: String? = null
                    if (action?.trackingData != null) {
                        if (GsonHolder.gson == null) {
                            GsonHolder.gson = Gson()
                        }
                        val gson = GsonHolder.gson!!
                        trackingPayload = gson.toJson(action.trackingData)
                    }
                    fragment.viewModel.redirectionEvent.value = RedirectionController.RedirectionRequest(
                        redirectionTypeToGo = actionType,
                        data = payload,
                        sources = extraParams,
                        additionalData = trackingPayload
                    )
                }
            }

            20 -> {
                val fragment = target as HPSimilarProductsFragment
                // Haptic feedback plays, then the similar products popup is dismissed.
                view!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                fragment.dismiss()
            }

            21 -> {
                val fragment = target as HPQLDetailFragment
                // The redirection source is quick_links_detail, while the analytics event below
                // reports its source as listing.
                fragment.viewModel.redirectionEvent.value = com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest(
                    redirectionTypeToGo = "SEARCH_SUGGESTION",
                    sources = arrayOf("quick_links_detail")
                )
                com.elsavo.app.v2.base.BaseHPVM.trackEvent(
                        "hp_search_icon_tap",
                        mapOf("source" to "listing")
                    )
            }

            22 -> {
                val activity = target as HPRatingActivityV2
                // Haptic feedback plays before the rating screen closes.
                view!!.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                activity.finish()
            }

            23 -> {
                val activity = target as HPSearchSuggestionsActivityV2
                // Same cart request and tap event as branch 17, tagged with search as the source.
                activity.viewModel.redirectionEvent.value = com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest(
                    redirectionTypeToGo = "CART",
                    sources = arrayOf("search")
                )
                com.elsavo.app.v2.base.BaseHPVM.trackEvent(
                        "hp_cart_icon_tap",
                        mapOf("source" to "search")
                    )
            }

            24 -> { // opens the category popup with one widget per category
                val fragment = target as HPServiceableFragment
                val vm = fragment.parentViewModel
                // categories is null when the response, its list or the list's contents are
                // missing or empty. Otherwise there is one config per category, with position set
                // to the list index and bound to the parent view model. For example, three
                // categories give positions 0, 1 and 2.
                val categories =
                        (vm.interactor as HPHomePaymentState).categoriesResponse?.categories
                            ?.takeIf { it.isNotEmpty() }
                            ?.mapIndexed { index, category ->
                                HPHomeCategoryWidgetConfig(category).apply {
                                    position = index
                                    viewModel = vm
                                }
                            }
                // sources always holds exactly one element, the list of configs, which may be
                // null. additionalData carries the floating category button's tracking data as
                // JSON, or null.
                vm.redirectionEvent.value = com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionRequest(
                    redirectionTypeToGo = "CATEGORY_HOME_POPUP",
                    sources = arrayOf(categories),
                    additionalData = (vm.interactor as HPHomePaymentState).fabCategoryButton?.action
                        ?.trackingData?.let { JsonUtils.toJson(it) }
                )
            }

            25 -> {
                val binding = target as ServiceableHeaderBinding
                // Hides both the close control and the header card, and records the closure in
                // HomeHeaderState so that other code reading that shared state can see it.
                binding.closeCard.visibility = View.GONE
                binding.cardHeader.visibility = View.GONE
                HomeHeaderState.subHeaderClosed = true
            }

            26 -> {
                val activity = target as HpSoaDownloadActivity
                // Hides the download screen's error state.
                activity.setErrorVisible(false)
            }

            27 -> {
                val fragment = target as HPSwitchOutletBottomSheet
                fragment.dismiss()
            }

            28 -> {
                val activity = target as HPDebugActivity
                activity.finish()
            }


            else -> {
                val vh = target as PricingViewHolder
                // The click is reported at the holder's absolute adapter position. A new
                // PricingDetails is passed when pricingDetails is null, so the listener never
                // receives null details; when no listener is set, nothing happens.
                vh.listener?.onItemAction(vh.getAbsoluteAdapterPosition(), "action_info_icon_cart_summary_click",  vh.pricingDetails ?: PricingDetails())
            }
        }
    }
}
