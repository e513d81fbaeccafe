// Stand-in for the New Relic Android agent's SQLite wrapper (the agent is not served by Maven
// Central): runs the statement on the database, without recording it.
package com.newrelic.agent.android.instrumentation;

import android.database.sqlite.SQLiteDatabase;

public final class SQLiteInstrumentation {
  private SQLiteInstrumentation() {}

  public static void execSQL(SQLiteDatabase database, String sql) {
    database.execSQL(sql);
  }
}
