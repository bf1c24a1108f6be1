package com.application.services.partner.support.model.responses.updategstindiy

/** Response of the GSTIN update calls; its fields come with the screens that read it. */
class GstinDetailsResponse
