/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.symelor.sharedui.utils

import androidx.core.content.FileProvider

class CustomFileProvider : FileProvider()
