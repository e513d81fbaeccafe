/*
 * Fragment with one add-location button that dismisses the fragment and then reports true through
 * the callback passed to newInstance. The callback lives only in a field, so an instance that is
 * recreated or built without newInstance dismisses without invoking anything. onStart sizes the
 * dialog window to 85% of the screen width, with its height wrapping the content.
 */
package ixretro.symelor.com.android.ixretro.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.symelor.sharedui.activities.base.BaseFragment
import unnamed.DialogLocationBinding
import unnamed.WindowUtils

class LocationNotDetectedDialogFragment :
    BaseFragment() {

    // region ## Properties & Other Objects ##

    private lateinit var binding: DialogLocationBinding

    /**
     * It is not saved in arguments, so it is null after recreation.
     */
    private var onAddLocation: ((Boolean) -> Unit)? = null

    override val screenName = LocationNotDetectedDialogFragment::class.java.simpleName

    override val dismissible: Boolean
        get() = true

    companion object Factory {

        fun newInstance(
            addLocation: (Boolean) -> Unit
        ) =
            LocationNotDetectedDialogFragment().apply {
                this.onAddLocation = addLocation
            }
    }

    // endregion

    // region ## Override Methods ##

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Nothing is resized when there is no dialog or it has no window.
        dialog?.window?.apply {
            // For example, a screen width of 1080 gives 1080 × 0.85 = 918; toInt drops any
            // fraction.
            setLayout((WindowUtils.screenWidth(this) * 0.85).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindClickListeners()
    }

    // endregion

    // region ## Private Methods ##

    private fun bindClickListeners() {
        binding.btnAddLocation.setOnClickListener(::onAddLocationClicked)
    }

    private fun onAddLocationClicked(view: View) {
        dismiss()
        // The callback runs after the dismiss call and is skipped when null.
        onAddLocation?.invoke(true)
    }

    // endregion
}
