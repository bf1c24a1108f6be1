package com.elsavo.app.v2.productdetailsv2

import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.popup.widgetbottomsheet.WidgetBottomSheet
import com.elsavo.app.v2.productdetails.HPProductDetailsInteractor
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.coroutines.launch

// What the v2 product page does with each stream of its model (HPProductDetailsV2VM), observed through ObserverWrapper.

/** The page arrived: its widgets take the header's app mode, and the cart button is drawn. */
class ProductCallback(private val fragment: HPProductDetailsV2Fragment) : (HPProductDetailsInteractor.ProductDetails?) -> Unit {
    override fun invoke(details: HPProductDetailsInteractor.ProductDetails?) {
        fragment.widgetAdapter.setAppModeInfo(details?.appModeInfo)
        fragment.relatedWidgetAdapter.setAppModeInfo(details?.appModeInfo)
        fragment.updateCartView(false)
    }
}

/** The cart changed: the badge is drawn again, bouncing when [animate]. */
class CartCallback(private val fragment: HPProductDetailsV2Fragment) : (Boolean) -> Unit {
    override fun invoke(animate: Boolean) = fragment.updateCartView(animate)
}

/** A failed load shows its error. */
class ErrorCallback(private val fragment: HPProductDetailsV2Fragment) : (HPError?) -> Unit {
    override fun invoke(error: HPError?) = fragment.showError(error)
}

/** The pager turns to the image at [position]. */
class ImageCallback(private val fragment: HPProductDetailsV2Fragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (position in 0 until fragment.imagePagerAdapter.itemCount) fragment.binding.imagePager.setCurrentItem(position, true)
    }
}

/** A variant picked on the page: its page is loaded in this one. */
class VariantCallback(private val fragment: HPProductDetailsV2Fragment) : (ProductV2) -> Unit {
    override fun invoke(product: ProductV2) = fragment.reSyncProductDetails(product)
}

/** The product's images and videos become the pager's pages (back to the first). */
class MediaCallback(private val fragment: HPProductDetailsV2Fragment) : (List<ProductMedia>) -> Unit {
    @android.annotation.SuppressLint("NotifyDataSetChanged")
    override fun invoke(media: List<ProductMedia>) {
        fragment.imagePagerAdapter.mediaList = media
        fragment.imagePagerAdapter.notifyDataSetChanged()
        fragment.binding.imagePager.setCurrentItem(HPProductDetailsV2Fragment.DEFAULT_INDEX, false)
    }
}

/** Shares [text] through the apps that take plain text. */
class ShareCallback(private val fragment: HPProductDetailsV2Fragment) : (String) -> Unit {
    override fun invoke(text: String) {
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        fragment.startActivity(Intent.createChooser(intent, null))
    }
}

/** A product went into the cart: the badge bounces with the new count. */
class AddToCartCallback(private val fragment: HPProductDetailsV2Fragment) : (ProductV2) -> Unit {
    override fun invoke(product: ProductV2) = fragment.updateCartView(true)
}

/** A product left the cart: the badge shows the new count. */
class RemoveCallback(private val fragment: HPProductDetailsV2Fragment) : (ProductV2) -> Unit {
    override fun invoke(product: ProductV2) = fragment.updateCartView(false)
}

/** A message of the model, shown as a toast. */
class MessageCallback(private val fragment: HPProductDetailsV2Fragment) : (HPToastPOJO?) -> Unit {
    override fun invoke(toast: HPToastPOJO?) = fragment.showToast(toast)
}

/** A toast of the model. */
class ToastCallback(private val fragment: HPProductDetailsV2Fragment) : (HPToastPOJO?) -> Unit {
    override fun invoke(toast: HPToastPOJO?) = fragment.showToast(toast)
}

/** Opens the screen the model asks for, while the page is shown. */
class NavigationCallback(private val fragment: HPProductDetailsV2Fragment) : (RedirectionController.RedirectionRequest?) -> Unit {
    override fun invoke(request: RedirectionController.RedirectionRequest?) {
        if (fragment.isUiReady()) RedirectionController.redirect(fragment, request)
    }
}

/** The page is asked to load again (true): it does, and the trigger is reset. */
class StateCallback(private val fragment: HPProductDetailsV2Fragment) : (Boolean) -> Unit {
    override fun invoke(refresh: Boolean) {
        if (!refresh) return
        val viewModel = fragment.viewModel
        viewModel.refreshTrigger.value = false
        viewModel.viewModelScope.launch(viewModel.dispatcher) { viewModel.loadAll() }
    }
}

/** The widgets' list scrolls the widget at [position] to its centre. */
class ClickCallback(private val fragment: HPProductDetailsV2Fragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        if (!fragment.isFragmentActive()) return
        fragment.smoothScroller.targetPosition = position
        fragment.binding.widgetsRecyclerView.layoutManager?.startSmoothScroll(fragment.smoothScroller)
    }
}

/** The widgets under the images. */
class WidgetsCallback(private val fragment: HPProductDetailsV2Fragment) : (List<HPWidgetConfig>) -> Unit {
    override fun invoke(widgets: List<HPWidgetConfig>) = fragment.widgetAdapter.replaceAll(widgets)
}

/** The rail under the pager; hidden when it has nothing. */
class RelatedCallback(private val fragment: HPProductDetailsV2Fragment) : (List<HPWidgetConfig>) -> Unit {
    override fun invoke(widgets: List<HPWidgetConfig>) {
        fragment.relatedWidgetAdapter.replaceAll(widgets)
        fragment.binding.relatedRecyclerView.visibility = if (widgets.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The loader shows while the page loads. */
class LoadingCallback(private val fragment: HPProductDetailsV2Fragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) fragment.getProgressDialog()?.show() else fragment.getProgressDialog()?.dismiss()
    }
}

/** Shows the server's widget sheet ([data] its JSON) over the page; its answer comes back under "bs_widget_request_key". */
class DialogCallback(private val fragment: HPProductDetailsV2Fragment) : (String) -> Unit {
    override fun invoke(data: String) {
        if (!fragment.isFragmentActive()) return
        WidgetBottomSheet().apply { arguments = bundleOf("data_key" to data) }
            .show(fragment.childFragmentManager, WidgetBottomSheet.TAG)
    }
}

/** The cart changed elsewhere: the badge is drawn again. */
class RefreshCallback(private val fragment: HPProductDetailsV2Fragment) : (Boolean) -> Unit {
    override fun invoke(animate: Boolean) = fragment.updateCartView(animate)
}
