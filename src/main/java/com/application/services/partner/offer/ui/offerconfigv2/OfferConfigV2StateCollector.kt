/*
 * Renders each emitted screen state onto the fragment. It submits the list to the adapter, sets
 * the toolbar title, the progress bar visibility and the error, and fills the no-content view with
 * a reload handler. It also binds the first action button and tints it by whether saving is
 * enabled. Binding access is null-safe, so these view updates are skipped while the fragment has
 * no view.
 */
package com.application.services.partner.offer.ui.offerconfigv2

import android.view.View
import com.application.services.partner.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import kotlinx.coroutines.flow.FlowCollector

class OfferConfigV2StateCollector(private val fragment: OfferConfigV2Fragment): FlowCollector<OfferConfigV2State> {
    override suspend fun emit(value: OfferConfigV2State) {
        val adapter: ListAdapter = fragment.adapter
        adapter.submitList(value.uiList)
        fragment.binding?.toolbar?.title = value.pageTitle
        fragment.binding?.progressBar?.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        fragment.context?.apply {
            ViewUtils2.showError(this, value.errorMessage?.take())
        }
        fragment.binding?.noContentView?.setData(value.ncv, ReloadHandler(fragment))
        fragment.binding?.actionButton?.let {
            // Only the first action button is bound, and an empty list passes null.
            ViewUtils2.bindButtonData(it, value.actionButtons.firstOrNull())
        }
        // The button stays tappable in both colors, and ActivateTapListener handles the disabled
        // case by validating instead of previewing.
        fragment.binding?.actionButton?.setButtonColor(
            ResourceUtils2.mContext.resources.getColor(
                if (value.isSaveButtonEnabled)
                    R.color.sushi_blue_500 else R.color.colorTertiary,
                ResourceUtils2.mContext.theme,
            ),
        )
    }
}
