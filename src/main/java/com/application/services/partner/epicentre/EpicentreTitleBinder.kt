/*
 * Binds title text data onto the activity's title view, doing nothing while the binding is absent.
 */
package com.application.services.partner.epicentre

import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2

class EpicentreTitleBinder(private val activity: EpicentreActivity) : (TextData?) -> Unit {
    override fun invoke(t: TextData?) {
        activity.binding?.titleText?.let { ViewUtils2.setTextData(it, t) }
    }
}
