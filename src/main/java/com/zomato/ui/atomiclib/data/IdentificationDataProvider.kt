package com.zomato.ui.atomiclib.data

/** A model that carries the server's identity. */
interface IdentificationDataProvider {
    var identificationData: IdentificationData?
}
