package com.application.services.partner.statistics.viewmodel

import androidx.lifecycle.ViewModel
import com.application.services.partner.statistics.data.ResGrowthTipsData

/** The growth tips the insights page last loaded, shared (activity-wide) with the growth details page. */
class ResGrowthViewModel : ViewModel() {
    var tipsData: ResGrowthTipsData? = null

    fun getResGrowthTipsData(): ResGrowthTipsData? = tipsData
}
