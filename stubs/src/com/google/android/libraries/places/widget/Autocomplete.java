// Stand-in for the Places SDK's Autocomplete widget helper (the Places SDK is not served): reads
// the status a search screen put in its result intent.
package com.google.android.libraries.places.widget;

import android.content.Intent;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public final class Autocomplete {
  public static final String EXTRA_STATUS_CODE = "places/status_code";
  public static final String EXTRA_STATUS_MESSAGE = "places/status_message";

  private Autocomplete() {}

  public static Status getStatusFromIntent(Intent intent) {
    return new Status(intent.getIntExtra(EXTRA_STATUS_CODE, CommonStatusCodes.CANCELED),
        intent.getStringExtra(EXTRA_STATUS_MESSAGE));
  }
}
