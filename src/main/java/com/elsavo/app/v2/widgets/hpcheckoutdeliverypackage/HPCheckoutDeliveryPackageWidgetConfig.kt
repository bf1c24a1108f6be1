package com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage

import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.utilities.copy
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPCheckoutDeliveryPackageWidgetConfig(
    val heading: TextData2? = null,
    val gradientData: GradientColorData? = null,
    val tag: Tag? = null,
    val checkoutItemConfigList: List<HPWidgetConfig>? = null,
    override val type: String = "HP_CHECKOUT_DELIVERY_PACKAGE_WIDGET",
    override val typeInt: Int = 113

) : HPWidgetConfig() {

    /**
     * Copies each nested field so the copy can change without touching this instance; type and
     * typeInt take their defaults.
     */
    override fun copy(): HPWidgetConfig {
        return HPCheckoutDeliveryPackageWidgetConfig(
            heading = this.heading?.let {
                // Deep copy through a JSON round trip; a failure leaves the heading empty
                (try {
                    val gson = GsonProvider.getGson()
                    gson.g(TextData2::class.java, gson.toJson(it))
                } catch (e: Exception) {
                    null
                }) as TextData2?
            },
            gradientData = this.gradientData?.copy(),
            tag = this.tag?.copy(),
            checkoutItemConfigList = this.checkoutItemConfigList?.copy(),
        ).apply {
            // Base fields are not constructor arguments, so they are carried over onto the new
            // instance here.
            copyFrom(this@HPCheckoutDeliveryPackageWidgetConfig)
        }
    }
}
