package com.application.services.partner.data.model.order

/** A dish's chosen customisation; the app only carries it. */
class Customisation
