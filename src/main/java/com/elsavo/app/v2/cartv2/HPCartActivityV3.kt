package com.elsavo.app.v2.cartv2

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpCartV3Binding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.PopupUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController

/** The supplies module's cart page: its popups open over it and the actions handed back to it redirect from it. */
class HPCartActivityV3 : BaseHPActivity() {

    val viewModel: HPCartV3VM by lazy { ViewModelProvider(this)[HPCartV3VM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ActivityHpCartV3Binding>(this, R.layout.activity_hp_cart_v3)
        setupBaseObservers(viewModel)
        viewModel.popupEvent.observe(this) { PopupUtils.showPopup(it, this, null) }
        viewModel.redirectionEvent.observe(this) { RedirectionController.redirect(this, it) }
    }

    /** Closes the cart with RESULT_OK, so the page under it loads again. */
    fun closeWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
