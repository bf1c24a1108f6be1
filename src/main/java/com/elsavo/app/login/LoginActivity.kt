package com.elsavo.app.login

import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.utils.GsonProvider
import com.application.services.uikit.customviews.ViewTouchListener
import com.elsavo.app.databinding.ActivityLoginBinding
import com.elsavo.app.hpuikit.ViewClickDispatcher
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.model.AppUtils
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.SignedInUserPOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionUtils
import com.elsavo.app.v2.utilities.saveAuthToken
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

/**
 * The supplies module's phone and password sign-in page: its sign-in tap checks both fields and signs in, its
 * sign-up tap opens the first sign-up step, its back tap logs out to the host's home; a tap on the page hides the
 * keyboard.
 */
class LoginActivity : BaseHPActivity() {

    lateinit var viewModel: LoginViewModel

    private var binding: ActivityLoginBinding? = null

    var isPhoneNumberValid = false

    var isPasswordValid = false

    /** Takes every touch on the page (its touch listener hands them on); a single tap hides the keyboard. */
    lateinit var gestureDetector: GestureDetector

    fun requireBinding(): ActivityLoginBinding = checkNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityLoginBinding.inflate(layoutInflater).also { binding = it }
        setContentView(binding.root)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        gestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                AppUtils.hideKeyboard(this@LoginActivity)
                return false
            }
        })
        binding.root.setOnTouchListener(ViewTouchListener(this, 3))
        binding.loginSubmit.setOnClickListener(ViewClickRouter(this, 5))
        binding.loginSignUp.setOnClickListener(ClickDispatcher(this, 1))
        binding.loginBackToHome.setOnClickListener(ViewClickDispatcher(this, ViewClickDispatcher.LOGIN_ACTIVITY_BACK_TO_HOME))
    }

    /**
     * Signs in with the phone number and password typed; a failure shows its message. A success keeps the session the
     * answer carries (a signed-in supplies account) and opens the module's home, and the page closes.
     */
    fun login() {
        val body = mapOf(
            "phone" to requireBinding().loginEmailEditText.text.toString().trim(),
            "password" to requireBinding().loginPasswordEditText.text.toString(),
        )
        launch {
            val (json, error) = postRequest(NetworkConstants.BaseUrlConstants.SIGN_IN_V2_URL, body)
            if (error != null) {
                showError(error)
            } else {
                val user = GsonProvider.getGson().fromJson(json, SignedInUserPOJO::class.java)?.response
                user?.authorization?.takeIf { it.isNotBlank() }?.let { token ->
                    saveAuthToken(token)
                    SessionUtils.setSignedInUser(user)
                    ElsaVoManager.authState = ElsaVoManager.AuthState.LoggedInState
                    RedirectionController.redirect(this@LoginActivity, RedirectionController.RedirectionRequest("HOME"))
                }
                setResult(RESULT_OK)
                finish()
            }
        }
    }
}
