/*
 * Shows a screen for editing one text property of a menu entity, with optional suggestions.
 * Opening the view starts a coroutine that fetches the item info through the Host and stores it in
 * the view model. When that finishes, the fragment either fills in the toolbar, the suggestion
 * list and the input field, or passes the error to the view model. Event observers registered on
 * the view model drive the rest of the screen. A choice made with the done button or a "choose"
 * list item goes back through the Host, and the fragment then pops itself off the back stack.
 */
package com.application.services.partner.menu.catalogue.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.menu.MenuScoreViewModelFactory
import com.application.services.partner.menu.addons.BackNavigationListener
import com.application.services.partner.menu.catalogue.ui.viewmodel.DownloadReportingViewModel
import com.application.services.partner.menu.databinding.FragmentMenuInfoSuggestionsPickerBinding
import com.application.services.partner.menu.home.models.menu.MenuItemInfo
import com.application.services.partner.menu.utils.InputDataLimiter
import com.application.services.partner.menu.utils.MenuItemInfoValidator
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.GsonProvider
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import kotlinx.coroutines.launch

class MenuInfoSuggestionsPickerFragment : BaseFragment(), ListItemListener {
  /**
   * Non-null only between onCreateView and onDestroyView, so every later use goes through a safe
   * call.
   */
  private var binding: FragmentMenuInfoSuggestionsPickerBinding? = null

  private var adapter: ListAdapter? = null

  /**
   * Must be set by the caller before the view is created. While it is null, nothing is fetched, no
   * limiter is built and chosen text is dropped.
   */
  var host: Host? = null

  /**
   * Reads the flag stored by newInstance and falls back to false when the arguments or the key are
   * missing.
   */
  private val isSuggestionsEnabled by lazy {
    arguments?.getBoolean("enable_suggestions") == true
  }

  /**
   * Scoped to this fragment and built through the factory with the application context.
   */
  private val viewModel by lazy {
    val context = requireContext().applicationContext
    val factory = MenuScoreViewModelFactory(context)
    ViewModelProvider(this, factory)[DownloadReportingViewModel::class.java]
  }

  private val validator by lazy { MenuItemInfoValidator() }

