package com.elsavo.app.v2.widgets.hpoffers

/** Holds the offers card's config ([config]) that its view shows. */
class HpOffersWidgetController(var config: HpOffersWidgetConfig? = null) {

    companion object {
        /** The controller takes [config] as its own. */
        @JvmStatic
        fun applyConfig(controller: HpOffersWidgetController, config: HpOffersWidgetConfig) = run { controller.config = config }
    }
}
