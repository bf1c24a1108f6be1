package payments.zomato.paymentkit.paymentspagev5.snippets

import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.zomato.ui.atomiclib.molecules.ZTextInputField

/** Focuses the field's text box and brings up the keyboard for it. */
fun ZTextInputField.focusAndShowKeyboard() {
    val field = editText ?: return
    field.requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
}
