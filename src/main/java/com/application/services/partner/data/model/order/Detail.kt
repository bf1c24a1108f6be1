package com.application.services.partner.data.model.order

/** A server message shown in place of empty results; the app only carries it. */
class Detail
