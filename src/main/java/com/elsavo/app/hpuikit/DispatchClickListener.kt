/*
 * Routes clicks from many unrelated screens through one View.OnClickListener class, choosing the
 * behaviour by an integer action code and reading its three untyped constructor arguments
 * differently for each code. Each branch casts target, payload and extra to the types it expects,
 * so a caller must pass the exact combination for its code; a mismatch throws ClassCastException
 * when the view is tapped, not when the listener is built. Branches dismiss or rebuild a popup,
 * copy a referral code, set cart quantity from a tag's CTA JSON, toggle video mute or delete a
 * chat message. Others forward to a screen listener and then launch tap tracking on a background
 * coroutine.
 */
package com.elsavo.app.hpuikit

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.ListPopupWindow
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.application.services.partner.atomic.AtomicTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ActivityStepOneBinding
import com.elsavo.app.databinding.ProductListingItemBinding
import com.elsavo.app.databinding.ProductImageBinding
import com.elsavo.app.databinding.ReferEarnBindingBase
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.toJson
import com.elsavo.app.onboarding.DeliveryTimeAdapter
import com.elsavo.app.onboarding.DeliveryTimeItemClickListener
import com.elsavo.app.onboarding.StepOneActivityV2
import com.elsavo.app.referral.HPReferralActivity
import com.elsavo.app.v2.beans.ReferralDetails
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsInteractor
import com.elsavo.app.v2.productdetails.HPProductImageFragment
import com.elsavo.app.v2.productdetailsv2.HPProductImageV2Fragment
import com.elsavo.app.v2.utilities.DeliveryTimeHolder
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.genericForm.GenericFormCallback
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestResViewHolder
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.AlertViewHolder
import com.zomato.ui.lib.data.action.ButtonActionData
import com.zomato.ui.lib.data.action.UrlActionData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalType1View
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.Type37View
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Action codes matched in onClick. Any value not listed below falls into the else branch, which
 * casts target to ButtonActionData.
 */
private const val DISPATCH_CLICK_HP_RETRY = 0
private const val DISPATCH_CLICK_DISMISS_TEST_BANNERS = 1
private const val DISPATCH_CLICK_STEP_ONE = 2
private const val DISPATCH_CLICK_REFERRAL = 3
private const val DISPATCH_CLICK_ADD_TO_CART = 4
private const val DISPATCH_CLICK_UNMUTE_PLAYER = 5
private const val DISPATCH_CLICK_ADD_TO_CART_LISTING = 6
/**
 * No constant has the value 7, so a listener built with 7, or with any other unlisted value, is
 * handled by the else branch.
 */
private const val DISPATCH_CLICK_GENERIC_FORM_SINGLE_ACTION_FOOTER = 8
private const val DISPATCH_CLICK_AUTO_SUGGEST_MULTILINE_ACTION = 9
private const val ACTION_BUTTON_DELETE_MESSAGE = 10
private const val ACTION_BUTTON_SYNC_POSITIVE = 11
private const val DISPATCH_CLICK_CRYSTAL_SNIPPET_TYPE_1_BOTTOM_BUTTON = 12
private const val DISPATCH_CLICK_TYPE_37_RIGHT_BUTTON = 13

/**
 * The four JvmField properties are exposed as plain public fields and are read only inside
 * onClick; action picks the branch and fixes what the other three must be, e.g. for action 3
 * target is the HPReferralActivity, payload the ReferralDetails and extra the
 * ReferEarnBindingBase.
 */
