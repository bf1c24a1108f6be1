package com.elsavo.app.v2.home

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AppModeInfo
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.CategoriesResponse
import com.elsavo.app.v2.beans.FABCategoryButton
import com.elsavo.app.v2.beans.HomeBannerData
import com.elsavo.app.v2.widgets.hpbanners.HPBannersWidgetConfig
import com.elsavo.app.v2.widgets.hpsampling.homerail.HpHomeRailSamplingWidgetConfig
import com.zomato.ui.atomiclib.data.image.ImageData
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

/**
 * The supplies home's interactor: what the home keeps of the server's answers (the app mode's look, the floating
 * banner) and the offer rows it builds from the cart's offers.
 */
class HPHomePaymentState(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    /** The app mode's look: the header's background and the cart button. */
    var appModeInfo: AppModeInfo? = null

    /** The home's categories as the server answered (the category popup lists them). */
    var categoriesResponse: CategoriesResponse? = null

    /** The floating categories button (its tap opens the category popup). */
    var fabCategoryButton: FABCategoryButton? = null

    /** The banner that floats over the list once it is scrolled down; none hides it. */
    var addBannerData: ImageData? = null

    /** The home's offer banners: [banners] under [title] and [subtitle], from [scrollPosition]. */
    fun buildOffersBannerConfig(
        banners: List<HomeBannerData>?,
        subtitle: String?,
        scrollPosition: Int?,
        title: String?,
        topMargin: Int,
        bottomMargin: Int,
        parentViewModel: BaseHPVM<*, *>,
    ): HPBannersWidgetConfig =
        HPBannersWidgetConfig(banners, subtitle, scrollPosition, title, topMargin, bottomMargin).apply {
            viewModel = parentViewModel
            mode = "HOMEPAGE"
        }

    companion object {

        /**
         * The cart-discount rail: the offers [apiResponse] giving [discountValue], titled [bannerText] over
         * [discountType] (the offers' subtitle), [dimensionValue] pixels from its neighbours, at [item_position] of a
         * page in mode [circular_position], reporting [data] when seen; no offers give none.
         */
        @JvmStatic
        fun buildCartDiscountRailConfig(
            apiResponse: List<HomeBannerData>?,
            discountValue: String?,
            discountType: String?,
            bannerText: String?,
            dimensionValue: Float,
            item_position: Int,
            circular_position: String?,
            data: JsonObject?,
            viewModel: BaseHPVM<*, *>,
        ): HPBannersWidgetConfig? {
            if (apiResponse.isNullOrEmpty()) return null
            val margin = dimensionValue.toInt()
            return HPBannersWidgetConfig(apiResponse, discountType, 0, bannerText, margin, margin).apply {
                this.discountValue = discountValue
                this.viewModel = viewModel
                position = item_position
                mode = circular_position
                pageName = circular_position
                widgetType = "rail"
                impressionData = data
            }
        }

        /** The rail of the sampling [page]'s [offers] at [position] of a page in [mode], reporting [impressionData] when seen. */
        @JvmStatic
        fun buildSamplingRailConfig(
            offers: List<HomeBannerData>?,
            subtitle: String?,
            page: CartDiscountPage?,
            position: Int,
            mode: String?,
            impressionData: JsonObject?,
            parentViewModel: BaseHPVM<*, *>,
        ): HpHomeRailSamplingWidgetConfig =
            HpHomeRailSamplingWidgetConfig(offers, subtitle).apply {
                this.cartDiscountPage = page
                this.position = position
                this.mode = mode
                this.impressionData = impressionData
                viewModel = parentViewModel
            }
    }
}
