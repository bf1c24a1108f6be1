package com.application.services.partner.ui.snippet.model

/** An alert dialog a click opens; its callers hold it and hand it to the markdown dialog. */
class MxAlertData
