package mapping

import repository.ConfigProvider

import session.UserSessionRepository

import kotlinx.coroutines.flow.first

class FlowSource(
    val owner: ConfigProvider,
    val mode: Int
) {

    // The second argument of MappingFlow selects the mapping applied to each element
    suspend fun resolve(): Any? = when (mode) {
        // Mode 8 maps each user to its accessToken, then mode 0 turns a null token into "", giving
        // a flow of non-null strings.
        0 -> MappingFlow(MappingFlow((owner.dataSource as UserSessionRepository).store.c, 8), 0)
        else -> MappingFlow((owner.dataSource as UserSessionRepository).store.c, 1).first()
    }
}
