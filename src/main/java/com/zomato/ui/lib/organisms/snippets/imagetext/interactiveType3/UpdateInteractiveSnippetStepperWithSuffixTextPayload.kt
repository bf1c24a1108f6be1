/*
 * Serializable value holding a stepper count and a suffix text string.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import java.io.Serializable

data class UpdateInteractiveSnippetStepperWithSuffixTextPayload(
    val count: Int,
    val suffixText: String
) : Serializable
