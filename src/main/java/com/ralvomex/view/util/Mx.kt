/*
 * Mixin that gives implementing classes short accessors to the app's managers and session state
 * through default interface methods. Each account-scoped manager is looked up through
 * am().managers() on every call, so it follows whichever account is current at call time instead
 * of being cached by the implementer. The language, NLP, search, billing and TTS managers come
 * from their own get() singletons. user and isLoggedIn are also computed on each access.
 */
package com.ralvomex.view.util

import com.ralvomex.managers.AccountManager
import com.ralvomex.managers.BillingManager
import com.ralvomex.managers.LangManager
import com.ralvomex.managers.NLPManager
import com.ralvomex.managers.Searcher
import com.ralvomex.managers.TtsManager
import com.ralvomex.managers.user.AppReviewRequestManager
import com.ralvomex.managers.user.BookManager
import com.ralvomex.managers.user.BookStatusManager
import com.ralvomex.managers.user.EventManager
import com.ralvomex.managers.user.HistoryManager
import com.ralvomex.managers.user.ImageManager
import com.ralvomex.managers.user.MarketplaceManager
import com.ralvomex.managers.user.MemoryStateManager
import com.ralvomex.managers.user.MiniTestManager
import com.ralvomex.managers.user.NoticeManager
import com.ralvomex.managers.user.OrganizationManager
import com.ralvomex.managers.user.PointManager
import com.ralvomex.managers.user.ReactionManager
import com.ralvomex.managers.user.RemoteFileManager
import com.ralvomex.managers.user.ScholarshipManager
import com.ralvomex.managers.user.SchoolManager
import com.ralvomex.managers.user.SoundManager
import com.ralvomex.managers.user.StudyPlanManager
import com.ralvomex.managers.user.StudyStateManager
import com.ralvomex.managers.user.ThreadManager
import com.ralvomex.managers.user.UserManager
import com.ralvomex.managers.user.WritingManager
import com.ralvomex.managers.user.op.OperationManager
import com.ralvomex.models.account.User
import com.ralvomex.network.NetworkStateReceiver

interface Mx {

    val user: User
        get() = am().getCurrentUser()

    /**
     * Both the account manager's flag and the current user's own validity check must pass.
     */
    val isLoggedIn: Boolean
        get() = am().isLoggedIn && user.isValid()

    /**
     * offline and online each read NetworkStateReceiver separately, and online is simply the
     * negation.
     */
    fun offline(): Boolean = NetworkStateReceiver.offline()

    fun online(): Boolean = !NetworkStateReceiver.offline()

    /**
     * Root of every account-scoped accessor below; they all go through this call.
     */
    fun am(): AccountManager = AccountManager.get()

    fun bm(): BookManager = am().managers().bookManager

    fun arrm(): AppReviewRequestManager = am().managers().appReviewRequestManager

    fun bsm(): BookStatusManager = am().managers().bookStatusManager

    fun em(): EventManager = am().managers().eventManager

    fun hm(): HistoryManager = am().managers().historyManager

    fun im(): ImageManager = am().managers().imageManager

    fun mm(): MemoryStateManager = am().managers().memoryManager

    fun mpm(): MarketplaceManager = am().managers().marketplaceManager

    fun om(): OperationManager = am().managers().opManager

    fun pm(): PointManager = am().managers().pointManager

    fun mtm(): MiniTestManager = am().managers().miniTestManager

    fun nm(): NoticeManager = am().managers().noticeManager

    fun orm(): OrganizationManager = am().managers().orgManager

    fun rfm(): RemoteFileManager = am().managers().remoteFileManager

    fun rm(): ReactionManager = am().managers().reactionManager

    fun scm(): SchoolManager = am().managers().schoolManager

    fun sm(): ScholarshipManager = am().managers().scholarshipManager

    fun som(): SoundManager = am().managers().soundManager

    fun spm(): StudyPlanManager = am().managers().studyPlanManager

    fun ssm(): StudyStateManager = am().managers().studyStateManager

    fun thm(): ThreadManager = am().managers().threadmanager

    fun um(): UserManager = am().managers().userManager

    fun wrm(): WritingManager = am().managers().writingManager

    fun lm(): LangManager = LangManager.get()

    fun nlpm(): NLPManager = NLPManager.get()

    fun searcher(): Searcher = Searcher.get()

    fun billingManager(): BillingManager = BillingManager.get()

    fun ttsm(): TtsManager = TtsManager.get()
}
