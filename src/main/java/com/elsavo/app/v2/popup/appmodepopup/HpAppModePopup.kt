package com.elsavo.app.v2.popup.appmodepopup

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPBottomSheetFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The home's app-mode popup: a tapped call to action opens its page and closes the popup. */
class HpAppModePopup : BaseHPBottomSheetFragment() {

    val viewModel: HpAppModePopupVM by lazy { ViewModelProvider(this)[HpAppModePopupVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.redirection.observe(this) { request ->
            RedirectionController.redirect(this, request)
            dismiss()
        }
    }

    /** The popup's state: the page a tapped call to action asks for. */
    class HpAppModePopupVM : ViewModel() {
        val redirection = MutableLiveData<RedirectionController.RedirectionRequest>()

        /** Opens [action]'s page; an action without a type does nothing. */
        fun onCtaClick(action: CTAAction?) {
            val type = action?.type ?: return
            redirection.value = RedirectionController.RedirectionRequest(
                type, JsonUtils.parseJsonElement(action.data), arrayOf(), JsonUtils.parseJsonElement(action.extras)
            )
        }
    }
}
