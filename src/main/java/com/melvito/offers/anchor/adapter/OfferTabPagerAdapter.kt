package com.melvito.offers.anchor.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.resources3.StringRes
import melvito.offer.MelviToOfferFragment
import obvenex.ui.StoreOfferFragment

/**
 * Position 0 shows store offers and position 1 shows scratch cards, which carry the badge. Any
 * other position throws.
 */
class OfferTabPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> StoreOfferFragment.createFragment()
            1 -> MelviToOfferFragment.create()
            else -> throw IllegalArgumentException("invalid $position")
        }
    }

    /**
     * This must match the cases handled in createFragment and getTitleRes.
     */
    override fun getItemCount(): Int = 2

    fun getTitleRes(position: Int): Int {
        return when (position) {
            0 -> StringRes.shop_offers
            1 -> StringRes.sratch_cards
            else -> throw IllegalArgumentException("invalid $position")
        }
    }
}
