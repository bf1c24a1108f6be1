package com.application.services.partner.ui.snippet.model

/** A tab a generic server page may carry; its callers only hold it. */
class GenericTabSnippetData
