/*
 * Draws the profile header from a MyAccountProfileHeader: name, phone number, e-mail and a profile
 * picture loaded from a URL. The image view gets a multiply filter of the primary colour before
 * the load starts. Only the load's success callback removes that filter, so while loading, and
 * whenever that callback does not run, the placeholder stays tinted. Tapping anywhere on the
 * header publishes a fixed Interaction code.
 */
package com.symelor.account.home.view.adapter.item

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.account.ColorResources
import app.account.DrawableIds
import app.account.databinding.ProfileHeaderItemBinding
import app.interaction.Interaction
import app.ui.util.setRemoteImage
import com.symelor.account.home.view.entity.MyAccountProfileHeader
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import io.reactivex.subjects.Subject

class ProfileHeaderDelegate(private val interactions: Subject<Interaction>) :
    AbsListItemAdapterDelegate<MyAccountProfileHeader, Any, ProfileHeaderDelegate.ProfileHeaderViewHolder>() {
    override fun isForViewType(item: Any, items: MutableList<Any>, position: Int): Boolean =
        item is MyAccountProfileHeader


    override fun onCreateViewHolder(parent: ViewGroup): ProfileHeaderViewHolder =
        ProfileHeaderViewHolder(
            ProfileHeaderItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(
        item: MyAccountProfileHeader,
        viewHolder: ProfileHeaderViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ProfileHeaderViewHolder(private val binding: ProfileHeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MyAccountProfileHeader) {
            with(binding) {
                tvName.setText(item.userName)
                tvPhoneNumber.setText(item.mobileNUmber)
                tvMail.setText(item.emailID)
                // tint stays on the placeholder until the remote image has loaded
                civProfileImage.setColorFilter(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(
                            binding.root.context,
                            ColorResources.colorPrimary
                        ), PorterDuff.Mode.MULTIPLY
                    )
                )
                // The filter is reapplied on every bind, so a recycled holder whose last image
                // cleared the tint is tinted again for the new load. The same drawable is passed
                // as resId and placeholderResId, so whichever one setRemoteImage shows, the view
                // looks the same.
                binding.civProfileImage.setRemoteImage(
                    imageUrl = item.profilePic,
                    onSucccessBlock = {
                        civProfileImage.setColorFilter(null)
                    },
                    resId = DrawableIds.ic_profile_image_placeholder,
                    placeholderResId = DrawableIds.ic_profile_image_placeholder
                )
                // The event carries only the code and no item, so the profile data is not sent to
                // subscribers.
                root.setOnClickListener {
                    interactions.onNext(Interaction(201))
                }


            }
        }
    }
}
