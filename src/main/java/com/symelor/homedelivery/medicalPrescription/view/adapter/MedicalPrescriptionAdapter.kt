/*
 * Shows prescription images in a RecyclerView and reports selections through interactionSubject.
 * updateItems swaps in a new list and clears the selection. bind draws each row's highlight and
 * loads its image. A tap on an image records the tapped row, emits an event and rebinds every row.
 * selectedPosition belongs to the adapter and is read and written by each ViewHolder, since
 * ViewHolder is an inner class.
 */
package com.symelor.homedelivery.medicalPrescription.view.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.interaction.Interaction
import app.menu.DrawableRes
import app.ui.bindings.MedicalPrescriptionAdapterBinding
import app.ui.util.setRemoteImage
import com.symelor.data.offers.networkEntities.gsonConverters.MedicalPrescriptionImgs
import com.squareup.picasso.Picasso
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * items is filled in place by updateItems. selectionEnabled decides whether bind works out
 * isSelected from selectedPosition or keeps the flag already stored on the model.
 */
class MedicalPrescriptionAdapter(private val items: MutableList<MedicalPrescriptionImgs> = mutableListOf(),private var selectionEnabled: Boolean = false) :
    RecyclerView.Adapter<MedicalPrescriptionAdapter.ViewHolder>() {
    /**
     * PublishSubject replays nothing, so a subscriber only sees events emitted after it
     * subscribes.
     */
    val interactionSubject: PublishSubject<Interaction> = PublishSubject.create()

    /**
     * -1 means no row is selected; any other value is an index into items.
     */
    var selectedPosition = -1

    fun updateItems(newDataSet: List<MedicalPrescriptionImgs>,selectionEnabled: Boolean) {
        this.selectionEnabled=selectionEnabled
        // getOrNull ignores -1 or an index past the end. Clearing the flag keeps that object from
        // showing as selected if it is in newDataSet.
        items.getOrNull(selectedPosition)?.isSelected=false
        selectedPosition=-1
        items.clear()
        items.addAll(newDataSet)

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position],position==0,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater =
            MedicalPrescriptionAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(inflater)
    }

    inner class ViewHolder(private val binding: MedicalPrescriptionAdapterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            model: MedicalPrescriptionImgs,
            isFirstItem: Boolean,
            position: Int
        ) = with(binding)
        {
            // When selection is on, the highlight follows selectedPosition, not the stored flag.
            // For example, with selectedPosition 2, row 2 becomes true and every other row that is
            // rebound becomes false.
            if (selectionEnabled) {
                model.isSelected= selectedPosition==-1 && position==0
                model.isSelected= selectedPosition==position
            }


             // The selection event is sent only when the selected row changes, so rebinding the
             // same selected row does not send it again.
             if (model.isSelected) {
                if (selectedPosition!=position) {
                    selectedPosition=position
                    // 4006 is the event code for a selected prescription image
                    interactionSubject.onNext(Interaction(4006,model))
                }
                contentLayout.setBackgroundResource(DrawableRes.bg_purple)
            } else {
                contentLayout.setBackgroundResource(DrawableRes.new_rounded_corner_white_filled_massive_radius)
            }

            // Values that begin with "http", including "https", are loaded as remote images.
            // Anything else is read as a local file path and given to Picasso as a file Uri.
            if (model.prescriptionImage.startsWith("http")) {
                imgPrescription.setRemoteImage(model.prescriptionImage)
            }else {
                Picasso.get().load(Uri.fromFile(File(model.prescriptionImage))).into(imgPrescription)
            }

            // A tap turns selection on and emits the event right away. It then rebinds all rows,
            // so the previous highlight is redrawn. During that rebind, selectedPosition already
            // equals the tapped position, so bind does not emit the event a second time.
            imgPrescription.setOnClickListener { selectionEnabled=true
                selectedPosition=position
                interactionSubject.onNext(Interaction(4006,model))
                notifyDataSetChanged()

            }

        }
    }
}
