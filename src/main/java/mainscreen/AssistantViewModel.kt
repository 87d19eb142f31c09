package mainscreen

/** The name the first commit's StateLoader gives the space view model (its assistantRepository is the config provider). */
typealias AssistantViewModel = AssistantSpaceViewModel
