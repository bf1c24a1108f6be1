/*
 * Runs a search-suggestions screen. A debounced search field feeds queries to SuggestionsVM, and
 * the view model's LiveData streams are routed to private SuggestionsVM extension handlers. Those
 * handlers fill an HPWidgetAdapter list, drive the swipe-refresh spinner, dim the list after
 * network errors and restyle the cart icon. The view model, binding and adapter are the shared
 * state, all set up in onCreate before any observer can run. An initial fetch happens in onCreate,
 * and later fetches come from typing, pull-to-refresh or loadingEvent.
 */
package com.elsavo.app.v2.searchsuggestions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.SuggestionsListBinding
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.utilities.ViewUtils2 as HPViewUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.AppModeHelper
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.SpringInterpolator
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.zomato.ui.atomiclib.utils.ViewUtils2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPSearchSuggestionsActivityV2 : BaseHPActivity() {

    /**
     * The first read calls setContentView, so the layout becomes the content view on first use; in
     * onCreate that is setupSwipeRefreshLayout, after super.onCreate.
     */
    val binding by lazy {
        DataBindingUtil.setContentView<SuggestionsListBinding>(
            this,
            R.layout.activity_hp_search_suggestions_v2
        )
    }

    private val layoutManager by lazy {
        LinearLayoutManager(this)
    }
    /**
     * Assigned after the observers are registered, which still works because LiveData only
     * dispatches once the lifecycle is at least STARTED, after onCreate returns.
     */
    lateinit var widgetAdapter: HPWidgetAdapter
    lateinit var viewModel: SuggestionsVM

    /**
     * Loaded once and reused every time the cart badge count changes.
     */
    val cartAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.cart_anim).apply {
            interpolator = SpringInterpolator(0.4, 20.0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this activity, so the same view model instance survives configuration changes.
        viewModel = ViewModelProvider(this)[SuggestionsVM::class.java]
        // Each stream is forwarded to a SuggestionsVM extension declared below; all of them run on
        // the main thread.
        viewModel.navigation.observe(this) { viewModel.navigate(it) }
        viewModel.suggestionsState.observe(this) { viewModel.onSuggestionsStateChange(it) }
        viewModel.appModeState.observe(this) { viewModel.onAppModeStateChange(it) }
        viewModel.loadingState.observe(this) { viewModel.onLoadingStateChange(it) }
        viewModel.suggestionsList.observe(this) { viewModel.onSuggestionsListChange(it) }
        viewModel.summaryState.observe(this) { viewModel.onSummaryStateChange(it) }
        viewModel.refreshState.observe(this) { viewModel.onRefreshStateChange(it) }
        viewModel.loadingEvent.observe(this) { viewModel.onLoadingEventChange(it) }
        viewModel.itemClick.observe(this) { viewModel.onItemClickChange(it) }
        setupBaseObservers(viewModel)
        setupSwipeRefreshLayout()
        widgetAdapter = HPWidgetAdapter()

        binding.recyclerView.apply {
            // With no item animator, changed or replaced rows are redrawn in place instead of
            // cross-fading.
            itemAnimator = null
            layoutManager =this@HPSearchSuggestionsActivityV2.layoutManager
            adapter = widgetAdapter
        }

        binding.searchHeader.searchEditText.addTextChangedListener(searchWatcher)
        viewModel.parseExtras(intent?.extras)
        // The query is reset before the first fetch, so the initial content does not depend on any
        // earlier query value.
        viewModel.query = ""
        viewModel.fetchSuggestions()
        // Only the exact string "EXPRESS" selects express mode; any other value, including null,
        // falls back to the default mode.
        val mode = if (AppModeHelper.appMode == "EXPRESS") {
            AppModeHelper.AppMode.ExpressMode
        } else {
            AppModeHelper.AppMode.DefaultMode
        }

        applyAppMode(mode == AppModeHelper.AppMode.ExpressMode)
    }

    override fun onProductClick(product: ProductV2) {
        val vm = viewModel
        // Runs in the view model's own scope and launchContext, so the work is tied to the view
        // model's lifetime rather than this activity's.
        vm.viewModelScope.launch(vm.launchContext) {
            vm.productClickAction(product)
        }
    }

    private fun setupSwipeRefreshLayout() {
        binding.swipeRefreshLayout.setOnRefreshListener {
            viewModel.onRefresh()
        }
    }
    /**
     * postValue may be called off the main thread; onLoadingEventChange then shows the spinner and
     * refetches.
     */
    override fun onRefresh() {
        viewModel.loadingEvent.postValue(true)
    }
    val searchWatcher = SearchTextWatcher()

     inner class SearchTextWatcher() : TextWatcher {
        // Last trimmed text seen; pending debounce coroutines compare against it to find out
        // whether they are stale.
        private var lastText = ""

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(query: CharSequence?, start: Int, before: Int, count: Int) {
            // Trimming means added or removed surrounding spaces do not count as a new query, e.g.
            // "shoe" and "shoe " are treated as equal.
            val text = query.toString().trim()
            if (text.isNotEmpty()) {
                binding.searchHeader.clearSearch.visibility = View.VISIBLE
            } else {
                binding.searchHeader.clearSearch.visibility = View.INVISIBLE
            }
            if (text != lastText) {
                lastText = text
                viewModel.query = text
                // Cached suggestions are dropped at once on every real change, even when no fetch
                // follows.
                viewModel.interactor.suggestions = null
                // Debounce: only search once typing pauses and the query has at least 3 characters
                this@HPSearchSuggestionsActivityV2.launch {
                    // Example: typing "s", "sh", "sho" within 600 ms starts three coroutines; the
                    // first two wake to a different lastText and quit, so only "sho" is fetched. A
                    // pause at "sh" fetches nothing because its length is below 3.
                    delay(600)
                    if (text != lastText) return@launch
                    if (lastText.length < 3) return@launch
                    viewModel.query = lastText
                    viewModel.fetchSuggestions()
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    fun updateCartIcon(animate: Boolean) {
        val v2 = viewModel.interactor
        val bottomNavigationComponentInfo =
            v2.appModeInfo?.cartContainer
        val b = binding.searchHeader

        // Builds a pair of the badge text and whether it differs from what the badge shows.
        // Example: the badge shows "2" and the user has 3 → ("3", true); a null user or a count of
        // 0 gives "".
        val animateContainer =
            SessionUtils.getSignedInUser()?.cartProductsCount.run {
                if ((this ?: 0) > 0) {
                    "${this}"
                } else {
                    ""
                }
            }.let { count ->
                count to (b.cartCount.text.toString() != count)
            }

        val currentCount = animateContainer.first
        val animateCart = animateContainer.second

        // Stops any running bounce when the badge is about to be hidden.
        if (currentCount.isBlank()) b.cartCount.clearAnimation()
        HPIconTextView.applyFields(
            b.cartCount,
            text = currentCount,
            visible = currentCount.isNotBlank()
        )
        // Here a non-blank count is always a positive number, so this branch is taken exactly when
        // the badge is visible.
        if (currentCount.toIntOrNull()?.let { it > 0 } == true) {
            val imageRenderOptions = bottomNavigationComponentInfo?.filledState?.image
            // The server image is used only when getValidUrl accepts its URL; otherwise the
            // bundled cart drawable is shown and tinted.
            if (imageRenderOptions?.url?.let { DimensionUtils.getValidUrl(it) } != null) {
                ViewUtils2.setImageData(
                    b.cartIcon,
                    imageRenderOptions
                )
            } else {
                b.cartIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cart_v2))
                HPViewUtils.setTint(b.cartIcon, R.color.bg_color_type2)
            }
            // Both fallbacks use the same color resource, so an unstyled filled cart has a
            // matching background and border.
            val defaultBGColor = ContextCompat.getColor(this, R.color.bg_color_type29)
            val defaultStrokeColor = ContextCompat.getColor(this, R.color.bg_color_type29)
            val parent = b.cartContainer

            parent.setCardBackgroundColor(
                ViewUtils2.getColorFromData(
                    this,
                    bottomNavigationComponentInfo?.filledState?.bgColor
                ) ?: defaultBGColor
            )
            parent.strokeColor = ViewUtils2.getColorFromData(
                this,
                bottomNavigationComponentInfo?.filledState?.border?.color
            ) ?: defaultStrokeColor
            // Missing sizes default to dp values converted to pixels: a 1 dp border and a 24 dp
            // corner radius for the container, and a 10 dp radius for the badge.
            parent.strokeWidth = ViewUtils2.dpToPx(
                bottomNavigationComponentInfo?.filledState?.border?.width ?: 1F
            )

            parent.radius =
                ViewUtils2.dpToPxFloat(
                    bottomNavigationComponentInfo?.filledState?.border?.radius
                        ?: 24F
                )
            b.cartCountContainer.setCardBackgroundColor(
                ViewUtils2.getColorFromData(
                    this,
                    bottomNavigationComponentInfo?.badge?.bgColor
                ) ?: ContextCompat.getColor(this, R.color.bg_color_type11)
            )
            b.cartCountContainer.strokeColor = ViewUtils2.getColorFromData(
                this,
                bottomNavigationComponentInfo?.badge?.border?.color
            ) ?: ContextCompat.getColor(this, R.color.bg_color_type2)
            b.cartCountContainer.strokeWidth = ViewUtils2.dpToPx(
                bottomNavigationComponentInfo?.badge?.border?.width ?: 1F
            )

            b.cartCountContainer.radius =
                ViewUtils2.dpToPxFloat(
                    bottomNavigationComponentInfo?.badge?.border?.radius ?: 10F
                )
        } else {

            val imageRenderOptions = bottomNavigationComponentInfo?.emptyState?.image
            if (imageRenderOptions?.url?.let { DimensionUtils.getValidUrl(it) } != null) {
                ViewUtils2.setImageData(
                    b.cartIcon,
                    imageRenderOptions
                )
            } else {
                b.cartIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_cart_v2))
                HPViewUtils.setTint(b.cartIcon, R.color.bg_color_type11)
            }
            val parent = b.cartContainer
            parent.setCardBackgroundColor(
                ViewUtils2.getColorFromData(
                    this,
                    bottomNavigationComponentInfo?.emptyState?.bgColor
                ) ?: ContextCompat.getColor(this, R.color.bg_color_type2)
            )
            parent.strokeColor = ViewUtils2.getColorFromData(
                this,
                bottomNavigationComponentInfo?.emptyState?.border?.color
            ) ?: ContextCompat.getColor(this, R.color.bg_color_type14)
            parent.strokeWidth = ViewUtils2.dpToPx(
                bottomNavigationComponentInfo?.emptyState?.border?.width ?: 1F
            )

            parent.radius =
                ViewUtils2.dpToPxFloat(
                    bottomNavigationComponentInfo?.emptyState?.border?.radius
                        ?: 24F
                )
        }
        // Bounces only when the caller asks for it, the count actually changed and the badge is
        // visible; posting queues the animation behind the current UI work.
        if (animate && animateCart && currentCount.isNotBlank()) {
            b.cartCount.post {
                b.cartIcon.startAnimation(cartAnimation)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A successful result for request 11 also closes this screen; other results for 11 are
        // dropped without reaching super.
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) {
                finish()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * When the user returns from another activity, the search field is refocused and the keyboard
     * is forced open.
     */
    override fun onRestart() {
        super.onRestart()
        val searchEditText = binding.searchHeader.searchEditText
        searchEditText.requestFocus()

        val imm = searchEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE)
                as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    override fun onDestroy() {
        // The guard avoids UninitializedPropertyAccessException if the activity is destroyed
        // before viewModel was assigned.
        if (this::viewModel.isInitialized){
            viewModel.observable.deleteObservers()
        }
        super.onDestroy()
    }
    companion object

    /** Opens the screen a redirection of the model names. */
    private fun SuggestionsVM.navigate(request: RedirectionController.RedirectionRequest?) {
        RedirectionController.redirect(this@HPSearchSuggestionsActivityV2, request)
    }

    /**
     * BUCKET_STATE and SUGGESTION_STATE differ only in their source (bucketResponse or
     * suggestions) and the adapter flag (false or true). A null response adds an empty list.
     * EMPTY_STATE and any value that is not a StateContainer leave the adapter unchanged.
     */
    private fun SuggestionsVM.onSuggestionsStateChange(obj: Any?) {
        if (obj is SuggestionsVM.StateContainer) {
            when (obj.state) {
                SuggestionsVM.State.BUCKET_STATE -> {
                    val bucketResponse = interactor.bucketResponse
                    widgetAdapter.setFlagAndNotify(false)
                    (bucketResponse?.widgets
                        ?: listOf()).map {
                        // Each widget is adapted to the view model's current appMode before it
                        // reaches the adapter.
                        it.mapAppMode(appMode)
                    }.also {
                        widgetAdapter.addItems(it)
                    }
                }

                SuggestionsVM.State.SUGGESTION_STATE -> {
                    val suggestions = interactor.suggestions
                    widgetAdapter.setFlagAndNotify(true)
                    (suggestions?.widgets
                        ?: listOf()).map {
                        it.mapAppMode(appMode)
                    }.also {
                        widgetAdapter.addItems(it)
                    }
                }

                SuggestionsVM.State.EMPTY_STATE -> {}
            }
        }
    }

    /**
     * The emitted value is ignored; the adapter and the cart icon are restyled from the
     * interactor's current appModeInfo, without a bounce.
     */
    private fun SuggestionsVM.onAppModeStateChange(obj: Any?) {
        widgetAdapter.setAppModeInfo(interactor.appModeInfo)
        updateCartIcon(false)
    }

    private  fun SuggestionsVM.onLoadingStateChange(obj: Any?) {
        if (obj is Boolean) {
            if (obj) {
                binding.swipeRefreshLayout.isRefreshing = true
            } else {
                binding.swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    /**
     * The list contents are not used. After a network error the list fades to 0.4 alpha and the
     * flag is cleared, so the next emission fades it back to 1.0.
     */
    private  fun SuggestionsVM.onSuggestionsListChange(obj: Any?) {
        if (obj is List<*>) {
            val statusAlpha = if (isNetworkError) {
                isNetworkError = false
                0.4f
            } else {
                1.0f
            }
            binding.recyclerView.animate().alpha(statusAlpha).setDuration(400L).start()
        }

    }
    /**
     * A Summary bounces the cart if its count changed and swaps in the interactor's widgets; null
     * widgets keep the current items.
     */
    private  fun SuggestionsVM.onSummaryStateChange(obj: Any?) {
        when (obj) {
            is Summary -> {
                updateCartIcon(true)
                interactor.widgets?.let {
                    widgetAdapter.replaceAll(
                        it
                    )
                }
            }
        }
    }

    /**
     * true starts the spinner and false is ignored. Any String stops it, and its text is unused. A
     * ProductState stops it too, and Success also makes the adapter refresh the visible rows
     * first.
     */
    private fun SuggestionsVM.onRefreshStateChange(obj: Any?) {
        when (obj) {
            is Boolean -> {
                if (obj) {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
            }
            is String -> {
                binding.swipeRefreshLayout.isRefreshing = false
            }
            is ProductState -> {
                when (obj) {
                    is ProductState.Success -> {
                        widgetAdapter.onDataChanged(binding.recyclerView)
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    is ProductState.Failure -> {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                }
            }
        }

    }
    /**
     * Only true does anything: the spinner is shown and suggestions are refetched with the current
     * query.
     */
    private  fun SuggestionsVM.onLoadingEventChange(isLoading: Any?) {
        if (isLoading is Boolean && isLoading) {
            binding.swipeRefreshLayout.isRefreshing = true
            fetchSuggestions()
        }
    }

    private  fun SuggestionsVM.onItemClickChange(transitionView: Any?) {
        // The pair must hold PageOpenParams first and a View second; otherwise the casts throw
        // ClassCastException.
        if (transitionView is Pair<*, *>) {
            BaseHPActivity.show(
                this@HPSearchSuggestionsActivityV2,
                8,
                transitionView.first as PageOpenParams,
                transitionView.second as View,
                1.0f
            )
        }
    }
}
