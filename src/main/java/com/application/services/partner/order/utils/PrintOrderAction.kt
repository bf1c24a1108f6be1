/*
 * Bundles everything needed to print one order into a no-argument callback.
 */
package com.application.services.partner.order.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.application.services.partner.data.model.order.OrderItem
import kotlin.coroutines.CoroutineContext

class PrintOrderAction(
    private val printOrderManager: PrintOrderManager,
    private val orderItem: OrderItem,
    private val context: Context,
    private val coroutineContext: CoroutineContext,
    private val lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    private val label: String?,
    private val fragmentManager: FragmentManager
) : () -> Unit {
    /**
     * Each call forwards the captured values to printOrder with suppressDialog set to false and
     * passes label as the order note action. It can run any number of times.
     */
    override fun invoke() {
        printOrderManager
            .printOrder(
                orderItem = orderItem,
                context = context,
                coroutineContext = coroutineContext,
                lifecycleOwner = lifecycleOwner,
                orderNoteAction = label,
                fragmentManager = fragmentManager,
                suppressDialog = false,
            )
    }
}
