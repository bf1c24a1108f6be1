package com.elsavo.app.v2.checkout

import androidx.core.os.bundleOf
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import kotlinx.coroutines.CoroutineScope

/**
 * Tells the merchant about paying cash on delivery; its OK confirms the choice to the checkout that opened it
 * (fragment result [RESULT_KEY], "cod_confirmed" true) and closes.
 */
class HPCODInfoPopup : BaseHPBottomSheetFragment() {

    /** The OK tap's work, run in the popup's scope. */
    fun performOnOkClick(): suspend CoroutineScope.() -> Unit = { confirmCod() }

    suspend fun confirmCod() {
        parentFragmentManager.setFragmentResult(RESULT_KEY, bundleOf("cod_confirmed" to true))
        dismiss()
    }

    companion object {
        const val RESULT_KEY = "hp_cod_info_result"
    }
}