class DispatchClickListener(
    @JvmField val action: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) :
    View.OnClickListener {
    /**
     * The clicked view vv is ignored; everything comes from the fields captured at construction,
     * so a given instance always performs the same action.
     */
    override fun onClick(vv: View) {
        when (action) {
            DISPATCH_CLICK_HP_RETRY -> {
                val hpRetryView = target as HPRetryView<*>
                // Both the hosting activity and the parent fragment are offered the retry if they
                // implement RetryListener, so when both do, onRetry runs twice with the same
                // requestType.
                val retry = payload as HPRetryView.RetryPOJO
                (hpRetryView.activity as? HPRetryView.RetryListener)?.onRetry(retry.requestType)
                (hpRetryView.parentFragment as? HPRetryView.RetryListener)?.let {
                    it.onRetry(
                        retry.requestType
                    )
                }
                // Dismissal happens whether or not any listener was found.
                hpRetryView.dismiss()
            }
            DISPATCH_CLICK_DISMISS_TEST_BANNERS -> {
                val hpTestBannersPopup = target as HPTestBannersPopup
                hpTestBannersPopup.dismiss()
            }
            DISPATCH_CLICK_STEP_ONE -> {
                val listPopupWindow = target as ListPopupWindow
                val binding = payload as ActivityStepOneBinding
                val activity = extra as StepOneActivityV2

                // The window is dismissed before it is re-anchored, resized and given a fresh
                // adapter, so each tap reopens it with current settings and a new item listener.
                listPopupWindow.dismiss()
                listPopupWindow.anchorView = binding.deliveryTimeEt
                listPopupWindow.setDropDownGravity(Gravity.BOTTOM)
                listPopupWindow.height = LinearLayout.LayoutParams.WRAP_CONTENT
                // Width copies the delivery time field's measured width, which is 0 if the field
                // has not been laid out yet.
                listPopupWindow.width = binding.deliveryTimeEt.width

                // When DeliveryTimeHolder.list is null an empty list is used, so the popup still
                // opens, just with no rows.
                val adapter =
                    DeliveryTimeAdapter(
                        activity.applicationContext,
                        R.layout.spinner_list_item,
                        DeliveryTimeHolder.list ?: java.util.ArrayList()
                    )
                listPopupWindow.setAdapter(adapter)
                // Row selection is handled by DeliveryTimeItemClickListener, which gets the same
                // binding, activity and popup so it can fill the field and close the window.
                listPopupWindow.setOnItemClickListener(
                    DeliveryTimeItemClickListener(
                        binding,
                        activity,
                        listPopupWindow
                    )
                )
                listPopupWindow.show()
            }
            DISPATCH_CLICK_REFERRAL -> {
                val activity = target as HPReferralActivity
                val referral = payload as ReferralDetails
                val binding = extra as ReferEarnBindingBase

                // The code is upper-cased with the device's default locale; a null code stays null
                // and is passed as-is to newPlainText.
                val referralCode = referral.referralCode?.uppercase(Locale.getDefault())

                val clipboard: ClipboardManager? =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                val clip = ClipData.newPlainText("label", referralCode)
                // If the clipboard service is unavailable the copy is skipped, but the tick icon
                // and toast below are still shown.
                clipboard?.setPrimaryClip(clip)
                val drawable = activity.getDrawable(R.drawable.ic_double_tick)
                // The tick goes in the right-hand slot, and the left, top and bottom compound
                // drawables are set to none.
                binding.referEarnCodeTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
                activity.showToast(HPToastPOJO(activity.resources.getString(R.string.refer_earn_copied_text)))
            }
            DISPATCH_CLICK_ADD_TO_CART -> {
                val tag = target as Tag?
                val widget = payload as HPProductDetailsInteractor.ProductInfo
                val fragment = extra as HPProductDetailsFragment

                // The shared GsonHolder.gson is created on first use, which is what the non-null
                // assertions below rely on.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // If the tag, its CTA, the action or its data is null, Gson receives null and
                // returns null, so actionData is null and both InputType and Quantity end up null.
                val cta = tag?.cta
                // The tag's CTA action carries optional "InputType" and "Quantity" values
                val actionData: JsonObject? =
                    GsonHolder.gson!!.fromJson(cta?.action?.data, JsonObject::class.java)
                // InputType is read as text and run through Gson as a String; a missing key, or
                // any exception while reading it, gives null instead of failing the click.
                val inputType: String? = if (actionData != null) {
                    try {
                        if (actionData.has("InputType")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<String?>(
                                actionData.get("InputType")?.asString,
                                object : TypeToken<String?>() {}.type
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
                // Quantity's JSON value is taken as text and parsed to Int, so both 3 and "3" give
                // 3; a non-numeric or non-primitive value throws inside the try and becomes null.
                val quantity: Int? = if (actionData != null) {
                    try {
                        if (actionData.has("Quantity")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<Int?>(
                                actionData.get("Quantity")?.asString,
                                object : TypeToken<Int?>() {}.type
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

                // A missing or unparsable quantity becomes 0, so the event is still sent, carrying
                // quantity 0.
                val event = HPAddToCartViewV2.Action.INCREMENT_CLICK(quantity ?: 0)
                // The product's quantity is written before the view model is told, so
                // handleCartAction sees the new value.
                widget.product?.selectedQuantity = event.quantity
                // inputType goes along with the event and may be null.
                fragment.viewModel.handleCartAction(event, inputType)
            }
            DISPATCH_CLICK_UNMUTE_PLAYER -> {
                val binding = target as ProductImageBinding
                val info = payload as HPProductImageFragment.HPProductImageInfo
                val hpProductImageFragment = extra as HPProductImageFragment
                val player = binding.player
                // Mute flips from the player's current state, and the icon and tracking both read
                // muted after the flip, so tapping a muted player shows ic_volume_on and sends
                // unmuteTrackingData.
                player.setMute(!player.muted)
                val muteIcon = binding.muteIcon
                if (player.muted)
                    muteIcon.setImageResource(R.drawable.ic_volume_off)
                else
                    muteIcon.setImageResource(R.drawable.ic_volume_on)
                val videoTrackingParams = info.media?.videoTrackingParams
                val trackingJson = if (player.muted)
                    videoTrackingParams?.muteTrackingData
                else
                    videoTrackingParams?.unmuteTrackingData
                HPProductImageV2Fragment.trackVideoEvent(trackingJson.toJson())
            }
            DISPATCH_CLICK_ADD_TO_CART_LISTING -> {
                val tag = target as Tag?
                val widget = payload as ProductListingItemBinding
                val config = extra as HPListingProductWidgetConfig

                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // Same CTA parsing as the details branch, but the stepper is updated before the
                // view model check, so the row shows the new quantity even when config has no view
                // model.
                val cta = tag?.cta
                val actionData: JsonObject? =
                    GsonHolder.gson!!.fromJson(cta?.action?.data, JsonObject::class.java)
                val quantity: Int? = if (actionData != null) {
                    try {
                        if (actionData.has("Quantity")) {
                            if (GsonHolder.gson == null) {
                                GsonHolder.gson = Gson()
                            }
                            GsonHolder.gson!!.fromJson<Int?>(
                                actionData.get("Quantity")?.asString,
                                object : TypeToken<Int?>() {}.type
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

                // Unlike the details branch, quantity is not defaulted, so QuantityChanged may
                // receive null; the signed-in user's outlet id is passed when there is one.
                widget.stepper.setStatus(
                    HPStepperView.AddingToCartStatus.QuantityChanged(quantity),
                    SessionUtils.getSignedInUser()?.outlet?.outletId
                )

                config.viewModel?.let {
                    // Quantity and Initial status are stored on the config before trackClick, so the
                    // tracked event carries the new quantity and input type.
                    val widgetConfig = config.copy() as HPListingProductWidgetConfig
                    widgetConfig.product?.selectedQuantity = quantity
                    widgetConfig.addingToCartStatus = HPStepperView.AddingToCartStatus.Initial
                    // InputType is parsed only when a view model exists, by the same rules as
                    // Quantity: a missing key or a parse error gives null.
                    val input: String? = if (actionData != null) {
                        try {
                            if (actionData.has("InputType")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!.fromJson<String?>(
                                    actionData.get("InputType")?.asString,
                                    object : TypeToken<String?>() {}.type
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
                    widgetConfig.inputType = input

                    // The fixed action string tells the view model what happened; it receives the
                    // copy returned by config.copy(), not config itself.
                    it.handleAction(
                        widgetConfig,
                        "action_filter_add_to_cart_click"
                    )
                }
            }
            DISPATCH_CLICK_GENERIC_FORM_SINGLE_ACTION_FOOTER -> {
                val callback = target as GenericFormCallback?
                val actionData = payload as ActionItemData
                val buttonData = extra as ButtonData

                // The form callback may be null; tracking below runs either way.
                callback?.onActionItemClick(actionData)
                // Tracking needs AtomicInitHolder.provider to be set; events are launched in
                // GlobalScope on Dispatchers.Default, so they belong to no screen lifecycle and
                // the click returns without waiting.
                AtomicInitHolder.provider?.let {
                    it.getTracker()
                    buttonData.trackingDataList?.let { trackingEvents ->
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(trackingEvents, "tap", null, null)
                        )
                    }
                }
            }
            DISPATCH_CLICK_AUTO_SUGGEST_MULTILINE_ACTION -> {
                val viewHolder = target as AutoSuggestResViewHolder
                val actionButton = payload as AutoSuggestData.MultilineActionButton
                // payload supplies the link and extra supplies the tracking list that is filled in
                // and sent.
                val actionButtonHolder = extra as AutoSuggestData.MultilineActionButton

                val actionLink = (actionButton.clickAction?.actionData as? UrlActionData)?.url
                // Tracking happens only when the sanitized URL is non-null and non-empty, so a
                // button whose action is not a UrlActionData sends nothing.
                val processedActionLink = TextHelper.sanitize(actionLink)

                processedActionLink?.takeIf { it.isNotEmpty() }?.let {
                    // Each tracking entry whose key matches a key in the row's auto-suggest
                    // tracking list, ignoring case, takes that entry's value in place, e.g. key ID
                    // matching row key id copies the row's value; entries with no match keep their
                    // own value.
                    actionButtonHolder.trackingDataList?.forEach { actionTrackingData ->
                        val key = actionTrackingData.key
                        viewHolder.rendererData.run {
                            return@run this?.autoSuggestData?.data?.trackingDataList?.find {
                                key?.equals(
                                    it.key,
                                    ignoreCase = true
                                ) == true
                            }?.value
                        }?.let { actionTrackingData.value = it }
                    }

                    // tracker is AtomicTracker only when a provider exists; otherwise it is null
                    // and no event is sent.
                    val tracker = AtomicInitHolder.provider?.let {
                        it.getTracker()
                        AtomicTracker
                    }
                    tracker?.trackingAtomicEvents(actionButtonHolder)
                }
            }
            ACTION_BUTTON_DELETE_MESSAGE -> {
                val uploadItem = target as UploadItem
                val fragment = payload as ChatMainWindowFragment
                val dialog = extra as Dialog

                // messageId serves both as the analytics value and as the local id of the row removed.
                AnalyticsTracker2.trackEvent("CLICKED_DELETE_FAILED_MESSAGES", uploadItem.messageId)
                val localId = uploadItem.messageId
                // findMessageWithPosition returns a pair whose first element is used as the
                // adapter position; if the message is not found no row is removed.
                fragment.chatWindow.findMessageWithPosition(localId)?.let { fragment.chatWindow.chatAdapter?.removeItem(it.first) }
                // Passing null counts the failed messages again once the message is gone.
                fragment.updateFailedMessagesState(null)
                // The dialog is dismissed only if it is still showing.
                if (dialog.isShowing) dialog.dismiss()
            }
            ACTION_BUTTON_SYNC_POSITIVE -> {
                val alertViewHolder = target as AlertViewHolder
                val alertData = payload as AlertData
                val positiveActionButton = (extra as ButtonData)

                // The listener gets positiveAction before tracking is considered, so it runs even
                // when click tracking is disabled for the button.
                alertViewHolder.listener.onPositiveButtonClicked(alertData.positiveAction)
                // Tracking needs three things: the button allows click tracking, a provider is
                // set, and trackingDataList is non-null.
                if (!positiveActionButton.disableClickTracking()) {
                    AtomicInitHolder.provider?.let {
                        it.getTracker()
                        positiveActionButton.trackingDataList?.let { trackingEvents ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = AtomicTrackingEvent(trackingEvents, "tap", null, null)
                            )
                        }
                    }
                }
            }
            DISPATCH_CLICK_CRYSTAL_SNIPPET_TYPE_1_BOTTOM_BUTTON -> {
                val view = target as CrystalType1View
                val snippetData = payload as CrystalSnippetDataType1
                val button = extra as ButtonData

                // The listener may be null; tracking below does not depend on it.
                view.crystalType1Listener?.onBottomButtonClicked(snippetData)

                if (!button.disableClickTracking()) {
                    AtomicInitHolder.provider?.let {
                        it.getTracker()
                        button.trackingDataList?.let { trackingEvents ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = AtomicTrackingEvent(trackingEvents, "tap", null, null)
                            )
                        }
                    }
                }
            }
            DISPATCH_CLICK_TYPE_37_RIGHT_BUTTON -> {
                val view = target as Type37View
                val button = payload as ActionItemData
                val type37Data = extra as ImageTextSnippetDataType37

                view.interaction?.onSnippetType37RightButtonClicked(button,type37Data)
                // Tracking here follows type37Data's buttonData, not the ActionItemData passed in
                // payload.
                if (!type37Data.buttonData.disableClickTracking()) {
                    AtomicInitHolder.provider?.let {
                        it.getTracker()
                        type37Data.buttonData?.trackingDataList?.let { trackingEvents ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = AtomicTrackingEvent(trackingEvents, "tap", null, null)
                            )
                        }
                    }
                }
            }
            else -> {
                // Any unlisted code lands here, including 7, so these casts fail at click time if
                // the listener was built for another purpose; tracking is launched before the
                // callback, the reverse of the other branches.
                val actionButtonHolder = target as ButtonActionData
                val view = payload as OrderHistorySnippetType2View
                // position may be null and is passed to the interaction unchanged.
                val position = extra as Int?

                AtomicInitHolder.provider?.let {
                    it.getTracker()
                    actionButtonHolder.buttonData?.trackingDataList?.let { trackingEvents ->
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(trackingEvents, "tap", null, null)
                        )
                    }
                }
                view.interaction?.onFeedbackButtonClicked(
                    actionButtonHolder.buttonData?.clickAction,
                    position
                )
            }
        }
    }
}
