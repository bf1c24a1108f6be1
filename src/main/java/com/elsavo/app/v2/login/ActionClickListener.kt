/*
 * Routes a single view click to one of fourteen branches picked by the integer actionType, and
 * each branch casts the three untyped constructor arguments to the types it needs. The branches
 * cover referral-code entry, cart quantity changes from product details and product listings,
 * video mute, aero-bar taps, filter pills, a scratch-card scroll, chat and image bubbles, carousel
 * close, snippet clicks, a timer button with tap tracking, and payments popup buttons. The two
 * cart branches share GsonHolder.gson, create it lazily when it is null, and read optional
 * "InputType" and "Quantity" fields from the tag's action data. What each argument slot means
 * depends wholly on actionType, so whoever builds the listener must pass matching types or the
 * casts fail at click time.
 */
package com.elsavo.app.v2.login

import android.app.Dialog
import android.view.View
import androidx.camera.camera2.internal.h_2
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.application.services.partner.utils.GsonProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.elsavo.app.databinding.ProductListingItemBinding
import com.elsavo.app.databinding.ProductImageBinding
import com.elsavo.app.databinding.ReferralCardBinding
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.beans.PopupModalActionData
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productdetails.HPProductDetailsFragment
import com.elsavo.app.v2.productdetails.HPProductDetailsInteractor
import com.elsavo.app.v2.productdetailsv2.HPProductImageV2Fragment
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.GsonHolder
import com.zomato.android.zcommons.aerobar.AeroBarItemData
import com.zomato.android.zcommons.aerobar.V2AeroBarItemView
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.view.PillView
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.BlockingTouchListener
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.GameSnippetView
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.chatsdk.activities.fragments.ChatMainWindowFragment
import com.zomato.chatsdk.chatuikit.data.ChatBubbleData
import com.zomato.chatsdk.chatuikit.data.ImageBubbleData
import com.zomato.chatsdk.chatuikit.snippets.ImageBubbleSnippet
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.Type37View
import com.zomato.ui.lib.organisms.snippets.timer.type2.TimerSnippetType2View
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import payments.zomato.paymentkit.popup.PaymentsPopupType1Data
import payments.zomato.paymentkit.popup.PaymentsPopupType1View

/**
 * Click listener shared by several screens; [actionType] selects the handler and the
 * three arguments carry the values that handler works on.
 */
