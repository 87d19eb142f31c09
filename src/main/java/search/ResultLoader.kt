package search

import com.google.android.gms.internal.measurement.f2_2
import data.Repository

class ResultLoader(val repository: Repository, loading: Int) {

    /**
     * The repository's delegate must itself be a Repository or the cast throws.
     */
    suspend fun load(query: String): Any? =
        f2_2.t((repository.delegate as Repository).search(query), null, ResponseMapper(2, null));
}
