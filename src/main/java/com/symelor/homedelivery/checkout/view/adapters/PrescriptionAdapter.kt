/*
 * Shows prescription images in a RecyclerView, one row per MedicalPrescriptionImgs entry, and
 * reports taps through a PublishSubject the caller supplies. onCreateViewHolder inflates a
 * CheckoutPrescriptionItemBinding, and onBindViewHolder passes the entry at that position to the
 * holder's bind. bind loads the image and attaches two click listeners that emit Interaction
 * events.
 */
package com.symelor.homedelivery.checkout.view.adapters

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.ui.util.setRemoteImage
import app.ui.bindings.CheckoutPrescriptionItemBinding
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import com.squareup.picasso.Picasso
import io.reactivex.subjects.PublishSubject
import java.io.File

class PrescriptionAdapter(private val dataSet: List<MedicalPrescriptionImgs>,
                          private val clickInteractions: PublishSubject<Interaction>) : RecyclerView.Adapter<PrescriptionAdapter.PrescriptionViewHolder>() {

    override fun onBindViewHolder(holder: PrescriptionViewHolder, position: Int) {
        holder.bind(dataSet[position], position == 0, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrescriptionViewHolder = PrescriptionViewHolder(CheckoutPrescriptionItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = dataSet.size

    inner class PrescriptionViewHolder(private val binding: CheckoutPrescriptionItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: MedicalPrescriptionImgs, isFirst: Boolean, position: Int) {
            // Clears the flag on each bind. A tap sets it again just before the whole list is
            // emitted, so a subscriber can find the tapped entry by this flag.
            model.isSelected = false
            // Remote images are loaded from the URL, anything else is treated as a local file path
            if (model.prescriptionImage.startsWith("http")) {
                binding.prescriptionImage.setRemoteImage(model.prescriptionImage)
            } else {
                // Wraps the local path in a file Uri so that Picasso reads the image from disk.
                Picasso.get().load(Uri.fromFile(File(model.prescriptionImage))).into(binding.prescriptionImage)
            }
            binding.prescriptionImage.setOnClickListener {
                model.isSelected = true

                // Emits code 4006 with the entire list, not only this model.
                clickInteractions.onNext(Interaction(4006, dataSet))
            }

            binding.deleteImageLayout.setOnClickListener {
                // Emits code 4008 with only this model. The adapter never edits dataSet itself, so
                // the subscriber handles removal and refreshing.
                clickInteractions.onNext(Interaction(4008, model))
            }
        }
    }
}
