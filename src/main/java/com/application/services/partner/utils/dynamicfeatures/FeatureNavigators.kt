package com.application.services.partner.utils.dynamicfeatures

/**
 * Entry classes of the feature modules, by module name. The base app cannot name a module's
 * classes directly, so each is loaded by name once the module is installed.
 */
private val FEATURE_ENTRY_POINTS = mapOf(
    "zmfeatureepicentre" to "com.application.services.partner.epicentre.EpicentreFeatureImpl",
    "zmfeaturesupport" to "com.application.services.partner.support.SupportFeatureImpl",
    "zmfeatureorder" to "com.application.services.partner.order.OrderFeatureImpl",
    "zmfeaturemenu" to "com.application.services.partner.menu.MenuFeatureImpl",
    "zmfeaturepromos" to "com.application.services.partner.promos.PromosFeatureImpl",
    "zmfeaturesoa" to "com.application.services.partner.soa.SOAFeatureImpl",
    "zmfeaturestats" to "com.application.services.partner.statistics.StatsFeatureImpl",
    "zmfeaturetour" to "com.application.services.partner.zmfeaturetour.TourFeatureImpl",
)

/**
 * The navigator of feature module featureName, or null while the module is not installed or has
 * no entry class.
 */
fun getFeatureNavigator(manager: FeatureInstallManager?, featureName: String): FeatureNavigator? {
    if (manager?.isInstalled(featureName) != true) return null
    val className = FEATURE_ENTRY_POINTS[featureName] ?: return null
    return Class.forName(className).getDeclaredConstructor().newInstance() as? FeatureNavigator
}
