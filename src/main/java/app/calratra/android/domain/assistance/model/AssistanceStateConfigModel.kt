package app.calratra.android.domain.assistance.model

import collections.ItemList

/**
 * Plain value holder; equality and copy come from the data class, comparing every field including
 * assistanceStates.
 */
data class AssistanceStateConfigModel(
    val assistanceStates: ItemList,
    val isMuteHelloScreen: Boolean
)
