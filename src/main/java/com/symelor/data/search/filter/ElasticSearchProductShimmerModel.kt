package com.symelor.data.search.filter

import app.extensions.getEmptyString

/**
 * dummy defaults to getEmptyString(), so default instances compare equal.
 */
data class ElasticSearchProductShimmerModel(val dummy: String = getEmptyString())
