/*
 * Shows a dialog that lists free sample products and lets the user order them or close. Create it
 * only through newInstance, which puts the FreeSampleData into the arguments and stores the order
 * callback. setupViews reads that data through the lazy property and feeds the list to the
 * adapter. The order button invokes the callback with true and then dismisses the dialog. The
 * close button only dismisses it.
 */
package com.symelor.stores.details.view.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.symelor.sharedui.activities.base.BaseFragment
import com.symelor.stores.details.datamodels.FreeSampleData
import unnamed.FreeSampleProductAdapter
import unnamed.FreeSampleProductBinding
import unnamed.getScreenWidth

class FreeSampleProductDialog : BaseFragment() {

    /**
     * Resolved on first use in setupViews. It throws if the arguments or the "freeSampleData"
     * entry are missing, i.e. when the fragment was built without newInstance.
     */
    private val freeSampleData by lazy {
        arguments?.getParcelable<FreeSampleData>("freeSampleData")
        ?: throw RuntimeException("newInstance not invoked")
    }

    private lateinit var freeSampleProductAdapter: FreeSampleProductAdapter
    private lateinit var binding: FreeSampleProductBinding

    /**
     * Kept in a field, not in the arguments bundle; when it is null, the order click skips the
     * callback and only dismisses.
     */
    private var orderClickListener: ((Boolean) -> Unit)? = null

    private val tag = "FreeSampleProductDialog"

    //region overrides

    override val screenName: String get() = tag

    override val isDialog: Boolean get() = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FreeSampleProductBinding.inflate(inflater, null, false)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // Same sizing as the other dialogs but at 90%: a 1080 px screen gives 972 px width,
            // and the height wraps the content.
            val width = (getScreenWidth(this) * 0.9).toInt()
            setLayout(width, WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
    //endregion

    //region bindings
    private fun setupViews() {
        // The adapter is attached before setItems, so the list fills as soon as the items are set.
        freeSampleProductAdapter = FreeSampleProductAdapter(activity as Context)
        binding.recyclerView.adapter = freeSampleProductAdapter
        freeSampleProductAdapter.setItems(freeSampleData.freeSampleProducts)

        binding.orderButton.setOnClickListener { onOrderButtonClicked(it) }
        binding.closeButton.setOnClickListener { onCloseButtonClicked(it) }
    }
    //endregion

    //region event handlers
    private fun onOrderButtonClicked(view: View) {
        // The callback runs before dismiss, while the fragment is still attached.
        orderClickListener?.invoke(true)
        dismiss()
    }

    private fun onCloseButtonClicked(view: View) {
        dismiss()
    }
    //endregion

    //region companion
    companion object {
        fun newInstance(
            freeSampleData: FreeSampleData,
            orderClicked: (Boolean) -> Unit
        ): FreeSampleProductDialog {
            val bundle = Bundle().apply {
                // This key must match the one read in the lazy freeSampleData property, or that
                // read throws.
                putParcelable("freeSampleData", freeSampleData)
            }
            val fragment = FreeSampleProductDialog()
            fragment.arguments = bundle
            fragment.orderClickListener = orderClicked
            return fragment
        }
    }
    //endregion
}
