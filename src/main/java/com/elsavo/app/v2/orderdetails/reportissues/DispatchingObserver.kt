/*
 * Routes observed values to many different screens and view models. Each DispatchingObserver holds
 * a target object and an integer kind. onChanged casts the target and the emitted value to the
 * pair of types that kind selects, then updates that target. Kinds 0 to 12 do the work inline:
 * binding views, rebuilding lists, syncing MQTT presence subscriptions and reacting to MQTT
 * connection events. Kinds 13 to 18, and every other kind, forward to a static handler on the
 * target's class. The creator must pair each kind with matching target and value types, because a
 * mismatch throws ClassCastException at the first emission.
 */
package com.elsavo.app.v2.orderdetails.reportissues

import com.elsavo.app.hpuikit.atom.HPIconTextView
import android.content.Context
import android.net.ConnectivityManager
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import com.application.services.partner.R
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.nps.ViewClickDispatcher as NpsViewClickDispatcher
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.popup.HPConfirmationPopup
import com.elsavo.app.v2.popup.HPVerifyOTPPopup
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetails.MultiTypeClickListener
import com.elsavo.app.v2.productdetails.PagerPostRunnable
import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2ClickListener
import com.zeus.data.IndexedObserver
import com.zeus.domain.DomainListHandler
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardLiveDataCallback
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatcorekit.mqtt.MqttClientProvider
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.network.response.ApiResponse
import com.zomato.chatsdk.chatcorekit.network.response.ParticipantListResponse
import com.zomato.chatsdk.chatcorekit.tracking.AnalyticsTracker2
import com.zomato.chatsdk.chatcorekit.utils.ChatUtils
import com.zomato.chatsdk.chatuikit.data.ChatUser
import com.zomato.chatsdk.chatuikit.data.SenderType
import com.zomato.chatsdk.chatuikit.data.ParticipantItemData
import com.zomato.chatsdk.chatuikit.helpers.TimeFormatter
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.chatsdk.utils.ChatConstants
import com.zomato.chatsdk.utils.ChatFragmentUtils
import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.mqtt.MqttCredentials
import com.zomato.mqtt.MqttEventType
import com.zomato.mqtt.MqttTopic
import com.zomato.mqtt.SubscribeAction
import com.zomato.mqtt.UnsubscribeAction
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.action.HeaderData
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineAddWalletResult
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.Utils.ActionDataWrapper
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationViewModel
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.verification.view.BankTransferVerificationActivity
import payments.zomato.paymentkit.wallets.GSONGenericAddWalletResponse

// Classes: HPReportIssuesSummaryFragment, HPConfirmationPopup, HPVerifyOTPPopup, HPProductBigImageFragment, HPProductBigImageV2Fragment, HPSemiServiceableFragment, HPWebPageActivity, DomainListHandler, GenericListingFragment, ReferralScratchCardFragment, AudioInputBottomSheetChatSDKFragment, ParticipantInfoFragment, ChatSDKMainActivityVM, ADCBTouchPointsActivity, CreditLineWalletSignUpActivity, PaymentOptionsActivity, MultipleEligibleFragment, NoneEligibleFragment, TokenisationOptInBottomSheetFragment, BankTransferVerificationActivity
class DispatchingObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {

