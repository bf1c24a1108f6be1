package com.application.services.partner.utils.dynamicfeatures

/** One instance of [T] per process, made from the first argument it is asked with. */
open class InstanceHolder<T, A>(private val creator: (A) -> T) {
    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator(arg).also { instance = it }
    }
}
