/*
 * Empty StoreLocalSource implementation built from a MemberRepository and preferences.
 */
package app.home.stores

import android.content.SharedPreferences
import com.symelor.data.repository.MemberRepository

class LocalStoreSource(dbp: MemberRepository,
                       preferences: SharedPreferences
): StoreLocalSource
