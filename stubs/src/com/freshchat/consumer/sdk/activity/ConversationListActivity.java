// Stand-in for the Freshchat support-chat SDK's conversation screen (see Freshchat): shows who is
// chatting; no messages leave the device.
package com.freshchat.consumer.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;

public class ConversationListActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FreshchatUser user = Freshchat.getInstance(this).getUser();
    TextView text = new TextView(this);
    String who = (user.getFirstName() + " " + user.getLastName()).trim();
    text.setText("Support chat" + (who.isEmpty() ? "" : " - " + who));
    setContentView(text);
  }
}
