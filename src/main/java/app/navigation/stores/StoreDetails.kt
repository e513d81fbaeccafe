package app.navigation.stores

/** The store page destination, which callers name StoreDetails. */
typealias StoreDetails = Details
