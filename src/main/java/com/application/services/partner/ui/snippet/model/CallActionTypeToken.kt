/*
 * Subclassing TypeToken hands Gson the CallAction type for deserialization.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class CallActionTypeToken : TypeToken<CallAction>()
