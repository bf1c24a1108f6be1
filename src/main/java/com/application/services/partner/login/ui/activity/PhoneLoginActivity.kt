package com.application.services.partner.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.AuthLoginListener
import com.application.services.partner.MerchantAuthLoginStatus
import com.application.services.partner.login.ui.fragment.PhoneLoginFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturelogin.R
import com.zomato.loginkit.model.LoginDetails

/**
 * The login module's host: the merchant's email first, then its code or the sign-up. A
 * successful sign-in stores the access token and opens the home screen, taking a deep link the
 * app was opened with along.
 */
class PhoneLoginActivity : AppCompatActivity(), AuthLoginListener {

    companion object {
        // Named, not referenced, as the launcher names its screens.
        const val HOME = "com.application.services.partner.ui.activities.TabbedMainActivity"
        const val STEP_VERIFY = "com.application.services.partner.login.ui.fragment.LinkEmailVerifyFragment"
        const val STEP_SIGN_UP = "com.application.services.partner.login.ui.fragment.EmailSignupFragment"
    }

    var merchantAuthLoginStatus: MerchantAuthLoginStatus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_login)
        merchantAuthLoginStatus = MerchantAuthLoginStatus(this, this)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.loginContainer, PhoneLoginFragment(), PhoneLoginFragment.TAG)
                .addToBackStack(PhoneLoginFragment.TAG)
                .commit()
        }
    }

    /** Pushes the next login step, named by its class, over the current one. */
    fun showStep(className: String, args: Bundle) {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
        fragment.arguments = args
        val name = className.substringAfterLast('.')
        supportFragmentManager.beginTransaction()
            .replace(R.id.loginContainer, fragment, name)
            .addToBackStack(name)
            .commit()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The first step is the bottom of the stack: leaving it leaves the app.
        if (supportFragmentManager.backStackEntryCount <= 1) finish() else super.onBackPressed()
    }

    override fun onLoginStart(status: com.zomato.loginkit.b_2?) {
        findViewById<View>(R.id.loginProgress).visibility = View.VISIBLE
    }

    override fun onLoginSuccess(status: com.zomato.loginkit.b_2?, loginDetails: LoginDetails) {
        AppPreferences.storeString("access_token", loginDetails.accessToken)
        loginDetails.userId?.let { AppPreferences.storeString("user_id_str", it) }
        val home = Intent().setClassName(this, HOME).setData(intent.data)
        home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(home)
        finish()
    }

    override fun onLoginFailure(status: com.zomato.loginkit.b_2?, details: com.zomato.loginkit.model.b_2?) {
        val message = details?.message?.takeIf { it.isNotBlank() } ?: getString(R.string.something_went_wrong)
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun onLoginEnd(status: com.zomato.loginkit.b_2?) {
        findViewById<View>(R.id.loginProgress).visibility = View.GONE
    }
}
