/*
 * Creates the support screens' view models for a ViewModelProvider, matching the requested class
 * against a fixed list. The Retrofit service, and the repository over it, are built lazily on
 * first need. After that they are shared by every view model this factory creates, so screens
 * served by one factory see the same SupportRepository. A few view models get extra helpers or a
 * context. Two take no arguments, so asking only for those never builds the service.
 */
package com.application.services.partner.support.factories

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.support.network.SupportAPI
import com.application.services.partner.support.repo.SupportRepository
import com.application.services.partner.support.screens.escalation.EscalationViewModel
import com.application.services.partner.support.screens.order.itemoos.SupportItemViewModel
import com.application.services.partner.support.screens.order.rejectorder.SupportRejectOrderViewModel
import com.application.services.partner.support.screens.resoffline.ResOfflineViewModel
import com.application.services.partner.support.screens.timings.diyedittimings.DiyTimingsViewModel
import com.application.services.partner.support.screens.timings.edittime.EditTimeViewModel
import com.application.services.partner.support.screens.ticket.ticketfeedback.TicketFeedbackViewModel
import com.application.services.partner.support.screens.ticket.ticketfeedbackbottomsheet.TicketFeedbackBottomSheetViewModel
import com.application.services.partner.support.ui.viewmodels.BankDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.KitchenAuditReportViewModel
import com.application.services.partner.support.ui.viewmodels.FSSAIDetailsViewModel
import com.application.services.partner.support.ui.viewmodels.SalesforceTicketsListViewModel
import com.application.services.partner.support.ui.viewmodels.RaiseConcernViewModel
import com.application.services.partner.support.ui.viewmodels.SupportTicketViewModel
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.support.ui.viewmodels.UpdateOutletNameLocationViewModel
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.application.services.partner.data.repos.FileUploadAPI
import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper

/** Builds the support screens' view models over one SupportRepository per factory. */
class ViewModelFactory(private val context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Built on first access only, under lazy's default synchronized mode. The repository and the
     * two timing view models read it directly.
     */
    private val supportAPI by lazy { RetrofitHelper.createService(SupportAPI::class.java, "Zomato-Android-Merchant") }

    /**
     * Reading this also forces supportAPI, so the first view model that needs the repository
     * creates both.
     */
    private val supportRepository by lazy { SupportRepository(supportAPI) }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(SupportViewModel::class.java) -> SupportViewModel(supportRepository)
        modelClass.isAssignableFrom(RaiseConcernViewModel::class.java) -> RaiseConcernViewModel(supportRepository)
        // Each SupportTicketViewModel gets its own upload helper over a newly created
        // FileUploadAPI service, not the cached support service. It also gets a FileHelper built
        // on the factory's context.
        modelClass.isAssignableFrom(SupportTicketViewModel::class.java) -> SupportTicketViewModel(supportRepository,
            FileUploadHelper(FileUploadRepo(RetrofitHelper.createService(FileUploadAPI::class.java, "Zomato-Android-Merchant"))), FileHelper(context))
        modelClass.isAssignableFrom(EscalationViewModel::class.java) -> EscalationViewModel(supportRepository)
        // Takes no repository, so creating it does not trigger the lazy service.
        modelClass.isAssignableFrom(TicketFeedbackViewModel::class.java) -> TicketFeedbackViewModel()
        modelClass.isAssignableFrom(TicketFeedbackBottomSheetViewModel::class.java) -> TicketFeedbackBottomSheetViewModel(supportRepository)
        modelClass.isAssignableFrom(BankDetailsViewModel::class.java) -> BankDetailsViewModel(supportRepository)
        modelClass.isAssignableFrom(FSSAIDetailsViewModel::class.java) -> FSSAIDetailsViewModel(supportRepository)
        modelClass.isAssignableFrom(SalesforceTicketsListViewModel::class.java) -> SalesforceTicketsListViewModel(supportRepository)
        modelClass.isAssignableFrom(ResOfflineViewModel::class.java) -> ResOfflineViewModel(supportRepository)
        modelClass.isAssignableFrom(KitchenAuditReportViewModel::class.java) -> KitchenAuditReportViewModel(supportRepository, context)
        modelClass.isAssignableFrom(SupportItemViewModel::class.java) -> SupportItemViewModel(supportRepository)
        modelClass.isAssignableFrom(SupportRejectOrderViewModel::class.java) -> SupportRejectOrderViewModel()
        modelClass.isAssignableFrom(UpdateOutletNameLocationViewModel::class.java) -> UpdateOutletNameLocationViewModel(supportRepository)
        modelClass.isAssignableFrom(com.application.services.partner.support.ui.viewmodels.LocationSelectViewModel::class.java) ->
            com.application.services.partner.support.ui.viewmodels.LocationSelectViewModel(supportRepository)
        // These two get the raw API instead of the repository, and the application context rather
        // than the context the factory holds.
        modelClass.isAssignableFrom(DiyTimingsViewModel::class.java) -> DiyTimingsViewModel(supportAPI, context.applicationContext)
        modelClass.isAssignableFrom(EditTimeViewModel::class.java) -> EditTimeViewModel(supportAPI, context.applicationContext)
        // The tapes view model also receives the application context. Any class not matched up to
        // here falls to the else branch, which throws IllegalArgumentException naming the class.
        modelClass.isAssignableFrom(com.application.services.partner.support.screens.tapes.TapesViewModel::class.java) ->
            com.application.services.partner.support.screens.tapes.TapesViewModel(supportRepository, context.applicationContext)
        modelClass.isAssignableFrom(com.application.services.partner.support.screens.tapes.addressinput.AddressInputViewModel::class.java) ->
            com.application.services.partner.support.screens.tapes.addressinput.AddressInputViewModel(supportRepository)
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    } as T
}
