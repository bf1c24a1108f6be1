/*
 * Declares an empty public class with no fields or methods.
 */
package com.application.services.partner;

public class DataBindingTriggerClass {
}
