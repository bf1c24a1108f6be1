/*
 * Routes clicks from several unrelated widgets through one View.OnClickListener, picking a handler
 * by caseId. Each branch casts firstArg, secondArg and thirdArg to the types it expects, so the
 * caller must pass the arguments in exactly the order that branch reads them, or the cast throws
 * ClassCastException. Branches 0 and 1 read Quantity and InputType from a Tag's CTA action data,
 * using a Gson kept lazily in GsonHolder, and turn them into an add-to-cart action. The other
 * branches toggle video mute, open a delivery-time dropdown, or forward alert, card, feedback and
 * payment clicks. Many branches also send "tap" tracking events on GlobalScope with
 * Dispatchers.Default.
 */
package com.elsavo.app.v2.productdetails

import kotlinx.coroutines.Dispatchers
import com.application.services.partner.atomic.sendTrackingEvents
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.ListPopupWindow
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.AdapterItemFssaiListPopupItemBinding
import com.elsavo.app.databinding.MediaBannerWidgetBinding
import com.elsavo.app.databinding.ProductListingItemBinding
import com.elsavo.app.databinding.WidgetMerchantOutletBinding
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.onboarding.DeliveryTimeAdapter
import com.elsavo.app.onboarding.DropdownItemClickListener
import com.elsavo.app.v2.beans.DeliveryTime
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetConfig
import com.elsavo.app.v2.widgets.hpmediabanner.HPMediaBannerWidgetView
import com.elsavo.app.v2.widgets.hprestsetup.FssaiItemViewHolder
import com.elsavo.app.v2.widgets.merchantoutlet.MerchantOutletWidgetConfig
import com.elsavo.app.v2.widgets.merchantoutlet.MerchantOutletWidgetView
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarRightContainerData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder
import com.zomato.ui.atomiclib.utils.rv.AlertViewHolder
import com.zomato.ui.lib.data.action.OrderFeedbackData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalType1View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOptionViewHolder

/**
 * Click listener shared by several widgets; [caseId] selects the handler and the
 * three arguments carry the objects that handler works on.
 */
