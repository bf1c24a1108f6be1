package com.application.services.partner.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A view binding held for the life of its host's view: made by viewBinder on first read, handed
 * to onViewDestroyed and dropped when the host's lifecycle owner is destroyed.
 */
abstract class FragmentViewBindingProperty<F : Any, T : ViewBinding>(
    private val viewBinder: (F) -> T,
    private val onViewDestroyed: (T) -> Unit,
) : ReadOnlyProperty<F, T> {

    private var binding: T? = null

    abstract fun getLifecycleOwner(thisRef: Any): LifecycleOwner

    abstract fun isViewAvailable(thisRef: Any): Boolean

    override fun getValue(thisRef: F, property: KProperty<*>): T {
        binding?.let { return it }
        check(isViewAvailable(thisRef)) { "Host view is not available for ${property.name}" }
        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val newBinding = viewBinder(thisRef)
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            binding = newBinding
            lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    binding?.let(onViewDestroyed)
                    binding = null
                }
            })
        }
        return newBinding
    }
}
