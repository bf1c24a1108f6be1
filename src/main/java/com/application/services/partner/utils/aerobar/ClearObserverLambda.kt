package com.application.services.partner.utils.aerobar

import androidx.lifecycle.Observer
import com.application.services.partner.utils.NetworkLiveData
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Passes the held observer to NetworkLiveData.removeObserver. With an empty ref it does nothing and
 * returns null.
 */
class ClearObserverLambda(val ref: Ref.ObjectRef<Observer<Boolean?>?>) :
    Lambda<Unit?>(0), () -> Unit? {
    override fun invoke(): Unit? =
        ref.element?.let { NetworkLiveData.removeObserver(it) }
}
