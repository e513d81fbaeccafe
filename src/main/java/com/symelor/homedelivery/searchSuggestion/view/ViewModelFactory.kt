/*
 * Returns a newly constructed DisposableBag each time it is invoked.
 */
package com.symelor.homedelivery.searchSuggestion.view

import unnamed.DisposableBag

internal object ViewModelFactory : Function0<DisposableBag> {
    override fun invoke(): DisposableBag {
        return DisposableBag()
    }
}
