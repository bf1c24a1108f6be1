package com.zomato.ui.lib.data.action

import com.zomato.ui.atomiclib.data.action.ActionData

/** The action that opens the country code picker of a phone number field. */
class SelectCountryCodeActionData : ActionData
