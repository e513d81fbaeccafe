/*
 * Shows a completion screen with the store name read from the launching intent's extras, then
 * closes itself three seconds after it is created.
 */
package com.symelor.homedelivery.orderCompletionAnimation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.ui.bindings.OrderCompletionAnimationBinding
import app.deeplink.order.OrderCompletionAnimation
import app.ui.base.BaseActivity

class OrderCompletionAnimationActivity : BaseActivity() {

    override val screenName: String = OrderCompletionAnimationActivity::class.java.simpleName
    /**
     * Lazy, so the layout is inflated on first use in onCreate, once layoutInflater is available.
     */
    private val binding by lazy { OrderCompletionAnimationBinding.inflate(layoutInflater) }
    private val intentData by lazy { OrderCompletionAnimation(intent.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        showShopName()
        finishAfterDelay()
    }

    private fun showShopName() {
        binding.tvShopName.text = intentData.storeName
    }

    private fun finishAfterDelay() {
        // The 3000 ms callback runs on the main thread; it is never removed, so finish is called
        // even if the activity is already finishing.
        Handler(Looper.getMainLooper()).postDelayed({
            finish()
        }, 3000)

    }

}
