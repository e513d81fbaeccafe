/*
 * Shows, as a bottom sheet inside a parent fragment, the list of orders in progress and lets the
 * user switch to another one. The parent must implement OrderSwitcher; onAttach checks this and
 * keeps it until onDetach. Once the view exists, the sheet observes OrdersViewModel.orders to
 * toggle the spinner and list and fill DrateTecAdapter, then asks the view model for the selected
 * order. A tap on a row's switch button goes through the adapter's interaction stream to the
 * parent, and the sheet then closes. The stream subscription lives only as long as the view.
 */
package app.dratetec.sheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getEmptyString as emptyString
import app.network.Result.Failure
import app.network.Result.Progress
import app.network.Result.Success
import com.example.homedelivery.R
import app.deeplink.ComponentRegistry
import app.dratetec.sheet.adapter.DrateTecAdapter
import app.orders.viewmodel.OrdersViewModel
import app.orders.viewmodel.OrdersViewModelFactory
import app.ui.base.BottomSheetFragment
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class DrateTecBottomSheet : BottomSheetFragment() {

    // this is to be used in fragment inside fragment
    private var switcher: OrderSwitcher? = null

    private val title by lazy { arguments?.getCharSequence("sheet_title") ?: emptyString() }
    /**
     * Reads the order id stored by newInstance under the same key, falling back to an empty string
     * when there are no arguments.
     */
    private val selectedOrderId by lazy { arguments?.getString("selected_order_it", emptyString()) ?: "" }

    /**
     * Created lazily and kept across view recreations, so the subscription to its interactions
     * must be renewed with each view.
     */
    private val adapter by lazy { DrateTecAdapter() }
    private var subscription: Disposable? = null

    override val screenName: String = "DrateTecBottomSheet"

    override val layoutResId = R.layout.bottom_sheet_order_in_process

    private val repository by lazy { ComponentRegistry.getDrateTecComponent() }

    @Inject
    lateinit var vmFactory: OrdersViewModelFactory
    /**
     * The factory is read only on first access, in onViewCreated, so vmFactory must be set by then
     * or the lateinit read throws.
     */
    private val viewModel: OrdersViewModel by viewModels { vmFactory }

    override fun onAttach(context: Context) {
        // Called before super.onAttach so the injected fields are in place before any other setup
        // runs.
        repository.accept(this)
        super.onAttach(context)
        // The sheet must be added through a parent fragment's child manager, and that parent must
        // implement OrderSwitcher, or attaching fails at once.
        if (parentFragment !is OrderSwitcher) {
            throw RuntimeException("OrderSwitcher is not implemented")
        }
        switcher = parentFragment as OrderSwitcher
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so without this each new view would add another
        // subscriber and a tap would act several times.
        subscription?.dispose()
        super.onDestroyView()
    }

    override fun onDetach() {
        switcher = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The adapter and title are attached before observing, so the first result already has a
        // list to fill.
        setupViews()
        observeState()
        loadOrders()
    }

    private fun loadOrders() {
        viewModel.selectOrder(selectedOrderId)
    }

    private fun observeState() {
        viewModel.orders.observe(viewLifecycleOwner) { result ->
            when (result) {
                is Progress -> {
                    // A loading result swaps the views: true shows the spinner and hides the list,
                    // false does the reverse.
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = if (result.isLoading) View.VISIBLE else View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvOrdersList).visibility = if (result.isLoading) View.GONE else View.VISIBLE
                }
                is Success -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvOrdersList).visibility = View.VISIBLE
                    adapter.setData(result.data)
                }
                is Failure -> {
                    requireView().findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.rvOrdersList).visibility = View.GONE
                    // On failure both the spinner and the list stay hidden and the error goes to
                    // the base class.
                    handleApiError(result.error)
                }
            }
        }

        subscription = adapter.interactions
            .subscribe {
                // 168: interaction sent by an order's switch button
                if (it.type == 168) {
                    // The entity is cast to String because the row delegate sends the order id as
                    // its payload.
                    switcher?.selectOrder(it.entity as String)
                    dismiss()
                }
            }
    }

    private fun setupViews() {
        requireView().findViewById<RecyclerView>(R.id.rvOrdersList).adapter = adapter
        requireView().findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tvTitle).text = title
    }

    companion object {

        /**
         * Stores the values as fragment arguments so they are restored when the system recreates
         * the sheet.
         */
        fun newInstance(selectedOrderId: String, title: CharSequence): DrateTecBottomSheet {
            val drateTecBottomSheet = DrateTecBottomSheet()
            drateTecBottomSheet.arguments = Bundle().apply {
                putCharSequence("sheet_title", title)
                putString("selected_order_it", selectedOrderId)
            }
            return drateTecBottomSheet
        }

    }

}
