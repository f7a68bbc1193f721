/*
 * Holds the user's organization list, current organization and organization structures in memory,
 * refreshes them from the server and stores them as JSON strings in KV records. Forced fetches
 * pass the org list to updateMyOrgs, which compares timestamps to decide whether to emit
 * myOrgsUpdated and checks the current organization against the new list. loadSynced restores the
 * cached values, then subscribes so each myOrgsUpdated or currentOrgChanged emission calls save().
 * sync runs both forced fetches and is called on login and on returning online. Offline or
 * unforced requests return the cached lists.
 */
package com.ralvomex.managers.user

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ralvomex.exception.NoConnectivityException
import com.ralvomex.models.account.User
import com.ralvomex.models.organization.JoinOrganizationCode
import com.ralvomex.models.organization.Organization
import com.ralvomex.models.organization.OrganizationInfo
import com.ralvomex.models.organization.OrganizationStructure
import com.ralvomex.models.organization.SimpleUserAndMember
import com.ralvomex.models.organization.UserAndMember
import com.ralvomex.util.KV
import com.ralvomex.view.util.MxSchedulers
import com.ralvomex.view.util.disposeBy
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.io.IOException

/** Organization manager. */

class OrganizationManager(user: User) : BaseLoadSaveManager(user, OrganizationManager.NAME) {

  var currentOrgChanged: PublishSubject<Long> = PublishSubject.create()
  var myOrgsUpdated: PublishSubject<Boolean> = PublishSubject.create()
  /**
   * A BehaviorSubject, so late subscribers get the last value: true after joinOrganization
   * succeeds, false after finishJoinedOrganizationProcess.
   */
  var orgJoined: BehaviorSubject<Boolean> = BehaviorSubject.create()

  private var myOrgs: List<OrganizationInfo> = emptyList()

  private var orgStructures: List<OrganizationStructure> = emptyList()

  private var currentOrg: Organization? = null

  /**
   * Marks an update when an id is new, an old id is gone, or info.updatedAt or myInfo.updatedAt
   * moved later or went from null to a value. Example: old org 5 at T1 and new org 5 at a later T2
   * counts as an update; an older or null new timestamp does not.
   */
  private fun updateMyOrgs(myOrgs: List<OrganizationInfo>) {
    var update = false

    val oldOrgs = HashMap<Long, OrganizationInfo>()

    this.myOrgs.forEach {
      oldOrgs[it.info.id] = it
    }

    myOrgs.forEach {
      val oldOrg = oldOrgs.remove(it.info.id)
      if (oldOrg != null) {
        val oldInfoUpdatedAt = oldOrg.info.updatedAt
        val newInfoUpdatedAt = it.info.updatedAt
        if (oldInfoUpdatedAt == null && newInfoUpdatedAt != null ||
            oldInfoUpdatedAt != null && newInfoUpdatedAt != null && oldInfoUpdatedAt.isBefore(newInfoUpdatedAt)) {
          update = true
        } else {
          // myInfo timestamps are compared only when the info timestamp did not advance.
          val oldInfoMyInfoUpdatedAt = oldOrg.myInfo.updatedAt
          val newInfoMyInfoUpdatedAt = it.myInfo.updatedAt
          if (oldInfoMyInfoUpdatedAt == null && newInfoMyInfoUpdatedAt != null ||
              oldInfoMyInfoUpdatedAt != null && newInfoMyInfoUpdatedAt != null && oldInfoMyInfoUpdatedAt.isBefore(newInfoMyInfoUpdatedAt)) {
            update = true
          }
        }
      } else {
        update = true
      }
    }

    if (oldOrgs.isNotEmpty()) {
      update = true
    }

    // Assigned before the current-org check and before the emission, so both see the new list.
    this.myOrgs = myOrgs

    // validate current org
    val currentOrg = this.currentOrg
    // Replaces the current org with the copy from the new list without emitting. If it is not in
    // the list, setCurrentOrg(null) clears it and emits INVALID_ID only if one was set.
    myOrgs.firstOrNull { it.info.id == currentOrg?.id }?.let {
      this.currentOrg = it.info
    } ?: setCurrentOrg(null)

    if (update) {
      myOrgsUpdated.onNext(true)
    }
  }

  fun findOrganization(code: JoinOrganizationCode): Observable<OrganizationInfo> = when {
    offline() -> Observable.error(NoConnectivityException())
    else -> client.service.findOrganizationToJoin(code).subscribeOn(Schedulers.io())
  }

  fun finishJoinedOrganizationProcess() {
    orgJoined.onNext(false)
  }

  /**
   * Looks the stored org up in myOrgs, so an org no longer in the list yields null.
   */
  fun getCurrentOrg(): Organization? {
    val cur = currentOrg
    val curInfo = myOrgs.firstOrNull { it.info.id == cur?.id }
    return curInfo?.info
  }

  /**
   * myInfo is null when no listed org matches the current one.
   */
  val currentOrgMember: UserAndMember get() {
    val cur = currentOrg
    val curInfo = myOrgs.firstOrNull { it.info.id == cur?.id }
    return SimpleUserAndMember(this.user, curInfo?.myInfo)
  }

  /**
   * When forced and online, stores the response, then also forces an org list refresh and emits
   * the structures once that list arrives.
   */
  fun getMyOrganizationStructure(force: Boolean): Observable<List<OrganizationStructure>> = when {
    offline() || !force -> Observable.just(orgStructures)
    else -> client.service.getMyOrganizationStructure()
        .subscribeOn(Schedulers.io())
        .doOnNext { orgStructures = it }
        .flatMap { st -> if (force) getMyOrgs(force).map { st } else Observable.just(st) }
  }

