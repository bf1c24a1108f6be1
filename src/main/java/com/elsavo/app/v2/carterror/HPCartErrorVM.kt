package com.elsavo.app.v2.carterror

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/** The cart error page's state: the cart the merchant chose to clear, and whether it is cleared ([cartCleared]). */
class HPCartErrorVM(app: Application) : BaseHPVM<BaseHPRepository, Unit>(app) {

    /** True once the cart is emptied. */
    val cartCleared = MutableLiveData<Boolean>()

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    /** Empties the cart; a refusal shows its error. */
    fun clearCart() {
        viewModelScope.launch(launchContext) {
            val (_, error) = repository.deleteRequest(NetworkConstants.BaseUrlConstants.CART_UPDATE_URL)
            if (error == null) cartCleared.value = true else errorEvent.value = error
        }
    }
}
