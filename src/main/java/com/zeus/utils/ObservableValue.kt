package com.zeus.utils

import androidx.lifecycle.MutableLiveData

/** A live value that always holds one ([initial] until set or posted): the event log's flags and choices. */
class ObservableValue<T>(initial: T) : MutableLiveData<T>(initial) {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(): T = super.getValue() as T
}
