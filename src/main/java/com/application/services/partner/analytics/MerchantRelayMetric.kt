package com.application.services.partner.analytics

/**
 * How an event reached the device (the order socket or a push message): what happened, to which
 * entity, and the order and outlet it concerns. Sent as an [AnalyticsEvent2] of the event's name.
 */
class MerchantRelayMetric(
    val eventName: EventName,
    val metaData: MetaData?,
    val relayMode: RelayMode?,
    val entity: EntityModel?,
) {
    enum class EventName { EVENT_NAME_NEW_ORDER }

    enum class EntityType { ENTITY_TYPE_ORDER }

    enum class RelayMode { RELAY_MODE_SOCKET, RELAY_MODE_FCM }

    class MetaData(val orderId: Long?, val resId: Long?)

    class EntityModel(val type: EntityType, val id: Long?)

    class Builder {
        var eventName: EventName = EventName.EVENT_NAME_NEW_ORDER
        var metaData: MetaData? = null
        var relayMode: RelayMode? = null
        var entity: EntityModel? = null
    }

    /** The event's values in a fixed order: relay mode, entity type and id, order id, outlet id. */
    fun values(): Array<String?> = arrayOf(
        relayMode?.name,
        entity?.type?.name,
        entity?.id?.toString(),
        metaData?.orderId?.toString(),
        metaData?.resId?.toString(),
    )
}
