/*
 * Declares no members of its own; it is FeatureNavigator under another type name.
 */
package com.application.services.partner.utils.dynamicfeatures

interface DynamicFeatureHost : FeatureNavigator