class MultiTypeClickListener(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : View.OnClickListener {

    /**
     * Nothing is returned; every effect is a call on the cast arguments, on the shared GsonHolder
     * or AtomicInitHolder, or a launched coroutine.
     */
    override fun onClick(v: View) {

        // Only 0–4 and 6–13 have their own branches; any other id, including 5 and negatives,
        // reaches else, which casts the arguments as payment-option objects.
        when (this.caseId) {
            0 -> {
                val item = this.firstArg as Tag
                val it = this.secondArg as HPProductDetailsInteractor.ProductInfo
                val productDetailsFragment = this.thirdArg as HPProductDetailsFragment
                // GsonHolder.gson is created on first use and kept for every later caller, and the
                // `!!` below relies on this assignment having run.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                // If the tag, its cta or its action is null, fromJson gets a null string and
                // returns null, so inputType below becomes null and qty becomes 0.
                val jsonObject: JsonObject? = gson.fromJson(item.cta?.action?.data, JsonObject::class.java)
                val inputType: String? = if (jsonObject != null) {
                    try {
                        // The element's string form is parsed again as a JSON String; an explicit
                        // JSON null or a non-primitive value throws inside the try and gives null.
                        if (jsonObject.has("InputType")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<String>(
                                jsonObject.get("InputType")?.asString,
                                object : TypeToken<String>() {}.type
                            )
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                // Example: {"Quantity":3} gives asString "3", which parses to 3. A missing key, a
                // null jsonObject or a value such as "abc" that fails to parse as Int all end at
                // the elvis and give 0.
                val qty: Int = (if (jsonObject != null) {
                    try {
                        if (jsonObject.has("Quantity")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<Int>(
                                jsonObject.get("Quantity")?.asString,
                                object : TypeToken<Int>() {}.type
                            )
                        } else {
                            null
                        }
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }) ?: 0
                // The same quantity is written into the product before the view model sees the
                // action, so with no Quantity the product is set to 0.
                val portfolioChangedAction = HPAddToCartViewV2.Action.INCREMENT_CLICK(qty)
                it.product?.selectedQuantity = portfolioChangedAction.quantity

                // inputType may be null here when the key is missing or unreadable.
                productDetailsFragment.viewModel.handleCartAction(portfolioChangedAction, inputType)
            }

            1 -> {
                val item = this.firstArg as Tag
                val btn = this.secondArg as ProductListingItemBinding
                val config = this.thirdArg as HPListingProductWidgetConfig

                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                val gson = GsonHolder.gson!!
                val jsonObject: JsonObject? = gson.fromJson(item.cta?.action?.data, JsonObject::class.java)
                // Unlike branch 0, qty stays nullable here, so a missing or bad Quantity reaches
                // the stepper and the product as null, not 0.
                val qty: Int? = if (jsonObject != null) {
                    try {
                        if (jsonObject.has("Quantity")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<Int>(
                                jsonObject.get("Quantity")?.asString,
                                object : TypeToken<Int>() {}.type
                            )
                        } else null
                    } catch (e: Exception) {
                        null
                    }
                } else null
                // The outlet id is null when no user is signed in.
                btn.stepper.setStatus(
                    HPStepperView.AddingToCartStatus.QuantityChanged(
                        qty
                    ),
                    SessionUtils.getSignedInUser()?.outlet?.outletId
                )
                (config.viewModel)?.let {
                    // The quantity, stepper state and inputType are written on the object returned
                    // by copy, and that object is what handleAction receives.
                    val payload = config.copy()
                    // The copy is cast back to the listing config type, so the fields set below
                    // land on the payload and not on config.
                    val listingConfig = payload as HPListingProductWidgetConfig
                    // Holds the payload's product; selectedQuantity is set only when that product
                    // is non-null.
                    val listener = listingConfig.product
                    listener?.selectedQuantity = qty
                    // The payload goes out with Idle status, while the stepper view above was just
                    // set to QuantityChanged.
                    listingConfig.addingToCartStatus = HPStepperView.AddingToCartStatus.Idle
                    // InputType is parsed with the same steps as in branch 0, but only when the
                    // config has a view model.
                    listingConfig.inputType = if (jsonObject != null) {
                        try {
                            if (jsonObject.has("InputType")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!.fromJson<String>(
                                    jsonObject.get("InputType")?.asString,
                                    object : TypeToken<String>() {}.type
                                )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    } else null
                    // The payload is handed to the view model with the filter add-to-cart action
                    // name.
                    it.handleAction(
                        payload,
                        "action_filter_add_to_cart_click"
                    )
                }
            }

            2 -> {
                val binding = this.firstArg as MediaBannerWidgetBinding
                val mediaBannerData = this.secondArg as HPMediaBannerWidgetConfig
                // Mute is flipped first, so the icon and the tracking block both read the new
                // state. Muting sends muteParams and unmuting sends unmuteParams.
                binding.videoPlayer.setMute(!binding.videoPlayer.muted)
                if (binding.videoPlayer.muted) {
                    binding.muteIcon.setImageResource(R.drawable.ic_volume_off)
                } else {
                    binding.muteIcon.setImageResource(R.drawable.ic_volume_on)
                }
                // A null mediaBannerData or missing tracking params gives a null block.
                val mDataAction = mediaBannerData.mediaBannerData
                val block =
                    if (binding.videoPlayer.muted) mDataAction?.videoTrackingParams
                        ?.muteParams else mDataAction?.videoTrackingParams?.unmuteParams
                HPMediaBannerWidgetView.trackVideoEvent(JsonUtils.toJson(block))
            }

            3 -> {
                // Only the selection button of the popup item binding is used, to read its checked
                // state.
                val view = (this.firstArg as AdapterItemFssaiListPopupItemBinding).selectionButton
                val viewHolder = this.secondArg as FssaiItemViewHolder
                val item = this.thirdArg as DocumentFssaiData
                // Tapping an item that is already checked does nothing; the listener is told only
                // when the item goes from unchecked to selected, and only if a listener is set.
                if (!view.isChecked)
                    viewHolder.listener?.onItemAction(
                        viewHolder.absoluteAdapterPosition,
                        "action_fssai_selected_onboarding",
                        item
                    )

            }

            4 -> {
                val itemVM = this.firstArg as MerchantOutletWidgetView
                val binding = this.secondArg as WidgetMerchantOutletBinding
                val outletConfig = this.thirdArg as MerchantOutletWidgetConfig

                // A new popup is built on every click, with the outlet view's context.
                val popUp = ListPopupWindow(itemVM.context)
                popUp.dismiss()
                popUp.anchorView = binding.deliveryTimeDropdown
                popUp.setDropDownGravity(Gravity.BOTTOM)
                popUp.height = WindowManager.LayoutParams.WRAP_CONTENT
                // The popup takes the dropdown's current width so that its rows line up under it.
                popUp.width = binding.deliveryTimeDropdown.width

                // With no restaurant data or no delivery times, the popup still opens, with no
                // rows.
                val item_list: List<DeliveryTime> =
                    outletConfig.restaurantData?.deliveryTimes ?: ArrayList()

                val adapter: DeliveryTimeAdapter =
                    DeliveryTimeAdapter(
                        itemVM.context,
                        R.layout.spinner_list_item,
                        item_list
                    )
                popUp.setAdapter(adapter)
                // A chosen row is handled by DropdownItemClickListener, which gets the binding,
                // the outlet config and this popup.
                popUp.setOnItemClickListener(
                    DropdownItemClickListener(
                        binding, outletConfig, popUp, 1
                    )
                )
                popUp.show()
            }

            6 -> {
                val fragment = this.firstArg as ReferralScratchCardFragment
                // The action item is resolved only while the fragment is added and its activity
                // exists and is neither finishing nor destroyed; a null activity makes the
                // comparison false, so nothing is resolved.
                val button = this.secondArg as ButtonData?
                val action = this.thirdArg as ActionItemData?
                fragment.takeIf { it.isAdded }
                    ?.takeIf { it.activity?.let { activity -> !activity.isFinishing && !activity.isDestroyed } == true }
                    ?.let { fragment.handleActionItem(action, ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER, null) }
                // Only the first tracking entry is used. A null button, an empty or null list,
                // or a null payload stores the string "null", because toString is called on
                // a nullable value.
                fragment.trackingPayload =
                    button?.trackingDataList?.firstOrNull()?.payload.toString()
                // Tracking runs whether or not the action was resolved, and only when a provider
                // is set and the button has a tracking list.
                AtomicInitHolder.provider
                    ?.let { provider ->
                        provider.getTracker()
                        button?.trackingDataList?.let {
                            // The event is sent on GlobalScope with Dispatchers.Default, so
                            // onClick returns without waiting for it.
                            GlobalScope.launch(Dispatchers.Default) {
                                sendTrackingEvents(it, "tap", null)
                            }
                        }
                    }
            }

            7 -> {
                // This branch reads only secondArg; firstArg and thirdArg are ignored.
                val iconData = this.secondArg as IconData
                AtomicInitHolder.provider
                    ?.let { provider ->
                        provider.getTracker()
                        // Nothing is sent when the icon has no tracking list or no provider is
                        // set.
                        iconData.trackingDataList?.let {
                            GlobalScope.launch(Dispatchers.Default) {
                                sendTrackingEvents(it, "tap", null)
                            }
                        }
                    }
            }

            8 -> {
                val leftData = this.firstArg as SearchBarRightContainerData
                // Unlike the branches that launch sendTrackingEvents, this one calls trackClick on
                // the analytics provider's tracker directly.
                AtomicInitHolder.analyticsProvider?.getTracker()?.trackClick(leftData.clickTrackingData)
            }

            9 -> {
                // This branch wraps another listener, so the nullable tracking holder comes first
                // and the real listener and view follow.
                val originalListener = this.firstArg as TrackingDataHolder?
                val clickListener = this.secondArg as View.OnClickListener
                val clickedView = this.thirdArg as View
                // Tracking is skipped for a null holder or one that disables click tracking.
                if (originalListener != null && !originalListener.disableClickTracking())
                    AtomicInitHolder.analyticsProvider?.getTracker()?.trackClick(originalListener)
                // The wrapped listener always runs, whether or not tracking happened.
                clickListener.onClick(clickedView)
            }

            10 -> {
                val iQContainer = this.firstArg as AlertViewHolder
                val alertData = this.secondArg as AlertData
                val button = this.thirdArg as ButtonData
                // The negative action is forwarded first, so the callback runs even when tracking
                // is disabled.
                iQContainer.listener
                    .onNegativeButtonClicked(
                        alertData.getNegativeAction()
                    )
                // This branch checks analyticsProvider, while the neighbouring branches check
                // provider, and then sends through sendTrackingEvents.
                if (!button.disableClickTracking())
                    AtomicInitHolder.analyticsProvider
                        ?.let { provider ->
                            provider.getTracker()
                            button.trackingDataList?.let {
                                GlobalScope.launch(Dispatchers.Default) {
                                    sendTrackingEvents(it, "tap", null)
                                }
                            }
                        }
            }

            11 -> {
                val vh = this.firstArg as CrystalType1View
                val item = this.secondArg as CrystalSnippetDataType1?
                val rightBtnData = this.thirdArg as ButtonData
                // The data passed on may be null, and no callback runs when the view has no
                // listener; tracking below still runs.
                vh.crystalType1Listener?.onRightButtonClicked(item)
                // Tracking uses the right button's own tracking list and respects its disable
                // flag.
                if (!rightBtnData.disableClickTracking())
                    AtomicInitHolder.provider
                        ?.let { provider ->
                            provider.getTracker()
                            rightBtnData.trackingDataList?.let {
                                GlobalScope.launch(Dispatchers.Default) {
                                    sendTrackingEvents(it, "tap", null)
                                }
                            }
                        }
            }

            12 -> {
                val data = this.firstArg as OrderFeedbackData
                val holder = this.secondArg as OrderHistorySnippetType2View
                val position = this.thirdArg as Int?
                AtomicInitHolder.provider
                    ?.let { provider ->
                        provider.getTracker()
                        // Tracking is sent before the feedback callback and uses the feedback
                        // button's tracking list.
                        data.feedbackAction?.buttonData?.trackingDataList?.let {
                            GlobalScope.launch(Dispatchers.Default) {
                                sendTrackingEvents(it, "tap", null)
                            }
                        }
                    }
                // The click action and the nullable position are passed through as given; no
                // callback runs when interaction is null.
                holder.interaction
                    ?.onFeedbackButtonClicked(data.feedbackAction?.buttonData?.clickAction, position)
            }

            13 -> {
                val data = this.firstArg as V2RestaurantCardDataType4
                val vh = this.secondArg as ZV2RestaurantCardType4
                val action = this.thirdArg as ActionItemData
                // Tracking reads the card's tracking data, not the action's; only then is the card
                // click forwarded.
                AtomicInitHolder.provider
                    ?.let { provider ->
                        provider.getTracker()
                        data.cardTrackingData
                            ?.trackingDataList?.let {
                                GlobalScope.launch(Dispatchers.Default) {
                                    sendTrackingEvents(it, "tap", null)
                                }
                            }
                    }
                // The action from thirdArg goes to the card's interaction, if one is set.
                vh.interaction?.onCardClicked(action)
            }

            else -> {
                // The holder is only cast, never used, but the cast still has to succeed before
                // the click goes on.
                val holder = this.firstArg as ExpandablePaymentOptionViewHolder
                val item = this.secondArg as ExpandablePaymentOption
                val expViewHolder = this.thirdArg as ExpandablePaymentOptionViewHolder.ClickListener
                // Only the payment option reaches the click listener; the holder itself is not
                // passed on.
                expViewHolder.onExpandablePaymentOptionClicked(item)
            }
        }
    }
}
