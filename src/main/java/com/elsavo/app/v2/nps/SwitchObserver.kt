/*
 * Forwards values from LiveData-style streams to one of many screens, choosing the handling code
 * by an index fixed at construction. Each case casts the stored owner to the screen type it
 * expects and casts the emitted value to the matching payload type, so a mismatched owner or value
 * throws ClassCastException. Most cases bind views, start navigation or hand the value to a static
 * handler on the owning class. Case 2 sends the order summary through bindOrderDetailsSummary,
 * which fills each section in turn and shows a section only when its data is non-null. Any index
 * outside 0 to 26, including a negative one, reaches the top-up wallet branch.
 */
package com.elsavo.app.v2.nps

import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.molecule.HPRatingView
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import com.application.services.partner.R
import com.application.services.uikit.utils.ViewUtils2 as UikitViewUtils2
import com.application.services.partner.ui.fragments.SwitchClickListener
import com.application.services.partner.ui.viewrenderers.ActionClickListener2
import com.application.services.partner.ui.viewrenderers.DispatchClickListener
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.elsavo.app.databinding.LayoutItemRefundDetailsBinding
import com.elsavo.app.databinding.LayoutOrderDetailsRedirectionTagBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.orderdetails.HPOrderDetailsFragment
import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor
import com.elsavo.app.v2.orderdetails.HPOrderDetailsSummaryFragment
import com.elsavo.app.v2.orderdetails.OrderDetailsClickListener
import com.elsavo.app.v2.orderdetails.OrderRatingClickListener
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesFragment
import com.elsavo.app.v2.orderdetails.reportissues.HPReportIssuesItemFragment
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import com.elsavo.app.v2.popup.HPCheckoutDeliverySlotsPopupActivity
import com.elsavo.app.v2.popup.HPPaymentDetailsPopup
import com.elsavo.app.v2.productdetails.HPProductBigImageFragment
import com.elsavo.app.v2.productdetailsv2.HPProductBigImageV2Fragment
import com.elsavo.app.v2.productrequest.HPSimilarProductsFragment
import com.elsavo.app.v2.quicklinksdetail.HPQLDetailActivity
import com.elsavo.app.v2.searchsuggestions.HPSearchSuggestionsActivityV2
import com.elsavo.app.v2.semiserviceable.HPSemiServiceableFragment
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.webpage.HPWebPageActivity
import com.elsavo.app.v2.webpage.HPWebPageFragment
import com.elsavo.app.v2.webpage.HPWebPageInteractor
import com.elsavo.app.v2.webpage.WebPageRedirectionCallback
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2ClickListener
import com.elsavo.network.GsonHolder as GsonProvider
import com.zeus.data.FilterType
import com.zeus.domain.ZeusManager
import com.zeus.ui.ZeusUiEvent
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.baseinterface.BaseActivity
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HeaderCollapseListener
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HeaderExpandListener
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.utils.ClickActionHelper
import com.zomato.chatsdk.chatcorekit.network.response.ChatFileData
import com.zomato.chatsdk.chatcorekit.network.response.FileUploadStatus
import com.zomato.chatsdk.viewmodels.FileUploadViewModel
import com.zomato.commons.events.EventEnvelope
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.StickySnippetType1Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.SeeAllViewHolder
import com.zomato.android.zcommons.init.AppCommunicator
import payments.zomato.paymentkit.banksv2.BankObjectWrapper
import payments.zomato.paymentkit.banksv2.BankOptionsActivity
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineSignUpViewData
import payments.zomato.paymentkit.models.WarningBanner
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment
import payments.zomato.paymentkit.promoforward.views.NoneEligibleFragment
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity

/**
 * Observer shared by several screens; [caseIndex] selects which screen logic handles the value.
 */
