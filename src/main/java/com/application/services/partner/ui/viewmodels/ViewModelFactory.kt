/*
 * Builds the screen ViewModels of the partner app by matching a requested class against a fixed
 * chain of known ViewModel types and constructing the first match with its dependencies.
 * Repositories, the markdown parser, the snippet curator and other helpers are lazy properties of
 * the factory. Each is created on first use and then reused for every ViewModel this factory
 * instance builds, so ViewModels from the same factory share them. Per-screen state objects,
 * curators and use cases are instead created fresh inside each branch of create. A class that
 * matches no branch ends in an IllegalArgumentException.
 */
package com.application.services.partner.ui.viewmodels

import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper
import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.application.services.partner.AppComponent
import com.application.services.partner.MerchantApp
import com.application.services.partner.TabFragmentProvider
import com.application.services.partner.data.repos.DeliverySettingsRepo
import com.application.services.partner.data.repos.FileUploadAPI
import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.data.repos.FiltersRepo
import com.application.services.partner.data.repos.GenericBottomSheetRepo
import com.application.services.partner.data.repos.NotificationsRepo
import com.application.services.partner.data.repos.OutletInfoRepo
import com.application.services.partner.data.repos.PosRepo
import com.application.services.partner.data.repos.RateMeetingRepo
import com.application.services.partner.data.repos.ResSelectorRepo
import com.application.services.partner.data.repos.ResStatusToggleBottomSheetRepo
import com.application.services.partner.data.repos.RushModeRepo
import com.application.services.partner.data.repos.SharedRepo
import com.application.services.partner.data.repos.StoriesRepo
import com.application.services.partner.network.DeliverySettingsAPI
import com.application.services.partner.network.FiltersAPI
import com.application.services.partner.network.GenericBottomSheetAPIs
import com.application.services.partner.network.NotificationsAPI
import com.application.services.partner.network.OutletInfoAPI
import com.application.services.partner.network.PosAPI
import com.application.services.partner.network.RateMeetingAPI
import com.application.services.partner.network.ResSelectorAPI
import com.application.services.partner.network.ResStatusToggleAPI
import com.application.services.partner.network.RushModeApi
import com.application.services.partner.network.SharedApi
import com.application.services.partner.network.StoriesApi
import com.application.services.partner.photoshoot.PhotoGuidelineViewModel
import com.application.services.partner.photoshoot.PhotoRejectInfoViewModel
import com.application.services.partner.screens.contactdetails.ContactDetailsViewModel
import com.application.services.partner.screens.contactdetails.HorizontalSnippetDataViewModel
import com.application.services.partner.screens.contactdetails.data.ContactDetailsApi
import com.application.services.partner.screens.contactdetails.data.ContactDetailsCurator
import com.application.services.partner.screens.contactdetails.data.ContactDetailsRepo
import com.application.services.partner.screens.contactdetailszfb.curators.ManageContactDetailsCurator
import com.application.services.partner.screens.contactdetailszfb.repo.ManageContactDetailsRepo
import com.application.services.partner.screens.contactdetailszfb.service.ManageContactDetailsAPI
import com.application.services.partner.screens.contactdetailszfb.viewmodel.AddUserViewModel
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ZFBAlternateNumberLinkViewModel
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ZFBEditContactDetailsViewModel
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ZFBEnterCCDViewModel
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ZFBVerifyOtpViewModel
import com.application.services.partner.screens.contactdetailszfb.viewmodel.ZFBPrimaryNumberLinkViewModel
import com.application.services.partner.screens.editcontactdetails.EditContactDetailsViewModel
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsCurator
import com.application.services.partner.screens.editcontactdetails.data.EditContactDetailsRepo
import com.application.services.partner.screens.editcontactdetails.data.UpdateContactDetailsAPI
import com.application.services.partner.screens.editcontactdetails.model.EditContactDetailsState
import com.application.services.partner.screens.generic.GenericSnippetViewModel as GenericSnippetViewModelV2
import com.application.services.partner.screens.generic.data.GenericSnippetAPI
import com.application.services.partner.screens.generic.data.GenericSnippetRepository
import com.application.services.partner.screens.generic.model.GenericSnippetState
import com.application.services.partner.screens.locationaudio.AudioPlayerViewModel
import com.application.services.partner.screens.locationaudio.RecordAudioViewModel
import com.application.services.partner.screens.locationaudio.network.LocationAudioApi
import com.application.services.partner.screens.locationaudio.network.LocationAudioRepo
import com.application.services.partner.screens.onboardingplaceholder.OnBoardingPlaceholderViewModel
import com.application.services.partner.screens.onboardingplaceholder.data.OnBoardingPlaceholderApi
import com.application.services.partner.screens.onboardingplaceholder.data.OnBoardingPlaceholderRepo
import com.application.services.partner.screens.troubleshoot.TroubleShootViewModel
import com.application.services.partner.screens.troubleshoot.details.TroubleshootApi
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsRepository
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsState
import com.application.services.partner.screens.troubleshoot.details.TroubleshootDetailsViewModel
import com.application.services.partner.screens.valueselectaction.SelectionActionState
import com.application.services.partner.screens.valueselectaction.SelectionActionViewModel
import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.partner.screens.valueselection.ValueSelectionState
import com.application.services.partner.screens.valueselection.ValueSelectionViewModel
import com.application.services.partner.screens.verifycontactdetails.VerifyContactDetailsViewModel
import com.application.services.partner.screens.verifycontactdetails.network.VerifyContactDetailsApi
import com.application.services.partner.screens.verifycontactdetails.network.VerifyContactDetailsRepo
import com.application.services.partner.screens.verifyotp.OtpVerificationViewModel
import com.application.services.partner.screens.verifyotp.network.OtpVerificationRepo
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationApi
import com.application.services.partner.screens.verifyotpbottomsheet.network.GenericOtpVerificationRepo
import com.application.services.partner.ui.fragments.MarkdownFragmentViewModel
import com.application.services.partner.ui.redux.ReduxStore
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.usecase.CheckboxSelectionUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.OutletAutoTurnOnUseCase
import com.application.services.partner.ui.viewmodels.hyperpure.HPLandingFragmentVM
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.aerobar.AerobarManager
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.dynamicfeatures.SplitFeatureManager
import com.application.services.partner.utils.markdown.MarkdownParser
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.application.services.partner.base.GrowthHomeApi
import com.application.services.partner.base.GrowthHomeViewModel
import com.application.services.partner.base.approval.data.GrowthApprovalApi
import com.application.services.partner.base.approval.data.GrowthApprovalRepository
import com.application.services.partner.base.approval.addetail.GrowthApprovalAdDetailViewModel
import com.application.services.partner.base.approval.pending.GrowthApprovalCurator
import com.application.services.partner.base.approval.pending.GrowthApprovalState
import com.application.services.partner.base.approval.pending.GrowthApprovalUseCases
import com.application.services.partner.base.approval.pending.GrowthApprovalViewModel
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingCurator
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingState
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingUseCases
import com.application.services.partner.base.approval.tracking.GrowthApprovalTrackingViewModel

