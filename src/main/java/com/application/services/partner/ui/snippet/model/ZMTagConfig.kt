package com.application.services.partner.ui.snippet.model

/** A tag a server message may carry; its compiled callers only hold it. */
class ZMTagConfig
