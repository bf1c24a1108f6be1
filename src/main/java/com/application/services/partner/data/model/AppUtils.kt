/*
 * Collects stateless helpers for the partner app: fragment navigation through a ViewHost, fixed
 * lookup tables that map small integer codes to event names, JSON keys, suffixes and single-letter
 * level codes, and many small functions that append nullable values to a StringBuilder. The
 * functions share nothing except a builder the caller passes in, which the append helpers change
 * in place. The lookup tables treat unknown input differently: some return the text "null" and
 * others throw, so callers must keep codes within each table's range.
 */
package com.application.services.partner.data.model

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.LayoutConfigData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zomato.chatsdk.init.ChatSdkInitializer
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import java.util.Collections

object AppUtils {
    fun navigateToFragment(
        activity: ViewHost,
        fragment: Fragment,
        containerViewId: Int? = null,
        lifeCycleState: Int? = null
    ) {
        // Tags the transaction with the fragment's simple class name, so two instances of the same
        // class get the same tag; containerViewId and lifeCycleState are passed through as given,
        // nulls included.
        activity.navigate(fragment, containerViewId, lifeCycleState, fragment.javaClass.simpleName)
    }

    /** Pushes [fragment] over [source] in its host activity, sliding in with [enterAnim] and out with [exitAnim]. */
    fun navigateToFragment(source: Fragment, fragment: Fragment, enterAnim: Int, exitAnim: Int) {
        (source.activity as? ViewHost)?.navigateToFragment(fragment, enterAnim, exitAnim)
    }
    /**
     * Maps event type codes 1 to 7 to upper-case names, and any other code to the four-letter text
     * "null" rather than a Kotlin null. getEventKey uses the same numbering: 4 gives
     * INBOX_MESSAGES here and inboxMessages there.
     */
    fun getEventName(type: Int): String {
        return when (type) {
           1 -> "EVENTS"
            2 -> "PROFILE_EVENTS"
            3 -> "USER_PROFILES"
            4 -> "INBOX_MESSAGES"
            5 -> "PUSH_NOTIFICATIONS"
            6 -> "UNINSTALL_TS"
            7-> "PUSH_NOTIFICATION_VIEWED"
            else -> "null"
        }
    }
    /**
     * Returns the single-letter code for levels 1 to 4 (1 gives L, 4 gives H) and the text "null"
     * otherwise; parseLevelCode reverses this mapping.
     */
    fun getLevelCode(level: Int): String {
        return when (level) {
            1 -> "L"
            2 -> "M"
            3 -> "Q"
            4 -> "H"
            else -> "null"
        }

    }

    /**
     * Reverses getLevelCode with case-sensitive matches: "Q" gives 3, while "q" or an empty string
     * reaches the IllegalArgumentException. A null name throws NullPointerException before any
     * comparison is made.
     */
    fun parseLevelCode(name: String?): Int {
        if (name == null) {
            throw NullPointerException("Name is null")
        }
        if (name == "L") {
            return 1
        }
        if (name == "M") {
            return 2
        }
        if (name == "Q") {
            return 3
        }
        if (name == "H") {
            return 4
        }
        throw IllegalArgumentException("No enum constant com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.$name")
    }

    /**
     * Reorders the 1 to 4 level numbering by swapping neighbours in pairs: 1 gives 1, 2 gives 0, 3
     * gives 3 and 4 gives 2. Any other value throws NullPointerException.
     */
    fun toIndex(level: Int): Int {
        when (level) {
            1 -> return 1
            2 -> return 0
            3 -> return 3
            4 -> return 2
        }
        throw NullPointerException()
    }

    /**
     * Returns the key suffix for ids 1 to 6. Unlike getEventName, an unknown id throws
     * NullPointerException instead of returning text.
     */
    fun getSuffix(jsonKeyId: Int): String{
        return when (jsonKeyId) {
            1 -> "_as"
            2 -> "_astui"
            3 -> "_astfd"
            4 -> "_asti"
            5 -> "_fs"
            6 -> "_bs"
            else -> throw NullPointerException()

        }
    }

