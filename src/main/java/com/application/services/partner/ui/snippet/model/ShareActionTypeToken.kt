/*
 * Captures ShareAction as a runtime type for Gson deserialization via TypeToken.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class ShareActionTypeToken : TypeToken<ShareAction>()
