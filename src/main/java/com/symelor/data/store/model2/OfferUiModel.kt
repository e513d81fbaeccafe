/*
 * Marker type shared by the offer entities that toUiModel returns.
 */
package com.symelor.data.store.model2

interface OfferUiModel
