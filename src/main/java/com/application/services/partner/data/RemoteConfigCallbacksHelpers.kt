package com.application.services.partner.data

import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.ui.viewinteractions.BaseViewInteractions
import com.elsavo.app.hpuikit.organism.HPMediaView
import com.elsavo.app.hpuikit.utilities.VisibilityUtils
import com.google.android.gms.internal.clearcut.zzbn
import com.google.android.gms.internal.icing.zzcm
import com.google.protobuf.CodedOutputStream

// RemoteConfigCallbacks' helpers that reach the order model, the supplies module's media view and library
// internals, kept apart (as extensions of its companion, called the same way) so that the callbacks compile
// before those do.

fun RemoteConfigCallbacks.Companion.dispatchOrderAction(
    viewInteractions: BaseViewInteractions,
    actionType: Int,
    position: Int = -1,
    item: OrderItem,
    message: String? = null
) {
    viewInteractions.onOrderItemAction(actionType, position, item, message)
}

fun RemoteConfigCallbacks.Companion.sumProtoTagSizes(value: Int, first: Int, second: Int, third: Int): Int = CodedOutputStream.v(value) + first + second + third

fun RemoteConfigCallbacks.Companion.sumClearcutTagSizes(value: Int, first: Int, second: Int, third: Int): Int = zzbn.zzt(value) + first + second + third

fun RemoteConfigCallbacks.Companion.dispatchOrderActionWithList(
    viewInteractions: BaseViewInteractions,
    actionType: Int,
    position: Int,
    item: OrderItem,
    data: List<Any?>? = null,
    subList: Boolean = true,
    firstText: String = "",
    secondText: String = ""
) {
    viewInteractions.onOrderItemListAction(actionType, position, item, data, subList, firstText, secondText)
}

fun RemoteConfigCallbacks.Companion.setMediaVisibility(visible: Boolean, dim: HPMediaView) {
    dim.visibility = VisibilityUtils.toVisibility(visible)
}

fun RemoteConfigCallbacks.Companion.sumIcingTagSizes(value: Int, first: Int, second: Int, third: Int): Int = zzcm.zzw(value) + first + second + third

fun RemoteConfigCallbacks.Companion.sumTinkTagSizes(value: Int, first: Int, second: Int, third: Int): Int =
    com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeTagSize(value) + first + second + third
