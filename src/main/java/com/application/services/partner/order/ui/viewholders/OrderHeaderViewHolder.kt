/*
 * Holds an order header row and exposes its OrderRenderer, so click and observation helpers in
 * this package can reach it. It also provides an Observer adapter around a plain function.
 */
package com.application.services.partner.order.ui.viewholders

import androidx.lifecycle.Observer
import com.application.services.partner.order.databinding.OrderActionsBinding
import com.application.services.partner.order.models.OrderCardItem
import com.application.services.partner.order.ui.viewrenderers.OrderRenderer
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import kotlin.jvm.internal.FunctionAdapter

class OrderHeaderViewHolder(
    binding: OrderActionsBinding,
    val renderer: OrderRenderer?,
) : BindingViewHolder<OrderCardItem>(binding) {

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * instance compare equal. This matters when LiveData checks whether an observer is already
     * registered.
     */
    internal class LiveDataObserverWrapper<T>(private val function: (T) -> Unit) :
        Observer<T>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function as Function<*>
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter &&
                    function == other.functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

        override fun onChanged(data: T) {
            function.invoke(data)
        }
    }
}