    /**
     * The suppression covers the generic list casts in kinds 4 and 7, whose element type cannot be
     * checked at runtime, so a wrong element type would only fail later, where an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // kind picks both the expected target type and the expected value type. The else branch
        // catches every kind not listed, including negative numbers and anything above 18, and
        // treats it as the bank-transfer page change.
        when (kind) {
            // Every text in ReportIssueSummaryInfo is nullable. A missing header, subheader, count
            // or total is passed on as null text rather than skipped, so the view gets null text
            // instead of keeping its old value.
            0 -> {
                val fragment = target as HPReportIssuesSummaryFragment
                val info = value as HPOrderDetailsInteractor.ReportIssueSummaryInfo
                val binding = fragment.binding
                binding.headerTextHitv.setData(text = info.headerText?.text)
                binding.subHeaderTextHitv.setData(text = info.subHeaderText?.text)
                binding.itemsCountHitv.setData(text = info.itemsCount?.text)
                // The items and widgets lists are submitted as given, so a null or empty list
                // clears whatever each adapter showed before.
                fragment.itemsAdapter.submitList(info.items)
                val widgets = info.widgets
                fragment.widgetsAdapter.submitList(widgets)
                // The container is hidden for both null and empty widgets, so an empty section
                // leaves no blank gap in the layout.
                binding.widgetsContainer.visibility = if (widgets.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.totalPriceValueHitv.setData(text = info.totalPrice?.text)
                val dismissCta = info.dismissCta
                // Both CTAs use a 6f radius on every corner. Their colours come from the CTA data,
                // and all of them become null when that CTA is absent.
                HPIconTextView.applyFields(
                    binding.dismissHitv,
                    text = dismissCta?.text,
                    textColor = dismissCta?.textColor,
                    backgroundColor = dismissCta?.bgColor,
                    strokeColor = dismissCta?.borderColor,
                    cornerTopLeft = 6.0f,
                    cornerTopRight = 6.0f,
                    cornerBottomRight = 6.0f,
                    cornerBottomLeft = 6.0f
                )
                val nextCta = info.nextCta
                HPIconTextView.applyFields(
                    binding.nextHitv,
                    text = nextCta?.text,
                    textColor = nextCta?.textColor,
                    backgroundColor = nextCta?.bgColor,
                    strokeColor = nextCta?.borderColor,
                    cornerTopLeft = 6.0f,
                    cornerTopRight = 6.0f,
                    cornerBottomRight = 6.0f,
                    cornerBottomLeft = 6.0f
                )
            }
            // Binds the confirmation popup: texts come from HPConfirmationData, while button
            // colours and 4f corner radii are fixed here. The secondary button is outlined in red
            // on white, and the primary button is filled red.
            1 -> {
                val popup = target as HPConfirmationPopup
                val data = value as HPConfirmationPopup.HPConfirmationData
                val binding = popup.binding
                binding.titleTv.text = data.title
                // The close button and the secondary button both dispatch code 11 back to the
                // popup, through two different dispatcher classes. The primary button at the end
                // of this branch dispatches code 3.
                binding.closeButton.setOnClickListener(NpsViewClickDispatcher(popup, 11))
                binding.messageTv.text = data.message
                HPIconTextView.applyFields(
                    binding.secondaryButtonHitv,
                    text = data.secondaryButtonText,
                    textColor = "#E03546",
                    backgroundColor = "#FFFFFF",
                    strokeColor = "#E03546",
                    cornerTopLeft = 4.0f,
                    cornerTopRight = 4.0f,
                    cornerBottomRight = 4.0f,
                    cornerBottomLeft = 4.0f
                )
                binding.secondaryButton.setOnClickListener(NpsClickDispatcher(popup, 11))
                HPIconTextView.applyFields(
                    binding.primaryButtonHitv,
                    text = data.primaryButtonText,
                    textColor = "#FFFFFF",
                    backgroundColor = "#E03546",
                    strokeColor = "#E03546",
                    cornerTopLeft = 4.0f,
                    cornerTopRight = 4.0f,
                    cornerBottomRight = 4.0f,
                    cornerBottomLeft = 4.0f
                )
                binding.primaryButton.setOnClickListener(ViewClickDispatcher(popup, 3))
            }
            // The emitted Boolean drives only the loader, converted to a visibility value through
            // toVisibility.
            2 -> {
                val popup = target as HPVerifyOTPPopup
                val show = value as Boolean
                popup.binding.loader.visibility = show.toVisibility()
            }
            3 -> {
                val fragment = target as HPProductBigImageFragment
                // A null position is ignored. A real position is posted to the pager's message
                // queue through PagerPostRunnable, so it runs after this callback returns rather
                // than inside it.
                val position = value as Int?
                if (position != null) {
                    val viewPager = fragment.binding.viewPager
                    viewPager.post(PagerPostRunnable(viewPager, position, 0))
                }
            }
            4 -> {
                val fragment = target as HPProductBigImageV2Fragment
                // A null list becomes a fresh empty ArrayList. notifyDataSetChanged then rebinds
                // every page, since no change diff is computed.
                val list = value as List<Nothing>?
                val adapter = fragment.imagesAdapter.value
                adapter.images = list ?: ArrayList()
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val fragment = target as HPSemiServiceableFragment
                val error = value as HPError
                fragment.handleError(error)
            }
            // The same dialog returned by getProgressDialog is shown for true and dismissed for
            // false.
            6 -> {
                val activity = target as HPWebPageActivity
                val isVisible = value as Boolean
                if (isVisible) activity.getProgressDialog().show() else activity.getProgressDialog().dismiss()
            }
            // DomainListHandler gets the list unchanged, null included; any null handling is left
            // to handleList.
            7 -> {
                val handler = target as DomainListHandler
                val list = value as List<Nothing>?
                handler.handleList(list)
            }
            8 -> {
                val listing = target as GenericListingFragment
                val headerData = value as HeaderData
                listing.applyHeaderData(headerData)
            }
            9 -> {
                // Nothing happens when the emitted data is null. Otherwise the header, toolbar,
                // sticky band, bottom button, state observer and background are all rebuilt from
                // this one value.
                val referralScratchCardFragment = target as ReferralScratchCardFragment
                val data = value as ReferralScratchCardData?
                if (data != null) {
                    val endScreenData = data.headerData
                    val imageData = endScreenData?.image
                    val url = imageData?.url
                    // The rich header is used only when headerData has an image with a non-blank
                    // url. Otherwise the plain data.image is tried, and if neither exists the
                    // header is reset and hidden.
                    if (endScreenData != null && imageData != null && url != null && !url.isBlank()) {
                        ViewUtils2.setTextData(
                            referralScratchCardFragment.restaurantName,
                            TextDataFactory.create(16, data.headerData?.titleData)
                        )
                        referralScratchCardFragment.setHeaderImage(data.headerData?.image)
                        ViewUtils2.setTextData(
                            referralScratchCardFragment.cardTitle,
                            TextDataFactory.create(39, data.headerData?.titleData)
                        )
                        ViewUtils2.setTextData(
                            referralScratchCardFragment.subtitle,
                            TextDataFactory.create(13, data.headerData?.subtitleData)
                        )
                        referralScratchCardFragment.headerParent.visibility = View.VISIBLE
                        // setupHeader runs after the header texts and image are set, and before
                        // the page-type block below overwrites restaurantName.
                        referralScratchCardFragment.setupHeader()
                    } else {
                        val rewardsHeaderData = data.image
                        val url2 = rewardsHeaderData?.url
                        if (rewardsHeaderData != null && url2 != null && !url2.isBlank()) {
                            referralScratchCardFragment.headerParent.visibility = View.VISIBLE
                            referralScratchCardFragment.setupHeader()
                            referralScratchCardFragment.setHeaderImage(data.image)
                        } else {
                            referralScratchCardFragment.resetHeader()
                            referralScratchCardFragment.headerParent.visibility = View.GONE
                        }
                    }
                    // restaurantName was already set in the rich-header branch, but this later
                    // call always overwrites it. On NU_REWARDS pages it is set with style 12,
                    // centred horizontally and given a size24 top margin. On other pages it is set
                    // with style 35.
                    if (referralScratchCardFragment.pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
                        ViewUtils2.setTextData(
                            referralScratchCardFragment.restaurantName,
                            TextDataFactory.create(12, data.headerData?.titleData)
                        )
                        referralScratchCardFragment.restaurantName.gravity = Gravity.CENTER_HORIZONTAL
                        ViewUtils2.setMargins(
                            referralScratchCardFragment.restaurantName, R.dimen.sushi_spacing_femto,
                            R.dimen.size24, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_femto
                        )
                    } else {
                        ViewUtils2.setTextData(
                            referralScratchCardFragment.restaurantName,
                            TextDataFactory.create(35, data.headerData?.titleData)
                        )
                    }
                    // The band is built only when some snippet holds StickySnippetType1Data.
                    // ViewStub.inflate swaps the stub out of its parent, so a repeat emission
                    // finds stub.parent null and skips the whole block, including the stickyHeader
                    // lookup.
                    val stub = referralScratchCardFragment.stickyHeaderStub
                    val rewardsSnippet = data.snippets
                        ?.firstOrNull { it.snippetData is StickySnippetType1Data }
                    val rewardsSticky = rewardsSnippet?.snippetData as? StickySnippetType1Data
                    // An already inflated stub (no parent) is left alone
                    if (rewardsSticky != null && (stub == null || stub.parent != null)) {
                        // When the stub field is null, inflation is skipped, but stickyHeader is
                        // still looked up and hidden below.
                        if (stub != null) {
                            stub.layoutResource = R.layout.nu_rewards_sticky_header_band
                            val headerBand = stub.inflate()
                            // The inflated band is given a small elevation and a white rounded
                            // background before its halves are filled.
                            headerBand?.elevation = ResourceUtils.getDimension(R.dimen.sushi_spacing_nano)
                            val bgColor = ResourceUtils.getColor(R.color.sushi_white)
                            ViewUtils2.setRoundedBackground(
                                ResourceUtils.getDimension(R.dimen.sushi_spacing_femto),
                                bgColor,
                                headerBand!!
                            )
                            // The left half is filled only when leftContainer exists. Each child
                            // view is looked up by id and skipped if the layout lacks it.
                            val circleImageData = rewardsSticky.leftContainer
                            if (circleImageData != null) {
                                headerBand.findViewById<ZTextView>(R.id.title)?.let {
                                    ViewUtils2.setTextData(it, TextDataFactory.create(23, circleImageData.title))
                                }
                                headerBand.findViewById<ZTextView>(R.id.subtitle)?.let {
                                    ViewUtils2.setTextData(it, TextDataFactory.create(45, circleImageData.subtitle))
                                }
                                headerBand.findViewById<ZCircularImageView>(R.id.image)?.let {
                                    ViewUtils2.loadImage(it, circleImageData.image, null)
                                }
                            }
                            val circleImageData2 = rewardsSticky.rightContainer
                            if (circleImageData2 != null) {
                                // The separator is shown only when a right half exists. When only
                                // the left container is given, the band shows one half with no
                                // divider.
                                headerBand.findViewById<View>(R.id.separator)?.visibility = View.VISIBLE
                                headerBand.findViewById<ZTextView>(R.id.title2)?.let {
                                    ViewUtils2.setTextData(it, TextDataFactory.create(23, circleImageData2.title))
                                }
                                headerBand.findViewById<ZTextView>(R.id.subtitle2)?.let {
                                    ViewUtils2.setTextData(it, TextDataFactory.create(45, circleImageData2.subtitle))
                                }
                                headerBand.findViewById<ZCircularImageView>(R.id.image2)?.let {
                                    ViewUtils2.loadImage(it, circleImageData2.image, null)
                                }
                            }
                        }
                        // The sticky header is looked up from the fragment's root view and stored
                        // on the fragment, starting hidden. If the view is already gone, null is
                        // stored.
                        val stickyHeader = referralScratchCardFragment.view?.findViewById<View>(R.id.stickyHeader)
                        referralScratchCardFragment.stickyHeader = stickyHeader
                        stickyHeader?.visibility = View.GONE
                    }
                    val focusedStateSnippet = data.headerData
                    // The colour is applied only while the fragment has a context and the colour
                    // data parses to a non-null value. It is then also written to the status bar
                    // after the system UI flags are reset to visible.
                    referralScratchCardFragment.context?.let { context ->
                        ViewUtils2.getColorFromData(context, focusedStateSnippet?.bgColor)?.let { bgColor ->
                            referralScratchCardFragment.bgColor = bgColor
                            referralScratchCardFragment.toolbarRestaurant.setBackgroundColor(bgColor)
                            referralScratchCardFragment.headerBackground?.setBackgroundColor(bgColor)
                            referralScratchCardFragment.activity?.window?.decorView?.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_VISIBLE
                            referralScratchCardFragment.activity?.window?.statusBarColor = bgColor
                        }
                    }
                    // The same context check gates the title colour, which tints both the back
                    // arrow and restaurantName.
                    referralScratchCardFragment.context?.let { context ->
                        ViewUtils2.getColorFromData(context, focusedStateSnippet?.titleColor)?.let { titleColor ->
                            referralScratchCardFragment.toolbarArrowBack.setTextColor(titleColor)
                            referralScratchCardFragment.restaurantName.setTextColor(titleColor)
                        }
                    }
                    // Only index 0 of rightIcons is used, read through ListUtils2.getSafely. A
                    // null rightIcons list gives a null icon.
                    val iconData =
                        focusedStateSnippet?.rightIcons?.let { ListUtils2.getSafely(0, it) }
                    if (iconData != null) {
                        referralScratchCardFragment.rightIcon?.let { ViewUtils2.setIconData(it, iconData) }
                        // The icon gets a listener with code 8 that carries the icon data, so a
                        // tap reports which icon was pressed.
                        referralScratchCardFragment.rightIcon?.setOnClickListener(
                            HpTextImageType2ClickListener(
                                8,
                                referralScratchCardFragment,
                                iconData
                            )
                        )
                        // clone copies the toolbar's current constraints, so only the
                        // restaurantName side changes. In ConstraintSet, side 7 is END and side 6
                        // is START, so the name's end is pinned to the icon's start and the text
                        // cannot run under the icon.
                        val set = ConstraintSet()
                        set.clone(referralScratchCardFragment.toolbarLayout)
                        set.clear(R.id.restaurantName, 7)
                        set.connect(R.id.restaurantName, 7, R.id.rightIcon, 6)
                        set.applyTo(referralScratchCardFragment.toolbarLayout)
                    } else if (referralScratchCardFragment.pageType == ReferralScratchCardActivity.PageType.NU_REWARDS) {
                        // When there is no icon on a NU_REWARDS page, the name's start side is
                        // re-linked to the toolbar container's start instead.
                        val set2 = ConstraintSet()
                        set2.clone(referralScratchCardFragment.toolbarLayout)
                        set2.clear(R.id.restaurantName, 6)
                        set2.connect(R.id.restaurantName, 6, R.id.toolbar_container, 6)
                        set2.applyTo(referralScratchCardFragment.toolbarLayout)
                    }
                    val buttonData = data.button
                    val bottomButton = referralScratchCardFragment.bottomButton
                    // setButtonData is called even when buttonData is null. A click listener is
                    // added only when both the button data and its clickAction exist.
                    if (bottomButton != null) {
                        ZButton.setButtonData(bottomButton, buttonData)
                        val clickAction = buttonData?.clickAction
                        if (buttonData != null && clickAction != null) {
                            bottomButton.setOnClickListener(
                                MultiTypeClickListener(
                                    6,
                                    referralScratchCardFragment, buttonData, clickAction
                                )
                            )
                        }
                    }
                    val buttonView = referralScratchCardFragment.bottomButton
                    // The content container stretches to MATCH_PARENT when there is no bottom
                    // button or it is not VISIBLE, so the content fills the space the button would
                    // take.
                    if (buttonView == null || buttonView.visibility != View.VISIBLE) {
                        referralScratchCardFragment.contentContainer
                            ?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                    // Removing existing observers first keeps each emission from stacking another
                    // observer on stateLiveData. Without this, every update would add one more
                    // callback, and each state change would fire all of them.
                    referralScratchCardFragment.stateLiveData?.removeObservers(
                        referralScratchCardFragment.viewLifecycleOwner
                    )
                    referralScratchCardFragment.stateLiveData?.observe(
                        referralScratchCardFragment.viewLifecycleOwner,
                        IndexedObserver(19, ReferralScratchCardLiveDataCallback(referralScratchCardFragment))
                    )
                    // Both the background view and the content list take data.bgColor. This colour
                    // is read through ResourceUtils.context, not the fragment's context.
                    ViewUtils2.getColorFromData(
                        ResourceUtils.context, data.bgColor
                    )?.let { color ->
                        referralScratchCardFragment.backgroundView?.setBackgroundColor(color)
                        referralScratchCardFragment.contentRecyclerView.setBackgroundColor(color)
                    }
                }
            }
            10 -> {
                // A null value clears the speech text. Nothing is set when speechText itself is
                // null.
                val fragment = target as AudioInputBottomSheetChatSDKFragment
                val text = value as String?
                fragment.speechText?.text = text
            }
            11 -> {
                val fragment = target as ParticipantInfoFragment
                val response = value as ApiResponse<*>
                // Branches on the position of the response status in its enum. Position 0 shows
                // the progress bar, 1 builds the list and syncs subscriptions, 2 hides the bar, 3
                // reports failure, and any other position is ignored.
                when (response.status.ordinal) {
                    0 -> {
                        fragment.progressBar.visibility = View.VISIBLE
                    }
                    1 -> {
                        fragment.progressBar.visibility = View.GONE
                        // The participant list is built only while the fragment has a viewModel.
                        // The MQTT sync further down runs even when it does not.
                        val participantResponse = response.data as ParticipantListResponse?
                        if (fragment.viewModel != null) {
                            val participantList = if (participantResponse != null) {
                                val items = ArrayList<ParticipantItemData>()
                                participantResponse.participants?.forEach { user ->
                                    var lastSeenText: TextData2? = null
                                    // Last-seen text is made only when onlineStatus is not 1 and
                                    // lastSeen is neither null nor 0. For example, status 0 with
                                    // lastSeen 5000 is formatted by TimeFormatter, while status 1,
                                    // or lastSeen 0, leaves the text empty.
                                    val onlineFlag = user.presence?.currentStatus?.onlineStatus
                                    if (onlineFlag == null || onlineFlag != 1) {
                                        val lastSeen = user.presence?.currentStatus?.lastSeen
                                        if (lastSeen == null || lastSeen != 0L) {
                                            lastSeenText = if (lastSeen != null) {
                                                TimeFormatter.getLastSeenText(lastSeen)
                                            } else {
                                                null
                                            }
                                        }
                                    }
                                    val id = user.id
                                    val imageUrl = user.imageUrl
                                    val name = user.name
                                    val userType = user.userType
                                    // A participant missing any of id, imageUrl, name or userType
                                    // is silently dropped from the list.
                                    if (id != null && imageUrl != null && name != null && userType != null) {
                                        // SENDER marks the signed-in user as decided by
                                        // ChatFragmentUtils.isCurrentUser; everyone else is a
                                        // RECEIVER.
                                        val owner = if (ChatFragmentUtils.isCurrentUser(user.userType, user.id)) {
                                            SenderType.SENDER
                                        } else {
                                            SenderType.RECEIVER
                                        }
                                        val participant = ChatUser(
                                            owner, userType, id,
                                            image = ImageData2(imageUrl),
                                            name = TextData2(name)
                                        )
                                        // isOnline is true only for onlineStatus exactly 1. The
                                        // empty TextData2(null) stands in when no last-seen text
                                        // was made.
                                        val isOnline = user.presence?.currentStatus?.onlineStatus == 1
                                        items.add(
                                            ParticipantItemData(
                                                participant,
                                                lastSeenText ?: TextData2(null),
                                                isOnline,
                                                user.presence?.presencePubsubConfig?.topic
                                            )
                                        )
                                    }
                                }
                                items
                            } else {
                                null
                            }
                            if (participantList != null) {
                                val adapter = fragment.participantAdapter
                                adapter.clearItems()
                                // Items are inserted at adapter.items.size, which is read after
                                // clearItems, so the new list replaces the old one.
                                adapter.addItems(adapter.items.size, participantList)
                                // The count is the size of the filtered list. For example, 5
                                // participants with one missing a name shows 4 members.
                                val membersText = String.format(
                                    ChatSdkInitializer.requireApplication().resources.getString(R.string.chat_sdk_members),
                                    participantList.size
                                )
                                ViewUtils2.setTextData(
                                    fragment.numberOfParticipants,
                                    TextDataFactory.create(
                                        24,
                                        text = membersText,
                                        textColorRes = R.color.sushi_grey_800
                                    )
                                )
                                fragment.numberOfParticipants.visibility = View.VISIBLE
                            }
                        }
                        // Presence configs are taken from every participant in the response,
                        // including those dropped from the list above.
                        val presenceTopics = participantResponse?.participants?.map { user -> user.presence?.presencePubsubConfig }
                        // MQTT work happens only when the fragment arguments carry a MqttAuthData
                        // under this key; otherwise subscriptions are left untouched.
                        val mqttData = fragment.arguments?.getSerializable("ARG_MQTT_AUTH_DATA") as? MqttAuthData
                        if (mqttData != null) {
                            val mqttList = ArrayList<MqttTopic>()
                            presenceTopics?.forEach { topic ->
                                val topicName = topic?.topic
                                val qos = topic?.qos
                                // Configs missing a topic name or a qos are skipped, so they are
                                // never subscribed.
                                val mqttTopic = if (topicName != null && qos != null) MqttTopic(topicName, qos) else null
                                if (mqttTopic != null) {
                                    mqttList.add(mqttTopic)
                                }
                            }
                            // The sync is skipped when the fragment has no activity, or its
                            // activity is finishing or destroyed.
                            val activity = fragment.activity?.takeIf { !it.isFinishing && !it.isDestroyed }
                            if (activity != null) {
                                val mqttClient = MqttClientProvider.getClient(activity)
                                val credentials = MqttCredentials(mqttData.mqttUserName, mqttData.mqttPassword, mqttData.keepAliveTime)
                                mqttClient.subscriptionStore
                                mqttClient.logger?.log(
                                    MqttEventType.DIFFSUBSCRIBE,
                                    mqttList.joinToString { it.name }
                                )
                                // Credentials are set and the fragment is attached before its
                                // recorded subscriptions are read, so the enqueued actions use
                                // these credentials.
                                mqttClient.credentials = credentials
                                mqttClient.attach(fragment)
                                val store = mqttClient.subscriptionStore
                                val subscribed: Set<String> = store.subscriptions[fragment] ?: emptySet()
                                // With nothing recorded for this fragment, the full topic list is
                                // subscribed in one action.
                                if (subscribed.isEmpty()) {
                                    mqttClient.enqueue(SubscribeAction(mqttList, fragment))
                                } else {
                                    // Subscribe only to new topics and drop the ones no longer listed
                                    val newTopics = ArrayList<MqttTopic>()
                                    // For example, with {a, b} recorded and [b, c] requested, c is
                                    // new and a is stale, while b is kept as it is.
                                    val staleTopics = ArrayList<String>()
                                    val requestedNames = mqttList.asSequence().map { it.name }.toSet()
                                    for (topic in mqttList) {
                                        if (!subscribed.contains(topic.name)) {
                                            newTopics.add(topic)
                                        }
                                    }
                                    for (topicName in subscribed) {
                                        if (!requestedNames.contains(topicName)) {
                                            staleTopics.add(topicName)
                                        }
                                    }
                                    // A SubscribeAction is enqueued even when no topic is new,
                                    // with an empty list in that case.
                                    mqttClient.enqueue(SubscribeAction(newTopics, fragment))
                                    // Only the topics that removeTopics reports as removed are
                                    // unsubscribed, and only when there is at least one.
                                    val removedTopics = mqttClient.subscriptionStore.removeTopics(fragment, staleTopics)
                                    if (removedTopics.isNotEmpty()) {
                                        mqttClient.enqueue(UnsubscribeAction(removedTopics))
                                    }
                                }
                            }
                        }
                    }
                    2 -> {
                        fragment.progressBar.visibility = View.GONE
                    }
                    // The failure is reported only when a chatListener is set; the progress bar is
                    // left as it was.
                    3 -> fragment.chatListener?.onFailure()
                    else -> Unit
                }
            }
            12 -> {
                val chatSDKMainActivityVM = target as ChatSDKMainActivityVM
                val eventEnvelope = value as EventEnvelope
                // Envelopes whose data is not a ZMqttEvent are ignored.
                val event = eventEnvelope.data as? ZMqttEvent
                if (event != null) {
                    if (event is ZMqttEvent.Connected) {
                        // pageIndex serves here as a count of consecutive connect failures, reset
                        // to 0 on every successful connect.
                        chatSDKMainActivityVM.pageIndex = 0
                        ChatUtils.setMqttConnected(true)
                    } else if (event is ZMqttEvent.ConnectFailure) {
                        // Reconnection starts once the count passes ChatConstants.mqttRetryLimit.
                        // With a limit of 3, the fourth failure in a row triggers it, and every
                        // further failure triggers it again until a connect resets the count.
                        chatSDKMainActivityVM.pageIndex++
                        if (chatSDKMainActivityVM.pageIndex > ChatConstants.mqttRetryLimit) {
                            chatSDKMainActivityVM.startMqttReconnection()
                        }
                    } else if (event is ZMqttEvent.StatusChanged) {
                        // The connected flag changes only when the event asks for an update.
                        if (event.shouldUpdate) {
                            ChatUtils.setMqttConnected(event.isConnected)
                        }
                    } else if (event is ZMqttEvent.ConnectionLost) {
                        // Loading-more is cleared on every lost connection, before deciding
                        // between polling and reconnecting.
                        chatSDKMainActivityVM.isLoadingMore = false
                        // With no network, only reconnection starts. With a network, the
                        // disconnect notice is posted when MQTT is enabled and the notice has not
                        // been shown yet.
                        if (chatSDKMainActivityVM.isNetworkAvailable()) {
                            if (chatSDKMainActivityVM.isMqttEnabled() && !chatSDKMainActivityVM.isDisconnectionShown) {
                                chatSDKMainActivityVM.mqttDisconnectedLiveData.postValue(true)
                            }
                            // connected stays false when ConnectivityManager is missing, has no
                            // active network, or throws. In all three cases polling starts below.
                            var connected = false
                            try {
                                val manager = ChatSdkInitializer.requireApplication()
                                    .getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                                val networkInfo = manager?.activeNetworkInfo
                                if (networkInfo != null) {
                                    connected = networkInfo.isConnected
                                }
                            } catch (e: Exception) {
                                AnalyticsTracker2.logException(e, true)
                            }
                            // No polling starts when the device reports an active connection and
                            // MQTT is enabled.
                            if (connected && chatSDKMainActivityVM.isMqttEnabled()) {
                                return
                            }
                            chatSDKMainActivityVM.startPolling()
                        } else {
                            chatSDKMainActivityVM.startMqttReconnection()
                        }
                    }
                }
            }
            // Kinds 13 to 18 and the final else only cast the target and value and forward them to
            // a static handler on the target's class.
            13 -> ADCBTouchPointsActivity.onUrlReceived(target as ADCBTouchPointsActivity, value as String)
            14 -> CreditLineWalletSignUpActivity.handleAddWalletResult(
                target as CreditLineWalletSignUpActivity,
                value as CreditLineAddWalletResult
            )
            15 -> PaymentOptionsActivity.handleAction(target as PaymentOptionsActivity, value as ActionDataWrapper)
            16 -> MultipleEligibleFragment.onStateChanged(target as MultipleEligibleFragment, value as Boolean)
            17 -> NoneEligibleFragment.handleAddWalletResponse(
                target as NoneEligibleFragment,
                value as GSONGenericAddWalletResponse
            )
            18 -> TokenisationOptInBottomSheetFragment.handleFullPageOptInData(
                target as TokenisationOptInBottomSheetFragment,
                value as CardTokenisationViewModel.FullPageOptInViewData
            )
            else -> BankTransferVerificationActivity.changePage(
                target as BankTransferVerificationActivity,
                value as Int
            )
        }
    }
}