class SwitchObserver(@JvmField val owner: Any, @JvmField val caseIndex: Int) : Observer<Any?> {
    /**
     * Called on each emission of the observed stream; only the branch for caseIndex runs, and no
     * state is kept here between calls, so every emission is handled on its own.
     */
    override fun onChanged(it: Any?) {
        when (caseIndex) {
            0 -> {
                // The clear button depends only on whether the text is null, so an empty non-null
                // string still shows it.
                val fragment = owner as HPNPSFragment
                val text = it as String?
                val inputLayout = fragment.binding.inputLayout
                inputLayout.clearButton.visibility = ViewUtils2.toVisibility(text != null)
                val editText = inputLayout.editText
                editText.setText(text)
                // Moves the cursor to the end of the new text, for example offset 3 for "abc"; a
                // null text sets an empty field with the cursor at 0.
                editText.setSelection(text?.length ?: 0)
            }
            1 -> {
                val fragment = owner as HPOrderDetailsFragment
                val bottomCta = it as HPOrderDetailsInteractor.OrderDetailsBottomCTA
                val secondaryCta = bottomCta.secondaryCta
                val primaryCta = bottomCta.primaryCta
                // The container is shown when at least one of the two CTAs has non-blank text;
                // each button below also hides itself when its own text is blank.
                val hasCta = !secondaryCta?.text.isNullOrBlank() || !primaryCta?.text.isNullOrBlank()
                fragment.binding.bottomCtaContainer.visibility = if (hasCta) View.VISIBLE else View.GONE
                // Fills the primary button from its CTA, with a 4 dp-style radius of 4.0 on all
                // four corners; a null CTA leaves every field null and hides the button.
                HPIconTextView.applyFields(
                    fragment.binding.primaryCtaHitv,
                    text = primaryCta?.text,
                    textColor = primaryCta?.textColor,
                    leftImageUrl = primaryCta?.icon,
                    tintColor = ViewUtils2.parseColorOrNull(primaryCta?.iconColor),
                    backgroundColor = primaryCta?.bgColor,
                    strokeColor = primaryCta?.borderColor,
                    cornerTopLeft = 4.0f,
                    cornerTopRight = 4.0f,
                    cornerBottomLeft = 4.0f,
                    cornerBottomRight = 4.0f,
                    visible = !primaryCta?.text.isNullOrBlank()
                )
                // The primary click is attached to the surrounding layout, while the secondary one
                // below is attached to the button view itself.
                fragment.binding.primaryCtaLayout.setOnClickListener(OrderCtaClickListener(fragment, 1))
                HPIconTextView.applyFields(
                    fragment.binding.secondaryCtaHitv,
                    text = secondaryCta?.text,
                    leftImageUrl = secondaryCta?.icon,
                    tintColor = ViewUtils2.parseColorOrNull(secondaryCta?.iconColor),
                    backgroundColor = secondaryCta?.bgColor,
                    strokeColor = secondaryCta?.borderColor,
                    cornerTopLeft = 4.0f,
                    cornerTopRight = 4.0f,
                    cornerBottomLeft = 4.0f,
                    cornerBottomRight = 4.0f,
                    visible = !secondaryCta?.text.isNullOrBlank()
                )
                fragment.binding.secondaryCtaHitv.setOnClickListener(OrderDetailsClickListener(fragment, 1))
            }
            2 -> {
                // The summary payload has many independent sections, so it is bound in a separate
                // method.
                bindOrderDetailsSummary(it)
            }
            3 -> {
                val fragment = owner as HPReportIssuesFragment
                val cta = it as CTA?
                fragment.binding.proceedCl.visibility = if (cta != null) View.VISIBLE else View.GONE
                HPIconTextView.applyFields(
                    fragment.binding.proceedHitv,
                    text = cta?.text,
                    textColor = cta?.textColor,
                    rightImageUrl = cta?.icon,
                    backgroundColor = cta?.bgColor,
                    cornerTopLeft = 6.0f,
                    cornerTopRight = 6.0f,
                    cornerBottomLeft = 6.0f,
                    cornerBottomRight = 6.0f,
                    visible = !cta?.text.isNullOrBlank()
                )
            }
            4 -> {
                val fragment = owner as HPReportIssuesItemFragment
                try {
                    // Builds a GET_CONTENT request limited to openable image content, so the
                    // system lets the user pick one image file.
                    val intent = Intent("android.intent.action.GET_CONTENT")
                    intent.addCategory("android.intent.category.OPENABLE")
                    intent.type = "image/*"
                    intent.putExtra("android.intent.extra.MIME_TYPES", arrayOf("image/*"))
                    val packageManager = fragment.activity?.packageManager
                    // Starts the picker only when the fragment is attached and some installed app
                    // can resolve the intent, so no ActivityNotFoundException is raised on devices
                    // without a picker.
                    if (packageManager != null && intent.resolveActivity(packageManager) != null) {
                        // The result comes back to the fragment's onActivityResult with request
                        // code 123, so the result handling must check that same code.
                        fragment.startActivityForResult(intent, 123)
                    }
                } catch (e: Exception) {
                    // The image picker is optional; failures are ignored.
                }
            }
            5 -> {
                val activity = owner as HPCheckoutDeliverySlotsPopupActivity
                // The response is stored on the activity before setupData runs; a null emission
                // makes the non-null cast throw.
                activity.response = it as HPResponse<*>
                activity.setupData()
            }
            6 -> {
                val fragment = owner as HPProductBigImageFragment
                val adapter = fragment.imagesAdapter
                // The whole image list is replaced, and a full data-set change follows because the
                // adapter is not told which positions changed.
                adapter.images = it as List<String?>?
                adapter.notifyDataSetChanged()
            }
            7 -> {
                val fragment = owner as HPProductBigImageV2Fragment
                // A null position means there is nothing to scroll to, so no work is scheduled.
                val position = it as Int?
                if (position != null) {
                    // The runnable is posted to the pager with a 500 ms delay rather than run now.
                    fragment.binding.imagePager.postDelayed(com.facebook.g_2(22, fragment, position), 500L)
                }
            }
            8 -> {
                // showToast is reached through the base bottom-sheet type; the value must be a
                // non-null HPToastPOJO.
                val fragment: BaseHPBottomSheetFragment = owner as HPSimilarProductsFragment
                fragment.showToast(it as HPToastPOJO)
            }
            9 -> {
                (owner as HPQLDetailActivity).finish()
            }
            10 -> {
                // The emitted request is handed unchanged to the shared redirection logic with the
                // activity as context.
                RedirectionController.redirect(
                    owner as HPSearchSuggestionsActivityV2,
                    it as RedirectionController.RedirectionRequest
                )
            }
            11 -> {
                // Same toast path as case 8, reached through the base fragment type.
                val fragment: BaseHPFragment = owner as HPSemiServiceableFragment
                fragment.showToast(it as HPToastPOJO)
            }
            12 -> {
                val activity = owner as HPWebPageActivity
                val webPageData = it as HPWebPageInteractor.WebPageData
                val redirectionType = webPageData.redirectionType
                // With no redirection type nothing happens, so a page can finish without
                // navigating away.
                if (redirectionType != null) {
                    // A HOME redirection ignores the page's own redirection data and sends a fixed
                    // JSON payload instead.
                    val redirectionData = if (redirectionType == "HOME") {
                        // The shared Gson instance is created lazily on first use and reused by
                        // later calls.
                        if (GsonProvider.gson == null) {
                            GsonProvider.gson = Gson()
                        }
                        val gson = GsonProvider.gson!!
                        val json = JsonObject()
                        json.addProperty("intent_refresh_home", true)
                        // Produces the string {"intent_refresh_home":true} as the redirection
                        // data.
                        gson.toJson(json)
                    } else {
                        webPageData.redirectionData
                    }
                    // The second callback receives the activity and the page data, so the
                    // redirection can report back to this page after it runs.
                    val data = RedirectionController.RedirectionRequest(
                        redirectionType,
                        redirectionData,
                        arrayOf<Any>(),
                        callbacks = RedirectionController.RedirectionCallbacks(
                            null,
                            WebPageRedirectionCallback(activity, webPageData)
                        )
                    )
                    RedirectionController.redirect(activity, data)
                }
            }
            13 -> {
                val fragment = owner as HPWebPageFragment
                // The value emitted is ignored; the decision reads the page data kept on the view
                // model's interactor, which may be null.
                val webPageData = (fragment.viewModel.interactor as HPWebPageInteractor).webPageData
                if (webPageData?.redirectionType == "HOME") {
                    RedirectionController.redirect(
                        fragment,
                        RedirectionController.RedirectionRequest("HOME", sources = arrayOf<Any>())
                    )
                } else {
                    // Any page that is not a HOME redirection, including one with no data, is
                    // treated as a back press on the host activity.
                    fragment.activity?.onBackPressed()
                }
            }
            14 -> {
                val lifecycleOwner = owner as LifecycleOwner
                // A null event is treated as Idle, so it does nothing.
                val event = it as ZeusUiEvent? ?: ZeusUiEvent.Idle
                val manager = ZeusManager
                val repository = ZeusManager.repository
                when (event) {
                    is ZeusUiEvent.Idle -> {}
                    is ZeusUiEvent.Start -> {
                        // Each Start emission attaches another observer to the list source, tied
                        // to the given lifecycle owner so it is removed when that owner is
                        // destroyed.
                        repository.listSource.observe(lifecycleOwner, DispatchingObserver(manager, 7))
                    }
                    is ZeusUiEvent.Reload -> {
                        // A reload restarts the poller and does not rebind the source.
                        repository.poller.restart()
                    }
                    is ZeusUiEvent.Search -> {
                        // The query is stored on the manager first, so applyFilter runs the
                        // current list through the new query.
                        ZeusManager.query = event.query
                        manager.applyFilter(repository.listSource.value)
                    }
                    is ZeusUiEvent.SelectTag -> {
                        val tag = event.tag
                        val selectedTag = repository.sourceType
                        // Selecting the tag already selected is a no-op; only a change updates the
                        // tag and rebinds the source.
                        if (selectedTag.value != tag) {
                            selectedTag.value = tag
                            repository.bindSource()
                        }
                    }
                    is ZeusUiEvent.SelectMode -> {
                        val mode = event.mode
                        val selectedMode = repository.filterType
                        // Selecting the current mode is a no-op, so the poller is not restarted
                        // and the source is not rebound twice.
                        if (selectedMode.value != mode) {
                            selectedMode.value = mode
                            // Live mode restarts polling before refreshing.
                            if (selectedMode.value == FilterType.Live) {
                                repository.poller.restart()
                            }
                            repository.bindSource()
                        }
                    }
                }
            }
            15 -> {
                // The envelope is passed to the activity's static upload hook, which receives the
                // activity explicitly.
                BaseActivity.onInitiateFileUploadService(owner as BaseActivity, it as EventEnvelope)
            }
            16 -> {
                val activity = owner as BaseGenericFormActivity
                val actionItemData = it as ActionItemData?
                val communicator = AppCommunicator.communicator
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property communicator has not been initialized"
                    )
                // The action item, which may be null, is resolved through the shared click-action
                // flow using the app tag from the communicator and the form activity as context.
                ClickActionHelper.handleClickAction(
                    communicator.getAppTag(),
                    actionItemData,
                    activity,
                    null,
                    null,
                    ClickActionFlowType.FLOW_TYPE_ACTION_ITEM_RESOLVER
                )
            }
            17 -> {
                val fragment = owner as HomeListGenericHeaderFragment
                val items = it as List<*>?
                if (items != null) {
                    // Only the first item of the list is used; an empty list gives null and leaves
                    // every header view as it was.
                    val item = items.firstOrNull() as RvItemData?
                    if (item != null) {
                        // A HeaderSnippetType1Data item is drawn as the collapsing header in the
                        // coordinator layout; any other item is drawn in the secondary header
                        // list.
                        if (item is HeaderSnippetType1Data) {
                            fragment.headerView?.visibility = View.VISIBLE
                            val coordinatorLayout = fragment.root
                            // Without the root coordinator layout the header view is made visible
                            // but is not set up.
                            if (coordinatorLayout != null) {
                                fragment.getHeaderHelper().setupHeader(
                                    coordinatorLayout,
                                    item,
                                    HpTextImageType2ClickListener(4, item, fragment)
                                )
                                // The offset listener drives the collapse and expand callbacks
                                // while the app bar scrolls, using the fragment's header
                                // configuration.
                                fragment.appBarLayout?.addOnOffsetChangedListener(
                                    fragment.getHeaderHelper().getOffsetChangedListener(
                                        HeaderCollapseListener(fragment),
                                        HeaderExpandListener(fragment),
                                        fragment.headerConfig
                                    )
                                )
                            }
                        } else {
                            fragment.homeBinding?.rvHeader?.visibility = View.VISIBLE
                            // The secondary adapter gets a single-item list holding only this
                            // first item.
                            fragment.getSecondaryAdapter().setData(listOf(item))
                        }
                    }
                } else {
                    // A null list hides both header forms and empties the secondary adapter.
                    fragment.homeBinding?.rvHeader?.visibility = View.GONE
                    fragment.headerView?.visibility = View.GONE
                    fragment.getSecondaryAdapter().setData(emptyList())
                }
            }
            18 -> {
                val sheet = owner as GenericFormBottomSheet
                val event = it as EventEnvelope
                // Envelope data of any other type gives null, so no listener call is made.
                val formData = event.data as? GenericFormBottomSheetData
                // Form data carrying API data is routed to handleActionData; other form data goes
                // to handleFormData, and a missing listener drops either call.
                if (formData?.apiData != null) {
                    sheet.listener?.handleActionData(formData)
                } else if (formData != null) {
                    sheet.listener?.handleFormData(formData)
                }
            }
            19 -> {
                val fragment = owner as ReferralScratchCardFragment
                val resource = it as Resource<*>
                // Each status is handled by what kind of request the view model last made: a first
                // load or a load of more items.
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // A success with null data changes nothing, not even the overlay or load
                        // state.
                        val items = resource.data as List<RvItemData>?
                        if (items != null) {
                            // Success sets overlay type 0 and marks paging as finished before the
                            // items are applied.
                            fragment.referralFragmentNitroOverlay.setOverlayType(0)
                            fragment.adapter?.let { adapter ->
                                RendererAdapter.updateLoadState(adapter, RendererAdapter.LoadState.FINISHED)
                            }
                            when (fragment.viewModel?.requestType) {
                                RequestType.LOAD_MORE -> {
                                    fragment.adapter?.let { adapter ->
                                        adapter.addItems(adapter.items.size, items)
                                    }
                                }
                                RequestType.INITIAL -> {
                                    // A first load replaces all adapter data.
                                    fragment.adapter?.setData(items)
                                    val stickyPosition = fragment.stickyPosition
                                    if (stickyPosition != null) {
                                        // Publishes the index of the first sticky snippet, for
                                        // example 1 for a header followed by a sticky item, or -1
                                        // when the list has none.
                                        stickyPosition.setValue(items.indexOfFirst { item -> item is StickySnippetType1Data })
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                    Resource.Status.ERROR -> {
                        when (fragment.viewModel?.requestType) {
                            // A failed page load only marks the paging footer as errored and keeps
                            // the items already shown.
                            RequestType.LOAD_MORE -> {
                                fragment.adapter?.let { adapter ->
                                    RendererAdapter.updateLoadState(adapter, RendererAdapter.LoadState.ERROR)
                                }
                            }
                            RequestType.INITIAL -> {
                                // A failed first load sets overlay type 1 on the current overlay
                                // item and sets it back on the overlay so the view picks up the
                                // change.
                                val overlay = fragment.referralFragmentNitroOverlay
                                val overlayData = overlay.item
                                if (overlayData != null) {
                                    overlayData.overlayType = 1
                                    overlayData.sizeType = overlayData.sizeType
                                }
                                overlay.setItem(overlayData)
                            }
                            else -> {}
                        }
                    }
                    Resource.Status.LOADING -> {
                        when (fragment.viewModel?.requestType) {
                            RequestType.LOAD_MORE -> {
                                // Loading more only marks paging as started and keeps the current
                                // items.
                                fragment.adapter?.let { adapter ->
                                    RendererAdapter.updateLoadState(adapter, RendererAdapter.LoadState.STARTED)
                                }
                            }
                            RequestType.INITIAL -> {
                                // A first load clears the list and sets overlay type 3 while data
                                // is fetched.
                                fragment.adapter?.clearItems()
                                fragment.referralFragmentNitroOverlay.setOverlayType(3)
                            }
                            else -> {}
                        }
                    }
                    else -> {}
                }
            }
            20 -> {
                val viewModel = owner as FileUploadViewModel
                val pair = it as Pair<*, *>
                // The value must be a pair of a message id and a file status; other shapes throw
                // on the casts.
                val messageId = pair.first as String
                val fileData = pair.second as ChatFileData
                val message = viewModel.getMessage(messageId)
                if (message != null) {
                    val files = message.files
                    if (files != null) {
                        // The file is matched by id within the message, and its status, progress
                        // and url are copied from the update.
                        val existing = files.firstOrNull { file -> file.id == fileData.id }
                        if (existing != null) {
                            existing.uploadStatus = fileData.uploadStatus
                            existing.progress = fileData.progress
                            existing.url = fileData.url
                        }
                    }
                }
                // The message is refreshed and the interaction notified even when no message or
                // file matched.
                viewModel.refreshMessage(messageId)
                viewModel.interaction.onDataUpdated()
                // The next queued upload starts only once this file is no longer in the UPLOADING
                // state, so uploads run one after another.
                if (fileData.uploadStatus != FileUploadStatus.UPLOADING) {
                    viewModel.uploadNext()
                }
            }
            21 -> {
                val viewHolder = owner as SeeAllViewHolder
                val isExpanded = it as Boolean
                // The transition is begun before the visibility change so that the change is
                // animated inside the holder's root.
                TransitionManager.beginDelayedTransition(viewHolder.root, viewHolder.transition)
                // See-all is shown only while the section is collapsed and hidden once it is
                // expanded.
                viewHolder.seeAllTV.visibility = if (!isExpanded) View.VISIBLE else View.GONE
            }
            22 -> {
                // Bank data is passed to the activity's static handler with the activity given
                // explicitly.
                BankOptionsActivity.onBankObjectResponse(owner as BankOptionsActivity, it as BankObjectWrapper)
            }
            23 -> {
                // Sign-up view data is passed to the activity's static handler.
                CreditLineWalletSignUpActivity.onSignUpDataFetch(
                    owner as CreditLineWalletSignUpActivity,
                    it as CreditLineSignUpViewData
                )
            }
            24 -> {
                // The warning banner is passed to the activity's static update hook.
                PaymentOptionsActivity.onWarningBannerUpdate(owner as PaymentOptionsActivity, it as WarningBanner)
            }
            25 -> {
                // The CTA string is passed to the fragment's static callback.
                MultipleEligibleFragment.onCtaCallBack(owner as MultipleEligibleFragment, it as String)
            }
            26 -> {
                // The boolean is passed to the fragment's static callback.
                NoneEligibleFragment.onCtaCallBack(owner as NoneEligibleFragment, it as Boolean)
            }
            else -> {
                // Every index with no case of its own lands here, so the owner must be a
                // TopUpWalletActivity.
                TopUpWalletActivity.handleBottomPaymentsData(owner as TopUpWalletActivity, it as Boolean)
            }
        }
    }

    /**
     * Fills the order summary screen section by section: redirection tags, delivery or refund
     * status, refund details, rating and price details, then four fragment-side binders. Each
     * section's container is shown only when its data is non-null, and a null section returns
     * early from its block, so views left over from a previous emission are hidden rather than
     * rebound. Views that are rebuilt are removed first, so repeated emissions do not add
     * duplicates. Colors passed to Color.parseColor throw IllegalArgumentException when the string
     * cannot be parsed.
     */
    private fun bindOrderDetailsSummary(it: Any?) {
        val fragment = owner as HPOrderDetailsSummaryFragment
        val info = it as HPOrderDetailsInteractor.OrderDetailsSummaryInfo

        // Redirection tags
        val tagInfo = info.redirectionTagInfo
        fragment.binding.redirectionTagsContainer.visibility = ViewUtils2.toVisibility(tagInfo != null)
        if (tagInfo != null) {
            // Old tag views are removed before inflating, so each emission shows only its own
            // blocks; a null block list adds none.
            fragment.binding.redirectionTagsContainer.removeAllViews()
            for (block in tagInfo.blocks ?: ArrayList()) {
                // Passing true attaches each inflated tag to the container right away.
                val tagBinding = LayoutOrderDetailsRedirectionTagBinding.inflate(
                    fragment.layoutInflater,
                    fragment.binding.redirectionTagsContainer,
                    true
                )
                // Eight equal values give all four corners the same 20 dp radius in x and y; a
                // missing fill or border color falls back to fixed defaults, with a 1 px-width
                // stroke argument.
                ViewUtils2.setRoundedBackground(
                    tagBinding.container,
                    Color.parseColor(block.color ?: "#FEFCF9"),
                    floatArrayOf(
                        DimensionUtils.dpToPx(20.0f), DimensionUtils.dpToPx(20.0f),
                        DimensionUtils.dpToPx(20.0f), DimensionUtils.dpToPx(20.0f),
                        DimensionUtils.dpToPx(20.0f), DimensionUtils.dpToPx(20.0f),
                        DimensionUtils.dpToPx(20.0f), DimensionUtils.dpToPx(20.0f)
                    ),
                    Color.parseColor(block.borderColor ?: "#F9D0A9"),
                    1
                )
                HPIconTextView.applyFields(tagBinding.orderDetailsRedirectionTagImageHitv, leftImageUrl = block.icon)
                tagBinding.orderDetailsRedirectionTagTitleHitv.setData(text = block.title)
                HPIconTextView.applyFields(
                    tagBinding.orderDetailsRedirectionTagSubtitleHitv,
                    text = block.subtitle,
                    visible = !block.subtitle.isNullOrBlank()
                )
                // The tap listener carries the block so that the tapped tag's own data is used.
                tagBinding.container.setOnClickListener(SwitchClickListener(19, fragment, block))
            }
        }

        // Delivery or refund status
        val statusInfo = info.deliveryStatusInfo
        fragment.binding.orderStatusLayout.orderStatusRoot.visibility = ViewUtils2.toVisibility(statusInfo != null)
        if (statusInfo != null) {
            // Only an explicit true selects the refund layout; null or false selects the delivery
            // layout.
            if (statusInfo.isRefund == true) {
                val statusBinding = fragment.binding.orderStatusLayout
                // The refund layout shows its own container and hides both the delivery info and
                // the OTP card.
                statusBinding.refundOrderStatusContainer.visibility = ViewUtils2.toVisibility(true)
                statusBinding.deliveryInfoContainer.visibility = ViewUtils2.toVisibility(false)
                statusBinding.otpCard.visibility = ViewUtils2.toVisibility(false)
                HPIconTextView.applyFields(
                    statusBinding.refundOrderStatusTitleHitv,
                    text = statusInfo.title,
                    isHtml = true,
                    visible = !statusInfo.title.isNullOrBlank()
                )
                HPIconTextView.applyFields(
                    statusBinding.refundOrderStatusSubtitleHitv,
                    text = statusInfo.subtitle,
                    isHtml = true,
                    visible = !statusInfo.subtitle.isNullOrBlank()
                )
                val refundImage = statusBinding.refundOrderStatusImageHpmv
                HPMediaView.loadImage(refundImage, statusInfo.imageUrl)
                // The image view is hidden when the URL is blank, after the load call is made with
                // that URL.
                UikitViewUtils2.setVisible(refundImage, !statusInfo.imageUrl.isNullOrBlank())
            } else {
                val statusBinding = fragment.binding.orderStatusLayout
                statusBinding.refundOrderStatusContainer.visibility = ViewUtils2.toVisibility(false)
                val deliveryInfo = statusInfo.statusInfo
                // The delivery container is shown only when the status carries delivery info; the
                // refund container is always hidden here.
                statusBinding.deliveryInfoContainer.visibility = ViewUtils2.toVisibility(deliveryInfo != null)
                val orderStatusMedia = statusBinding.orderStatusHpmv
                HPMediaView.loadImage(orderStatusMedia, deliveryInfo?.statusTag?.imageUrl)
                UikitViewUtils2.setVisible(orderStatusMedia, !deliveryInfo?.statusTag?.imageUrl.isNullOrBlank())

                val statusTag = deliveryInfo?.statusTag
                val statusTagHitv = statusBinding.orderStatusTagHitv
                HPIconTextView.applyFields(
                    statusTagHitv,
                    text = statusTag?.text,
                    textColor = statusTag?.textColor,
                    visible = !statusTag?.text.isNullOrBlank()
                )
                // The tag background is replaced only when a color string is present and parses;
                // otherwise the view keeps its previous background.
                if (statusTag != null) {
                    val tagColor = statusTag.bgColor
                    if (tagColor != null) {
                        val color = DimensionUtils.parseColor(tagColor)
                        if (color != null) {
                            ViewUtils2.setRoundedBackground(
                                statusTagHitv,
                                color.toInt(),
                                DimensionUtils.dpToPx(100.0f),
                                null,
                                null
                            )
                        }
                    }
                }

                HPIconTextView.applyFields(
                    statusBinding.deliveryInfoHeaderHitv,
                    text = deliveryInfo?.header,
                    visible = !deliveryInfo?.header.isNullOrBlank()
                )
                HPIconTextView.applyFields(
                    statusBinding.deliveryInfoSubHeaderHitv,
                    text = deliveryInfo?.subHeader,
                    visible = !deliveryInfo?.subHeader.isNullOrBlank()
                )

                val neftDetailHitv = statusBinding.neftDetailHitv
                HPIconTextView.applyFields(
                    neftDetailHitv,
                    text = deliveryInfo?.neftItemDetail?.text,
                    rightImageUrl = deliveryInfo?.neftItemDetail?.iconUrl,
                    visible = !deliveryInfo?.neftItemDetail?.text.isNullOrBlank()
                )
                // The listener receives the delivery info, which may be null.
                neftDetailHitv.setOnClickListener(DispatchClickListener(15, deliveryInfo, fragment))
                // This overload takes the additional info itself, so visibility follows that
                // value.
                statusBinding.additionalInfoView.visibility = ViewUtils2.toVisibility(deliveryInfo?.additionalInfo)

                val deliveryCtaHitv = statusBinding.deliveryCtaHitv
                HPIconTextView.applyFields(
                    deliveryCtaHitv,
                    text = deliveryInfo?.cta?.text,
                    textColor = deliveryInfo?.cta?.textColor,
                    leftImageUrl = deliveryInfo?.cta?.imageUrl,
                    visible = !deliveryInfo?.cta?.text.isNullOrBlank()
                )
                // The CTA listener is set even when the CTA is hidden for blank text.
                deliveryCtaHitv.setOnClickListener(ActionClickListener2(14, fragment, deliveryInfo))

                val deliveryImage = statusBinding.deliveryImage
                // Glide is tied to the context here and loads whatever URL is given, including
                // null; visibility is decided by the blank check after it.
                Glide.with(fragment.requireContext()).load(deliveryInfo?.imageUrl).into(deliveryImage)
                deliveryImage.visibility = ViewUtils2.toVisibility(!deliveryInfo?.imageUrl.isNullOrBlank())
                // Tapping the image passes the delivery info along with the fragment.
                deliveryImage.setOnClickListener(SwitchClickListener(21, fragment, deliveryInfo))

                val otpTag = deliveryInfo?.otpTag
                val otpText = otpTag?.text
                HPIconTextView.applyFields(
                    statusBinding.otpHitv,
                    text = otpText,
                    textColor = otpTag?.textColor,
                    leftImageUrl = otpTag?.imageUrl,
                    visible = !otpText.isNullOrBlank()
                )
                val otpCard = statusBinding.otpCard
                // The OTP card shows only with non-blank OTP text, matching the label's own
                // visibility.
                otpCard.visibility = ViewUtils2.toVisibility(!otpText.isNullOrBlank())
                val otpColor = DimensionUtils.parseColor(otpTag?.bgColor)
                // A color that is missing or does not parse leaves the card's current background
                // color in place.
                if (otpColor != null) {
                    otpCard.setCardBackgroundColor(otpColor.toInt())
                }
            }
        }

        // Refund details
        val refundInfo = info.refundInfo
        val refundBinding = fragment.binding
        // The refund block shows only when refund info exists, independently of the refund layout
        // chosen above.
        refundBinding.refundContainer.visibility = ViewUtils2.toVisibility(refundInfo != null)
        if (refundInfo != null) {
            refundBinding.refundTitle.setText(refundInfo.title?.text)
            val refundActionHitv = refundBinding.refundActionHitv
            refundActionHitv.setText(refundInfo.actionCta?.text)
            // Visibility depends on the action deeplink, while the click target comes from the
            // separate refund V2 info.
            refundActionHitv.visibility = ViewUtils2.toVisibility(!refundInfo.actionDeeplink.isNullOrBlank())
            // When refund V2 info is null the listener is set to null, which clears any earlier
            // listener.
            refundActionHitv.setOnClickListener(info.refundV2Info?.let { ActionClickListener2(13, fragment, it) })
            val instancesContainer = refundBinding.refundInstancesContainer
            // Pending Glide loads into the old mode images are cleared before those views are
            // removed, so a slow load does not target a detached view.
            for (i in 0 until instancesContainer.childCount) {
                Glide.with(fragment).clear(instancesContainer.getChildAt(i).findViewById<View>(R.id.modeImage))
            }
            instancesContainer.removeAllViews()
            // One row is inflated per mode of every instance; an instance with null or empty modes
            // adds no rows and its title is not shown.
            refundInfo.instances?.forEachIndexed { _, instance ->
                instance.modes?.forEachIndexed { index, mode ->
                    val itemBinding = LayoutItemRefundDetailsBinding.inflate(
                        fragment.layoutInflater,
                        instancesContainer,
                        true
                    )
                    // The instance title is shown only above its first mode.
                    itemBinding.instanceTitle.visibility = ViewUtils2.toVisibility(index == 0)
                    itemBinding.instanceTitle.setText(instance.title)
                    // For an instance with modes a and b, row a shows the title and no divider,
                    // and row b shows a divider and no title.
                    itemBinding.divider.visibility = ViewUtils2.toVisibility(index != 0)
                    // A blank image URL skips the load, so that row's image keeps no picture and
                    // no placeholder.
                    if (!mode.imageUrl.isNullOrBlank()) {
                        // A blank mode image URL skips the load entirely. Using the fragment ties
                        // the Glide request to the fragment's lifecycle.
                        Glide.with(fragment)
                            .load(mode.imageUrl)
                            .placeholder(R.drawable.ic_image_placeholder)
                            .into(itemBinding.modeImage)
                    }
                    val modeTag = itemBinding.modeTag
                    // The same color is used for the fill and the border, so the 4 dp rounded tag
                    // has no visible outline.
                    ViewUtils2.setRoundedBackground(
                        modeTag,
                        Color.parseColor(mode.tag?.bgColor ?: "#F2F4F7"),
                        floatArrayOf(
                            DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f),
                            DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f),
                            DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f),
                            DimensionUtils.dpToPx(4.0f), DimensionUtils.dpToPx(4.0f)
                        ),
                        Color.parseColor(mode.tag?.bgColor ?: "#F2F4F7"),
                        1
                    )
                    modeTag.text = mode.tag?.text
                    // A missing tag text color falls back to a fixed grey-toned default.
                    modeTag.setTextColor(Color.parseColor(mode.tag?.textColor ?: "#596378"))
                    HPIconTextView.applyFields(
                        itemBinding.modeTitleHitv,
                        text = mode.title,
                        rightDrawableRes = R.drawable.ic_right_arrow_search,
                        isHtml = true
                    )
                    HPIconTextView.applyFields(itemBinding.dateHitv, text = mode.date, isHtml = true)
                    // Each row's listener carries its own mode, so a tap opens data for that row.
                    itemBinding.modeContainer.setOnClickListener(SwitchClickListener(20, fragment, mode))
                }
            }
            val nudge = refundInfo.nudge
            val nudgeHitv = refundBinding.refundNudgeHitv
            HPIconTextView.applyFields(
                nudgeHitv,
                text = nudge?.text,
                leftImageUrl = nudge?.imageUrl,
                isHtml = true,
                visible = !nudge?.text.isNullOrEmpty()
            )
            // The nudge background is set only when a color string is present.
            nudge?.bgColor?.let { color ->
                nudgeHitv.setBackgroundColor(Color.parseColor(color))
            }
        }