class ActionClickListener(
    val actionType: Int,
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?
) : View.OnClickListener {

    /**
     * The view parameter is only forwarded in the fallback branch, and every other branch works
     * from the constructor arguments alone. Any actionType outside 0..12 reaches the payments
     * branch, whose casts fail if the arguments were built for another branch.
     */
    override fun onClick(view: View) {
        when (actionType) {
            0 -> {
                // The CTA may be null. With the safe calls below, a null CTA or a null action type
                // matches neither branch, so the click does nothing.
                val cta = firstArg as CTA?
                val binding = secondArg as ReferralCardBinding
                val activity = thirdArg as HpReferralActivityV2
                // This type is tested before the generic redirect, so it is handled locally and
                // never reaches RedirectionController. Handling it swaps the primary CTA for the
                // code input field.
                if (cta?.action?.type == "ADD_REFERRAL_CODE") {
                    binding.primaryCtaContainer.visibility = View.GONE
                    binding.referralCodeInputContainer.visibility = View.VISIBLE
                    // data stays null when the action has no parsable data or Gson throws. Every
                    // later read goes through data?., so the image load then receives a null URL.
                    var data: PopupModalActionData? = null
                    JsonUtils.parseJsonElement(cta?.action?.data)?.let {
                        // The action's data is serialized and parsed again into PopupModalActionData. A
                        // failure is printed and leaves data null, which shows the fallback view.
                        data = try {
                            GsonProvider.getGson().fromJson(
                                it,
                                object : TypeToken<PopupModalActionData>() {}.type
                            )
                        } catch (e: Exception) {
                            e.printStackTrace();null
                        }
                    }
                    HPMediaView.loadImage(binding.secondaryCtaImageHpmv, data?.imageUrl)
                    // noImage is true for null data, a null URL, or a blank URL. Its negation
                    // drives the image view, so the fallback and the image always get opposite
                    // flags.
                    val noImage = data?.imageUrl.isNullOrBlank()
                    binding.secondaryCtaFallbackView.visibility = ViewUtils2.toVisibility(noImage)
                    binding.secondaryCtaImageHpmv.visibility = ViewUtils2.toVisibility(!noImage)
                    // A tap on the image is routed through DispatchClickListener with code 12 and
                    // the same binding and activity, not back through this class.
                    binding.secondaryCtaImageHpmv.setOnClickListener(
                        DispatchClickListener(
                            12,
                            binding,
                            activity
                        )
                    )
                } else if (cta?.action?.type != null) {
                    // The redirect passes an empty argument array and sends the action's data and
                    // extras as JSON strings.
                    RedirectionController.redirect(
                        activity,
                        RedirectionController.RedirectionRequest(
                            cta?.action?.type,
                            JsonUtils.parseJsonElement(cta?.action?.data),
                            emptyArray<Any>(),
                            JsonUtils.parseJsonElement(cta?.action?.extras),
                        )
                    )
                }
            }

            1 -> {
                val tag = firstArg as Tag?
                val productState = secondArg as HPProductDetailsInteractor.ProductInfo
                val fragment = thirdArg as HPProductDetailsFragment
                // GsonHolder.gson is a shared nullable field that is created here on first use.
                // Each later parse checks it again before the !! dereference.
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // When the action data is null, Gson returns null, so actionData is null and both
                // fields below stay null too.
                val actionData: JsonObject? =
                    GsonHolder.gson!!.fromJson(
                        tag?.cta?.action?.data, JsonObject::class.java
                    )
                // The InputType value is read with asString and parsed again as a String. A
                // missing key gives null, and any exception, such as a non-primitive value, is
                // also turned into null.
                val type: String? =
                    actionData?.let {
                        try {
                            if (it.has("InputType")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!
                                    .fromJson<String>(
                                        it.get("InputType")?.asString,
                                        object : TypeToken<String>() {}.type
                                    )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    }
                // For example, Quantity given as 3 or as "3" reads through asString as "3", which
                // Gson parses to the Int 3. A missing key or an unparsable value gives null.
                val quantity: Int? =
                    actionData?.let {
                        try {
                            if (it.has("Quantity")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!
                                    .fromJson<Int>(
                                        it.get("Quantity")?.asString,
                                        object : TypeToken<Int>() {}.type
                                    )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    }
                // The increment action carries the quantity, or 0 when it is absent.
                // selectedQuantity receives the raw value, which may be null. Both are set before
                // handleCartAction is called with the parsed input type.
                HPAddToCartViewV2.Action.INCREMENT_CLICK(quantity ?: 0).apply {
                    productState.product?.selectedQuantity = quantity
                    fragment.viewModel.handleCartAction(
                        this, type
                    )
                }
            }

            2 -> {
                val binding = firstArg as ProductImageBinding
                val info = secondArg as HPProductImageV2Fragment.HPProductImageInfo
                val fragment = thirdArg as HPProductImageV2Fragment
                val exoPlayer = binding.player
                // The icon and the tracking payload both read muted after setMute. They therefore
                // follow whatever state the player reports after the toggle.
                exoPlayer.setMute(!exoPlayer.muted)
                if (exoPlayer.muted) {
                    binding.muteIcon.setImageResource(R.drawable.ic_volume_off)
                } else binding.muteIcon.setImageResource(R.drawable.ic_volume_on)

                // When videoTrackingParams is null, the chosen payload is null. That null still
                // goes through toJson, and trackVideoEvent is still called.
                info.media.videoTrackingParams.apply {
                    HPProductImageV2Fragment.trackVideoEvent(
                        JsonUtils.toJson(if (exoPlayer.muted) this?.muteTrackingData else this?.unmuteTrackingData)
                    )
                }
            }

            3 -> {
                val tag = firstArg as Tag?
                val binding = secondArg as ProductListingItemBinding
                val config = thirdArg as HPListingProductWidgetConfig
                if (GsonHolder.gson == null) {
                    GsonHolder.gson = Gson()
                }
                // The parsing here matches the product-details branch: null action data leaves
                // actionData null, and each field below then stays null.
                val actionData: JsonObject? =
                    GsonHolder.gson!!
                        .fromJson(
                            tag?.cta?.action?.data,
                            JsonObject::class.java
                        )
                val quantity: Int? =
                    actionData?.let {
                        try {
                            if (it.has("Quantity")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!
                                    .fromJson<Int>(
                                        it.get("Quantity")?.asString,
                                        object : TypeToken<Int>() {}.type
                                    )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    }
                // The bound stepper is updated at once with the parsed quantity, which may be
                // null. It is keyed by the signed-in user's outlet id, which is null when no user
                // or outlet is present.
                val stepperState = HPStepperView.AddingToCartStatus.QuantityChanged(quantity)
                val outletId = SessionUtils.getSignedInUser()?.outlet?.outletId
                binding.stepper.setStatus(stepperState, outletId)
                val viewModel = config.viewModel
                // Without a view model, the click only updates the stepper and no action is sent.
                if (viewModel != null) {
                    // newConfig and listingConfig are the same object. The quantity, status and
                    // input type set through listingConfig therefore travel with newConfig into
                    // handleAction.
                    val newConfig = config.copy()
                    // This assumes copy returns an HPListingProductWidgetConfig, and throws
                    // ClassCastException otherwise.
                    val listingConfig = newConfig as HPListingProductWidgetConfig
                    listingConfig.product?.selectedQuantity = quantity
                    // The copy carries Initial while the bound stepper shows QuantityChanged.
                    listingConfig.addingToCartStatus = HPStepperView.AddingToCartStatus.Initial
                    // InputType is parsed in the same way as in the product-details branch. A
                    // missing or unreadable value stores null on the copy.
                    listingConfig.inputType = actionData?.let {
                        try {
                            if (it.has("InputType")) {
                                if (GsonHolder.gson == null) {
                                    GsonHolder.gson = Gson()
                                }
                                GsonHolder.gson!!.fromJson<String>(
                                    it.get("InputType")?.asString,
                                    object : TypeToken<String>() {}.type
                                )
                            } else null
                        } catch (e: Exception) {
                            null
                        }
                    }
                    viewModel.handleAction(newConfig, "action_filter_add_to_cart_click")
                }
            }

            4 -> {
                val itemView = firstArg as V2AeroBarItemView
                val data = thirdArg as AeroBarItemData
                // When interaction is null, the tap has no effect.
                itemView.interaction?.onAeroBarClicked()
            }

            5 -> {
                // The optional group callback runs first, on every click, before the pill is
                // routed.
                val groupClick = firstArg as Function0<*>?
                val element = secondArg as FilterObject.FilterItem
                val pillViewInteraction = thirdArg as PillView.Interaction?
                groupClick?.invoke()
                // The first matching rule wins: dropdown data beats a deeplink, and a deeplink
                // beats a key. A pill with none of these, or with an empty deeplink and an empty
                // key, gets no callback. For example, a non-toggleable keyed pill that has a
                // clickAction goes to onActionPillClicked.
                when {
                    element.dropdownData != null -> {
                        pillViewInteraction?.onDropdownPillClicked(element.dropdownData)
                    }

                    element.deeplink?.isNotEmpty() == true -> {
                        pillViewInteraction?.onDeeplinkPillClicked(element.deeplink)
                    }

                    element.key?.isNotEmpty() == true -> {
                        when {
                            // Among keyed pills, isToggleable is tested before clickAction. A
                            // toggleable pill that also has a click action is therefore reported
                            // as a toggle.
                            element.isToggleable -> {
                                pillViewInteraction?.onTogglePillClicked(element)
                            }

                            element.clickAction != null -> {
                                pillViewInteraction?.onActionPillClicked(element)
                            }

                            else -> {
                                pillViewInteraction?.onFilterPillClicked(element)
                            }
                        }
                    }
                }
            }

            6 -> {
                val rootView = firstArg as GameSnippetView
                val selectedChild = secondArg as Ref.ObjectRef<*>
                val scratchedItem = thirdArg as AssetPosition
                // The scroll target puts the selected child two item spacings from the left edge.
                // For example, a child at x 420.4 with itemSpacing 16 rounds to 420, and the view
                // scrolls to 420 - 32 = 388. The ObjectRef's element must be a View or the cast
                // fails.
                rootView.scrollView?.smoothScrollTo(
                    (selectedChild.element as View).x.roundToInt().minus(
                        GameSnippetView.itemSpacing * 2
                    ), 0
                )
                // The touch listener is replaced right after the smooth scroll starts, so touches
                // during the scroll go to BlockingTouchListener.
                rootView.scrollView?.setOnTouchListener(BlockingTouchListener())
                // The follow-up is posted with the root view, the scratched position and the
                // selected child, and runs after 100 ms. It is posted only when scrollHandler is
                // non-null.
                rootView.scrollHandler?.postDelayed(
                    h_2(15, rootView, scratchedItem, selectedChild), 100
                )
            }

            7 -> {
                val viewHolder = firstArg as RecommendedSearchViewHolder
                val searchItem = secondArg as AutoSuggestData.RecommendedSearchDataItem
                val renderedItem = thirdArg as RecommendedSearchViewHolder.RecommendedSearchCallback
            }

            8 -> {
                val dialog = firstArg as Dialog
                val fragment = secondArg as ChatMainWindowFragment
                val chatBubble = thirdArg as ChatBubbleData
                // The dialog is dismissed only when it is showing. The bubble action then runs in
                // either case, after any dismissal.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                fragment.onChatBubbleAction(chatBubble)
            }

            9 -> {
                val snippet = firstArg as ImageBubbleSnippet
                val imageBubbleData = secondArg as ImageBubbleData
                val transitionName = thirdArg as String
                // The snippet's own imageView is passed, not the clicked view, together with the
                // bubble data and the transition name from the third argument.
                snippet.interaction?.onImageClicked(snippet.imageView, imageBubbleData, transitionName)
            }

            10 -> {
                val data = firstArg as ZCarouselGalleryRvData
                val galleryView = secondArg as CarouselGalleryView
                val clickAction = thirdArg as ActionItemData
                // The flag is set before the interaction lookup. It is therefore recorded even
                // when interactionRef is null or its referent is gone.
                data.closeClicked = true
                galleryView.interactionRef?.get()?.onCarouselCloseIconClicked(clickAction, data)
            }

            11 -> {
                val snippet = firstArg as Type37View
                val clickAction = secondArg as ActionItemData
                // The snippet data may be null and is passed on unchanged.
                val snippetData = thirdArg as ImageTextSnippetDataType37?
                snippet.interaction?.onSnippetType37Clicked(clickAction, snippetData)
            }

            12 -> {
                val snippet = firstArg as TimerSnippetType2View
                val actionItemData = secondArg as ActionItemData
                val buttonData = thirdArg as ButtonData
                // The interaction receives the snippet's snippetData, not the ButtonData argument.
                snippet.interaction?.onButtonClicked(actionItemData, snippet.snippetData)
                // Tracking runs only when a provider is set and the button has a tracking list.
                // The event is launched in GlobalScope on Dispatchers.Default, so onClick returns
                // without waiting and the work is not tied to the view's lifecycle.
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val trackingDataList = buttonData.trackingDataList
                    if (trackingDataList != null) {
                        GlobalScope.launch(
                            Dispatchers.Default,
                            block = AtomicTrackingEvent(trackingDataList, "tap", null, null)
                        )
                    }
                }
            }

            else -> {
                // This branch catches every unmatched actionType and forwards the clicked view as
                // well as the three cast arguments.
                PaymentsPopupType1View.onButtonClick(
                    firstArg as PaymentsPopupType1View,
                    secondArg as PaymentsPopupType1Data,
                    thirdArg as ButtonData,
                    view
                )
            }
        }
    }
}
