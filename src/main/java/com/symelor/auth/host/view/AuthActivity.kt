/*
 * Hosts the authentication flow in one fragment container and switches screens based on the member
 * view model's result. onCreate injects dependencies, inflates the layout, starts observing
 * memberLiveData and asks for a sync. Each successful result maps an EntryPoint to a fragment
 * swap, the language screen, or finishing with RESULT_OK. Fragments call back through
 * AuthInteraction to ask for another sync or to open the OTP screen, and back presses are routed
 * by the fragment in the container. Swaps go through replaceFragment, which takes a transition
 * function that sets animations or shared elements on the transaction first.
 */
package com.symelor.auth.host.view

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.symelor.auth.R.anim.bottom_down
import com.symelor.auth.R.anim.bottom_up
import com.symelor.auth.R.anim.bottom_up_one_sec
import com.symelor.auth.R.id.flAuth
import app.data.inject.ArrivalFragment
import app.databinding.AuthBinding
import app.auth.di.AuthComponents
import app.di.AppComponent
import app.viewmodel2.MemberViewModel
import app.viewmodel2.MemberViewModelFactory
import app.location.confirm.ConfirmLocationFragment
import auth.numbervalidation.view.AuthInteraction
import auth.numbervalidation.view.AuthLoginFragment
import app.auth.view.AuthMode
import app.auth.view.SignUpFragment
import app.network.Result
import app.nav.auth.Auth
import app.nav.auth.EntryPoint
import app.navigation.destinations.ChangeLanguage
import app.navigation.launch.launchIntent
import app.ui.base.BaseActivity
import app.ui.util.hideKeyboard
import javax.inject.Inject

class AuthActivity : BaseActivity(), AuthInteraction {

    private val tag = "AuthActivity"

    /**
     * Delegates to AuthComponentProvider, so the component is fetched only on first use, which is
     * the inject call in onCreate.
     */
    private val appComponent by lazy(AuthComponentProvider)

    /**
     * Built from the launching intent's extras on first access, and its fromSplash value is sent
     * with each sync request.
     */
    private val args : Auth by lazy {
        Auth(intent.extras)
    }

    @Inject
    lateinit var viewModelFactory: MemberViewModelFactory

    /**
     * The factory producer reads viewModelFactory lazily, so that field must be injected before
     * viewModel is first touched.
     */
    private val viewModel : MemberViewModel
            by viewModels(factoryProducer = {viewModelFactory })
    private val binding :  AuthBinding by lazy{
        AuthBinding.inflate(layoutInflater)
    }

    internal object AuthComponentProvider : () -> AppComponent{
        override fun invoke(): AppComponent {
            return AuthComponents.authComponent
        }
    }

    /**
     * Carries the views to be shared into the OTP screen's transaction, along with the slide
     * animations.
     */
    class SharedElementTransition(private vararg val sharedElements : View){

        fun applySharedElements(transaction: FragmentTransaction) : FragmentTransaction {

            transaction.setCustomAnimations(bottom_up , bottom_down )
            // Views without a transition name are skipped, because a shared element needs a name
            // to match in the incoming fragment.
            sharedElements.forEach {view ->
                ViewCompat.getTransitionName(view)?.also {
                    transaction.addSharedElement(view , it)
                }
            }
            return transaction
        }
    }

    object ArrivalTransition{
        fun applyArrivalTransition(ft : FragmentTransaction) : FragmentTransaction {
            return  ft.apply{
                setCustomAnimations(bottom_up_one_sec,  bottom_down )
            }
        }
    }

    object LoginTransition{
        fun applyLoginTransition(ft : FragmentTransaction) : FragmentTransaction {
            return  ft.apply{
                setCustomAnimations(bottom_up_one_sec,  bottom_down )
            }
        }
    }

    // host fragment helper functions
    private fun showArrivalFragment() {
       replaceFragment(
               fragment = ArrivalFragment.newInstance(),
               container = flAuth,
               tag = "ArrivalFragment",
               transition = ArrivalTransition::applyArrivalTransition)
    }

