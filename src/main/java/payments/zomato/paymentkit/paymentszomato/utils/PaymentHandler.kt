package payments.zomato.paymentkit.paymentszomato.utils

import okhttp3.FormBody

/** The payment kit's form-body helpers for its server calls. */
object PaymentHandler {
    /** Adds one field to the form; a null value leaves the field out. */
    @JvmStatic
    fun addToForm(form: FormBody.Builder, key: String, value: String?) {
        if (value != null) form.add(key, value)
    }
}
