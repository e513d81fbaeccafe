package com.symelor.data.search.filter

import app.core.common.extensions.emptyString

/**
 * dummy defaults to emptyString(), so default instances compare equal as data classes.
 */
data class ElasticSearchFilterShimmerModel(val dummy: String = emptyString())
