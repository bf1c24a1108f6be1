/*
 * Routes click actions raised by the commons kit's screens. registerActionTypes maps each
 * action-type string to the class its data is parsed into. handleClickAction then picks a branch
 * by the runtime class of that data, opening the matching bottom sheet or activity with the app's
 * commons tag attached. Web-view links are told apart from other URL actions by their type string.
 * Dismissals close the host only when it is a BaseAppCompactActivity. Deep links, API calls,
 * downloads and sent-back results go to the base handler.
 */
package com.application.services.partner.zcommonskit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.zomato.android.zcommons.clickAction.BaseCommonsClickActionHandler
import com.zomato.android.zcommons.clickAction.ClickActionFlowType
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationData
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheetData
import com.zomato.android.zcommons.genericlisting.view.GenericListingActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.tabbed.home.base.BaseAppCompactActivity
import com.zomato.android.zcommons.webview.ui.ZPLWebViewActivity
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.data.ZStoriesCollectionData
import com.zomato.ui.atomiclib.data.action.ActionCallback
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.lib.data.action.DismissActionData
import com.zomato.ui.lib.data.action.DownloadFileAndShareActionData
import com.zomato.ui.lib.data.action.ListingActionData
import com.zomato.ui.lib.data.action.UrlActionData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import java.io.Serializable

/**
 * The app's handler of the click actions its commons screens raise (registered under the app's tag): each action
 * that opens a commons screen opens it under the app's tag; a deep link and an API call go the base's way; a
 * dismissal closes the commons page it came from.
 */
object CommonsClickActionHandler : BaseCommonsClickActionHandler() {

    /** The data class each commons action type carries, registered at the app's start (ZCommonsCommunicator). */
    fun registerActionTypes() {
        // "dismiss_page" and "send_back_result" carry a plain ActionItemData, which matches none
        // of the handler's class branches, so they are handled by their type string.
        ActionItemData.ACTION_TYPES.putAll(
            mapOf(
                "deeplink" to UrlActionData::class.java,
                "open_webview" to UrlActionData::class.java,
                "api_call_on_tap" to ApiCallActionData::class.java,
                "open_generic_bottom_sheet" to GenericBottomSheetData::class.java,
                "open_generic_form_bottom_sheet" to GenericFormBottomSheetData::class.java,
                "open_generic_listing" to ListingActionData::class.java,
                "open_scratch_card" to DetailedScratchCardActivityV2.InitModel::class.java,
                "open_full_page_animation" to FullPageAnimationData::class.java,
                "open_stories" to ZStoriesCollectionData::class.java,
                "dismiss" to DismissActionData::class.java,
                "dismiss_page" to ActionItemData::class.java,
                "send_back_result" to ActionItemData::class.java,
                "download_and_share" to DownloadFileAndShareActionData::class.java,
            )
        )
    }

    /**
     * This is the same string ZCommonsCommunicator reports as its network tag. Every screen opened
     * here receives it in that screen's own way.
     */
    override fun getCommonsKitTag(): String = ZCommonsCommunicator.getAppTag()

    override fun handleClickAction(
        action: ActionItemData?,
        activity: Activity?,
        callback: ActionCallback?,
        flowType: ClickActionFlowType?
    ) {
        // A null, finishing or destroyed activity stops the action here, so nothing is shown over
        // a page that is going away; the base handler is not called either.
        val host = activity?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return
        val tag = getCommonsKitTag()
        // Branches are checked in order. Data that matches no class branch falls through to the
        // type-string check, so it reaches the base handler unless its type is a dismissal.
        when (val data = action?.actionData) {
            is GenericBottomSheetData -> (host as? FragmentActivity)?.let {
                // Sheets need a FragmentActivity's fragment manager; from any other activity the
                // action is dropped without notice.
                BaseGenericBottomSheet.newInstance(data, tag).show(it.supportFragmentManager, "GenericBottomSheetV2")
            }
            is GenericFormBottomSheetData -> (host as? FragmentActivity)?.let {
                GenericFormBottomSheet().apply {
                    arguments = Bundle().apply {
                        // The form sheet reads its model and tag from its arguments bundle, under
                        // keys defined by GenericFormBottomSheet.
                        putSerializable(GenericFormBottomSheet.INIT_MODEL, data)
                        putString(GenericFormBottomSheet.KEY_COMMONS_TAG, tag)
                    }
                }.show(it.supportFragmentManager, "GenericFormBottomSheet")
            }
            is ListingActionData -> GenericListingActivity.start(
                host, data.apiCallData?.url, data.apiCallData?.queryParams, data.headerData,
                data.apiCallData?.postBody, null, tag, data.isV18
            )
            is DetailedScratchCardActivityV2.InitModel -> open(host, DetailedScratchCardActivityV2::class.java, "init_model", data)
            is FullPageAnimationData -> open(host, FullPageAnimationActivity::class.java, "init_model", data)
            is ZStoriesCollectionData -> open(host, ZStoriesActivity::class.java, "zstory_type_3_data", data)
            is UrlActionData -> if (action.actionType == "open_webview") {
                // A web view opens only for type "open_webview", with the URL passed under the
                // extra "url". A "deeplink" carries the same data class and goes to the base
                // handler instead.
                host.startActivity(Intent(host, ZPLWebViewActivity::class.java).putExtra("url", data.url).putExtra("KeyCommonsTag", tag))
            } else {
                super.handleClickAction(action, host, callback, flowType)
            }
            else -> when (action?.actionType) {
                "dismiss", "dismiss_page" -> if (host is BaseAppCompactActivity) host.finish()
                else -> super.handleClickAction(action, host, callback, flowType)
            }
        }
    }

    private fun open(host: Activity, page: Class<out Activity>, key: String, data: Serializable) {
        // The activity gets its data as a Serializable extra under the key its page expects, plus
        // the commons tag. For example, stories use "zstory_type_3_data", while scratch cards and
        // animations use "init_model".
        host.startActivity(Intent(host, page).putExtra(key, data).putExtra("KeyCommonsTag", getCommonsKitTag()))
    }
}
