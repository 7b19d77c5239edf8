package com.selbevia.origo.statistics

import com.selbevia.origo.api.OrigoMobileKeysApi

/** A statistics event: its type and fields, recorded through the SDK's analytics event manager. */
abstract class StatisticsEvent @JvmOverloads constructor(
    val eventType: StatisticsMelEvent.EventType,
    val params: Array<out Map.Entry<String, String>> = emptyArray()
) {
    /** Tracks the event with its fields and the extra fields set for it; nothing while no analytics is set up. */
    fun record() {
        val properties = HashMap<String, Any?>()
        params.forEach { properties[it.key] = it.value }
        synchronized(StatisticsMelEvent.extraFields) {
            properties.putAll(StatisticsMelEvent.extraFields)
            StatisticsMelEvent.extraFields.clear()
        }
        OrigoMobileKeysApi.getInstance().eventManagerMel?.track(eventType.name, properties)
    }
}
