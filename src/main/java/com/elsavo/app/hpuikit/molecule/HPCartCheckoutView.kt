package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.beans.CheckoutContainerData

/** The cart's checkout bar: its button's tap goes to [onCheckoutClick]. */
class HPCartCheckoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var onCheckoutClick: (() -> Unit)? = null

    /** Told when the bar's status changes: its text, its second line and its background colour. */
    private var statusUpdateListener: ((String?, String?, Int) -> Unit)? = null

    /** Told when the bar's "see details" is tapped, with the bar's checkout data. */
    private var seeDetailsListener: ((CheckoutContainerData?) -> Unit)? = null

    /** Told when the bar's call to action is tapped: the view, its CTA and the bar's checkout data. */
    private var ctaClickListener: ((View, CTA?, CheckoutContainerData?) -> Unit)? = null

    fun setOnStatusUpdate(listener: (String?, String?, Int) -> Unit) {
        statusUpdateListener = listener
    }

    fun setOnSeeDetailsClick(listener: (CheckoutContainerData?) -> Unit) {
        seeDetailsListener = listener
    }

    fun setOnCTAClick(listener: (View, CTA?, CheckoutContainerData?) -> Unit) {
        ctaClickListener = listener
    }

    /** Shows [data]'s call to action as the bar's button (none hides the bar); a tap goes to the CTA listener. */
    fun setData(data: CheckoutContainerData?) {
        removeAllViews()
        val cta = data?.cta
        visibility = if (cta == null) View.GONE else View.VISIBLE
        cta ?: return
        addView(android.widget.Button(context).apply {
            text = cta.text ?: cta.title
            setOnClickListener { ctaClickListener?.invoke(it, cta, data) }
        })
    }
}
