/*
 * Memberless marker type implemented by the type-and-details search result wrappers.
 */
package com.symelor.data.search

interface SearchNetworkModel {

    companion object

}
