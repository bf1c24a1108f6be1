/*
 * Backs a quick-links detail screen. It copies the endpoint and reference parameters from the
 * screen arguments into the interactor, restarts the load through resumeCoroutine on every resume,
 * and answers actions from product rails. Cart changes run as coroutines stored in cartJobs by
 * product id, and each one works on the shared sectionsList. Actions not handled here fall through
 * to the base class.
 */
package com.elsavo.app.v2.quicklinksdetail

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.application.services.partner.data.RemoteConfigCallbacks
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.QuickLinksToolbarData
import com.elsavo.app.v2.utilities.SingleLiveEvent
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HorizontalProductObserver
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.LinkedHashMap

class QuickLinksDetailVM(app: Application) :
    BaseHPVM<BaseHPRepository, QuickLinksDetailRepo>(app) {

    /**
     * Passed to every cart-update coroutine, and several of those may run at once, so the list
     * sits behind a synchronized wrapper.
     */
    val sectionsList: MutableList<HPWidgetConfig> = Collections.synchronizedList(
        ArrayList<HPWidgetConfig>()
    )

    /**
     * Holds the last cart job for each product id. Jobs are not removed when they finish, and
     * cancelling a finished job has no effect.
     */
    val cartJobs = LinkedHashMap<Int, Job>()

    val sectionsLiveData = SingleLiveEvent<List<HPWidgetConfig>>()
    val toolbarLiveData = SingleLiveEvent<QuickLinksToolbarData>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val horizontalProductObserver = HorizontalProductObserver()
    val errorLiveData = SingleLiveEvent<Boolean>()

    var isFirstLoad = true

    private var isUpdating = false

    /**
     * Kept so that the next resume can cancel this load before it starts another one.
     */
    private var updateJob: Deferred<*>? = null

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = QuickLinksDetailRepo(viewModelScope)
    }

    override fun onArguments(bundle: Bundle?) {
        super.onArguments(bundle)
        interactor.apply {
            // A null bundle or a missing key sets the field to null. A stored value that is not a
            // HashMap also becomes null through the safe cast.
            apiEndpoint =
                bundle?.getString("intent_api_endpoint")
            dataReferenceParams = bundle?.getSerializable(
                "intent_data_reference_params"
            ) as? HashMap<*, *>
        }
    }

    fun resume() {
        // Only a load that is still active is cancelled, children first and then the job itself,
        // so the stale load stops before the new one starts.
        if (updateJob?.isActive == true) {
            updateJob?.cancelChildren()
            updateJob?.cancel()
        }
        updateJob = viewModelScope.async(launchContext) {
            resumeCoroutine(this@QuickLinksDetailVM)
        }
    }

    override fun handleAction(actionOnObject: Any?, action: String) {
        when (action) {
            "ACTION_GET_HORIZONTAL_PRODUCTS_OBSERVABLE" -> {
                (actionOnObject as? HorizontalProductObserver.() -> Unit)?.invoke(
                    horizontalProductObserver
                )
                return
            }

            "ACTION_HORIZONTAL_PRODUCTS_SEE_ALL_CLICK" -> {
                (actionOnObject as? HPHorizontalProductsWidgetConfig)?.seeAllCTA?.action?.let { performCtaAction(it) }
                trackEvent("hp_home_rail_see_all_tap", mapOf("source" to "home"))
                return
            }

            "ACTION_HORIZONTAL_ADD_ITEM_TO_CART" -> {
                (actionOnObject as? HPHorizontalProductWidgetConfig)?.apply {
                    // These returns leave handleAction itself, not just apply. Typing in the
                    // quantity box starts no cart job, logs no event and skips super.
                    if (this.action is HPAddToCartViewV2.Action.INPUT_BOX_EDIT) return
                    val product = this.product ?: return
                    val productId = product.productId ?: return
                    // A newer cart change for the same product replaces the pending one
                    cartJobs[productId]?.cancel(null)
                    // Example: two quick taps on product 42. The second tap cancels the first job
                    // if it is still running and stores its own job, so only the latest update
                    // finishes.
                    cartJobs[productId] = viewModelScope.launch(launchContext) {
                        UpdateCartCoroutine(sectionsList, this@apply, product, this@QuickLinksDetailVM)
                    }

                    // INCREMENT_CLICK and IDEAL_STATE_CLICK both log the add event, and any other
                    // action logs nothing.
                    val eventName = when (this.action) {
                        is HPAddToCartViewV2.Action.INCREMENT_CLICK -> "hp_product_card_add_tap"
                        is HPAddToCartViewV2.Action.DECREMENT_CLICK -> "hp_product_card_minus_tap"
                        is HPAddToCartViewV2.Action.IDEAL_STATE_CLICK -> "hp_product_card_add_tap"
                        else -> null
                    }
                    eventName?.let { trackEvent(it, RemoteConfigCallbacks.createSingleEntryMap("source", "home")) }
                }
                return
            }

            else -> {}
        }
        // Reached only for actions not listed above, because every handled branch returns early.
        super.handleAction(actionOnObject, action)
    }
}
