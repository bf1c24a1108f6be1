/*
 * Adds nothing to FeatureNavigator; it exists as a separate navigator type.
 */
package com.application.services.partner.utils.dynamicfeatures

interface SecondaryFeatureNavigator : FeatureNavigator
