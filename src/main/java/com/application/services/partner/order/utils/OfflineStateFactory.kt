/*
 * Builds the empty-screen state for a restaurant's online or offline status from a numeric code: 7
 * for online, 6 for offline, 10 for offline with a help-centre link, and null for any other code.
 * Texts come from resources through ResourceUtils2.mContext, which must already be set. The
 * offline reason, the off time and the theme animation URL are read from AppPreferences on each
 * call. Both offline states take their title from getOfflineReason and then adjust the built state
 * with copy.
 */
package com.application.services.partner.order.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import com.application.services.partner.R
import com.application.services.partner.ui.customviews.ncv.NoContentViewStateData
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.RoleStrings
import com.application.services.partner.utils.reformatServerDateTime
import com.application.services.uikit.utils.ResourceUtils2
import java.text.SimpleDateFormat
import java.util.Locale

object OfflineStateFactory {

    /**
     * Shared formatter for the next-online time. The doubled quote prints a literal apostrophe
     * before the two-digit year, and hh with a gives a 12-hour clock with an AM/PM marker. The
     * locale is fixed when the object is first loaded.
     */
    private val dateFormat = SimpleDateFormat("dd MMM''yy, hh:mm a", Locale.getDefault())

    fun createNoContentState(status: Int): NoContentViewStateData? {
        return when (status) {
            // online
            7 -> {
                // A blank stored theme animation URL is passed as null rather than as an empty
                // string, and the bundled raw animation is passed alongside it.
                with(ResourceUtils2.mContext.resources) {
                    NoContentViewStateData.stateBuilder.build(
                        stateType = 7,
                        title = getString(R.string.you_are_online),
                        description = getString(R.string.waiting_for_new_orders),
                        animationUrl = AppPreferences.getPreferenceString(
                            "theme_lottie_url",
                            ""
                        ).takeIf { it.isNotBlank() },
                        animationResId = R.raw.lottie_you_are_online
                    )
                }
            }

            // offline
            6 -> {

                NoContentViewStateData.stateBuilder.build(
                    stateType = 6,
                    title = getOfflineReason(),
                    description = if (AppPreferences.getRestaurantOffTime().isEmpty()) {
                        // With no stored off time, a generic role-specific prompt is shown.
                        // Otherwise the stored server time is reformatted with dateFormat into the
                        // next-online message.
                        RoleStrings.getStringForOutletRole(
                            R.string.turn_on_to_receive_orders,
                            false
                        )
                    } else {
                        ResourceUtils2.mContext.resources.getString(
                            R.string.next_online_time,
                            reformatServerDateTime(
                                dateFormat,
                                AppPreferences.getRestaurantOffTime()
                            )
                        )
                    },
                    buttonText = ResourceUtils2.getString2(R.string.go_online_now),
                    animationResId = R.raw.lottie_you_are_offline
                ).run {
                    // Adds the logout icon font to the button. The safe call leaves buttonData
                    // null if the builder produced none.
                    copy(
                        buttonData = buttonData?.copy(
                            iconFont = ResourceUtils2.getString2(R.string.iconfont_logout)
                        )
                    )
                }
            }

            // offline, with a link to the help centre details
            10 -> {
                NoContentViewStateData.stateBuilder.build(
                    stateType = 10,
                    title = getOfflineReason(),
                    description = SpannableStringBuilder(ResourceUtils2.getString2(R.string.visit_text)).run {
                        append(" ")
                        val spans = arrayOf<CharacterStyle>(
                            ResOfflineDetailsSpan(),
                            ForegroundColorSpan(ResourceUtils2.getColor(R.color.sushi_blue_500)),
                            UnderlineSpan()
                        )
                        // start is taken after the leading text and space, so the three spans
                        // cover only the help-centre words. SPAN_INCLUSIVE_EXCLUSIVE keeps the
                        // space appended after them outside the spans.
                        val start = length
                        append(ResourceUtils2.getString2(R.string.help_centre_txt))
                        spans.forEach {
                            setSpan(it, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        append(" ")
                        append(ResourceUtils2.mContext.resources.getString(R.string.more_details_txt))
                    },
                    animationResId = R.raw.lottie_you_are_offline
                ).run {
                    // LinkMovementMethod is what routes taps to the ClickableSpan in the
                    // description.
                    copy(movementMethod = LinkMovementMethod.getInstance())
                }
            }
            else -> {
                null
            }
        }
    }

    /**
     * Uses the stored off reason and falls back to the default offline string when that reason is
     * missing or blank.
     */
    private fun getOfflineReason(): String {
        return AppPreferences.getPreferenceString("restaurant_off_reason", "")
            ?.takeIf { it.isNotBlank() }
            ?: ResourceUtils2.mContext.resources.getString(R.string.you_are_offline)
    }
}
