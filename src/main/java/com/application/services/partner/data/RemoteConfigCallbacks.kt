/*
 * Sends analytics events for the result of a remote config activation and for a failed topic
 * subscription, each tagged with the stored res id. It also groups static helpers that Java can
 * call. These helpers build strings with StringBuilder, write a header int and then a value into a
 * Parcel, inflate layouts, fill maps, bundles and intents, and resolve dimensions. No helper keeps
 * state between calls. Builders, maps and intents passed in are changed in place.
 */
package com.application.services.partner.data

import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.BgConfigData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.ViewUtils2

class RemoteConfigCallbacks : OnCompleteListener<Boolean>, OnFailureListener {
    override fun onComplete(task: Task<Boolean>) {
        // The task's success flag picks which of the two event names is sent.
        AnalyticsEvent2(if (task.isSuccessful) "remote_config_activate_success" else "remote_config_activate_failed", arrayOf<String>(AppPreferences.getResId())).track()
    }

    override fun onFailure(exception: Exception) {
        AnalyticsEvent2("topic_event_subscribe_failed", arrayOf<String>(AppPreferences.getResId(), "mx_android_push")).track()
    }

    companion object {
        @JvmStatic
        fun computeConfigHash(dim: BgConfigData, offset: Int, factor: Int): Int {
            // Int overflow wraps silently. For example, hash 10, offset 3 and factor 31 give 31 *
            // (3 + 10) = 403.
            return factor * (offset + dim.hashCode())
        }

        @JvmStatic
        fun concatIntsAndStrings(capacity: Int, first: String, second: Int, third: String, fourth: Int): String {
            // The capacity only sizes the builder up front and does not cap the output. For
            // example, ("id=", 5, "&n=", 2) gives "id=5&n=2".
            return StringBuilder(capacity).append(first)
                .append(second).append(third).append(fourth).toString()
        }

        // Statuses 1 to 3 are not final, 4 and 5 are; any other value is unexpected.
        @JvmStatic
        fun isOrderStatusFinal(status: Int): Boolean =
            when (status) {
                1, 2, 3 -> false
                4, 5 -> true
                else -> throw NullPointerException()
            }

        @JvmStatic
        fun writeIntegerToParcel(dest: Parcel, header: Int, value: Int?) {
            dest.writeInt(header)
            // A null value throws NullPointerException after the header has already been written,
            // so the parcel keeps a stray header int.
            dest.writeInt(value!!)
        }

        @JvmStatic
        fun buildStringWithTextData(
            prefix: String,
            text1: String,
            separator: String,
            text2: TextData2,
            suffix: String
        ): StringBuilder {
            // TextData2 is appended through its toString(). A builder is returned rather than a
            // String, so callers can keep appending.
            return StringBuilder(prefix).append(text1)
                .append(separator).append(text2)
                .append(suffix)
        }

        @JvmStatic
        fun inflateView(
            parent: ViewGroup,
            layoutResId: Int,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean
        ): View = LayoutInflater.from(parent.getContext())
            .inflate(layoutResId, viewGroup, attachToRoot)

        @JvmStatic
        fun appendColorPair(
            viewGroup: StringBuilder,
            color1: ColorData,
            separator: String,
            color2: ColorData,
            suffix: String
        ) {
            // Writes into the caller's builder. The ColorData values appear through their
            // toString().
            viewGroup.append(color1)
            viewGroup.append(separator)
            viewGroup.append(color2)
            viewGroup.append(suffix)
        }

        @JvmStatic
        fun getDimensionPixelOffsetFor(
            textViewCompanion: ZTextView.Companion,
            dimenResId: Int,
            resources: Resources
        ): Int = resources.getDimensionPixelOffset(textViewCompanion.getTextSizeRes(dimenResId))

        @JvmStatic
        fun appendBooleanAndChar(
            viewGroup: StringBuilder,
            color1: Boolean?,
            separator: Char
        ): String {
            // A null Boolean is appended as "null". The returned text is the whole builder, not
            // just the appended part.
            viewGroup.append(color1)
            viewGroup.append(separator)
            return viewGroup.toString()
        }

        @JvmStatic
        fun inflateViewWithTag(
            parent: ViewGroup,
            layoutResId: Int,
            viewGroup: ViewGroup?,
            attachToRoot: Boolean,
            tag: String
        ): View =
            LayoutInflater.from(parent.getContext())
                .inflate(layoutResId, viewGroup, attachToRoot)
                .also { it.tag = tag }

        @JvmStatic
        fun putTwoEntries(
            data: Int,
            viewGroup: HashMap<String, Int>,
            key1: String,
            value2: Int,
            key2: String
        ) {
            viewGroup[key1] = data
            // If key1 equals key2, the second write wins and value2 is kept.
            viewGroup[key2] = value2
        }

        @JvmStatic
        fun createStringBundle(key: String, value: String?): Bundle = Bundle().apply {
            // A null value is still stored under the key as a null entry.
            putString(key, value)
        }

        @JvmStatic
        fun createSingleEntryMap(key: String, value: String): HashMap<String, String> =
            hashMapOf<String, String>().apply {
                put(key, value)
            }

        @JvmStatic
        fun appendTwoTexts(
            dim: StringBuilder,
            text1: TextData2,
            separator: String,
            text2: TextData2,
            suffix: String
        ) {
            dim.append(text1)
            dim.append(separator)
            dim.append(text2)
            dim.append(suffix)
        }

        @JvmStatic
        fun setComponentIntent(packageName: String, className: String, intent: Intent): Intent {
            // Changes the passed intent and returns that same instance, so the call can be
            // chained.
            intent.setComponent(ComponentName(packageName, className))
            return intent
        }

        @JvmStatic
        fun writeLongToParcel(parcel: Parcel, header: Int, value: Long?) {
            parcel.writeInt(header)
            // As with the Int variant, a null value throws only after the header int is written.
            parcel.writeLong(value!!)
        }

        @JvmStatic
        fun appendTextAndColor(
            dim: StringBuilder,
            text1: TextData2,
            pre1: String,
            color1: ColorData,
            pre2: String
        ) {
            // Like appendTwoTexts, but the third part is a ColorData.
            dim.append(text1)
            dim.append(pre1)
            dim.append(color1)
            dim.append(pre2)
        }

        @JvmStatic
        fun writeBooleanToParcel(dest: Parcel, flags: Int, data: Boolean?) {
            dest.writeInt(flags)
            // The Boolean is stored as an int, 1 for true and 0 for false. A null value throws
            // after the flags are written.
            dest.writeInt(if (data!!) 1 else 0)
        }

        @JvmStatic
        fun getSafeInteger(dim: Int?): Int? {
            // Only a non-null value reaches ViewUtils2.dpToPx. Null comes back as null without
            // that call.
            return dim?.let { ViewUtils2.dpToPx(it) }
        }

        @JvmStatic
        fun buildStringWithBoolean(
            text1: String,
            separator: String,
            text2: String,
            color1: Boolean?,
            suffix: String
        ): StringBuilder {
            // A null Boolean appears as the text "null" in the result.
            return StringBuilder(text1).append(separator).append(text2).append(color1).append(suffix)
        }

        @JvmStatic
        fun buildTextStringBuilder(
            text1: String,
            text: TextData2,
            sp: String,
            text2: TextData2,
            text3: String
        ): StringBuilder = StringBuilder(text1)
            .append(text)
            .append(sp)
            .append(text2)
            .append(text3)

        @JvmStatic
        fun concatStringsWithList(
            prefix: String,
            data1: String,
            data: String,
            data2: List<Any?>,
            suffix: String
        ): String = StringBuilder(prefix).append(data1).append(data).append(data2).append(suffix).toString()
    }
}
