package com.elsavo.app.v2.popup.widgetbottomsheet

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.CartDiscountPage
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * The server widget sheet's state: its widgets (the list shown, and [rawConfigList], the one cart changes are made
 * on), what a tapped call to action asks for, and the results of a cart change made from one of its rows.
 */
class WidgetBottomSheetVM(app: Application) : BaseHPVM<BaseHPRepository, WidgetCartInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = WidgetCartInteractor(viewModelScope)
    }

    /** The list cart changes are made on; it follows [widgetConfigs]. */
    val rawConfigList = ArrayList<HPWidgetConfig>()

    /** The sheet's widgets as built from its data (the rating and comment are read from them). */
    var widgetConfigs: List<HPWidgetConfig> = emptyList()
        set(value) {
            field = value
            rawConfigList.clear()
            rawConfigList.addAll(value)
        }

    val widgetsLiveData = MutableLiveData<List<HPWidgetConfig>>()

    /** A tapped call to action's action, for the sheet to carry out. */
    val ctaActionLiveData = SingleLiveEvent<CTAAction?>()

    /** The sheet is to close. */
    val dismissLiveData = SingleLiveEvent<Boolean?>()

    /** A product whose cart quantity changed, as the cart now holds it. */
    val updatedProductLiveData = SingleLiveEvent<ProductV2?>()

    val cartDiscountPageLiveData = SingleLiveEvent<CartDiscountPage?>()

    /** The cart discount's details after a change, as the server sent them. */
    val cartDiscountLiveData = MutableLiveData<Any?>()

    /** A tap on [cta]: its action goes back to the sheet. */
    fun onCtaClick(cta: CTA) {
        ctaActionLiveData.postValue(cta.action)
    }
}
