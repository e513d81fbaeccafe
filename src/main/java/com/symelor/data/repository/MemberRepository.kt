package com.symelor.data.repository

import android.content.Context

import com.symelor.data.AppDb
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member

import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Repository class that handles custom queries to the [Member] and associated [DataBonus] data.
 * The methods in this class are members table oriented and designed
 * to be used only for reading and writing data from/to the local database.
 *
 * @param context This parameter is required by the class constructor
 * in order to create a database instance.
 */
class MemberRepository(context: Context) {
  /**
   * The AppDb instance comes from AppDb.create, the same call the other repositories make.
   */
  private val database: AppDb = AppDb.getInstance(context)

  /**
   * Retrieve one particular member from the database using his/her UID for query reference.
   * This method returns single instance of the member requested.
   *
   * @param memberUid Specifies the member's UID for query reference.
   * @return [Single] that emits the requested member instance in single instance.
   */
  fun getMemberSingle(memberUid: String): Single<Member> {
    // The DAO recomputes completionPercent from the bonus table before the member is emitted.
    return database.memberDao()
      .getMember(memberUid)
  }

  /**
   * Observe changes in one particular member data from the database using his/her UID for query reference.
   *
   * @param memberUid Specifies the member's UID for query reference.
   * @return [Flowable] that emits the requested member object.
   */
  fun observeMemberByUid(memberUid: String): Flowable<Member> {
    // A new emission follows changes to the member table. Changes to the bonus table alone do not
    // trigger a recount.
    return database.memberDao()
      .observeMember(memberUid)
  }

  /**
   * Replace the stored member with the given one and add the given bonuses, if any, to the database.
   *
   * @param member Specifies the instance of the [Member] to be updated.
   * @param dataBonusList Specifies the list of [DataBonus] to be updated.
   */
  fun saveMember(member: Member, dataBonusList: List<DataBonus>) {
    // This wipes every stored member before inserting, so the table ends up holding only this one.
    val memberDao = database.memberDao()
    memberDao.saveMember(member)
    // An empty list leaves the existing bonus rows as they are, rather than clearing them.
    if (dataBonusList.isNotEmpty()) {
      database.dataBonusDao()
        .insertAll(dataBonusList)
    }
  }

  /**
   * Updates the access_token and refresh_token of a member.
   *
   * @param memberUid UID of the member whose tokens must be updated.
   * @param accessToken this contains the new access_token.
   * @param refreshToken this contains the new refresh_token.
   */
  fun updateTokens(memberUid: String, refreshToken: String, accessToken: String) {
    // This method takes the refresh token before the access token. The DAO takes access first, so
    // the arguments are reordered here.
    database.memberDao()
      .updateTokens(memberUid, accessToken, refreshToken)
  }
}
