package com.ralvomex.models.reaction

import com.ralvomex.models.account.User
import com.ralvomex.models.book.Book
import com.ralvomex.models.organization.OrgMember
import com.ralvomex.models.plan.StudyPlan
import com.ralvomex.models.school.MxClass
import java.io.Serializable

/**
 * Reaction information
 */
class ReactionInfo : Serializable {

    /** Reaction */
    var info = Reaction()

    /** Book memory */
    var infoBookMemory: ReactionsBookMemoryInfo? = null

    /** Plan progress */
    var infoPlanProgress: ReactionsPlanProgress? = null

    /** Study status */
    var infoStudyStatus: ReactionsStudyStatus? = null

    /** Book */
    var book: Book? = null

    /** Plan */
    var plan: StudyPlan? = null

    /** Class */
    var clazz: MxClass? = null

    /** From user */
    var fromUser: User? = null

    /** To user */
    var toUser: User? = null

    /** From member */
    var fromMember: OrgMember? = null

    /** To member */
    var toMember: OrgMember? = null

}
