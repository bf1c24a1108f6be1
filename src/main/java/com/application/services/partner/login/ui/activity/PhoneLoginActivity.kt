package com.application.services.partner.login.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.application.services.partner.AuthLoginListener
import com.application.services.partner.MerchantAuthLoginStatus
import com.application.services.partner.login.ui.fragment.PhoneLoginFragment
import com.application.services.partner.ui.activities.TabbedMainActivity
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturelogin.R
import com.zomato.loginkit.model.LoginDetails

/**
 * The login module's host: the merchant's email first, then its code or the sign-up. A
 * successful sign-in stores the access token and opens the home screen, taking a deep link the
 * app was opened with along.
 */
class PhoneLoginActivity : AppCompatActivity(), AuthLoginListener {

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

    /** Pushes the next login step over the current one. */
    fun showStep(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.loginContainer, fragment, fragment.javaClass.simpleName)
            .addToBackStack(fragment.javaClass.simpleName)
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
        val home = Intent(this, TabbedMainActivity::class.java).setData(intent.data)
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
