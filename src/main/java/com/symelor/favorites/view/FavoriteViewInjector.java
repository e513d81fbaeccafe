/*
 * Assigns a CompositeDisposable and a FavoritesRepository straight to a FavoriteView's fields, one
 * static setter per field, without null checks.
 */
package com.symelor.favorites.view;

import favorites.data.FavoritesRepository;

import io.reactivex.disposables.CompositeDisposable;
public final class FavoriteViewInjector {
  public static void setDisposable(FavoriteView favoriteView, CompositeDisposable compositeDisposable) {
    favoriteView.compositeDisposable = compositeDisposable;
  }

  public static void setPresenter(FavoriteView favoriteView, FavoritesRepository favoriteRepo) {
    favoriteView.favoriteRepo = favoriteRepo;
  }
}
