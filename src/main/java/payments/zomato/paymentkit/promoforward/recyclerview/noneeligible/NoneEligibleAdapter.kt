package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer

/** The list of the promo page shown when no payment option is eligible: a row per item, by [renderers]. */
class NoneEligibleAdapter(renderers: List<BaseViewRenderer<*, *>>) : RendererAdapter<RecyclerItemData>(renderers)
