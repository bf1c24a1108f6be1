package com.zomato.ui.atomiclib.init.providers

import android.app.Activity
import android.content.Context
import com.google.gson.Gson
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * The bridge the host app hands the UI kit (AtomicInitHolder.provider): its tracker, its Gson and
 * its error log.
 */
interface AnalyticsProvider {
    fun getTracker(): TrackingProvider?

    /** The tracker under the name the payment kit and snippet views ask for it by. */
    fun getTrackingProvider(): TrackingProvider? = getTracker()

    fun getGson(): Gson

    fun logException(e: Throwable?)

    /** A card's media carousel was swiped (source: the card's line of business), sent to the tracker as a "swipe" event. */
    fun logSwipeEvent(source: String) {
        getTracker()?.trackEvent(null, "swipe", mapOf("source" to source))
    }

    /** Told before a card sends its impression events; the host may count them. */
    fun onTrackImpression() {}

    /** Told when a server sheet is shown; the host may count it. */
    fun onBottomSheetShown() {}

    /** A named event with its values (an error's message and code...), sent to the tracker. */
    fun logEvent(eventName: String, values: List<String>?) {
        getTracker()?.trackEvent(null, eventName, mapOf("values" to values))
    }

    /** Opens a deeplink a snippet hands the kit; the host decides how (none by default). */
    fun openDeeplink(context: Context, deeplink: String?) {}

    /** Told when a story's right icon is tapped on [activity]; the host decides what follows (nothing by default). */
    fun onStoryRightIconClick(activity: Activity) {}

    /** A server sheet's snippets as list items; snippets whose type the parser did not know are left out. */
    fun getSnippets(sheetData: GenericBottomSheetData?): List<RecyclerItemData>? =
        sheetData?.items?.mapNotNull { it.snippetData as? RecyclerItemData }

    /** A form sheet's server snippets [items] as list items; snippets whose type the parser did not know are left out. */
    fun provideSnippetList(items: List<*>?): List<RecyclerItemData>? =
        items?.mapNotNull { (it as? SnippetResponseData)?.snippetData as? RecyclerItemData }

    /** Told of every form page a form screen receives (none by default). */
    fun getFormDataHandler(): FormDataHandler? = null

    /** The list items a form shows for a form item it can't render (none by default). */
    fun getDefaultSnippetList(): List<RecyclerItemData>? = null
}

/** The host's hook on the form pages the kit's form screens receive: the page (and its extras). */
interface FormDataHandler {
    fun onFormDataReceived(formData: Any?, extras: Any?)
}
