/*
 * Hosts the edit-address screen. It reads the address id lazily from the launch intent's extras
 * and passes it to the single fragment it creates. When that fragment reports an address through
 * the listener callback, the activity finishes with a result.
 */
package com.symelor.address.edit.view

import android.os.Bundle
import app.res.id.StringResources
import address.navigation.Edit as EditAddress
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class EditAddressActivity: SingleFragmentActivity(), EditAddressFragment.AddressListener {

    override val screenName: String = "EditAddressActivity"

    /**
     * Lazy, so the extras are parsed only when createFragment first asks for the id. The returned
     * fragment always carries that one id.
     */
    private val addressId by lazy { EditAddress(intent.extras).addressId }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setScreenTitle(StringResources.edit_address_title)
    }

    override fun createFragment(bundle: Bundle?): BaseFragment {
        return EditAddressFragment.newInstance(addressId)
    }

    override fun onAddressSelected(addressId: String) {
        setResultAndFinish()
    }
}
