/*
 * Wraps OpenMenuItemSelectionAction in a Gson TypeToken so its reflective Type can be passed to
 * Gson.
 */
package com.application.services.partner.ui.snippet.model

import com.application.services.partner.ui.snippet.model.clickaction.OpenMenuItemSelectionAction
import com.google.gson.reflect.TypeToken

class OpenMenuItemSelectionActionTypeToken : TypeToken<OpenMenuItemSelectionAction>()
