package com.elsavo.app.v2.login

import kotlin.jvm.internal.Lambda

/** Forwards the entered password text to the fragment. */
class PasswordTextListener(val fragment: HpPasswordFragment) :
    Lambda<Unit>(1), Function1<String, Unit> {
    /**
     * Called with the full current text, passed through unchanged to the fragment.
     */
    override fun invoke(text: String) {
        fragment.onPasswordTextChanged(text)
    }
}
