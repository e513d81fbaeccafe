/*
 * Declares injection of dependencies into a ShopStoryFragment.
 */
package store.di

import com.symelor.stores.shopStory.view.ShopStoryFragment

interface StoreStoryBinder {
    fun bind(fragment: ShopStoryFragment)
}
