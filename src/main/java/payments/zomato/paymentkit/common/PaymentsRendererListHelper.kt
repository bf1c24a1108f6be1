package payments.zomato.paymentkit.common

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import payments.zomato.paymentkit.paymentspagev5.ui.ClickInteraction

object PaymentsRendererListHelper {
    /**
     * The renderers of a vertical payment page: the page's own (extraRenderers). The payment rows' renderers
     * come with their views (paymentspagev5/snippets), which are not in the build yet.
     */
    @JvmStatic
    fun getCommonVerticalRendererList(
        interaction: PaymentsSnippetInteractionProviderImpl,
        extraRenderers: List<BaseViewRenderer<*, *>>
    ): List<BaseViewRenderer<*, *>> = extraRenderers

    /** The renderers of the payment options page, whose rows report their actions to interaction; none are in the build yet. */
    @JvmStatic
    fun getCommonVerticalRendererList(interaction: ClickInteraction): List<BaseViewRenderer<*, *>> = emptyList()
}
