/*
 * Builds the CVV page's view model from the card model, repository and application that the
 * factory was given, tied to the owner's saved-state registry with no default arguments.
 */
package payments.zomato.paymentkit.cards.recachecard

import android.app.Application
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import payments.zomato.paymentkit.cards.recachecard.model.CardRecacheModel

/** Makes the CVV page's view model, scoped to its owner (the page). */
class CardCVVViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val cardRecacheModel: CardRecacheModel,
    private val repository: CardCVVRepository,
    private val application: Application
) : AbstractSavedStateViewModelFactory(owner, null) {

    /**
     * The cast holds only when modelClass is CardCVVViewModel. Key and handle are not used, so
     * nothing is read back from saved state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        CardCVVViewModel(cardRecacheModel, repository, application) as T
}
