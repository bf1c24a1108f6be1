/*
 * Declares a contract for types that expose a mutable LiveData of any type.
 */
package com.application.services.partner.ui.fragments

import androidx.lifecycle.MutableLiveData

interface LiveDataProvider {
    val liveData: MutableLiveData<*>
}
