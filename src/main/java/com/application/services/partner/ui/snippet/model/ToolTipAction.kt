package com.application.services.partner.ui.snippet.model

/** A click that shows a tooltip; its callers only name its type. */
class ToolTipAction
