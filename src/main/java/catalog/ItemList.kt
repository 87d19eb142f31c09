package catalog

import app.calratra.android.domain.common.model.content.MediaContentItem
import kotlinx.collections.immutable.ImmutableList

/** The player's related items, as the content page holds them. */
typealias ItemList = ImmutableList<MediaContentItem>
