/*
 * Builds every ViewModel of this feature area from one set of collaborators, so screens created
 * through the same factory instance share repositories, the markdown parser, the snippet curator
 * and the fuzzy searcher. Each collaborator is a lazy property: it is built on first use and then
 * reused by every later create call on this instance. The create method matches the requested
 * class against a fixed, ordered list of ViewModel types. It wires the matching type with the
 * shared pieces plus a fresh state object and fresh use cases, and throws for any class it does
 * not know.
 */
package com.application.services.partner.epicentre

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.epicentre.kamchat.data.KamChatAPI
import com.application.services.partner.epicentre.kamchat.data.KamChatRepository
import com.application.services.partner.epicentre.kamchat.domain.KamChatListCurator
import com.application.services.partner.epicentre.kamchat.model.KamChatListState
import com.application.services.partner.epicentre.kamchat.ui.KamChatViewModel
import com.application.services.partner.epicentre.meetingsTracker.data.AddMeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingResSelectorAPI
import com.application.services.partner.epicentre.meetingsTracker.data.MeetingsAPI
import com.application.services.partner.epicentre.meetingsTracker.model.AddMeetingViewModel
import com.application.services.partner.epicentre.meetingsTracker.model.AddMeetingsState
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingResViewModel
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsResSelectorState
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsState
import com.application.services.partner.epicentre.meetingsTracker.model.MeetingsViewModel
import com.application.services.partner.epicentre.meetingsTracker.repo.AddMeetingsRepo
import com.application.services.partner.epicentre.meetingsTracker.repo.MeetingResSelectRepo
import com.application.services.partner.epicentre.meetingsTracker.repo.MeetingsRepo
import com.application.services.partner.epicentre.network.GrowthCentreAPI
import com.application.services.partner.epicentre.network.LeaderboardRankingAPI
import com.application.services.partner.epicentre.network.MetricDetailAPI
import com.application.services.partner.epicentre.network.model.GrowthCentreDetailsState
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmDetailsScreenState
import com.application.services.partner.epicentre.network.model.GrowthCentreGovCmScreenState
import com.application.services.partner.epicentre.network.model.GrowthCentreState
import com.application.services.partner.epicentre.network.model.GrowthCentreTabState
import com.application.services.partner.epicentre.network.model.LeaderboardRankingState
import com.application.services.partner.epicentre.repo.GrowthCentreRepo
import com.application.services.partner.epicentre.repo.LeaderboardRankingRepo
import com.application.services.partner.epicentre.repo.MetricDetailRepo
import com.application.services.partner.epicentre.states.MetricDetailState
import com.application.services.partner.epicentre.tabconfig.TabConfigAPI
import com.application.services.partner.epicentre.tabconfig.TabConfigRepository
import com.application.services.partner.epicentre.tabconfig.TabFragmentProviderV2
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmDetailsViewModel
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreGovCmViewModel
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreViewModel
import com.application.services.partner.epicentre.ui.viewmodels.GrowthCentreViewModel2
import com.application.services.partner.epicentre.ui.viewmodels.LeaderboardRankingViewModel
import com.application.services.partner.epicentre.ui.viewmodels.MetricDetailViewModel
import com.application.services.partner.ui.snippet.SnippetCurator
import com.application.services.partner.ui.snippet.SnippetCuratorHelper
import com.application.services.partner.ui.usecase.DateTimeSelectionUseCase
import com.application.services.partner.ui.usecase.HighlightUnselectedFieldsUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.usecase.MultilineTextSnippetSearchUseCase
import com.application.services.partner.ui.usecase.ValueSelectionUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.utils.FuzzySearch
import com.application.services.partner.utils.FileHelper
import com.application.services.partner.utils.dynamicfeatures.FeatureInstallManager
import com.application.services.partner.utils.dynamicfeatures.SplitFeatureManager
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.photoshoot.helper.PhotoProcessorHelper
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.application.services.partner.data.repos.FileUploadAPI
import com.application.services.partner.data.repos.FileUploadRepo
import com.application.services.partner.utils.fileuploadhelper.FileUploadHelper

/**
 * Overrides create, so the parent's no-argument reflective construction is not used for any class
 * listed here. The context is captured only by the lazy initializers that need it.
 */
