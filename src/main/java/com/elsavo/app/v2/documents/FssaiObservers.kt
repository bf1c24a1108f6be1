package com.elsavo.app.v2.documents

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpFssaiDetailsBinding
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.v2.beans.DocumentFssaiData
import com.elsavo.app.v2.utilities.HPError

/** Shows the licence: its title, the number with its hint (editable or not) and the verify button for a number. */
class DetailsObserver(private val activity: HpFssaiDetailsActivity) : (DocumentFssaiData?) -> Unit {
    override fun invoke(data: DocumentFssaiData?) {
        data ?: return
        val binding = activity.binding
        binding.titleText.text = data.title
        binding.inputLayout.hint = data.hint
        binding.etFssaiNumber.isEnabled = data.isEditable == true
        binding.etFssaiNumber.setTextColor(Color.parseColor(if (data.isEditable == true) "#1C1C1C" else "#AFB4C0"))
        binding.etFssaiNumber.setText(data.value)
        binding.verifyButton.visibility = if (data.value.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.verifyButton.isEnabled = !data.value.isNullOrBlank()
    }
}

/** A failed load or check: its message. */
class ErrorObserver(private val activity: HpFssaiDetailsActivity) : (HPError?) -> Unit {
    override fun invoke(error: HPError?) = activity.showError(error)
}

/** The page's loader while it loads. */
class LoadingObserver(private val activity: HpFssaiDetailsActivity) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        if (loading) activity.getProgressDialog().show() else activity.getProgressDialog().dismiss()
    }
}

/** A checked number: its confirmation, and the page closes with the result. */
class SuccessObserver(private val activity: HpFssaiDetailsActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        activity.showToast(HPToastPOJO(message))
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}

/** The verify button takes no tap while a number is checked. */
class SubmitObserver(private val activity: HpFssaiDetailsActivity) : (Boolean) -> Unit {
    override fun invoke(submitting: Boolean) {
        activity.binding.verifyButton.isEnabled = !submitting
    }
}

/** A message for the user. */
class MessageObserver(private val activity: HpFssaiDetailsActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (!message.isNullOrBlank()) activity.showToast(HPToastPOJO(message))
    }
}

/** Checks the typed number as it changes: the verify button needs 14 digits, and a shorter number says so. */
class FssaiInputValidator(private val binding: ActivityHpFssaiDetailsBinding) : (String) -> Unit {
    override fun invoke(text: String) {
        val valid = text.length == HpFssaiDetailsVM.FSSAI_LENGTH && TextUtils.isDigitsOnly(text)
        binding.verifyButton.visibility = if (text.isBlank()) View.GONE else View.VISIBLE
        binding.verifyButton.isEnabled = valid
        binding.inputLayout.error =
            if (text.isNotEmpty() && !valid) binding.root.context.getString(R.string.invalid_fssai_number) else null
    }
}
