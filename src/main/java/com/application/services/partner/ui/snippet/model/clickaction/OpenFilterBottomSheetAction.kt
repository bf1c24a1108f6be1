package com.application.services.partner.ui.snippet.model.clickaction

/** A click that opens a filter sheet, as a filter list of the server names it; its screens hold and pass it on. */
class OpenFilterBottomSheetAction
