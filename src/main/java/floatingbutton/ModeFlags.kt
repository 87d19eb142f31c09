package floatingbutton

/** Whether this is the app's first run. */
internal suspend fun loadLearning(viewModel: FloatingButtonViewModel): Boolean = viewModel.settingsRepository.load()

/** Whether the spaces switcher is still unused. */
internal suspend fun loadVideo(viewModel: FloatingButtonViewModel): Boolean = viewModel.sessionStore.isFirstSpaceUse()
