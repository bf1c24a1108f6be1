package com.application.services.partner.utils.aerobar

import androidx.lifecycle.f0
import com.application.services.partner.utils.NetworkLiveData
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Passes the held observer to NetworkLiveData.instance.k. With an empty ref it does nothing and
 * returns null.
 */
class ClearObserverLambda(val ref: Ref.ObjectRef<f0<Boolean?>?>) :
    Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? =
        ref.element?.let { NetworkLiveData.instance.k(it) }
}