    /**
     * Gives camel-case keys for the same codes 1 to 7 as getEventName, but throws
     * NullPointerException for any other code.
     */
    fun getEventKey(type: Int): String {
        return when (type) {
            1 -> "events"
            2 -> "profileEvents"
            3 -> "userProfiles"
            4 -> "inboxMessages"
            5 -> "pushNotifications"
            6 -> "uninstallTimestamp"
            7 -> "notificationViewed"
            else -> throw NullPointerException()
        }
    }


    /**
     * Adds offset to the data's hashCode and multiplies by i, with Int overflow wrapping silently;
     * offset 3, hash 10 and i 31 give 403.
     */
    fun computeHash(layoutConfigData: LayoutConfigData, offset: Int, i: Int): Int {
        return (offset + layoutConfigData.hashCode()) * i
    }

    /**
     * Kotlin's nullable toString turns a null input into the text "null", so null with i 2 returns
     * 6, the same as any four-character string.
     */
    fun getLengthOffset(charSequence: String?, i: Int): Int {
        return i + charSequence.toString().length
    }

    fun getDisplayMetrics(context: Context, status: String): DisplayMetrics {
        return context.resources.displayMetrics
    }

    fun inflateView(
        parent: ViewGroup,
        name: String,
        layoutResId: Int,
        root: ViewGroup?,
        attachToRoot: Boolean
    ): View {
        // Inflates with the parent's context. When attachToRoot is true, LayoutInflater returns
        // root rather than the inflated layout.
        return LayoutInflater.from(parent.context).inflate(layoutResId, root, attachToRoot)
    }

    fun getStringResource(layoutResId: Int, deepLink: String = ""): String {
        // Resolves the string through ChatSdkInitializer.requireContext() instead of a context
        // from the caller.
        return ChatSdkInitializer.requireContext().resources.getString(layoutResId)
    }

    /**
     * Capacity only presizes the builder. A null text is appended as "null", then the integer:
     * "size" and 14 give "size14".
     */
    fun buildString(capacity: Int, text: String?, default_menu_body_text_size: Int): String {
        return StringBuilder(capacity).append(text).append(default_menu_body_text_size).toString()
    }



    fun concatStrings(
        first: String?,
        item: String?, third: String?, fourth: String?
    ):String {
        // String? concatenation turns each null part into "null", so ("a", null, "b", "c") gives
        // "anullbc".
        return first + item + third + fourth
    }


    /**
     * The additions stay in the caller's builder, and the return value is the builder's whole
     * text, not just the new part.
     */
    fun appendColor(
        ghostSearchViewUtil: StringBuilder,
        colorData: ColorData?,
        y: String?): String
    {
        ghostSearchViewUtil.append(colorData)
        ghostSearchViewUtil.append(y)
        return ghostSearchViewUtil.toString()
    }

    /**
     * Follows the same pattern as appendColor for an action item: the builder is changed and its
     * full content returned.
     */
    fun appendAction(
        ghostSearchViewUtil: StringBuilder,
        actionItemData: ActionItemData?,
        i: String?): String
    {
        ghostSearchViewUtil.append(actionItemData)
        ghostSearchViewUtil.append(i)
        return ghostSearchViewUtil.toString()
    }

    /**
     * A null backgroundColor appends "null" before the separator; a builder holding "x=" with 5
     * and ',' returns "x=5,".
     */
    fun appendInteger(
        i: StringBuilder,
        backgroundColor: Int?,
        separator: Char
    ):String {
        i.append(backgroundColor)
        i.append(separator)
       return i.toString()
    }

    fun buildColorString(
        valueOf: String,
        borderColor: ColorData?,
        column: String?,
        backgroundColor: ColorData?,
        row: String?
    ): StringBuilder
    {
        // Starts a new builder from valueOf and chains the four parts in order, each null becoming
        // "null". The builder itself is returned, so callers can keep appending.
        return StringBuilder(valueOf).append(borderColor).append(column).append(backgroundColor).append(row)
    }

