/*
 * Wraps ClickAction in a Gson TypeToken so its reflective Type can be handed to Gson.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.ClickAction
import com.google.gson.reflect.TypeToken

class ClickActionTypeToken : TypeToken<ClickAction>()
