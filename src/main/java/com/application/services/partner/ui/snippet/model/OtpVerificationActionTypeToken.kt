/*
 * Wraps OtpVerificationAction in a Gson TypeToken, giving Gson its reflective Type.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OtpVerificationAction
import com.google.gson.reflect.TypeToken

class OtpVerificationActionTypeToken : TypeToken<OtpVerificationAction>()
