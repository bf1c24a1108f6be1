/*
 * Builds the adapter for the report screen's card list: one CardContainerVR nesting TitleVR and
 * LeftImageWithTitleAndIconVR. Because the object is a no-argument function, it can be passed
 * straight to lazy.
 */
package com.application.services.partner.order.ui.fragments.reviews.reportreview

import com.application.services.uikit.snippet.CardContainerVR
import com.application.services.uikit.snippet.LeftImageWithTitleAndIconVR
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter

object ReportOptionsAdapterFactory: () -> ListAdapter {
    override fun invoke() =ListAdapter(
        listOf(CardContainerVR(
            listOf(
                TitleVR(),
                LeftImageWithTitleAndIconVR()))))
}
