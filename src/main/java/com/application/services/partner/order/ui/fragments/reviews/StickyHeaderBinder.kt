/*
 * Binds a nullable sticky header to the fragment's brand filter view: a null header hides the
 * view, and a present one shows it and fills its title, subtitle, action button and start icon.
 * Each text gets a new layout config, set up by its own initializer, before it is bound.
 */
package com.application.services.partner.order.ui.fragments.reviews

import android.view.View
import com.application.services.partner.data.model.StickyHeader
import com.application.services.partner.utils.BaseSpacingLambda
import com.application.services.partner.utils.LayoutConfigInitializer2
import com.application.services.partner.utils.LayoutSpacingLambda
import com.application.services.partner.utils.StartIconLayoutLambda
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.LayoutConfigData

class StickyHeaderBinder(private val fragment: ReviewsFragment) : (StickyHeader?) -> Unit {
    override fun invoke(header: StickyHeader?) {
        fragment.binding?.brandFilter?.root?.visibility = if (header != null) View.VISIBLE else View.GONE
        // All four parts are bound even when the header is null, so each setTextData then receives
        // null; a header lacking one part passes null for that part only.
        fragment.binding?.brandFilter?.let { stickyHeader ->
            stickyHeader.title.setTextData(header?.bottomContainerData?.title?.getTextData()?.apply { layoutConfigData = LayoutConfigData().apply(LayoutConfigInitializer2) })
            stickyHeader.subTitle.setTextData(header?.bottomContainerData?.subtitle?.getTextData()?.apply { layoutConfigData = LayoutConfigData().apply(LayoutSpacingLambda) })
            stickyHeader.actionButton.setTextData(header?.bottomContainerData?.actionButton?.textData?.apply { layoutConfigData = LayoutConfigData().apply(BaseSpacingLambda) })
            stickyHeader.startIcon.setTextData(header?.bottomContainerData?.startIcon?.textData?.apply { layoutConfigData = LayoutConfigData().apply(StartIconLayoutLambda) })
        }
    }
}
