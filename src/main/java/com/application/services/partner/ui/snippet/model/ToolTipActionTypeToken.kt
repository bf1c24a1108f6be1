/*
 * Captures ToolTipAction's type at runtime so Gson can deserialize into it.
 */
package com.application.services.partner.ui.snippet.model

import com.google.gson.reflect.TypeToken

class ToolTipActionTypeToken : TypeToken<ToolTipAction>()
