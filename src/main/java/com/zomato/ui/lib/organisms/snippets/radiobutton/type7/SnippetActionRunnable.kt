/*
 * Wraps several deferred UI tasks in one Runnable. caseId picks the task, and the task casts owner
 * and argument to the types it needs. Case 0 scrolls a radio snippet's nested grid to an index and
 * marks that row checked. Case 1 sets a tab mode from a view's right edge. Case 2 and every other
 * caseId hand off to fragment helpers. If owner or argument has the wrong type or is null, the
 * cast throws when run() is called.
 */
package com.zomato.ui.lib.organisms.snippets.radiobutton.type7

import android.view.View
import com.zomato.ui.atomiclib.utils.RadioPayload
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type5.ZTabSnippetType5
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Ref
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import payments.zomato.paymentkit.promoforward.views.MultipleEligibleFragment

/**
 * Runs one of several deferred UI actions; [caseId] selects which one.
 */
class SnippetActionRunnable(
    val caseId: Int,
    val owner: Any?,
    val argument: Any?
) : Runnable {
    override fun run() {
        when (caseId) {
            0 -> {
                val snippet = owner as RadioButtonSnippet7View
                // The index is read from the IntRef when the task runs, so a value written after
                // the task was posted is the one used.
                val selectedPosition = argument as Ref.IntRef
                val recyclerView = snippet.recyclerView
                // With a null recyclerView only the smooth scroll is skipped, and notifyItemChanged
                // still runs.
                if (recyclerView == null || !recyclerView.isComputingLayout) {
                    (recyclerView?.layoutManager as? SpanLayoutConfigGridLayoutManager)?.smoothScrollToPosition(
                        recyclerView,
                        null,
                        selectedPosition.element
                    )
                    // Sends a partial update with RadioPayload(isChecked = true) instead of a full
                    // rebind. While the list is computing layout, neither the scroll nor this
                    // update happens, and the task does not try again.
                    snippet.rendererAdapter?.notifyItemChanged(selectedPosition.element, RadioPayload(isChecked = true))
                }
            }
            1 -> {
                val view = owner as View
                val tabSnippet = argument as ZTabSnippetType5
                // For example, x = 900 and width = 300 give endX = 1200. On a 1080-wide screen
                // that is past the edge, so mode 0 is chosen.
                val endX = view.x + view.width.toFloat()
                // Tabs that run past the screen edge switch to mode 0, otherwise mode 1
                tabSnippet.setTabMode(if (endX > ViewUtils2.getScreenWidth(tabSnippet.context)) 0 else 1)
            }
            // Any caseId other than 0, 1 or 2, negative values included, goes to the
            // MultipleEligibleFragment branch.
            2 -> PremiumCheckoutFragment.runPendingAction(owner as PremiumCheckoutFragment, argument as Function0<*>)
            else -> MultipleEligibleFragment.initView(owner as MultipleEligibleFragment, argument as View)
        }
    }
}
