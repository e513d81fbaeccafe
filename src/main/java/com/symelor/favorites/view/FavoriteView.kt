/*
 * A checkbox that marks an item as a favorite by toggling at once and then confirming the change
 * with the repository. On construction it injects the repository and the disposable container,
 * sets the favorite drawable and starts listening for check changes. Each user toggle reports the
 * new state through interactions. saveFavorite then sends that state, and when the result arrives
 * it either applies the liked flag from the response or reverts the toggle, reporting again in
 * both cases.
 */
package com.symelor.favorites.view

import android.content.Context
import android.util.AttributeSet
import app.extensions.addTo as addToComposite
import app.network.Result
import com.symelor.sharedui.views.SilentCheckBox
import favorites.R
import favorites.data.FavoritesRepository
import favorites.di.FavoritesComponentHolder
import javax.inject.Inject

class FavoriteView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyle: Int = 0)
    : SilentCheckBox(context, attrs, defStyle) {

    @Inject
    lateinit var favoriteRepo: FavoritesRepository

    @Inject
    lateinit var compositeDisposable: io.reactivex.disposables.CompositeDisposable

    /**
     * setItemId and setItemType must be called before the first toggle: saveFavorite reads both,
     * and reading a lateinit before it is assigned throws.
     */
    private lateinit var itemUid: String
    private lateinit var itemType: String
    var interactions: (Boolean) -> Unit = {}

    private val component by lazy { FavoritesComponentHolder.getComponent() }

    init {
        initialize()
    }

    private fun initialize() {
        component.inject(this)
        configureButton()
        setOnCheckedChangeListener { buttonView, isChecked ->
            setIsFavorite(isChecked)
            onFavoriteToggled()
            saveFavorite()
        }
    }

    private fun onFavoriteToggled() {
        interactions(isChecked)
    }

    private fun saveFavorite() {
        favoriteRepo.favoriteItem(itemUid = itemUid,
                type = itemType,
                selected = isChecked).subscribe {
            when (it) {
                is Result.Success ->{
                    // Falls back to the current checked state when the response carries no data.
                    setIsFavorite(it.data?.isLiked() ?: isChecked)
                    onFavoriteToggled()
                }

                // Revert the optimistic toggle when the request fails
                is Result.Failure ->{
                    // isChecked still holds the toggled value here, so negating it restores the
                    // state from before the tap.
                    setIsFavorite(!isChecked)
                    onFavoriteToggled()
                }
                is Result.Progress -> { }
            }
        }.addToComposite(compositeDisposable)
    }

    private fun configureButton() {
        isClickable = true
        setButtonDrawable(R.drawable.selector_favorite)
    }

    fun setIsFavorite(isFavorite: Boolean) {
        setCheckSilently(isFavorite)
    }

    fun setItemId(itemId: String) {
        itemUid = itemId
    }

    fun setItemType(itemType: String) {
        this.itemType = itemType
    }
}
