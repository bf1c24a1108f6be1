package com.application.services.partner.support.screens.resoffline

import com.application.services.partner.support.screens.resoffline.data.ResOfflineData
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer

/** The renderers of the why-offline page's rows (its reasons), which tap through to [viewModel]. */
class ResOfflineItemsCurator(private val viewModel: ResOfflineViewModel) {
    fun curateItems(data: ResOfflineData?): List<ViewRenderer<*, *>> = listOf(ResOfflineReasonVR(viewModel::onTextClicked))
}
