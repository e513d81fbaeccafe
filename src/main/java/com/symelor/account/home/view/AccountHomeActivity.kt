/*
 * Shows the account home screen as an activity with its own toolbar layout, hosting the fragment
 * from createFragment with an up arrow and the account title.
 */
package com.symelor.account.home.view

import android.os.Bundle
import app.account.StringResources
import app.account.databinding.ActivityAccountHomeBinding
import app.ui.base.BaseFragment
import app.ui.base.SingleFragmentActivity

class AccountHomeActivity : SingleFragmentActivity() {

    override val screenName = "AccountHomeActivity"

    override fun createFragment(bundle: Bundle?): BaseFragment = AccountHomeFragment.create()

    /**
     * Lazy, so the layout is inflated only when onCreate first reads it.
     */
    private val binding by lazy { ActivityAccountHomeBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setScreenTitle(StringResources.account_title)
    }

}
