package com.elsavo.app.v2.carterror

import android.app.Activity
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpCartErrorV2Binding
import com.elsavo.app.hpuikit.ViewClickDispatcher
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * The cart's error page, opened by the cart for [REQUEST_CODE_ERROR]: once the merchant clears the cart it closes
 * with RESULT_OK, and the cart loads again.
 */
class HPCartErrorActivityV2 : BaseHPActivity() {

    private lateinit var binding: ActivityHpCartErrorV2Binding

    val viewModel: HPCartErrorVM by lazy { ViewModelProvider(this)[HPCartErrorVM::class.java] }

    fun getBinding(): ActivityHpCartErrorV2Binding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_cart_error_v2)
        setupBaseObservers(viewModel)
        // Clear cart empties the cart (the merged ViewClickDispatcher's case).
        binding.root.findViewById<android.view.View>(R.id.btn_clear_cart)
            .setOnClickListener(ViewClickDispatcher(this, ViewClickDispatcher.CART_ERROR_ACTIVITY_V2_CLEAR_CART))
        viewModel.cartCleared.observe(this) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        const val REQUEST_CODE_ERROR = 101
    }
}
