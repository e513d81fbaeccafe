package com.symelor.account.favourites.view.list

import app.favourite.model.FavouriteItem
import app.interaction.Interaction
import e.e.a.e_2
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class FavouritesAdapter(val interactions: Subject<Interaction> = PublishSubject.create()) :
    e_2<FavouriteItem>(
        FavouriteItem.recordId(),
        TitleDelegate(),
        StoreDelegate(interactions),
        UnavailableDelegate(interactions)
    ) {}
