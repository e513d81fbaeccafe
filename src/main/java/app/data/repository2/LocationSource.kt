package app.data.repository2

import app.network.Result
import io.reactivex.subjects.Subject

interface LocationSource {
    /**
     * These defaults are used whenever a caller omits latitude, longitude or label.
     */
    fun updateLocation(
            latitude: Double = 19.1178548,
            longitude: Double = 72.8631304,
            label: String = "Mumbai"
    )

    fun observeLocation() : Subject<Result<Unit>>
}
