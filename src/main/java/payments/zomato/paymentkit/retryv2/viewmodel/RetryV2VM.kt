/*
 * Declares the contract between the retry bottom sheet and its view model. State flows out as
 * LiveData streams the sheet observes: list items, colours, the bottom container, loading and
 * overlay flags, toasts, and navigation or close events. User input flows in through the handler,
 * tracking and update methods. Because the interface extends the checkbox snippet's interaction,
 * one object can serve as both the sheet's model and the sticky checkbox's listener.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.LiveData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.ZCheckBoxType3Snippet
import payments.zomato.paymentkit.actions.PaymentPageResultData
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest
import payments.zomato.paymentkit.retryv2.data.CheckoutButtonData
import payments.zomato.paymentkit.retryv2.data.RetrySheetBottomContainer

/** The retry sheet's view model as the sheet sees it; it is also the sticky checkbox's interaction. */
interface RetryV2VM : ZCheckBoxType3Snippet.Interaction {
    val rvItemsLD: LiveData<List<RecyclerItemData>>
    val refreshContainerLD: LiveData<Boolean>
    val pageBgColorLD: LiveData<ColorData?>
    val bottomContainerLD: LiveData<RetrySheetBottomContainer?>
    val loadingOrErrorStateLD: LiveData<Boolean>
    val overlayVisibilityStateLD: LiveData<Boolean>
    val showToastLD: LiveData<String>
    val setResultAndFinish: LiveData<PaymentOptionsUtils.ResultData>
    val openSelectPaymentsPage: LiveData<Bundle>
    val setResultAndFinishPage: LiveData<Intent>
    val bottomSheetHeightRatio: LiveData<Double?>
    val resolveClickAction: LiveData<ActionItemData?>
    val closePage: LiveData<Unit>
    val handlePaymentPageResultActionLD: LiveData<PaymentPageResultData?>

    /**
     * Called without an argument, showLoading is false.
     */
    fun fetchPageData(showLoading: Boolean = false)
    /**
     * Maps the possibly null checkout button data to a non-null cart button model that the bottom
     * container can render.
     */
    fun formGenericCartButtonData(checkoutButton: CheckoutButtonData?): GenericCartButton.GenericCartButtonData
    /**
     * Takes the host's onActivityResult values so that results of pages opened from the sheet
     * reach the model; intent may be null.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?)
    fun handleClickAction(data: ActionItemData?)
    fun handleProgressSnippetType1ButtonClick(data: ActionItemData?)
    fun setCheckboxState(isChecked: Boolean)
    fun setFallbackPaymentConsent()
    fun setUpdatedFormFieldData(checkBoxModel: CheckBoxSnippetData)
    /**
     * The result is a nullable Boolean, so callers must treat null separately from false.
     */
    fun shouldNotProceedToPayment(): Boolean?
    fun trackChangePaymentButtonEvent(eventName: String)
    fun trackCheckoutButtonEvents(eventName: String)
    fun trackBottomContainerCheckboxIconTapEvent(eventName: String)
    fun trackBottomsheetDismiss()
    fun trackPageOpened()
    /**
     * Returns nothing, so whatever it adds goes into the passed intent itself.
     */
    fun updateDataInIntent(intent: Intent)
    fun updateInitModel(data: RetryPaymentMethodRequest)
}
