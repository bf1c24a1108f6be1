package com.application.services.partner.epicentre

/**
 * Declares no members or behaviour; it exists only as a type.
 */
class BottomTabViewHelper
