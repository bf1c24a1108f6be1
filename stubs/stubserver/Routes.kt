/* Stand-in backend (see StubServer): the list of every part's endpoints, one line each. */
package stubserver

val ROUTE_SETS: List<(StubServer) -> Unit> = listOf(
    ::sessionRoutes,
    ::partnerDataRoutes,
    ::partnerCoreRoutes,
    ::chatRoutes,
    ::ticketRoutes,
    ::partnerOrdersRoutes,
    ::pastOrdersRoutes,
    ::partnerSupportRoutes,
    ::outletTimingsRoutes,
    ::reviewsRoutes,
    ::orderSocketRoutes,
    ::suppliesSignupRoutes,
    ::paymentsRoutes,
    ::menuScoreRoutes,
    ::catalogueRoutes,
    ::suppliesRoutes,
    ::soaRoutes,
    ::tourRoutes,
    ::reportingRoutes,
    ::epicentreRoutes,
    ::adsRoutes,
    ::promoRoutes,
    ::replacementOfferRoutes,
    ::statsRoutes,
)
