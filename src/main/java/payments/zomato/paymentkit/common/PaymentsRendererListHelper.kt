/*
 * Builds the renderer lists for the payment pages' recycler views. Each list starts with one
 * renderer for PaymentSnippetType1Data rows, and what happens to a row's taps depends on the
 * adapter that renderer is given. RowActions turns every tap into the click action it carries and
 * hands that to ClickInteraction.onActionItemClick. SnippetRowTaps passes each tap to the method
 * of the same name on PaymentsSnippetInteractionProviderImpl and drops check-box taps.
 */
package payments.zomato.paymentkit.common

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.ui.ClickInteraction

/**
 * The two getCommonVerticalRendererList overloads are chosen by the interaction's type. Only the
 * PaymentsSnippetInteractionProviderImpl one appends extra renderers, and it puts them after the
 * row renderer.
 */
object PaymentsRendererListHelper {
    /** The renderers of a vertical payment page: its method rows, their taps going to interaction, and the page's own (extraRenderers). */
    @JvmStatic
    fun getCommonVerticalRendererList(
        interaction: PaymentsSnippetInteractionProviderImpl,
        extraRenderers: List<BaseViewRenderer<*, *>>
    ): List<BaseViewRenderer<*, *>> = listOf(PaymentSnippetType1Renderer(SnippetRowTaps(interaction))) + extraRenderers

    /** The renderers of the payment options page: its method rows, each tap's action going to interaction. */
    @JvmStatic
    fun getCommonVerticalRendererList(interaction: ClickInteraction): List<BaseViewRenderer<*, *>> =
        listOf(PaymentSnippetType1Renderer(RowActions(interaction)))

    /** A method row's taps, as the action each carries. */
    private class RowActions(private val interaction: ClickInteraction) : PaymentSnippetType1View.PaymentSnippetType1Interaction {
        // A tap on the container and a tap on the radio button both send the row's clickAction.
        // Null row data sends a null action on to onActionItemClick.
        override fun onPaymentSnippetType1ContainerClicked(paymentSnippetType1Data: PaymentSnippetType1Data?) =
            interaction.onActionItemClick(paymentSnippetType1Data?.clickAction)
        override fun onPaymentSnippetType1RadioButtonClicked(paymentSnippetType1Data: PaymentSnippetType1Data?) =
            interaction.onActionItemClick(paymentSnippetType1Data?.clickAction)
        // This sends the button's own action, not the row's.
        override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?) = interaction.onActionItemClick(buttonData?.clickAction)
        // isChecked is ignored, so the check box's action is sent whether the box was ticked or
        // unticked.
        override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data) =
            interaction.onActionItemClick(data.checkBoxData?.clickAction)
        // The icon taps already carry their action, so it goes on as it is.
        override fun onPaymentSnippetType1SubtitleRightIconClicked(clickAction: ActionItemData) = interaction.onActionItemClick(clickAction)
        override fun onPaymentSnippetType1RightIconClicked(clickAction: ActionItemData) = interaction.onActionItemClick(clickAction)
    }

    /** A method row's taps, as a page's snippet interaction hears them. */
    private class SnippetRowTaps(private val interaction: PaymentsSnippetInteractionProviderImpl) :
        PaymentSnippetType1View.PaymentSnippetType1Interaction {
        /**
         * Each tap keeps its kind here, because the page's interaction gets the row data or action
         * through the method named for the tap.
         */
        override fun onPaymentSnippetType1ContainerClicked(paymentSnippetType1Data: PaymentSnippetType1Data?) =
            interaction.onPaymentSnippetType1ContainerClicked(paymentSnippetType1Data)
        override fun onPaymentSnippetType1RadioButtonClicked(paymentSnippetType1Data: PaymentSnippetType1Data?) =
            interaction.onPaymentSnippetType1RadioButtonClicked(paymentSnippetType1Data)
        override fun onPaymentSnippetType1ButtonClicked(buttonData: ButtonData?) = interaction.onPaymentSnippetType1ButtonClicked(buttonData)
        /**
         * On this path check-box taps end here and reach no one.
         */
        override fun onPaymentSnippetType1CheckBoxClicked(isChecked: Boolean?, data: ImageTextCheckBox3Data) = Unit
        override fun onPaymentSnippetType1SubtitleRightIconClicked(clickAction: ActionItemData) =
            interaction.onPaymentSnippetType1SubtitleRightIconClicked(clickAction)
        override fun onPaymentSnippetType1RightIconClicked(clickAction: ActionItemData) = interaction.onPaymentSnippetType1RightIconClicked(clickAction)
    }

    /**
     * Rows are matched to this renderer by their PaymentSnippetType1Data class. Any other item
     * type needs one of the extra renderers.
     */
    private class PaymentSnippetType1Renderer(private val interaction: PaymentSnippetType1View.PaymentSnippetType1Interaction) :
        BaseViewRenderer<PaymentSnippetType1Data, RecyclerView.ViewHolder>(PaymentSnippetType1Data::class.java) {
        /**
         * Each holder gets a new view, but every view shares the renderer's one interaction, so
         * taps from all rows reach the same adapter.
         */
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            PaymentSnippetType1View(parent.context, interaction = interaction).let { BaseViewHolder<PaymentSnippetType1Data>(it, it) }
    }
}