    fun buildTextString(
        valueOf: String,
        titleData: ImageData2?,
        column: String?,
        subtitle1Data: TextData2?,
        row: String?
    ):StringBuilder
    {
        return StringBuilder(valueOf).append(titleData).append(column).append(subtitle1Data).append(row)
    }


    fun buildTextColorString(
        valueOf: String,
        titleData: TextData2?,
        column: String?,
        color: ColorData?,
        row: String?
    ): StringBuilder{
        // Chains parts the same way as buildColorString, using a text title and a color.
        return StringBuilder(valueOf).append(titleData).append(column).append(color).append(row)
    }

    /**
     * Copies data into a new HashMap before wrapping it, so later changes to data don't show
     * through, and any write to the result throws UnsupportedOperationException.
     */
    fun <K,V> unmodifiableCopy(
       data: HashMap<K,V>,
    ):Map<K,V>{
        return Collections.unmodifiableMap(
            HashMap(
                data
            )
        )
    }

    fun getActivityMetrics(requireActivity: FragmentActivity, displaymetrics: DisplayMetrics) {
        // Fills the caller's displaymetrics in place from the window's default display and returns
        // nothing.
        requireActivity.windowManager.defaultDisplay.getMetrics(displaymetrics)
    }

    /**
     * Unlike the earlier append helpers, the four-part appenders from here on return nothing, so
     * the caller reads the builder afterwards; null values append as "null".
     */
    fun appendColorBoolean(
        builder: StringBuilder,
        boxBackgroundColor: ColorData?,
        nullTag: String?,
        deselectGrayscale: Boolean?,
        suffix: String?
    ) {
        builder.append(boxBackgroundColor)
        builder.append(nullTag)
        builder.append(deselectGrayscale)
        builder.append(suffix)
    }


    fun  appendActionList(
        builder: StringBuilder,
        cornerRadius: ActionItemData?,
        nullTag: String?,
        ytAgentCallBottomSheetViewHolder: List<*>?,
        suffix: String?
    ){
        builder.append(cornerRadius)
        builder.append(nullTag)
        // A list is appended through its toString, for example "[a, b]".
        builder.append(ytAgentCallBottomSheetViewHolder)
        builder.append(suffix)
    }

    fun appendImagePair(
        builder: StringBuilder,
        second: ImageData2?,
        separator: String?,
        second1: ImageData2?,
        suffix: String?
    ) {
        builder.append(second)
        builder.append(separator)
        builder.append(second1)
        builder.append(suffix)
    }

    fun appendBooleanPair(
        builder: StringBuilder,
        isAdjustBox: Boolean?,
        nullTag: String?,
        mAdjustBox: Boolean?,
        suffix: String?
    ) {
        builder.append(isAdjustBox)
        builder.append(nullTag)
        builder.append(mAdjustBox)
        builder.append(suffix)
    }

    fun appendIntegerStrings(
        builder: StringBuilder,
        budgetLeftState: Int?,
        msgEnd: String?,
        msgEnd1: String?,
        msgEnd2: String?
    ) {
        builder.append(budgetLeftState)
        builder.append(msgEnd)
        builder.append(msgEnd1)
        builder.append(msgEnd2)
    }

    fun appendBooleanFlags(
        builder: StringBuilder,
        isWebViewOnlyCheckout: Boolean,
        v4: String?,
        hasWebViewCheckoutError: Boolean,
        suffix: String?
    ) {
        // Booleans are appended as "true" or "false".
        builder.append(isWebViewOnlyCheckout)
        builder.append(v4)
        builder.append(hasWebViewCheckoutError)
        builder.append(suffix)
    }

    /**
     * Sends the in_app_review_launch event on every completion without inspecting the task, so a
     * failed task is logged the same way as a successful one.
     */
    object NplCompleteListener : com.google.android.gms.tasks.OnCompleteListener<Any> {
        override fun onComplete(task: Task<Any>) {
            // Reads AppPreferences.resId when the task completes, not when the listener object is
            // created.
            AnalyticsEvent2("in_app_review_launch", arrayOf(AppPreferences.resId)).send()
        }
    }
}
