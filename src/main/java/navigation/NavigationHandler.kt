package navigation

import app.bridge.TaggedAdapter
import configsource.ConfigSourceAdapter

/** The content page's history/navigation store over the CMS adapter and the user's config. */
class NavigationHandler(val adapter: TaggedAdapter, val config: ConfigSourceAdapter)
