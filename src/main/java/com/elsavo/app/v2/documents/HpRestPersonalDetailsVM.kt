package com.elsavo.app.v2.documents

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineExceptionHandler

/** The owner's name page: the name's submission ([loading] while it runs; [saved] once kept). */
class HpRestPersonalDetailsVM(app: Application) : BaseHPVM<BaseHPRepository, Any>(app) {

    val loading = MutableLiveData<Boolean>()

    /** True once the server kept the name. */
    val saved = MutableLiveData<Boolean>()

    /** A submission that throws ends its loading. */
    val exceptionHandler = CoroutineExceptionHandler { _, _ -> loading.postValue(false) }

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = Unit
    }

    suspend fun submitPersonalDetails(firstName: String, lastName: String) {
        val (_, error) = repository.postRequest(
            NetworkConstants.BaseUrlConstants.PERSONAL_DETAILS_URL,
            body = mapOf("FirstName" to firstName.trim(), "LastName" to lastName.trim())
        )
        loading.postValue(false)
        if (error == null) saved.postValue(true) else errorEvent.postValue(error)
    }
}
