package com.symelor.sharedui.views.viewpager

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * The pager that holds the home screen's tabs (ActivityHomeBinding.homeContainer); the bottom
 * navigation picks its page.
 */
class CustomSingleLoadViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs)