        // Rating
        val ratingInfo = info.ratingInfo
        val ratingBinding = fragment.binding
        ratingBinding.ratingContainer.visibility = ViewUtils2.toVisibility(ratingInfo != null)
        if (ratingInfo != null) {
            val title = ratingInfo.title
            // The title view stays visible even when its text is null.
            HPIconTextView.applyFields(ratingBinding.ratingTitleHitv, text = title?.text, leftImageUrl = title?.icon)
            val date = ratingInfo.date
            HPIconTextView.applyFields(ratingBinding.ratingDateHitv, text = date?.text, visible = !date?.text.isNullOrBlank())
            val feedback = ratingInfo.feedback
            HPIconTextView.applyFields(
                ratingBinding.ratingFeedbackHitv,
                text = feedback?.text,
                visible = !feedback?.text.isNullOrBlank()
            )
            val ratingView = ratingBinding.ratingView
            // Entries that are not HPRatingViewInfo are dropped; null summary ratings pass null
            // through.
            ratingView.setRatingInfoList(ratingInfo.summaryRatings?.filterIsInstance<HPRatingView.HPRatingViewInfo>())
            ratingView.setOnRatingClick(OrderRatingClickListener(fragment))
            // Rating is enabled only for an explicit true, so null disables it.
            ratingView.setRatingEnabled(ratingInfo.isRatingEnabled == true)
            // Clicks do not redraw the rating by themselves, and first-tap rating is off, so the
            // shown value changes only through updateRating or the click listener's own handling.
            ratingView.setUpdateRatingUIOnClickEnabled(false)
            ratingView.setRatingOnFirstTap = false
            // The stored rating is applied last, after the listener and flags are in place.
            ratingView.updateRating(ratingInfo.rating)
        }

