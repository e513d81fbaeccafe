package checkout.address.data

import app.network.model.ResultEnvelope
import com.symelor.data.remote.model2.FullAddressRemote
import io.reactivex.Single

/** Remote source for the addresses of the current user. */
interface AddressRemote {

    /** Fetches all addresses as a [Single]. */
    fun getAllAddress(): Single<ResultEnvelope<FullAddressRemote>>

}
