package com.symelor.homedelivery.elasticSearch.view

/** A result row whose text follows the clock (a countdown); the screen redraws these every second. */
interface ListItemMarker
