package com.elsavo.app.v2.beans

import java.io.Serializable

/** One credit note of a credit note list; a tap on it opens its detail page. */
class CreditNote : Serializable