  /**
   * Built on the first tap of the generate button. If host is null at that moment, the lazy value
   * stays null for the life of the fragment.
   */
  private val inputLimiter by lazy {
    host?.createInputLimiter(viewModel.entityType, viewModel.entityPropertyName)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to the container
    // itself.
    val viewBinding = FragmentMenuInfoSuggestionsPickerBinding.inflate(inflater, container, false)
    binding = viewBinding
    return viewBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Observers are bound to the view lifecycle, so they stop when the view is destroyed and are
    // added again if it is recreated.
    viewModel.suggestionsEvent.observe(viewLifecycleOwner, Observer(SuggestionsEventHandler(this)))

    viewModel.itemInfoEvent.observe(viewLifecycleOwner, Observer(ItemInfoEventHandler(this)))

    viewModel.messageEvent.observe(viewLifecycleOwner, Observer(MessageEventHandler(this)))

    setupContent()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  // Loads the item info first; the views are set up once loading has finished.
  private fun setupContent() {
    viewLifecycleOwner.lifecycleScope
      .launch {
        // If host is null, menuItemInfo becomes null and the views below fall back to their
        // defaults.
        viewModel.menuItemInfo =
          host?.fetchItemInfo(viewModel.entityType, viewModel.entityPropertyName)
      }
      .invokeOnCompletion { cause ->
        binding?.progressBar?.visibility = View.GONE
        // A null cause means the fetch completed. Any exception or cancellation gives a non-null
        // cause, which hides the content and reaches onError.
        binding?.viewsGrp?.visibility = if (cause == null) View.VISIBLE else View.GONE
        if (cause == null) {
          binding?.tbSuggestions?.apply {
            navigationIcon =
              ResourceUtils2.mContext.resources.getDrawable(
                R.drawable.ic_back_arrow,
                ResourceUtils2.mContext.theme,
              )
            setNavigationOnClickListener(BackNavigationListener(this@MenuInfoSuggestionsPickerFragment, 2))
            title = viewModel.menuItemInfo?.title
          }
          binding?.apply {
            rvSuggestions.apply {
              // The list only gets a layout manager and renderers when suggestions are enabled.
              // Otherwise it stays unset and hidden.
              if (isSuggestionsEnabled) {
                this@MenuInfoSuggestionsPickerFragment.adapter =
                  ListAdapter(viewModel.createRenderers(this@MenuInfoSuggestionsPickerFragment))
                layoutManager =
                  LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                this@MenuInfoSuggestionsPickerFragment.adapter =
                  ListAdapter(viewModel.createRenderers(this@MenuInfoSuggestionsPickerFragment))
                adapter = this@MenuInfoSuggestionsPickerFragment.adapter
              }
              visibility = if (isSuggestionsEnabled) View.VISIBLE else View.GONE
            }

            // For example, with suggestions enabled and the property "description" the generate
            // row is shown. With the property "title" it is hidden.
            generateSuggestionLL.visibility =
              if (isSuggestionsEnabled && viewModel.entityPropertyName == "description") {
                View.VISIBLE
              } else {
                View.GONE
              }

            ViewUtils2.setOnClick(generateSuggestionLL) {
              // Only sanitized text that passes the validator against the limiter triggers a
              // request. Invalid input leaves the keyboard open and sends nothing.
              val editText = StringUtils.sanitize(suggestionsInputEditText.text?.toString())
              if (validator.validate(editText, inputLimiter)) {
                viewModel.onGenerateSuggestions(editText)
                GsonProvider.hideKeyboard(activity, suggestionsInputEditText)
              }
            }

            val textContinue = ResourceUtils2.mContext.resources.getString(R.string.done)
            btnContinue.text = StringUtils.formatLabel(textContinue)
            ViewUtils2.setOnClick(btnContinue) {
              // The current field text is sanitized and trimmed before it reaches the host. The
              // picker then closes itself.
              host?.onSuggestionChosen(
                StringUtils.sanitize(binding?.suggestionsInputEditText?.text?.toString()).trim(),
                viewModel.entityType,
                viewModel.entityPropertyName,
              )
              parentFragmentManager.popBackStack()
            }

            suggestionTextInputLayout.hint = viewModel.menuItemInfo?.layoutHint

            // Without loaded info, an empty filter array is used, so input is not restricted.
            val filters = viewModel.menuItemInfo?.filters.orEmpty()
            suggestionsInputEditText.filters = filters
            suggestionsInputEditText.typeface =
              ResourcesCompat.getFont(requireContext(), R.font.okra_medium)
            // Defaults are one to six lines when the info does not specify them.
            suggestionsInputEditText.minLines = viewModel.menuItemInfo?.minLines ?: 1
            suggestionsInputEditText.maxLines = viewModel.menuItemInfo?.maxLines ?: 6
            suggestionsInputEditText.gravity = Gravity.TOP
            suggestionsInputEditText.hint = viewModel.menuItemInfo?.editHint

            // The watcher receives both the fragment and the binding.
            suggestionsInputEditText.addTextChangedListener(
              HintTextWatcher(this@MenuInfoSuggestionsPickerFragment, this)
            )

            // The text is set after the watcher is attached, so the watcher also reacts to the
            // prefilled value.
            suggestionsInputEditText.setText(viewModel.menuItemInfo?.text)
            suggestionsInputEditText.requestFocus()

            GsonProvider.showKeyboard(
              requireActivity(),
              suggestionsInputEditText
            )
          }
        } else {
          viewModel.onError(cause)
        }
      }
  }

  /**
   * Item actions are ignored; only clicks are handled.
   */
  override fun onItemAction(data: ListItem?, position: Int, actionType: String) {}

  /**
   * Only a TitleData whose click action title is "choose" selects anything. Its value is sanitized
   * and trimmed like typed text, and other items do nothing.
   */
  override fun onItemClick(data: ListItem?, position: Int) {
    when (data) {
      is TitleData -> {
        val clickAction = data.title?.clickAction
        val action = clickAction?.title
        val value = clickAction?.value
        if (action == "choose") {
          host?.onSuggestionChosen(
            StringUtils.sanitize(value).trim(),
            viewModel.entityType,
            viewModel.entityPropertyName,
          )
          parentFragmentManager.popBackStack()
        }
      }
    }
  }

  /**
   * Implemented by the caller to supply item info and input limits, and to receive the chosen
   * text.
   */
  interface Host {
    fun onSuggestionChosen(
      text: String?,
      entityType: String,
      entityPropertyName: String,
    )

    fun createInputLimiter(
      entityType: String,
      entityPropertyName: String,
    ): InputDataLimiter

    /**
     * Runs inside the view lifecycle coroutine, so it is cancelled when the view goes away. A
     * thrown exception ends up in the error branch.
     */
    suspend fun fetchItemInfo(
      entityType: String,
      entityPropertyName: String,
    ): MenuItemInfo?
  }

  override fun isAddUserScreen() = true

  companion object {
    /**
     * Stores the arguments read by this fragment. The property name is sanitized before storing,
     * because it may be null.
     */
    fun newInstance(
      entityType: String,
      entityPropertyName: String?,
      enableSuggestions: Boolean,
    ) = MenuInfoSuggestionsPickerFragment().apply {
      arguments =
        Bundle().apply {
          putString("entity_type", entityType)
          putString("entity_property_name", StringUtils.sanitize(entityPropertyName))
          putBoolean("enable_suggestions", enableSuggestions)
        }
    }
  }
}
