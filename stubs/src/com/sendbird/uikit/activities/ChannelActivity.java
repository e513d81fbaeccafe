// Stand-in for the SendBird UIKit's channel screen (not served by a public registry): shows which
// group channel is open; no messages leave the device.
package com.sendbird.uikit.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.app.Activity;

public class ChannelActivity extends Activity {
  public static final String KEY_CHANNEL_URL = "KEY_CHANNEL_URL";

  /** An intent for the app's own subclass of this screen, opening the given channel. */
  public static Intent newIntentFromCustomActivity(Context context, Class<? extends ChannelActivity> cls, String channelUrl) {
    return new Intent(context, cls).putExtra(KEY_CHANNEL_URL, channelUrl);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView text = new TextView(this);
    String name = getIntent().getStringExtra("KEY_CHANNEL_NAME");
    text.setText("Chat" + (name == null || name.isEmpty() ? "" : " - " + name));
    setContentView(text);
  }
}
