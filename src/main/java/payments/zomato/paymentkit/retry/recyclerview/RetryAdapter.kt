package payments.zomato.paymentkit.retry.recyclerview

import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** The retry page's list: the rows its model hands over, each drawn by its renderer. */
class RetryAdapter(renderers: List<BaseViewRenderer<*, *>>) : RendererAdapter<RecyclerItemData>(renderers) {

    /** Shows [list] in place of the rows shown. */
    fun submitList(list: List<RecyclerItemData>?) = setData(list)
}
