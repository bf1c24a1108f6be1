/*
 * One observer class serves three streams, chosen by index. Index 0 renders the product
 * description, index 1 shows an error, and any other index feeds related widgets to the adapter.
 * The index decides the type each value is cast to, so pairing the wrong index with a stream fails
 * the cast.
 */
package com.elsavo.app.v2.productdetails

import android.os.Bundle
import androidx.lifecycle.Observer
import com.elsavo.app.hpuikit.utilities.ViewUtils2
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpproductimage.HPProductImageWidgetConfig
import kotlin.math.roundToInt

class ProductContentObserver(
    private val fragment: HPProductDetailsFragment,
    private val index: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (index) {
            0 -> {
                val info = value as HPProductDetailsInteractor.ProductDescriptionInfo?
                val productDescription = info?.description
                val html = productDescription?.getDescriptionHtml()
                // Blank or missing HTML hides both the description block and its separator.
                val isVisible = !html.isNullOrBlank()
                with(fragment.binding) {
                    productDescriptionCl.setVisibility(ViewUtils2.toVisibility(isVisible))
                    // Only the text is passed; every other argument keeps its default.
                    productHeaderHitv.applyFields(
                            text = productDescription?.getTitle()
                    )
                    // When HTML is present, the loaded callback fires from the web view client
                    // once the page finishes; otherwise it fires at once if info exists.
                    if (info != null && productDescription != null && html != null) {
                        productDescriptionWebView.setWebViewClient(ProductDescriptionWebViewClient(info))
                        productDescriptionWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
                    } else info?.onLoaded?.invoke()
                    separator3.setVisibility(ViewUtils2.toVisibility(isVisible))
                }
            }

            1 -> {
                // A new empty Bundle goes with every error, including a null one.
                val error = value as HPError?
                fragment.showError(Bundle(), error)
            }

            else -> {
                // Only HPWidgetConfig items are kept. Product image configs get a size of 52dp in
                // pixels, for example 156 at density 3. A null list submits null.
                val widgets = (value as List<*>?)?.let { list ->
                    DimensionUtils.copyList(list.filterIsInstance<HPWidgetConfig>()).also {
                        it.filterIsInstance<HPProductImageWidgetConfig>().forEach { config ->
                            config.imageSize = (fragment.requireContext().resources.displayMetrics.density * 52).roundToInt()
                        }
                    }
                }
                fragment.relatedAdapter
                        .submitList(widgets)
            }
        }
    }
}
