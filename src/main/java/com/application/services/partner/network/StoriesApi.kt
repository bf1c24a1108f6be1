package com.application.services.partner.network

/** The partner stories and campaigns. */
interface StoriesApi
