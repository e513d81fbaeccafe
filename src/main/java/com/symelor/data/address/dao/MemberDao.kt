package com.symelor.data.address.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.symelor.data.helper.GenericDao
import com.symelor.data.repository.model.DataBonus
import com.symelor.data.repository.model.Member

import io.reactivex.Flowable
import io.reactivex.Single

import kotlin.math.roundToInt

@Dao
abstract class MemberDao : GenericDao<Member> {

  /**
   * Returns a plain List, so the query runs synchronously on the calling thread. It reads the
   * whole table.
   */
  @Query("SELECT * FROM bonus")
  abstract fun getBonuses(): List<DataBonus>

  /**
   * Kept protected so callers go through getMember, which fills in completionPercent.
   */
  @Query("SELECT * FROM member WHERE uid = :uid LIMIT 1")
  protected abstract fun getMemberSingle(uid: String): Single<Member>

  /**
   * Only changes to the member table make this Flowable emit again.
   */
  @Query("SELECT * FROM member WHERE uid = :uid LIMIT 1")
  protected abstract fun getMemberByUidSingle(uid: String): Flowable<Member>

  /**
   * Bound by name, so the parameter order here is access token first, then refresh token.
   */
  @Query(
      "UPDATE member SET access_token = :accessToken, refresh_token = :refreshToken WHERE uid = :uid")
  abstract fun updateTokens(uid: String, accessToken: String, refreshToken: String)

  @Query("DELETE FROM member")
  abstract fun deleteAll()

  /**
   * When a member is selected it should update the completion percentage and then return the member.
   * **Note:** Requires to be used in conjunction with the Rxjava.
   */
  open fun getMember(uid: String) = getMemberSingle(uid).doOnSuccess { member -> updatePoints(member) }

  /**
   * When a member is selected it should update the completion percentage and then return the member.
   * **Note:** Requires to be used in conjunction with the Rxjava [Flowable].
   */
  open fun observeMember(uid: String) = getMemberByUidSingle(uid).doOnNext { member ->
    updatePoints(member)
  }

  /**
   * Removes all the existing members and then adds the given member.
   */
  @Transaction
  open fun saveMember(member: Member) {
    // Deleting first keeps the member table to a single row once the insert succeeds.
    deleteAll()
    insert(member)
  }

  /**
   * Mutates the member in place. completionPercent is not part of equals or hashCode.
   */
  private fun updatePoints(member: Member) {
    val collectedBonuses = ArrayList<DataBonus>()
    getBonuses().forEach {
      // A bonus counts only if its fieldName is one of requiredFields and its status is exactly
      // "entered". fieldName is the primary key, so each field counts once at most.
      if (DataBonus.requiredFields.contains(it.fieldName) and (it.status == "entered")) {
        collectedBonuses.add(it)
      }
    }
    // For example, 2 of 3 required fields entered gives 2 / 3 * 100 = 66.67, which rounds to 67.
    // With no matching bonuses the result is 0.
    member.completionPercent =
        (collectedBonuses.size.toFloat() / DataBonus.requiredFields.size * 100).roundToInt()
  }

}
