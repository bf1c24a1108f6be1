/*
 * Collects the current password, the new one and its confirmation, posts them with the user key to
 * the change-password endpoint, and closes once the request succeeds. onCreate must run first,
 * because it binds the fields and reads userKey. A failed request shows the error and keeps the
 * screen open for another try.
 */
package com.elsavo.app.user

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.ViewClickRouter
import com.elsavo.app.onboarding.OnboardingClickListener
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.network.NetworkConstants

/**
 * Changes the signed-in user's password: the current one, the new one and its confirmation. The
 * submit's checks are the merged click case's (`ViewClickRouter` 13); the user is [userKey], the
 * intent's [EXTRA_USER_KEY].
 */
class ChangePasswordActivity : BaseHPActivity() {

    /**
     * These six are lateinit and bound in onCreate; reading any of them before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var oldPasswordEditText: EditText
    lateinit var newPasswordEditText: EditText
    lateinit var confirmPasswordEditText: EditText
    lateinit var oldPasswordError: TextView
    lateinit var newPasswordError: TextView
    lateinit var confirmPasswordError: TextView

    /**
     * Null when the intent has no EXTRA_USER_KEY, but changePassword takes a non-null key, so a
     * null here must be handled before calling it.
     */
    var userKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        userKey = intent.getStringExtra(EXTRA_USER_KEY)
        oldPasswordEditText = findViewById(R.id.old_password_et)
        newPasswordEditText = findViewById(R.id.new_password_et)
        confirmPasswordEditText = findViewById(R.id.confirm_password_et)
        oldPasswordError = findViewById(R.id.old_password_error)
        newPasswordError = findViewById(R.id.new_password_error)
        confirmPasswordError = findViewById(R.id.confirm_password_error)
        findViewById<TextView>(R.id.change_password_back).setOnClickListener(OnboardingClickListener(this, 5))
        findViewById<TextView>(R.id.change_password_submit).setOnClickListener(ViewClickRouter(this, 13))
    }

    /** Asks the server to change [userKey]'s password from [currentPassword] to [newPassword]; the screen closes once it did. */
    suspend fun changePassword(currentPassword: String, newPassword: String, confirmPassword: String, userKey: String) {
        // All three passwords are sent as given; nothing here compares newPassword with
        // confirmPassword.
        val (_, error) = postRequest(
            NetworkConstants.BaseUrlConstants.CHANGE_PASSWORD,
            hashMapOf(
                "userKey" to userKey,
                "currentPassword" to currentPassword,
                "newPassword" to newPassword,
                "confirmPassword" to confirmPassword,
            )
        )
        // The dialog is dismissed before the error check, so it closes on both success and
        // failure.
        getProgressDialog().dismiss()
        if (error != null) {
            showError(error)
            return
        }
        // The toast comes before finish(), because showToast does nothing once isFinishing is
        // true; swapping these lines would drop it.
        showToast(HPToastPOJO(getString(R.string.password_changed), isPositive = true))
        finish()
    }

    companion object {
        const val EXTRA_USER_KEY = "user_key"
    }
}
