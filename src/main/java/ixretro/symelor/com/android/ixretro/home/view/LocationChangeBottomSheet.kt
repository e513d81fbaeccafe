/*
 * Bottom sheet dialog that shows an address title and two buttons, each of which dismisses the
 * sheet and then reports true through its own callback. newInstance stores the title both in the
 * arguments bundle and in a field, but keeps the callbacks only in fields. After the system
 * recreates the fragment, the title is therefore read back from the arguments, while the callbacks
 * are null and the buttons only dismiss. onCreateDialog attaches a state callback that, when the
 * sheet expands, replaces its background with a new shape drawable that copies the old one's fill,
 * tint, elevation and stroke.
 */
package ixretro.symelor.com.android.ixretro.home.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.symelor.sharedui.activities.base.BaseBottomDialogFragment
import unnamed.SheetLocationBinding
import unnamed.SheetShapeDrawable
import unnamed.SheetTheme
import unnamed.ShapeAppearanceBuilder
import unnamed.ViewUtils

class LocationChangeBottomSheet :
    BaseBottomDialogFragment() {

    // region ## Properties & Other Objects ##

    private lateinit var binding: SheetLocationBinding

    /**
     * Set only by newInstance, so it is null on a recreated instance.
     */
    private var addressTitle: String? = null

    /**
     * Held only in memory; a recreated instance has no callback.
     */
    private var onClearCart: ((Boolean) -> Unit)? = null

    private var onSelectNewAddress: ((Boolean) -> Unit)? = null

    override val screenName = LocationChangeBottomSheet::class.java.simpleName

    // endregion

    companion object Factory {

        fun newInstance(
            addressTitle: String?,
            clearCart: (Boolean) -> Unit,
            selectNewAddress: (Boolean) -> Unit
        ) =
            LocationChangeBottomSheet().apply {
                // The title is also written to the arguments because the arguments bundle survives
                // recreation and the field does not.
                arguments = Bundle()
                    .apply {
                        putString("addressTitle", addressTitle)
                    }
                this.addressTitle = addressTitle
                this.onClearCart = clearCart
                this.onSelectNewAddress = selectNewAddress
            }
    }

    // region ## Override Methods ##

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, SheetTheme.bottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The cast fails with an exception if the base class returns any dialog other than a
        // BottomSheetDialog.
        val d = dialog as BottomSheetDialog
        d.behavior.Y(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Once expanded, replace the sheet background with one built from the custom shape appearance
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    ViewUtils.applyBackground(bottomSheet, createSheetBackground(bottomSheet))
                }
            }
        })
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SheetLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindAddressTitle()

        bindClickListeners()
    }

    // endregion

    // region ## Private Methods ##

    private fun createSheetBackground(view: View): SheetShapeDrawable {
        // The shape comes from the theme's sheet shape appearance; the colours and stroke are
        // copied from the existing background below.
        val appearanceModel = ShapeAppearanceBuilder.builder(
            getContext(), 0, SheetTheme.bottomSheetShapeAppearance
        )
            .build()
        val background = view.background
        // The cast fails unless the sheet's current background is a SheetShapeDrawable.
        val materialShapeDrawable = background as SheetShapeDrawable

        val drawable = SheetShapeDrawable(appearanceModel)
        drawable.initializeElevationOverlay(getContext())
        drawable.setFillColor(materialShapeDrawable.getFillColor())
        drawable.setTintList(materialShapeDrawable.getTintList())
        drawable.setElevation(materialShapeDrawable.getElevation())
        drawable.setStrokeWidth(materialShapeDrawable.getStrokeWidth())
        drawable.setStrokeColor(materialShapeDrawable.getStrokeColor())
        return drawable
    }

    private fun bindClickListeners() {
        binding.btnClearCart.setOnClickListener(::onClearCartClicked)
        binding.btnSelectNewAddress.setOnClickListener(::onSelectNewAddressClicked)
    }

    private fun onClearCartClicked(view: View) {
        dismiss()
        // The sheet is dismissed first, then the callback receives true; when the callback is
        // null, only the dismiss happens.
        onClearCart?.invoke(true)
    }

    private fun onSelectNewAddressClicked(view: View) {
        dismiss()
        onSelectNewAddress?.invoke(true)
    }

    private fun bindAddressTitle() {
        // The field wins when newInstance set it. On a recreated instance, the key written by
        // newInstance supplies the title. If both are null, the text is set to null.
        binding.tvAddressTitle.text = addressTitle ?: arguments?.getString("addressTitle")
    }

    // endregion
}
