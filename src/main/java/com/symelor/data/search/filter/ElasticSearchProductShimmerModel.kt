package com.symelor.data.search.filter

import app.core.common.extensions.emptyString

/**
 * dummy defaults to emptyString(), so default instances compare equal.
 */
data class ElasticSearchProductShimmerModel(val dummy: String = emptyString())
