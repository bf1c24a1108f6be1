/*
 * Turns a footer snippet into a single image item, but only for FooterSnippetType1Data; every
 * other type yields null. The image has a fixed pixel width, and its height comes from the
 * snippet's aspect ratio.
 */
package com.zomato.android.zcommons.genericHeaderFragmentComponents

import com.application.services.partner.R
import com.zomato.android.zcommons.genericHeaderFragmentComponents.interfaces.HomeListFooterHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.zimageview.ZImageData
import com.zomato.ui.atomiclib.data.zimageview.ZImageViewContainerData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetData
import com.zomato.ui.lib.organisms.snippets.footer.FooterSnippetType1Data

class HomeListFooterHelperImpl: HomeListFooterHelper {
    override fun buildFooterImageData(footerSnippetData: FooterSnippetData): RecyclerItemData? {
        if (footerSnippetData is FooterSnippetType1Data) {
            val requiredWidth = ResourceUtils.getDimensionPixelSize(R.dimen.size_140)
            // A missing ratio, or one of 0.01 or less, becomes 1, which avoids dividing by zero or
            // a tiny number.
            val aspectRatio = footerSnippetData.imageData?.aspectRatio?.takeIf { it > 0.01f }?.toFloat() ?: 1f
            // Height is width divided by ratio, truncated: a 420 px width with ratio 1.5 gives 280
            // px.
            val requiredHeight = (requiredWidth.toFloat()/aspectRatio).toInt()
            return ZImageViewContainerData(
                ZImageData(
                    -2,
                    -2,
                    footerSnippetData.imageData?.url ?: "",
                    ColorData("white", "100"),
                    null,
                    LayoutConfigData(R.dimen.dimen_0, R.dimen.size_150, R.dimen.sushi_spacing_base),
                    requiredWidth, requiredHeight,
                    -1
                )
            )
        }
        return null
    }
}
