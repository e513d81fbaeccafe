package app.data.repository2

import app.network.Result

interface LocationSource {
    /**
     * These defaults are used whenever a caller omits latitude, longitude or city.
     */
    fun generateDummyUser(
            latitude: Double = 19.1178548,
            longitude: Double = 72.8631304,
            city: String = "Mumbai"
    )

    fun observeLocation() : h.a.g0.d_2<Result<Unit>>
}