class EpicentreViewModelFactory(context: Context) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Passed to EpicentreViewModel, LeaderboardRankingViewModel and MeetingsViewModel, and into
     * the snippet curator, so all of them parse with this one instance.
     */
    private val markdownParser: MarkdownParser by lazy {
        MarkdownParser()
    }

    /**
     * The cast throws ClassCastException on first access if getInstance returns something that is
     * not a FeatureInstallManager. That happens when the first EpicentreViewModel is created, not
     * when the factory is constructed.
     */
    private val dynamicFeatureManager: FeatureInstallManager by lazy {
        SplitFeatureManager.getInstance(context) as FeatureInstallManager
    }

    private val tabFragmentProvider: TabFragmentProviderV2 by lazy {
        TabFragmentProviderV2()
    }


    /**
     * A delegated property gets a JVM getter named getSnippetCurator, which would clash with the
     * public function below. Renaming it to snippetCuratorLazy lets both exist.
     */
    @get:JvmName("snippetCuratorLazy")
    private val snippetCurator: SnippetCurator by lazy {
        SnippetCurator(markdownParser, SnippetCuratorHelper())
    }

    /**
     * Returns the lazily built curator, so every ViewModel made here and any outside caller get
     * the same instance.
     */
    fun getSnippetCurator(): SnippetCurator {
        return snippetCurator
    }

    /**
     * Each repository below wraps a Retrofit service from RetrofitHelper, created once per factory
     * on first use. A ViewModel type that is never requested never triggers its service creation.
     */
    private val tabConfigRepository: TabConfigRepository by lazy {
        TabConfigRepository(
            RetrofitHelper.createService(
                TabConfigAPI::class.java,
                "Example-Android-Merchant"
            )
        )
    }

    private val leaderboardRankingRepo: LeaderboardRankingRepo by lazy {
        LeaderboardRankingRepo(
            RetrofitHelper.createService(
                LeaderboardRankingAPI::class.java,
                "Example-Android-Merchant"
            )
        )
    }

    /**
     * One instance backs all four growth centre ViewModels, so each of them receives the same
     * repository object.
     */
    private val growthCentreRepo: GrowthCentreRepo by lazy {
        GrowthCentreRepo(
            RetrofitHelper.createService(
                GrowthCentreAPI::class.java,
                "Example-Android-Merchant"
            )
        )
    }

    /**
     * The three meetings repositories are separate objects over separate service interfaces. Each
     * feeds exactly one ViewModel below.
     */
    private val meetingsRepo: MeetingsRepo by lazy {
        MeetingsRepo(
            RetrofitHelper.createService(
                MeetingsAPI::class.java,
                "Example-Android-Merchant"
            )
        )
    }

    private val addMeetingsRepo: AddMeetingsRepo by lazy {
        AddMeetingsRepo(
            RetrofitHelper.createService(
                AddMeetingsAPI::class.java,
                "Example-Android-Merchant"
            )
        )
    }

    private val meetingResSelectRepo: MeetingResSelectRepo by lazy {
        MeetingResSelectRepo(
            RetrofitHelper.createService(
                MeetingResSelectorAPI::class.java,
                "Example-Android-Merchant"
            )
        )
    }

    private val metricDetailRepo: MetricDetailRepo by lazy {
        MetricDetailRepo(
            RetrofitHelper.createService(
                MetricDetailAPI::class.java,
                "Example-Android-Merchant"
            )
        )
    }

    /**
     * Shared by GrowthCentreGovCmViewModel, MeetingsViewModel and MetricDetailViewModel.
     */
    private val fuzzySearch: FuzzySearch by lazy {
        FuzzySearch()
    }

    /**
     * Used only by AddMeetingViewModel. Kotlin's lazy drops its initializer after running it, so
     * until then the factory keeps the context reachable through this lambda and the feature
     * manager's.
     */
    private val contextualHelper: FileHelper by lazy { FileHelper(context) }

    /**
     * The caller passes the class it wants, and the result is returned cast to that class. Each
     * branch must therefore return an instance assignable to it.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches are tried top to bottom and the first match wins.
        // modelClass.isAssignableFrom(X) is true when X is the requested class or a subtype of it.
        // For example, asking for BaseViewModel::class.java matches the first branch and yields an
        // EpicentreViewModel, since every branch result is a BaseViewModel.
        val viewModel: BaseViewModel? = when {
            // Receives a fresh EpicentreBottomTabState per instance, while the tab repository,
            // parser, fragment provider and feature manager are shared.
            modelClass.isAssignableFrom(EpicentreViewModel::class.java) -> {
                EpicentreViewModel(
                    tabConfigRepository,
                    EpicentreBottomTabState(),
                    markdownParser,
                    tabFragmentProvider,
                    dynamicFeatureManager
                )
            }

            modelClass.isAssignableFrom(LeaderboardRankingViewModel::class.java) -> {
                LeaderboardRankingViewModel(
                    leaderboardRankingRepo,
                    getSnippetCurator(),
                    LeaderboardRankingState(),
                    markdownParser
                )
            }

            // GrowthCentreViewModel2 and GrowthCentreViewModel each get their own new
            // GrowthCentreTabState, so their tab state is not shared even though their repository
            // is.
            modelClass.isAssignableFrom(GrowthCentreViewModel2::class.java) -> {
                GrowthCentreViewModel2(
                    growthCentreRepo,
                    getSnippetCurator(),
                    GrowthCentreState(),
                    GrowthCentreTabState()
                )
            }

            // Only this growth centre screen also receives the shared fuzzy searcher.
            modelClass.isAssignableFrom(GrowthCentreGovCmViewModel::class.java) -> {
                GrowthCentreGovCmViewModel(
                    growthCentreRepo,
                    getSnippetCurator(),
                    GrowthCentreGovCmScreenState(),
                    fuzzySearch
                )
            }

            modelClass.isAssignableFrom(GrowthCentreViewModel::class.java) -> {
                GrowthCentreViewModel(
                    growthCentreRepo,
                    getSnippetCurator(),
                    GrowthCentreDetailsState(),
                    GrowthCentreTabState()
                )
            }

            modelClass.isAssignableFrom(GrowthCentreGovCmDetailsViewModel::class.java) -> {
                GrowthCentreGovCmDetailsViewModel(
                    growthCentreRepo,
                    getSnippetCurator(),
                    GrowthCentreGovCmDetailsScreenState()
                )
            }

            // Unlike the other screens, the chat service, repository, curator and state are all
            // built anew on every request. Two KamChatViewModel instances therefore share nothing
            // through this factory.
            modelClass.isAssignableFrom(KamChatViewModel::class.java) -> {

                val kamChatAPI =
                    RetrofitHelper.createService(
                        KamChatAPI::class.java,
                        "Example-Android-Merchant"
                    )

                KamChatViewModel(
                    KamChatRepository(kamChatAPI),
                    KamChatListCurator(),
                    KamChatListState()
                )
            }

            // The multiline search use case and the state are new per instance; the repository,
            // curator, parser and fuzzy searcher are shared.
            modelClass.isAssignableFrom(MeetingsViewModel::class.java) -> {
                MeetingsViewModel(
                    meetingsRepo,
                    MeetingsState(),
                    getSnippetCurator(),
                    markdownParser,
                    MultilineTextSnippetSearchUseCase(),
                    fuzzySearch
                )
            }

            // Every use case, the photo processor and the state are new per instance. The upload
            // helper, its repository and its Retrofit service are also created on every request
            // rather than cached like the repositories above. Only this branch uses the
            // context-backed file helper.
            modelClass.isAssignableFrom(AddMeetingViewModel::class.java) -> {
                AddMeetingViewModel(
                    addMeetingsRepo,
                    AddMeetingsState(),
                    getSnippetCurator(),
                    DateTimeSelectionUseCase(),
                    ValueSelectionUseCase(),
                    HighlightUnselectedFieldsUseCase(),
                    InputValidationUseCase(),
                    PhotoProcessorHelper(),
                    contextualHelper,
                    FileUploadHelper(FileUploadRepo(RetrofitHelper.createService(FileUploadAPI::class.java, "Zomato-Android-Merchant"))),
                )
            }

            // Receives a fresh selector state each time, with the shared selector repository and
            // curator.
            modelClass.isAssignableFrom(MeetingResViewModel::class.java) -> {
                MeetingResViewModel(
                    meetingResSelectRepo,
                    MeetingsResSelectorState(),
                    getSnippetCurator()
                )
            }

            // Gets a new MetricDetailState but the same repository, curator and fuzzy searcher as
            // any earlier instance.
            modelClass.isAssignableFrom(MetricDetailViewModel::class.java) -> {
                MetricDetailViewModel(
                    metricDetailRepo,
                    MetricDetailState(),
                    getSnippetCurator(),
                    fuzzySearch
                )
            }

            else -> {
                // Unknown classes fall through to null, which the return below turns into an
                // exception.
                null
            }
        }
        // Because of type erasure, as? T cannot verify the requested class at runtime, so the real
        // guard is the isAssignableFrom match above. The cast only maps null to the thrown
        // IllegalArgumentException.
        @Suppress("UNCHECKED_CAST")
        return viewModel as? T ?: throw IllegalArgumentException("Unknown ViewModel class")
    }
}
