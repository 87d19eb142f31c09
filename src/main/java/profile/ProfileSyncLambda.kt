/*
 * A suspend function taking a ProfileDTO: it wraps a ProfileLoadLambda over the same data source
 * and returns whatever f2_2.y yields for it.
 */
package profile

import datasource.ProfileDataSource
import app.calratra.android.data.profile.remote.model.ProfileDTO
import com.google.android.gms.internal.measurement.f2_2

class ProfileSyncLambda(val dataSource: ProfileDataSource) :
  suspend (ProfileDTO) -> Any? {
  override suspend fun invoke(profile: ProfileDTO): Any? {
    return f2_2.y(ProfileLoadLambda(dataSource))
  }
}
