/*
 * Groups one user's data managers behind a single object: the constructor builds every manager for
 * the user, gives each a back-reference to this object and one shared single-thread executor, and
 * keeps them in a list. Lifecycle calls (implicit or explicit login, going online, load, save) are
 * each submitted as one task to the executor that ExecutorUtil returns for the user's id, and that
 * task walks the list in order. saveAll ends the lifecycle: after the saves finish it releases
 * every manager and shuts the shared executor down, so the object should not be used afterwards.
 */
package com.ralvomex.managers.user

import com.ralvomex.managers.user.op.OperationManager
import com.ralvomex.models.account.User
import com.ralvomex.service.MxClient
import com.ralvomex.util.ExecutorUtil
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class PerUserManagers(user: User) {

    val user: User

    val privateExecutor: ExecutorService // a single shared executor for all user related managers

    @JvmField
    val client: MxClient

    val userManager: UserManager

    val bookManager: BookManager

    val opManager: OperationManager

    val imageManager: ImageManager

    val memoryManager: MemoryStateManager

    val historyManager: HistoryManager

    val eventManager: EventManager

    val studyStateManager: StudyStateManager

    val scholarshipManager: ScholarshipManager

    val bookStatusManager: BookStatusManager

    val schoolManager: SchoolManager

    val threadmanager: ThreadManager

    val studyPlanManager: StudyPlanManager

    val orgManager: OrganizationManager

    val writingManager: WritingManager

    val soundManager: SoundManager

    val remoteFileManager: RemoteFileManager

    val appReviewRequestManager: AppReviewRequestManager

    val noticeManager: NoticeManager

    val reactionManager: ReactionManager

    val marketplaceManager: MarketplaceManager

    val miniTestManager: MiniTestManager

    val pointManager: PointManager

    /**
     * Iteration order of this list is the order in which every lifecycle callback, load and save
     * is started.
     */
    val managers: ArrayList<BaseLoadSaveManager>

    init {
        this.user = user
        this.privateExecutor = Executors.newSingleThreadExecutor()
        this.client = MxClient.get(this.user)

        this.userManager = UserManager(user)
        this.bookManager = BookManager(user)
        this.opManager = OperationManager(user)
        this.imageManager = ImageManager(user)
        this.memoryManager = MemoryStateManager(user)
        this.historyManager = HistoryManager(user)
        this.eventManager = EventManager(user)
        this.studyStateManager = StudyStateManager(user)
        this.scholarshipManager = ScholarshipManager(user)
        this.bookStatusManager = BookStatusManager(user)
        this.schoolManager = SchoolManager(user)
        this.threadmanager = ThreadManager(user)
        this.studyPlanManager = StudyPlanManager(user)
        this.orgManager = OrganizationManager(user)
        this.writingManager = WritingManager(user)
        this.soundManager = SoundManager(user)
        this.remoteFileManager = RemoteFileManager(user)
        this.appReviewRequestManager = AppReviewRequestManager(user)
        this.noticeManager = NoticeManager(user)
        this.reactionManager = ReactionManager(user)
        this.marketplaceManager = MarketplaceManager(user)
        this.miniTestManager = MiniTestManager(user)
        this.pointManager = PointManager(user)

        // Holds each of the 23 managers built above exactly once; pointManager sits after
        // studyStateManager here, not in declaration order, and that position is what the loops
        // below follow.
        this.managers = arrayListOf(
                userManager,
                bookManager,
                opManager,
                imageManager,
                memoryManager,
                historyManager,
                eventManager,
                studyStateManager,
                pointManager,
                scholarshipManager,
                bookStatusManager,
                schoolManager,
                threadmanager,
                studyPlanManager,
                orgManager,
                writingManager,
                soundManager,
                remoteFileManager,
                appReviewRequestManager,
                noticeManager,
                reactionManager,
                marketplaceManager,
                miniTestManager
        )

        // Wiring happens only after every manager is constructed, so no manager constructor can
        // rely on mManagers or sharedExecutor being set.
        for (m in managers) {
            m.mManagers = this
            m.sharedExecutor = privateExecutor
        }
    }

    /**
     * Each manager is released first and the executor is shut down last; an ExecutorService
     * shutdown lets already queued tasks finish but rejects any later submit.
     */
    fun destoroy() {
        for (m in managers) {
            m.destoroy()
        }
        privateExecutor.shutdown()
    }

    fun didAutoLogin(): Future<*> {
        // The callbacks run one after another on the user's executor rather than on the caller's
        // thread; the returned Future completes once every manager has been called.
        return ExecutorUtil.getSingleThreadExecutor(user.id).submit {
            for (m in managers) {
                m.onImplicitLogin()
            }
        }
    }

    fun didExplicitLogin(): Future<*> {
        return ExecutorUtil.getSingleThreadExecutor(user.id).submit {
            for (m in managers) {
                m.onExplicitLogin()
            }
        }
    }

    /**
     * Starts every load that needsLoad asks for before waiting on any of them, so loads may
     * overlap, then blocks until each finishes.
     */
    fun loadAll(): Future<*> {
        return ExecutorUtil.getSingleThreadExecutor(user.id).submit {
            val futures = ArrayList<Future<*>>()
            for (m in managers) {
                if (m.needsLoad()) {
                    futures.add(m.load())
                }
            }
            // A failed or interrupted load is only printed and the loop moves on; with three loads
            // where the second throws, the third is still awaited and the outer Future completes
            // normally.
            for (f in futures) {
                try {
                    f.get()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }

            }
        }
    }

    fun saveAll(): Future<*> {
        return ExecutorUtil.getSingleThreadExecutor(user.id).submit {
            // For a user that is no longer valid nothing is saved; the managers are only released.
            if (!user.isValid) {
                // the user is no longer valid: only release the managers
                destoroy()
                return@submit
            }
            val futures = ArrayList<Future<*>>()
            for (m in managers) {
                if (m.needsSave()) {
                    futures.add(m.save())
                }

            }
            // Waits for all saves before releasing, so destoroy never runs while a save is still
            // pending; save failures are printed and do not stop the others.
            for (f in futures) {
                try {
                    f.get()
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                } catch (e: ExecutionException) {
                    e.printStackTrace()
                }

            }
            // Runs after every save has been awaited, so a saveAll call also releases the managers
            // and shuts down the shared executor.
            destoroy()
        }
    }

    fun switchToOnline(): Future<*> {
        return ExecutorUtil.getSingleThreadExecutor(user.id).submit { managers.forEach { it.onSwitchedToOnline() } }
    }

}
