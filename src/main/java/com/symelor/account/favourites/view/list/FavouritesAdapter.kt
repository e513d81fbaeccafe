/*
 * Shows a mixed list of favourite items, each drawn by whichever delegate's type check matches,
 * with new lists diffed in the background by the item diff callback. Store and unavailable-store
 * clicks go to one shared interactions subject.
 */
package com.symelor.account.favourites.view.list

import app.favourite.model.FavouriteItem
import app.interaction.Interaction
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class FavouritesAdapter(val interactions: Subject<Interaction> = PublishSubject.create()) :
    AsyncListDifferDelegationAdapter<FavouriteItem>(
        FavouriteItem.diffCallback,
        TitleDelegate(),
        StoreDelegate(interactions),
        UnavailableDelegate(interactions)
    ) {}
