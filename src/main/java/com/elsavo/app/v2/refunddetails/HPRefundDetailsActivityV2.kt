package com.elsavo.app.v2.refunddetails

import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/** An order's refund details page: the refund's widgets, in [refundWidgetAdapterV2] once the page has its list. */
class HPRefundDetailsActivityV2 : BaseHPActivity() {

    var refundWidgetAdapterV2: HPWidgetAdapter? = null
}
