/*
 * Defers a profile fetch: invoking it casts the data source's remote client to ProfileRemoteClient
 * and passes the four stored request arguments to fetchProfile.
 */
package profile

import continuation.ProfileRemoteClient
import datasource.ProfileDataSource

class ProfileFetchLambda(
  val dataSource: ProfileDataSource,
  val requestPreferred: String,
  val type: Int,
  val keywords: String,
  val subscribe: String
) : suspend () -> Any? {
  override suspend fun invoke(): Any? {
    return (this.dataSource.remoteClient as ProfileRemoteClient).fetchProfile(this.requestPreferred, this.type, this.keywords, this.subscribe)
  }
}
