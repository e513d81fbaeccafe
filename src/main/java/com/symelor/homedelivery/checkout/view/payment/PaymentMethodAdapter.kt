/*
 * Shows pairs of method and value text in a nested list, one row per MethodAndValuesUiModel, using
 * the downtimes row binding. setItems copies the given entries into the adapter's own list, so
 * later additions to or removals from the caller's list do not appear until setItems is called
 * again.
 */
package com.symelor.homedelivery.checkout.view.payment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.RazorpayDowntimesBinding as ItemRezorpayDowntimesBinding
import com.symelor.data.downtime.MethodAndValuesUiModel

/**
 * The default empty list belongs to this adapter and setItems changes it in place.
 */
class PaymentMethodAdapter(private val dataSet: MutableList<MethodAndValuesUiModel> = mutableListOf())
    : RecyclerView.Adapter<PaymentMethodAdapter.PaymentMethodViewHolder>() {

    fun setItems(newDataSet: List<MethodAndValuesUiModel>) {
        // Clearing first means an empty newDataSet leaves no rows at all.
        dataSet.clear()
        dataSet.addAll(newDataSet)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: PaymentMethodViewHolder, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentMethodViewHolder {
        val binding = ItemRezorpayDowntimesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PaymentMethodViewHolder(binding)
    }

    override fun getItemCount() = dataSet.size

    inner class PaymentMethodViewHolder(private val binding: ItemRezorpayDowntimesBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: MethodAndValuesUiModel) {
            // Both texts are written as they are, with no formatting.
            binding.methodText.text = model.method
            binding.valuesText.text = model.value
        }
    }

}
