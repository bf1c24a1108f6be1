package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import java.io.Serializable

/** The header of a delivery-instructions snippet; no view reads its fields. */
class InstructionsHeaderData : Serializable
