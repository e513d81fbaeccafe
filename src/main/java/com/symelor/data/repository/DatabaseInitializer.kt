package com.symelor.data.repository

import android.content.Context

import com.symelor.data.AppDb

/**
 * This class initializes the app database instance on construction.
 */
class DatabaseInitializer(context: Context) {
  /**
   * The instance returned by AppDb.create is discarded; constructing this class only runs that
   * call for its effect.
   */
  init {
    AppDb.getInstance(context)
  }
}
