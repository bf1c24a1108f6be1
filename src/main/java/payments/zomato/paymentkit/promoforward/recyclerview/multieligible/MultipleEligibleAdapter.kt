package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** The list of the promo page shown when several payment options are eligible: a row per option, by [renderers]. */
class MultipleEligibleAdapter(renderers: List<BaseViewRenderer<*, *>>) : RendererAdapter<RecyclerItemData>(renderers)