        // Price details
        val priceInfo = info.priceDetailsInfo
        val priceBinding = fragment.binding
        priceBinding.priceDetailsContainer.visibility = ViewUtils2.toVisibility(priceInfo != null)
        if (priceInfo != null) {
            priceBinding.priceDetailsHitv.setData(text = priceInfo.title?.text)
            val priceDetailsRv = priceBinding.priceDetailsRv
            // The adapter and a vertical linear layout manager are set again on every emission
            // that has price info.
            priceDetailsRv.adapter = fragment.widgetAdapter
            priceDetailsRv.layoutManager = LinearLayoutManager(fragment.requireContext())
            // Each pricing detail is wrapped in one item widget, in the order given; null details
            // give an empty list that clears earlier rows.
            val items = ArrayList<HPPaymentDetailsPopup.HpPaymentDetailsItemWidgetType>()
            val pricingDetails = priceInfo.pricingDetails
            if (pricingDetails != null) {
                for (details in pricingDetails) {
                    items.add(HPPaymentDetailsPopup.HpPaymentDetailsItemWidgetType(details))
                }
            }
            // Items are handed over only after the list is complete, in a single call.
            fragment.widgetAdapter.setItems(items)
            val totalLabel = priceInfo.totalLabel
            HPIconTextView.applyFields(
                priceBinding.totalLabelHitv,
                text = totalLabel?.text,
                visible = !totalLabel?.text.isNullOrBlank()
            )
            val totalValue = priceInfo.totalValue
            HPIconTextView.applyFields(
                priceBinding.totalValueHitv,
                text = totalValue?.text,
                visible = !totalValue?.text.isNullOrBlank()
            )
        }

        // These four binders run on every emission, whatever the sections above contained, and
        // receive their parts of the info even when null.
        fragment.bindOrderInfo(info.orderInfo)
        fragment.bindInvoiceCta(info.invoiceCta)
        fragment.bindReorder(info.reorder)
        fragment.bindTotalValueSaved(info.totalValueSaved)
    }
}
