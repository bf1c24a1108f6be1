/*
 * Adapts GiftCardTransactionView to the list renderer, and each created holder wraps a fresh view
 * that carries the shared interaction. The same view is passed as both BaseViewHolder arguments,
 * since it is a View and also a DataBindable of TransactionItemData.
 */
package com.zomato.ui.lib.organisms.snippets.giftcard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData

class GiftCardTransactionVR(
    val interaction: GiftCardTransactionView.GiftCardTransactionInteraction?
) : BaseViewRenderer<TransactionItemData, RecyclerView.ViewHolder>(TransactionItemData::class.java) {


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        GiftCardTransactionView(parent.context, null, 0, interaction).run {
            BaseViewHolder<TransactionItemData>(this, this)
        }
}
