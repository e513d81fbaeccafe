/*
 * Backs the cover ViewPager2 with one fragment per cover: YouTube covers get YoutubeFragment, and
 * every other type gets MediaFragment.
 */
package com.symelor.stores.cover.view.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.ui.media.MediaFragment
import app.common.ui.media.YoutubeFragment
import com.symelor.data.media.MediaType
import com.symelor.data.media.StoreCoverUiModel

class CoverPagerAdapter(
    parent: FragmentActivity,
    dataSet: List<StoreCoverUiModel>,
) : FragmentStateAdapter(parent) {

    private val items = dataSet

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        // Numeric ids become stable item ids; a non-numeric id such as abc falls back to the
        // position.
        return items[position].id.toLongOrNull() ?: super.getItemId(position)
    }

    override fun containsItem(itemId: Long): Boolean {
        // Has to agree with getItemId, so it compares the given id against every position's id.
        return items.indices.any { getItemId(it) == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return if (items[position].type == MediaType.YOUTUBE) {
            YoutubeFragment.newInstance(items[position].content)
        } else {
            MediaFragment.newInstance(
                items[position].content,
                items[position].content
            )
        }
    }


}
