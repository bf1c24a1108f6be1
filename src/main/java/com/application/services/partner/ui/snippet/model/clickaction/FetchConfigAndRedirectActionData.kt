package com.application.services.partner.ui.snippet.model.clickaction

/** A click that fetches a config and then redirects; its callers only name its type. */
class FetchConfigAndRedirectActionData
