package com.symelor.data.search.filter

import app.extensions.getEmptyString

/**
 * dummy defaults to getEmptyString(), so default instances compare equal as data classes.
 */
data class ElasticSearchFilterShimmerModel(val dummy: String = getEmptyString())
