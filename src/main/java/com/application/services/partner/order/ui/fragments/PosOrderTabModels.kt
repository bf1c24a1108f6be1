package com.application.services.partner.order.ui.fragments

import com.application.services.partner.data.Resource
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.ui.viewinteractions.UpdateState

/* What the POS orders tab (PosPlaceHolderOrderFragment) hears from its view models. */

/** A POS outlet's order, as the order module models it. */
typealias Order = OrderItem

/** The orders the tab [tabId] was loaded with; [length] is their count. */
class TabEvent(val tabId: Int?, val orders: List<Order>) {
    val length: Int get() = orders.size
}

/** What the home asks of its tabs. */
enum class NavigationEvent { REQUEST_CAN_REQUEST_NPS }

/** An in-app update's progress as the update bar shows it. */
sealed class InAppUpdateState {
    object Init : InAppUpdateState()
    object ProgressStarted : InAppUpdateState()
    class Progress(val progress: Float) : InAppUpdateState()
    object RequestInstall : InAppUpdateState()
    object InstallSuccess : InAppUpdateState()
    object InstallError : InAppUpdateState()

    companion object {
        /** The bar's state for the update manager's: downloading, downloaded (to install), done or failed. */
        fun of(state: UpdateState): InAppUpdateState = when (state) {
            UpdateState.DOWNLOADING -> ProgressStarted
            UpdateState.DOWNLOADED -> RequestInstall
            UpdateState.COMPLETED -> InstallSuccess
            UpdateState.FAILED, UpdateState.REJECTED, UpdateState.CANCELLED -> InstallError
            else -> Init
        }
    }
}

/** This result when it succeeded, else null. */
fun <T> Resource<T>.takeIfSuccess(): Resource<T>? = takeIf { status == Resource.ResourceStatus.SUCCESS }

/** This result when it failed, else null. */
fun <T> Resource<T>.takeIfError(): Resource<T>? = takeIf { status == Resource.ResourceStatus.ERROR }
