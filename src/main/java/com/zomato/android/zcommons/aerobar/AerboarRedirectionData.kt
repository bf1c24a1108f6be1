package com.zomato.android.zcommons.aerobar

import java.io.Serializable

/**
 * One of a saved cart's redirection templates ("redirection_templates" in the saved cart data).
 */
class AerboarRedirectionData : Serializable
