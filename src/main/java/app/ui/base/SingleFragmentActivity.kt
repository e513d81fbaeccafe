/*
 * Hosts one BaseFragment in the shared container layout. On a first start, createFragment builds
 * it from the intent extras and it is placed in the container under a fixed tag. After recreation,
 * the fragment restored by the fragment manager is found again by that tag. The up button acts as
 * back.
 */
package app.ui.base

import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.CallSuper
import app.drawable2.LayoutIds
import app.drawable2.ViewIds
import app.home.Home
import app.navigation.launch.launchIntent

abstract class SingleFragmentActivity : BaseActivity() {
    private val containerLayoutId = LayoutIds.activity_fragment_container

    override val layoutResId: Int = containerLayoutId

    @get:JvmName("hostedFragment")
    protected lateinit var fragment: BaseFragment

    abstract fun createFragment(extras: Bundle?): BaseFragment

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager has already restored the fragment, so only the
        // reference is looked up. The cast throws if no fragment has the tag.
        if (savedInstanceState == null) {
            fragment = createFragment(intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(ViewIds.flFragmentContainer, fragment, FRAGMENT_TAG)
                .commit()
        } else {
            fragment = supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as BaseFragment
        }
    }

    /** The fragment that createFragment gave (or that was restored). */
    fun getFragment(): BaseFragment = fragment

    override fun getContainerId(): Int = layoutResId

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every item is reported as handled, whatever super returned.
        super.onOptionsItemSelected(item)
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back has just finished the task's last activity, so Home is launched instead of
        // leaving the task empty.
        if (isTaskRoot) {
            Home().launchIntent(context)
        }
    }

    private companion object {
        private const val FRAGMENT_TAG = "fragment_tag"
    }
}
