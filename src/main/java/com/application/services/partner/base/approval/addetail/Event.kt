package com.application.services.partner.base.approval.addetail

import com.application.services.partner.data.model.order.DialogData

/**
 * What the ad details page's view model asks its page to do, one kind a class. The page takes them
 * from the view model's live events (`singleEvent`, `liveEvent`, `liveEvent2`, `liveEvent3`,
 * `event`) and hands the payment ones to [com.application.services.partner.ads.view.AdsPaymentFragment].
 */
abstract class Event

/** Open a deep link or route of the app. */
class NavigationEvent(val route: String?) : Event()

/** Open a route and note where it came from (the tracking data's url is the route). */
class NavigationTrackingEvent(val trackingData: TrackingData) : Event() {
    class TrackingData(val url: String?, val source: String? = null)
}

/** Pay for the selected ad campaign (the secondary plan of the page). */
class ProceedToPaymentEvent(val selectedCampaign: String?) : Event()

/** Pay for the selected ad campaign once its transaction is set up (the primary plan). */
class TransactionInitProcessingEvent(val selectedCampaign: String?) : Event()

/** The processing step a plan's payment runs for: the event that asked for it. */
class ProcessCampaignEvent(val source: Event) : Event()

/** The outlet looked at the primary plan on [page]; [next] is what its payment processes. */
class ViewPrimaryPlanDetailEvent(val page: String, val next: ProcessCampaignEvent) : Event()

/** The outlet looked at the secondary plan on [page]; [next] is what its payment processes. */
class ViewSecondaryPlanDetailEvent(val page: String, val next: ProcessCampaignEvent) : Event()

/** Set the payment up for activating an ad from its recharge request (the request's id). */
class SetupPaymentForActivationEvent(val rechargeRequest: String?) : Event()

/** Open the ads wallet's recharge sheet with its data. */
class OpenListingRechargeEvent(val adsPaymentBottomSheetData: DialogData?) : Event()

/** Show an error; [retryAction] runs again what failed, [actionType] names it, [openNewPage] opens it as a page. */
class ViewErrorEvent(
    val message: String?,
    val retryAction: (() -> Unit)?,
    val actionType: String?,
    val openNewPage: Boolean = false,
) : Event()

/** Show a dialog; the buttons' actions come back through [onAction] (button type, its data). */
class OpenDialogEvent(val dialogData: DialogData, val onAction: (String?, String?) -> Unit) : Event()

/** Close the page. */
object CloseScreenEvent : Event()

/** The payment flow the page runs in changed (the server's flow type). */
class UpdateFlowEvent(val flowType: String?) : Event()
