package com.application.services.partner.utils.photoshoot.helper

/** Prepares the photos a form attaches; its steps live with the forms that use it. */
class PhotoProcessorHelper
