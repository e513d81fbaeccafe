/*
 * A filter whose only setup is passing FilterType.FILTERED_USER to BaseFilter.
 */
package com.sendbird.android;

public final class FilteredUserRequest extends BaseFilter {

  FilteredUserRequest() {
    super(FilterType.FILTERED_USER);
  }

}
