package com.application.services.partner.data.model.order

/** The answer to marking dishes out of stock; the app only carries it. */
class MarkIOOSResponse