  /**
   * updateMyOrgs runs on MxSchedulers.concurrent.
   */
  fun getMyOrgs(force: Boolean = false): Observable<List<OrganizationInfo>> = when {
    offline() || !force -> Observable.just(myOrgs)
    else -> client.service.myOrganizations
        .subscribeOn(Schedulers.io())
        .observeOn(MxSchedulers.concurrent)
        .doOnNext { updateMyOrgs(it) }
  }

  /**
   * After the join call, the org list is refreshed with force before the joined id is passed on.
   * The joined org becomes current only if the refreshed list contains it.
   */
  fun joinOrganization(code: JoinOrganizationCode): Observable<Long> = when {
    offline() -> Observable.error(NoConnectivityException())
    else -> client.service.joinOrganization(code)
        .subscribeOn(Schedulers.io())
        .observeOn(MxSchedulers.concurrent)
        .flatMap {
          // Drops the list and passes on the joined org id.
          getMyOrgs(true).map { _ ->
            return@map it
          }
        }
        .doOnNext { joinedOrgId ->
          orgJoined.onNext(true)
          myOrgs.firstOrNull { it.info.id == joinedOrgId }?.let {
            this.currentOrg = it.info
            currentOrgChanged.onNext(it.info.id)
          }
        }
  }

  /**
   * Each key is read on its own. A failed parse leaves that field unchanged. The first catch takes
   * any Throwable, the others only JsonSyntaxException.
   */
  override fun loadSynced() {
    realm.use { r ->
      r.where(KV::class.java).equalTo("key", getKey(MY_ORGS)).findFirst()?.value?.let {
        try {
          val type = object : TypeToken<ArrayList<OrganizationInfo>>() {}.type
          myOrgs = gson.fromJson<List<OrganizationInfo>>(it, type)
        } catch (e: Throwable) {
        }
      }
      r.where(KV::class.java).equalTo("key", getKey(CURRENT_ORG)).findFirst()?.value?.let {
        try {
          currentOrg = gson.fromJson(it, Organization::class.java)
        } catch (e: JsonSyntaxException) {
        }
      }
      r.where(KV::class.java).equalTo("key", getKey(ORG_STRUCTURES)).findFirst()?.value?.let {
        try {
          val type = object : TypeToken<ArrayList<OrganizationStructure>>() {}.type
          orgStructures = gson.fromJson<List<OrganizationStructure>>(it, type)
        } catch (e: JsonSyntaxException) {
        }
      }
    }

    // Subscribed after loading, so restoring values does not trigger a save. Errors are ignored,
    // and the subscriptions are disposed through bag.
    myOrgsUpdated.observeOn(MxSchedulers.concurrent).subscribe({
      mManagers.schoolManager.updateMyClasses()
      save()
    }) { _ -> }.disposeBy(bag)

    currentOrgChanged.observeOn(MxSchedulers.concurrent).subscribe({ save() }) { _ -> }.disposeBy(bag)
  }

  override fun needsLoad(): Boolean = true
  override fun needsSave(): Boolean = false

  override fun onExplicitLogin() {
    sync()
  }

  override fun onImplicitLogin() {
    sync()
  }

  override fun onSwitchedToOnline() {
    sync()
  }

  /**
   * Writes all three values in one transaction, under keys built by getKey.
   */
  override fun saveSynced() {
    realm.use { r ->
      r.executeTransaction { rr ->
        try {
          val s = gson.toJson(myOrgs)
          val k = getKey(MY_ORGS)
          rr.insertOrUpdate(KV(k, s))
        } catch (e: IOException) {
        }

        try {
          val s = gson.toJson(currentOrg)
          val k = getKey(CURRENT_ORG)
          rr.insertOrUpdate(KV(k, s))
        } catch (e: IOException) {
        }

        try {
          val s = gson.toJson(orgStructures)
          val k = getKey(ORG_STRUCTURES)
          rr.insertOrUpdate(KV(k, s))
        } catch (e: IOException) {
        }
      }
    }
  }

  /**
   * Emits only on a real change. An org absent from myOrgs is ignored. Example: with current id 3,
   * passing org 3 or an unlisted org 7 does nothing.
   */
  fun setCurrentOrg(organization: Organization?) {
    if (organization == null) {
      if (currentOrg != null) {
        currentOrg = null
        currentOrgChanged.onNext(Organization.INVALID_ID)
      }
    } else {
      myOrgs.firstOrNull { it.info.id == organization.id }?.let {
        if (it.info.id != currentOrg?.id) {
          this.currentOrg = it.info
          currentOrgChanged.onNext(it.info.id)
        }
      }
    }
  }

  /**
   * Fire-and-forget with errors swallowed. The structure fetch also chains its own forced org list
   * refresh.
   */
  fun sync() {
    getMyOrgs(true).subscribe({}) { _-> }.disposeBy(bag)
    getMyOrganizationStructure(true).subscribe({}) { _ -> }.disposeBy(bag)
  }

  companion object {
    @JvmField
    val NAME: String = OrganizationManager::class.java.simpleName

    /**
     * Passed through getKey before use as KV keys.
     */
    private val MY_ORGS = "myOrgs"
    private val CURRENT_ORG = "currentOrg"
    private val ORG_STRUCTURES = "orgStructures"
  }

}
