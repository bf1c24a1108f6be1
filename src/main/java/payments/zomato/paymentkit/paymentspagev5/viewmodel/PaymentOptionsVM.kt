/*
 * Declares what the payment options page observes and calls on its view model: MutableLiveData
 * holders for the list, the headers and the page states, requests to open a page or start a flow,
 * and the entry points for taps and activity results. It extends ApiCallActionListener but gives
 * its three callbacks empty bodies, so an implementation overrides only the ones it needs.
 */
package payments.zomato.paymentkit.paymentspagev5.viewmodel

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionResponse
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import okhttp3.Request
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.models.Response.Popup
import payments.zomato.paymentkit.models.Response.TokenisationPopupWrapper
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils.ResultData
import payments.zomato.paymentkit.paymentspagev5.data.GetAllWalletsItem
import payments.zomato.paymentkit.paymentspagev5.data.PaymentsNavigationHeaderData
import payments.zomato.paymentkit.paymentspagev5.data.StickyHeader
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1Data
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType2Data
import java.io.Serializable

/**
 * The payment options page's view model as its page sees it: the list, header and page states, the pages and flows
 * it asks the page to open, and the taps and results the page hands it. It hears the page's api-call actions too.
 */
interface PaymentOptionsVM : ApiCallActionListener {
    val postParams: String
    val tokenisationPopupData: TokenisationPopupWrapper?
    val currentlySelectedCard: ZCard?
    var clickActionOnBackpress: ActionItemData?

    val rvItemsLD: MutableLiveData<List<RecyclerItemData>?>
    /**
     * Each holder's value type is nullable, so an observer must handle null as well as a value.
     */
    val stickyHeaderLD: MutableLiveData<StickyHeader?>
    val headerLD: MutableLiveData<PaymentsNavigationHeaderData?>
    /**
     * The Boolean? holders can carry three values (true, false and null), so each observer decides
     * what null means for its view.
     */
    val loadingOrErrorStateLD: MutableLiveData<Boolean?>
    val overlayVisibilityStateLD: MutableLiveData<Boolean?>
    val refreshContainerVisibilityStateLD: MutableLiveData<Boolean?>
    val showToastLD: MutableLiveData<String?>
    val collapsePaymentSnippetItem: MutableLiveData<PaymentSnippetType1Data?>
    val openAlertPopupLD: MutableLiveData<AlertData?>
    val updateItemsFromGetAllWalletsResponse: MutableLiveData<List<GetAllWalletsItem>?>
    /**
     * Each Bundle? holder carries the extras for the page it is named after; the page builds and
     * opens that page from them.
     */
    val openZCreditsPage: MutableLiveData<Bundle?>
    val openPpiWalletPage: MutableLiveData<Bundle?>
    val openLinkWalletPage: MutableLiveData<Bundle?>
    val openAddCardPage: MutableLiveData<Bundle?>
    val startVerifyCardFlow: MutableLiveData<Pair<String?, Serializable?>?>
    val openTokenizationFlow: MutableLiveData<Pair<String?, Serializable?>?>
    val resolveClickAction: MutableLiveData<ActionItemData?>
    /**
     * Pairs an Intent with an Int, matching the intent and request-code arguments of
     * startActivityForResult.
     */
    val startActivityForResult: MutableLiveData<Pair<Intent, Int>?>
    val openAlertBoxType2Fragment: MutableLiveData<Popup?>
    val setResultAndFinish: MutableLiveData<ResultData?>

    /** Loads the page; a state refresh keeps what is shown under a refresh indicator. */
    fun fetchPageData(isStateRefresh: Boolean = false)

    /**
     * The parameters mirror Activity.onActivityResult, so the page can forward its results
     * unchanged.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

    /**
     * isChecked defaults to null, so a caller with no toggle state passes only the action.
     */
    fun handleClickAction(actionItemData: ActionItemData?, isChecked: Boolean? = null)

    fun handlePaymentsSnippetContainerToggled(paymentSnippetType1Data: PaymentSnippetType1Data?)

    fun onPaymentSnippetType2ExpandedBottomButtonClicked(data: PaymentSnippetType2Data?)

    /**
     * These empty bodies let an implementation skip any of the api-call callbacks.
     */
    override fun onStarted() {}

    override fun onSuccess(response: ApiCallActionResponse) {}

    override fun onFailure(response: ApiCallActionResponse, request: Request) {}
}
