/*
 * A suspend function that reads the stored value from the data source's cache after casting the
 * cache to LruCache.
 */
package profile

import datasource.ProfileDataSource
import storage.LruCache

class ProfileLoadLambda(val dataSource: ProfileDataSource) :
    suspend () -> Any? {
  override suspend fun invoke(): Any? {
      return (this.dataSource.cache as LruCache).loadValue()
  }
}
