/*
 * Declares no fields or methods, so it holds no values of its own.
 */
package com.application.services.partner.epicentre;

public class BR {
}