    private fun showAddAddressFragment() {

        supportFragmentManager.commit {
           replace(flAuth, ConfirmLocationFragment.newInstance())
           setCustomAnimations(bottom_up , bottom_down )
        }
    }

    private fun showLoginFragment(){
        replaceFragment(
                fragment = AuthLoginFragment(),
                container = flAuth,
                tag = "AuthLoginFragment",
                transition = LoginTransition::applyLoginTransition)
    }






    private fun observeState(){
        // The observer is bound to the activity lifecycle. Only Success results act, and any other
        // result or unmatched EntryPoint leaves the screen as it is.
        viewModel.memberLiveData.observe(this@AuthActivity, Observer {
            when(it){
                is Result.Success -> {
                   // The keyboard is hidden before any switch so it does not stay open over the
                   // next screen.
                   binding.flAuth.hideKeyboard()
                    when(it.data){
                        EntryPoint.ON_BOARD_USER -> {
                            showLoginFragment()
                        }
                        EntryPoint.ADD_ADDRESS -> {
                            showAddAddressFragment()
                        }
                        EntryPoint.REDIRECT->{
                            redirect()
                        }
                        EntryPoint.USER_ARRIVAL -> {
                            showArrivalFragment()
                        }
                        EntryPoint.SELECT_LOCALE -> {

                            // The activity finishes right after launching the language screen, so
                            // this flow does not stay behind it.
                            ChangeLanguage().launchIntent(context)
                            finish()
                        }
                        else -> {/*skip*/
                        }
                    }
                }
                else -> {}
            }
        })
    }



    private fun replaceFragment(
            fragment: Fragment,
            container: Int,
            tag: String,
            transition: (FragmentTransaction) -> FragmentTransaction) {
        // The transition runs on the new transaction before replace, so the animations it sets
        // apply to that replace; commit runs asynchronously.
        transition(supportFragmentManager.beginTransaction())
                .replace(container, fragment, tag)
                .commit()
    }

    /**
     * The caller (the splash's startup flow, or a screen that asked for a login) reads the OK
     * result and carries on.
     */
    private fun redirect() {
        setResult(RESULT_OK)
        finish()
    }

    private fun injectDependencies(){

    }


    override fun onSkipRequested() {
        // Unlike onAuthSuccess, this names ON_BOARD_USER as the entry point for the sync.
        viewModel.requestSync(args.fromSplash , EntryPoint.ON_BOARD_USER)
    }

    override fun onAuthSuccess() {
        viewModel.requestSync(args.fromSplash)
    }


    override fun onBackPressed() {

        // The result is null when the container is empty, and that case falls to the default back
        // handling.
        supportFragmentManager.findFragmentById(flAuth).let {
            when(it){
                is SignUpFragment -> {
                    // Back from the OTP screen returns to login instead of popping the back stack.
                    showLoginFragment()
                }
                is ConfirmLocationFragment -> {
                   finish()
                }
                else -> {
                    super.onBackPressed()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that viewModelFactory is already set when
        // restored fragments or later calls create the view model.
        appComponent.inject(this)
        injectDependencies()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The observer is attached before the sync is requested, so the first result has a
        // receiver.
        observeState()
        viewModel.requestSync(args.fromSplash)
    }

    override val screenName: String get() = tag

    override fun sendOtp(
            number: String,
            launchMode: AuthMode,
            otpRequestTime: Long,
            vararg sharedElements: View
    ) {
        // fromTruecaller is false because this opens a fresh OTP screen. otpRequestTime is passed
        // through unchanged.
        replaceFragment(
                fragment = SignUpFragment.newInstance(
                        phoneNUmber = number,
                        mode = launchMode,
                        fromTruecaller = false,
                        otpRequestTime = otpRequestTime),
                container = flAuth,
                tag = "SignUpFragment",
                transition = SharedElementTransition(*sharedElements)::applySharedElements)
        }
    }
