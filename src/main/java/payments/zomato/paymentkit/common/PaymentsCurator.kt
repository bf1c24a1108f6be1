package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData

object PaymentsCurator {
    /** The list items of a page's snippets: each snippet's parsed data; snippets of an unknown type are left out. */
    @JvmStatic
    fun convertSnippetListTo(items: List<SnippetResponseData>?): List<RecyclerItemData> =
        items.orEmpty().mapNotNull { it.snippetData as? RecyclerItemData }
}
