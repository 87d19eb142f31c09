/*
 * Runs spaceRepository.loadInitial on the preloader and returns its result.
 */
package v4

class ConfigLoadLambda(private val repository: MediaPreloader) {
    suspend operator fun invoke() = repository.spaceRepository.loadInitial()
}
