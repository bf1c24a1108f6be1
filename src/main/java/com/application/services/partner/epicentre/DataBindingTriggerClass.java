/*
 * Declares no members and holds no state; it exists only as a type in this package.
 */
package com.application.services.partner.epicentre;

public class DataBindingTriggerClass {
}
