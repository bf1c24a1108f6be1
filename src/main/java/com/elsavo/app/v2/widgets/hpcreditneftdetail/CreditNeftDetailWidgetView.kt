package com.elsavo.app.v2.widgets.hpcreditneftdetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.application.services.partner.R

/** A bank transfer (NEFT) detail row of the credit page ([HPCreditNEFTDetailWidgetConfig]); its copy action copies the detail. */
class CreditNeftDetailWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.adapter_item_credit_neft_detail, this, true)
    }
}
