/*
 * Runs profileRepository.sync on the preloader and returns its result.
 */
package v4

     class ConfigSyncLambda(private val repository: MediaPreloader) {
        suspend operator fun invoke() = repository.profileRepository.sync()
    }
