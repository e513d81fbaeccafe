package com.symelor.data.cart.remote.model

/** The names the order and checkout repositories use for the payment endpoints' answers. */
typealias CreateOrderResponse = CreateOrderDataWrapper

typealias VerificationOrderWrapper = VerificationOrderDataWrapper
