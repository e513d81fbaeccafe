package com.symelor.homedelivery.elasticSearch.view

/** A list interaction whose type the screen does not know. */
class InvalidClickException(message: String) : RuntimeException(message)
