package com.elsavo.app.v2.quicklinksdetail

import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.QuickLinksSectionDetailResponse
import com.elsavo.app.v2.beans.Quantity
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hptabbedhorizontalproducts.HpTabbedHorizontalProductsWidgetConfig
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * Reads the quick link's page from its endpoint: the toolbar and the sections as widgets. The
 * first load shows the loader and, when it fails, the page's error; a later one (the page came
 * back into view) only refreshes the sections.
 */
internal suspend fun resumeCoroutine(viewModel: QuickLinksDetailVM) = with(viewModel) {
    val endpoint = interactor.apiEndpoint
    if (endpoint.isNullOrBlank()) {
        if (isFirstLoad) errorLiveData.postValue(true)
        return@with
    }
    if (isFirstLoad) loadingLiveData.postValue(true)
    val (json, error) = repository.getRequest(endpoint, interactor.queryParams())
    if (isFirstLoad) loadingLiveData.postValue(false)
    val response = (json as? String)?.let { JsonParser.parseString(it) as? JsonObject }?.get("response")
        ?.let { GsonProvider.getGson().fromJson(it, QuickLinksSectionDetailResponse::class.java) }
    if (error != null || response == null) {
        if (isFirstLoad) errorLiveData.postValue(true)
        error?.let(errorEvent::postValue)
        return@with
    }
    isFirstLoad = false
    response.toolbarData?.let(toolbarLiveData::postValue)
    val widgets: List<HPWidgetConfig> = interactor.curate(response.sections, null, viewModel)
    sectionsList.clear()
    sectionsList.addAll(widgets)
    sectionsLiveData.postValue(widgets)
}

/**
 * Puts [product]'s selected quantity in the cart (none takes it out) for the card [config]: the
 * card shows it is being added, and the cards of [product] in every rail take the product back
 * with its new quantity once the cart took it ([UpdateProductCoroutine]). A failed call goes to
 * the error event and the card shows its quantity as it was.
 */
internal suspend fun UpdateCartCoroutine(
    sectionsList: List<HPWidgetConfig>,
    config: HPHorizontalProductWidgetConfig,
    product: ProductV2,
    viewModel: QuickLinksDetailVM
) {
    val productId = product.productId ?: return
    val quantity = product.selectedQuantity ?: 0
    // The rail the card is in, by its place in the page.
    val railPosition = sectionsList.firstOrNull { rail ->
        (rail as? HPHorizontalProductsWidgetConfig)?.horizontalProductConfigs?.contains(config) == true ||
            (rail as? HpTabbedHorizontalProductsWidgetConfig)?.productsList?.contains(config) == true
    }?.position
    config.addingToCartStatus = HPStepperView.AddingToCartStatus.Adding
    viewModel.horizontalProductObserver.notifyUpdate(railPosition)
    val repository = viewModel.repository
    val result = if (quantity > 0) repository.addToCartV2(quantity, productId, source = "QUICK_LINKS")
    else repository.deleteFromCartV2(productId, source = "QUICK_LINKS")
    if (result.error != null) {
        viewModel.errorEvent.postValue(result.error)
        config.addingToCartStatus = HPHorizontalProductWidgetConfig.getAddingToCartStatus(false, config)
        viewModel.horizontalProductObserver.notifyUpdate(railPosition)
        return
    }
    UpdateProductCoroutine(viewModel, product.copy(quantity = Quantity(quantity, product.quantity?.step)))
}
