/*
 * Gives a payment page one place to receive its snippets' taps, button clicks, a progress
 * animation's end and form fields, each as an open method with an empty body. A page subclasses it
 * with its Activity and overrides only the callbacks its snippets raise. Any callback left alone
 * does nothing, so a snippet can fire it with no handler behind it.
 */
package payments.zomato.paymentkit.common

import android.app.Activity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import com.zomato.ui.lib.organisms.snippets.progress.type1.ProgressSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType4Data

/** The taps of a payment page's snippets; a page overrides the ones it handles, the others do nothing. */
open class PaymentsSnippetInteractionProviderImpl(val activity: Activity) {
    open fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?) {}
    /**
     * Fires when a progress snippet's animation ends, not on a tap.
     */
    open fun onProgressSnippetType1AnimationFinished(data: ProgressSnippetType1Data?) {}
    open fun onProgressSnippetType1RightButtonClicked(data: ButtonData?) {}
    open fun onTextButtonType3ButtonClicked(data: ActionItemData?) {}
    open fun onPaymentSnippetType1ButtonClicked(data: ButtonData?) {}
    open fun onPaymentSnippetType1ContainerClicked(data: PaymentSnippetType1Data?) {}
    /**
     * Type 1 snippets report a container tap and a radio-button tap separately, with the same
     * data, so a page that treats them alike must override both.
     */
    open fun onPaymentSnippetType1RadioButtonClicked(data: PaymentSnippetType1Data?) {}
    open fun onPaymentSnippetType1RightIconClicked(data: ActionItemData?) {}
    open fun onPaymentSnippetType1SubtitleRightIconClicked(data: ActionItemData?) {}
    open fun onPaymentSnippetType2ContainerClicked(data: PaymentSnippetType2Data?) {}
    open fun onPaymentSnippetType3ContainerClicked(data: PaymentSnippetType3Data?) {}
    open fun onPaymentSnippetType3ExpandedLeftButtonClicked(data: ButtonData?) {}
    open fun onPaymentSnippetType3ExpandedRightButtonClicked(data: ButtonData?) {}
    open fun onPaymentSnippetType4ContainerClicked(data: PaymentSnippetType4Data?) {}
    /**
     * A tap on an item inside a type 4 snippet arrives with that item's type 1 data, not the type
     * 4 data that onPaymentSnippetType4ContainerClicked gets.
     */
    open fun onPaymentSnippetType4ItemClicked(data: PaymentSnippetType1Data?) {}
    /**
     * Unlike the tap callbacks, this one takes a non-null form field.
     */
    open fun handleFormField(formField: FormFieldData) {}
}
