package com.application.services.partner.ui.snippet.model.clickaction

/** A click action of the snippet models; its callers only name its type. */
class ClickAction
