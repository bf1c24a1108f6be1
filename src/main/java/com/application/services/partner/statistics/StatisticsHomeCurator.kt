package com.application.services.partner.statistics

import android.content.Context
import com.application.services.partner.data.model.common.CarouselBannerRVData2
import com.application.services.partner.statistics.data.ResGrowthTipsData
import com.application.services.partner.statistics.data.StatisticsData
import com.application.services.partner.statistics.data.SummarySection
import com.application.services.uikit.snippet.UiSnippet

/** Turns the insights call's answer into the home list's rows (CurateRvDataSuspendLambda holds the order). */
class StatisticsHomeCurator {

    fun curate(banner: CarouselBannerRVData2?, growthTips: ResGrowthTipsData?, context: Context, statistics: StatisticsData?): List<Any> =
        CurateRvDataSuspendLambda(this, banner, growthTips, context, statistics).curate()

    companion object {
        /** The growth tips card: the profile summary, score and level, and each tip's title; null when there are no tips. */
        fun growthTipsSnippet(data: ResGrowthTipsData?, context: Context, dismissible: Boolean): UiSnippet? {
            data ?: return null
            val banner = data.scoreMetricBannerInfo
            val lines = ArrayList<String>()
            if (banner?.score != null) lines += "Growth score ${banner.score} (level ${banner.level ?: 0})"
            data.tips?.mapNotNullTo(lines) { it.title }
            if (data.profileSummary?.title == null && lines.isEmpty()) return null
            return UiSnippet("res_growth_tips", data.profileSummary?.title, data.profileSummary?.subtitle, lines, dismissible)
        }

        /** The business summary card: one "title: value (change)" line per summary line. */
        fun resOpsSnippet(summary: SummarySection, context: Context): UiSnippet =
            UiSnippet(
                "business_summary",
                summary.title,
                summary.subtitle,
                summary.lines.orEmpty().map { line ->
                    "${line.title}: ${line.value}" + (line.change?.let { " ($it)" } ?: "")
                },
            )
    }
}
