/*
 * Fetches a SearchRepository from ServiceLocator on every invocation, so any sharing between
 * instances depends on ServiceLocator.
 */
package com.symelor.homedelivery.searchSuggestion.view

import unnamed.SearchRepository
import unnamed.ServiceLocator

internal object SearchRepositoryFactory : Function0<SearchRepository> {
    override fun invoke(): SearchRepository {
        return ServiceLocator.provideSearchRepository()
    }
}
