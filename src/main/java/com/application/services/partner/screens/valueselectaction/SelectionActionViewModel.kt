/*
 * Holds the selection sheet's state in a StateFlow and updates its list when a checkbox row is
 * clicked. obtain fetches the instance through a ViewModelProvider on the given owner, so every
 * lookup on the same owner gets the same instance. A click launches a coroutine that holds a
 * mutex, passes the current list to the checkbox use case and publishes a copy of the state with
 * the returned list.
 */
package com.application.services.partner.screens.valueselectaction

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.application.services.partner.screens.valueselection.ValueSelectionCurator
import com.application.services.partner.ui.usecase.CheckboxSelectionUseCase
import com.application.services.partner.ui.usecase.InputValidationUseCase
import com.application.services.partner.ui.viewmodels.BaseViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.ui.viewrenderers.TextWithRightCheckboxModel
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SelectionActionViewModel(
  val valueSelectionCurator: ValueSelectionCurator,
  internal val markdownParser: MarkdownParser,
  private val checkboxSelectionUseCase: CheckboxSelectionUseCase,
  internal val inputValidationUseCase: InputValidationUseCase,
  selectionActionState: SelectionActionState
) : BaseViewModel() {

  companion object {
    
    /**
     * Returns null when either the owner or the context is null; the factory gets the application
     * context rather than the caller's context.
     */
    fun obtain(viewModelStoreOwner: ViewModelStoreOwner?, context: Context?): SelectionActionViewModel?{
      viewModelStoreOwner?.let { owner ->
        context?.let { context ->
          return ViewModelProvider(
            owner,
            ViewModelFactory(context.applicationContext)
          )[SelectionActionViewModel::class.java]
        }
      }
      return null
    }
  }

  internal val selectionActionStateFlow = MutableStateFlow(selectionActionState)
  val uiStateFlow: StateFlow<SelectionActionState> = selectionActionStateFlow.asStateFlow()

  /**
   * These entries are what the primary button sends back to the parent as the fragment result.
   */
  val  resultValues = mutableMapOf<String, String>()

  /**
   * Without this lock, two clicks could both read the same list, and one of the two selections
   * would be lost.
   */
  private val selectionMutex = Mutex()

  fun handleCheckboxSelection(data: TextWithRightCheckboxModel){
    viewModelScope.launch {
      // Selections are applied one at a time: each new list is built from the list left by the previous one, then replaces it.
      selectionMutex.withLock {
        val currentList = selectionActionStateFlow.value.uiList
        val newList = checkboxSelectionUseCase.updateSelection(data,currentList)
        setNewList(newList)
      }
    }
  }

  private suspend fun setNewList(list: List<ListItem>) {
    // The sheet still renders on its own collector's dispatcher, and a copy equal to the current
    // state emits nothing, because a StateFlow skips equal values.
    withContext(Dispatchers.Default){
      selectionActionStateFlow.value = selectionActionStateFlow.value.copy(uiList = list)
    }
  }

}
