/*
 * Groups the allowed highlight strings and maps each one to a color int. The annotation marks
 * String parameters and types that should carry one of these constants. resolveColor reads each
 * color through PartnerUtils.getColorValue, using the shared ResourceUtils2.mContext, so that
 * context must be usable whenever the method runs.
 */
package com.application.services.partner.data.model.order

import com.application.services.partner.R
import com.application.services.partner.data.PartnerUtils
import com.application.services.uikit.utils.ResourceUtils2

/**
 * SOURCE retention drops the annotation at compile time, so only source tools can check it;
 * nothing is enforced at runtime.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
annotation class HighlightTextType {
    companion object {

        const val LINK = "LINK"
        const val STRONG = "STRONG"
        const val EXCELLENT = "EXCELLENT"
        const val GOOD = "GOOD"
        const val AVERAGE = "AVERAGE"
        const val POOR = "POOR"
        const val WEAK = "WEAK"

        /**
         * Matching is exact and case-sensitive, so "link" or any unlisted string returns null, and
         * so does null. Some styles share a color: STRONG and EXCELLENT both use green 600, and
         * POOR and WEAK both use red 500.
         */
        fun resolveColor(type: String?): Int? {
            if (type == null) return null

            return when (type) {
                LINK -> PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.sushi_blue_500
                )

                STRONG -> PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.sushi_green_600
                )
                POOR -> PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.sushi_red_500
                )
                GOOD -> PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.sushi_green_400
                )
                EXCELLENT -> PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.sushi_green_600
                )
                WEAK -> PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.sushi_red_500
                )
                AVERAGE -> PartnerUtils.getColorValue(
                    ResourceUtils2.mContext,
                    ResourceUtils2.mContext.resources,
                    R.color.sushi_yellow_500
                )
                else -> null
            }
        }
    }
}
