package com.symelor.data.offer.ui

/** The spellings the offer and scratch-card screens import these models under. */
typealias HighlightedOfferUiModel = HighLightedOfferUiModel

typealias ScratchCardSummaryUiModel = ScratchCardSummeryUiModel
