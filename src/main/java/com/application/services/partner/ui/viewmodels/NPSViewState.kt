package com.application.services.partner.ui.viewmodels

/** One button of the NPS page's rating scale: its score and whether it is the one picked. */
data class NPSViewState(val score: Int, var isSelected: Boolean = false)