import java.util.LinkedHashMap

/**
 * Factory handed to ViewModelProvider, which calls create when no cached instance exists for a
 * class. The Context is used only inside lazy initializers, so nothing is read from it until a
 * dependency is first needed. The lambdas capture mApplication for as long as the factory lives.
 */
class ViewModelFactory(mApplication: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Single SharedRepo shared by the Dashboard, LearningCentre and Shared ViewModels built by
     * this factory. Every Retrofit-backed repo here is created with the same client-name string
     * passed to RetrofitHelper.createService.
     */
    private val sharedRepo by lazy {
        SharedRepo(RetrofitHelper.createService(SharedApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Builds an AppComponent from the application context and keeps only its tabbedActivityRepo.
     * The cast to MerchantApp throws ClassCastException if the application object is any other
     * type. Because it is lazy, that happens on the first ViewModel needing this repo, not when
     * the factory is constructed.
     */
    private val tabbedActivityRepo by lazy {
        AppComponent(mApplication.applicationContext as MerchantApp).tabbedActivityRepo
    }

    /**
     * Obtained from SplitFeatureManager.getInstance. The Profile and TabbedMain ViewModels receive
     * it through the FeatureInstallManager type.
     */
    private val dynamicFeatures: FeatureInstallManager by lazy { SplitFeatureManager.getInstance(mApplication) }

    /**
     * Shared by ProfileViewModel and ResSelectorViewModel.
     */
    private val resSelectorRepo by lazy {
        ResSelectorRepo(RetrofitHelper.createService(ResSelectorAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Shared by both ContactDetailsViewModel from the contactdetails package and
     * HorizontalSnippetDataViewModel.
     */
    private val contactDetailsRepo by lazy {
        ContactDetailsRepo(RetrofitHelper.createService(ContactDetailsApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Pairs the update API with a FileHelper built on the same Context, for the
     * edit-contact-details screen only.
     */
    private val editContactDetailsRepo by lazy {
        EditContactDetailsRepo(RetrofitHelper.createService(UpdateContactDetailsAPI::class.java, "Zomato-Android-Merchant"), FileHelper(mApplication))
    }
    /**
     * Wraps manageContactDetailsRepo, which is declared further down. This works because both are
     * lazy: neither initializer runs until first access, after construction has finished. As plain
     * initializers run in declaration order, this one would read the later field before it was
     * set.
     */
    private val otpVerificationRepo by lazy {
        OtpVerificationRepo(manageContactDetailsRepo)
    }
    private val verifyContactDetailsRepo by lazy {
        VerifyContactDetailsRepo(RetrofitHelper.createService(VerifyContactDetailsApi::class.java, "Zomato-Android-Merchant"))
    }
    private val onBoardingPlaceholderRepo by lazy {
        OnBoardingPlaceholderRepo(RetrofitHelper.createService(OnBoardingPlaceholderApi::class.java, "Zomato-Android-Merchant"))
    }

    private val resStatusToggleRepo by lazy {
        ResStatusToggleBottomSheetRepo(RetrofitHelper.createService(ResStatusToggleAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val notificationsRepo by lazy {
        NotificationsRepo(RetrofitHelper.createService(NotificationsAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Uses markdownParser, declared below, which is fine for the same lazy-ordering reason as
     * otpVerificationRepo. The ProfileViewModel, OnBoardingPlaceholderViewModel,
     * AdminStatusViewModel, the V2 GenericSnippetViewModel and TroubleshootDetailsViewModel all
     * get this one instance.
     */
    private val snippetCurator by lazy {
        SnippetCurator(markdownParser, SnippetCuratorHelper())
    }

    /**
     * One AerobarManager per factory, passed only to TabbedMainViewModel.
     */
    private val aerobarManager by lazy { AerobarManager() }

    /**
     * The most widely shared repo: the ZFB edit, link, OTP and CCD ViewModels, AddUserViewModel
     * and otpVerificationRepo all use this one instance.
     */
    private val manageContactDetailsRepo by lazy {
        ManageContactDetailsRepo(RetrofitHelper.createService(ManageContactDetailsAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val manageContactDetailsCurator by lazy {
        ManageContactDetailsCurator()
    }

    private val rushModeRepo by lazy {
        RushModeRepo(RetrofitHelper.createService(RushModeApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * The path is nullable because externalCacheDir returns null when external storage is
     * unavailable. The lazy delegate caches whatever the first read returns, null included, for
     * the factory's lifetime. RecordAudioViewModel receives it as is.
     */
    private val externalCachePath by lazy {
        mApplication.externalCacheDir?.absolutePath
    }

    private val locationAudioRepo by lazy {
        LocationAudioRepo(RetrofitHelper.createService(LocationAudioApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Shared by the pending, tracking and ad-detail growth approval ViewModels.
     */
    private val growthApprovalRepo by lazy {
        GrowthApprovalRepository(RetrofitHelper.createService(GrowthApprovalApi::class.java, "Zomato-Android-Merchant"))
    }

    private val outletInfoRepo by lazy {
        OutletInfoRepo(RetrofitHelper.createService(OutletInfoAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val posRepo by lazy {
        PosRepo(RetrofitHelper.createService(PosAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val deliverySettingsRepo by lazy {
        DeliverySettingsRepo(RetrofitHelper.createService(DeliverySettingsAPI::class.java, "Zomato-Android-Merchant"))
    }

    private val genericBottomSheetRepo by lazy {
        GenericBottomSheetRepo(RetrofitHelper.createService(GenericBottomSheetAPIs::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Shared by TroubleshootDetailsViewModel and TroubleShootViewModel.
     */
    private val troubleshootDetailsRepo by lazy {
        TroubleshootDetailsRepository(
            RetrofitHelper.createService(TroubleshootApi::class.java, "Zomato-Android-Merchant")
        )
    }

    private val rateMeetingRepo by lazy {
        RateMeetingRepo(
            RetrofitHelper.createService(RateMeetingAPI::class.java, "Zomato-Android-Merchant")
        )
    }

    private val genericSnippetRepo by lazy {
        GenericSnippetRepository(RetrofitHelper.createService(GenericSnippetAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * One parser instance given to many ViewModels and curators, including snippetCurator and each
     * ValueSelectionCurator built in create.
     */
    private val markdownParser by lazy {
        MarkdownParser()
    }

    private val storiesRepo by lazy {
        StoriesRepo(RetrofitHelper.createService(StoriesApi::class.java, "Zomato-Android-Merchant"))
    }

    private val filtersRepo by lazy {
        FiltersRepo(RetrofitHelper.createService(FiltersAPI::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Shared by ZFBVerifyOtpViewModel, AddUserViewModel and GrowthApprovalAdDetailViewModel.
     */
    private val genericOtpVerificationRepo by lazy {
        GenericOtpVerificationRepo(RetrofitHelper.createService(GenericOtpVerificationApi::class.java, "Zomato-Android-Merchant"))
    }

    /**
     * Walks the if/else chain top to bottom and builds the first type the requested class is
     * assignable from. The test is modelClass.isAssignableFrom(X), which is true when modelClass
     * is X or a supertype of X. So a request for a shared supertype gets whichever subtype appears
     * first. For example, ViewModel::class.java matches the first branch and returns a
     * ProfileViewModel. Branch order therefore matters when classes share a parent.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Remains null only when no branch matched. The check after the chain relies on this.
        var viewModel: ViewModel? = null

        // The Profile ViewModel gets the shared feature manager, snippet curator and res-selector
        // repo.
        if (modelClass.isAssignableFrom(ProfileViewModel::class.java)) {
            viewModel = ProfileViewModel(dynamicFeatures, snippetCurator, resSelectorRepo)
        } else if (modelClass.isAssignableFrom(ResDeliveryStatusViewModel::class.java)) {
            viewModel = ResDeliveryStatusViewModel()
        } else if (modelClass.isAssignableFrom(NpsViewModel::class.java)) {
            viewModel = NpsViewModel(tabbedActivityRepo)
        } else if (modelClass.isAssignableFrom(TabbedMainViewModel::class.java)) {
            // A new TabFragmentProvider is created per call, while the repo, feature manager,
            // aerobar manager and parser are the shared lazy instances.
            viewModel = TabbedMainViewModel(tabbedActivityRepo, dynamicFeatures, TabFragmentProvider(), aerobarManager, markdownParser)
        } else if (modelClass.isAssignableFrom(DashboardViewModel::class.java)) {
            viewModel = DashboardViewModel(sharedRepo)
        } else if (modelClass.isAssignableFrom(ResSelectorViewModel::class.java)) {
            viewModel = ResSelectorViewModel(resSelectorRepo, markdownParser)
        } else if (modelClass.isAssignableFrom(ContactDetailsViewModel::class.java)) {
            // A fresh curator per ViewModel, unlike the shared contactDetailsRepo.
            val curator = ContactDetailsCurator()
            viewModel = ContactDetailsViewModel(contactDetailsRepo, curator)
        } else if (modelClass.isAssignableFrom(HorizontalSnippetDataViewModel::class.java)) {
            viewModel = HorizontalSnippetDataViewModel(contactDetailsRepo)
        } else if (modelClass.isAssignableFrom(EditContactDetailsViewModel::class.java)) {
            // Starts from an empty state: no entries, not loading, no values
            val viewState = EditContactDetailsState(emptyList(), false, LinkedHashMap<String, Map<String, String>>(), null)
            // The ViewModel is built around a ReduxStore seeded with that empty state. Each
            // EditContactDetailsViewModel gets its own store and curator.
            val viewStore = ReduxStore(viewState)
            val editContactDetailsCurator = EditContactDetailsCurator()
            viewModel = EditContactDetailsViewModel(viewStore, editContactDetailsCurator, editContactDetailsRepo)
        } else if (modelClass.isAssignableFrom(OtpVerificationViewModel::class.java)) {
            viewModel = OtpVerificationViewModel(otpVerificationRepo)
        } else if (modelClass.isAssignableFrom(VerifyContactDetailsViewModel::class.java)) {
            viewModel = VerifyContactDetailsViewModel(verifyContactDetailsRepo)
        } else if (modelClass.isAssignableFrom(HPLandingFragmentVM::class.java)) {
            viewModel = HPLandingFragmentVM()
        } else if (modelClass.isAssignableFrom(ShareFeedbackVM::class.java)) {
            viewModel = ShareFeedbackVM()
        } else if (modelClass.isAssignableFrom(OnBoardingPlaceholderViewModel::class.java)) {
            viewModel = OnBoardingPlaceholderViewModel(onBoardingPlaceholderRepo, snippetCurator)
        } else if (modelClass.isAssignableFrom(com.application.services.partner.screens.contactdetailszfb.viewmodel.ContactDetailsViewModel::class.java)) {
            viewModel = com.application.services.partner.screens.contactdetailszfb.viewmodel.ContactDetailsViewModel(tabbedActivityRepo)
        } else if (modelClass.isAssignableFrom(ZFBEditContactDetailsViewModel::class.java)) {
            // The FileUploadHelper, its FileUploadRepo and the FileUploadAPI service are built
            // anew on every call for this branch, not held as lazy factory fields. The contact
            // repo, curator and tabbed repo are the shared ones.
            viewModel = ZFBEditContactDetailsViewModel(
                manageContactDetailsRepo, manageContactDetailsCurator, tabbedActivityRepo,
                FileUploadHelper(FileUploadRepo(RetrofitHelper.createService(FileUploadAPI::class.java, "Zomato-Android-Merchant"))),
            )
        } else if (modelClass.isAssignableFrom(ZFBPrimaryNumberLinkViewModel::class.java)) {
            viewModel = ZFBPrimaryNumberLinkViewModel(manageContactDetailsRepo)
        } else if (modelClass.isAssignableFrom(ZFBAlternateNumberLinkViewModel::class.java)) {
            viewModel = ZFBAlternateNumberLinkViewModel(manageContactDetailsRepo)
        } else if (modelClass.isAssignableFrom(ZFBVerifyOtpViewModel::class.java)) {
            // Combines the manage-contact repo with the generic OTP repo, as the add-staff model does.
            viewModel = ZFBVerifyOtpViewModel(manageContactDetailsRepo, genericOtpVerificationRepo)
        } else if (modelClass.isAssignableFrom(AddUserViewModel::class.java)) {
            viewModel = AddUserViewModel(manageContactDetailsRepo, genericOtpVerificationRepo)
        } else if (modelClass.isAssignableFrom(NotificationsVM::class.java)) {
            viewModel = NotificationsVM(notificationsRepo)
        } else if (modelClass.isAssignableFrom(ZFBEnterCCDViewModel::class.java)) {
            viewModel = ZFBEnterCCDViewModel(manageContactDetailsRepo)
        } else if (modelClass.isAssignableFrom(ResStatusToggleViewModel::class.java)) {
            // A fresh use case per ResStatusToggleViewModel, with the shared toggle repo.
            val oatouc = OutletAutoTurnOnUseCase()
            viewModel = ResStatusToggleViewModel(resStatusToggleRepo, oatouc)
        } else if (modelClass.isAssignableFrom(SurveyViewModel::class.java)) {
            viewModel = SurveyViewModel(tabbedActivityRepo)
        } else if (modelClass.isAssignableFrom(RushModeViewModel::class.java)) {
            viewModel = RushModeViewModel(rushModeRepo)
        } else if (modelClass.isAssignableFrom(LearningCentreViewModel::class.java)) {
            viewModel = LearningCentreViewModel(sharedRepo)
        } else if (modelClass.isAssignableFrom(RecordAudioViewModel::class.java)) {
            // Passes the cached, possibly null, external cache path.
            viewModel = RecordAudioViewModel(locationAudioRepo, externalCachePath)
        } else if (modelClass.isAssignableFrom(GrowthApprovalTrackingViewModel::class.java)) {
            // The curator, use cases and initial state are new per call. Only growthApprovalRepo
            // is shared with the other growth approval ViewModels.
            viewModel = GrowthApprovalTrackingViewModel(
                GrowthApprovalTrackingCurator(),
                GrowthApprovalTrackingUseCases(),
                growthApprovalRepo,
                GrowthApprovalTrackingState(),
            )
        } else if (modelClass.isAssignableFrom(GrowthApprovalViewModel::class.java)) {
            // Unlike the tracking branch, this curator is given the shared markdown parser.
            viewModel = GrowthApprovalViewModel(
                GrowthApprovalCurator(markdownParser),
                GrowthApprovalUseCases(),
                growthApprovalRepo,
                GrowthApprovalState(),
            )
        } else if (modelClass.isAssignableFrom(GrowthHomeViewModel::class.java)) {
            // Gets a service instance created on each call rather than a repo, and nothing is
            // cached on the factory for it.
            viewModel = GrowthHomeViewModel(RetrofitHelper.createService(GrowthHomeApi::class.java, "Zomato-Android-Merchant"))
        } else if (modelClass.isAssignableFrom(GrowthApprovalAdDetailViewModel::class.java)) {
            // Combines the growth approval repo with the generic OTP repo and the shared parser.
            viewModel = GrowthApprovalAdDetailViewModel(growthApprovalRepo, genericOtpVerificationRepo, markdownParser)
        } else if (modelClass.isAssignableFrom(AudioPlayerViewModel::class.java)) {
            viewModel = AudioPlayerViewModel()
        } else if (modelClass.isAssignableFrom(OutletInfoViewModel::class.java)) {
            viewModel = OutletInfoViewModel(outletInfoRepo)
        } else if (modelClass.isAssignableFrom(PhotoGuidelineViewModel::class.java)) {
            viewModel = PhotoGuidelineViewModel()
        } else if (modelClass.isAssignableFrom(PhotoRejectInfoViewModel::class.java)) {
            viewModel = PhotoRejectInfoViewModel()
        } else if (modelClass.isAssignableFrom(NotificationCentreViewModel::class.java)) {
            viewModel = NotificationCentreViewModel(tabbedActivityRepo)
        } else if (modelClass.isAssignableFrom(PosInfoViewModel::class.java)) {
            viewModel = PosInfoViewModel(posRepo)
        } else if (modelClass.isAssignableFrom(SharedViewModel::class.java)) {
            viewModel = SharedViewModel(sharedRepo)
        } else if (modelClass.isAssignableFrom(AdminStatusViewModel::class.java)) {
            viewModel = AdminStatusViewModel(markdownParser, deliverySettingsRepo, snippetCurator)
        } else if (modelClass.isAssignableFrom(GenericSnippetViewModel::class.java)) {
            // The older GenericSnippetViewModel from this package, backed by the bottom-sheet
            // repo. The one below is a different class imported under the
            // GenericSnippetViewModelV2 alias.
            viewModel = GenericSnippetViewModel(genericBottomSheetRepo, markdownParser)
        } else if (modelClass.isAssignableFrom(GenericSnippetViewModelV2::class.java)) {
            // The aliased class from the screens.generic package. It gets its own repo, a fresh
            // state, and the shared curator and parser.
            viewModel = GenericSnippetViewModelV2(genericSnippetRepo, GenericSnippetState(), snippetCurator, markdownParser)
        } else if (modelClass.isAssignableFrom(TroubleshootDetailsViewModel::class.java)) {
            // Starts from a new TroubleshootDetailsState each time, with the shared repo and
            // curator.
            viewModel = TroubleshootDetailsViewModel(
                troubleshootDetailsRepo, snippetCurator, TroubleshootDetailsState()
            )
        } else if (modelClass.isAssignableFrom(TroubleShootViewModel::class.java)) {
            viewModel = TroubleShootViewModel(troubleshootDetailsRepo)
        } else if (modelClass.isAssignableFrom(ValueSelectionViewModel::class.java)) {
            // Builds its own ValueSelectionCurator with a new SnippetCuratorHelper, around the
            // shared parser. It has no repo dependency.
            viewModel = ValueSelectionViewModel(
                ValueSelectionCurator(
                    markdownParser,
                    SnippetCuratorHelper()
                ),
                ValueSelectionState()
            )
        } else if (modelClass.isAssignableFrom(WebViewSupportViewModel::class.java)) {
            viewModel = WebViewSupportViewModel()
        } else if (modelClass.isAssignableFrom(StoriesViewModel::class.java)) {
            viewModel = StoriesViewModel(storiesRepo)
        } else if (modelClass.isAssignableFrom(SelectionActionViewModel::class.java)) {
            // Gets a separate ValueSelectionCurator from the one in the ValueSelection branch,
            // plus fresh use cases and state. Two ViewModels built by the same factory therefore
            // never share these objects.
            viewModel = SelectionActionViewModel(
                ValueSelectionCurator(markdownParser, SnippetCuratorHelper()),
                markdownParser,
                CheckboxSelectionUseCase(),
                InputValidationUseCase(),
                SelectionActionState()
            )
        } else if (modelClass.isAssignableFrom(MarkdownFragmentViewModel::class.java)) {
            viewModel = MarkdownFragmentViewModel(markdownParser)
        } else if (modelClass.isAssignableFrom(FilterViewModel::class.java)) {
            viewModel = FilterViewModel(filtersRepo)

        } else if (modelClass.isAssignableFrom(RateMeetingViewModel::class.java)) {
            // Pairs the shared repo with a new RateMeetingState. This is the last branch, so any
            // class not matched by here reaches the null check.
            viewModel = RateMeetingViewModel(rateMeetingRepo, RateMeetingState())
        }

        // Any class outside the chain, including an unrelated ViewModel subtype, ends here rather
        // than falling back to the NewInstanceFactory default.
        if (viewModel == null)
            throw IllegalArgumentException("Unknown ViewModel class")

        // The cast is unchecked because T is erased at runtime. The value is a T because the
        // chosen branch built a class that modelClass was assignable from.
        return viewModel as T
    }
}
