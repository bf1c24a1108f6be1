package com.elsavo.app.v2.login

import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.screens.locationaudio.OnTouchDispatcher
import com.elsavo.app.databinding.ActivityHpLoginBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.model.AppUtils
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.v2.base.BaseHPActivity

/** The supplies module's sign-in page: a phone number the server knows moves on to its password step. */
class HpLoginActivity : BaseHPActivity() {

    lateinit var binding: ActivityHpLoginBinding

    val viewModel: HpLoginVM by lazy { ViewModelProvider(this)[HpLoginVM::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hp_login)
        setupBaseObservers(viewModel)
        // The page's taps are the merged groups' cases: continue checks the number, a touch outside the field drops the keyboard.
        binding.root.findViewById<android.view.View>(R.id.btn_continue).setOnClickListener(OnboardingClickListener(this, 22))
        binding.root.setOnTouchListener(OnTouchDispatcher(this, 5))
        var skipRedelivered = savedInstanceState != null && viewModel.verifiedPhone.value != null
        viewModel.verifiedPhone.observe(this) { phone ->
            if (skipRedelivered) {
                skipRedelivered = false
                return@observe
            }
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, HpPasswordFragment.newInstance(phone))
                .addToBackStack(null)
                .commit()
        }
    }

    /** A touch on the page outside its text field takes the keyboard away. */
    val touchHandler = TouchHandler()

    inner class TouchHandler {
        fun handle(event: MotionEvent) {
            if (event.actionMasked != MotionEvent.ACTION_DOWN) return
            val focused = currentFocus as? EditText ?: return
            val bounds = Rect().also { focused.getGlobalVisibleRect(it) }
            if (!bounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
                focused.clearFocus()
                AppUtils.hideKeyboard(this@HpLoginActivity)
            }
        }
    }

    /** Shows [message] as the module's toast. */
    fun showError(message: String) = showToast(HPToastPOJO(message))

    companion object {
        /** Whether [phone] is a valid phone number. */
        @JvmStatic
        fun isValidPhone(phone: String): Boolean = AppUtils.isValidPhoneNumber(phone)
    }
}
