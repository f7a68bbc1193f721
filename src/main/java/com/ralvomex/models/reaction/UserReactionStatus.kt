package com.ralvomex.models.reaction

import com.ralvomex.models.organization.Organization
import java.io.Serializable
import org.joda.time.DateTime

/**
 * ユーザーの各リアクションの最終確認日時
 */
class UserReactionStatus : Serializable {

    /** ユーザー id */
    var userId: Long = -1

    /** Organization id */
    var orgId: Long = Organization.INVALID_ID

    /** Read date */
    var readDate: DateTime = DateTime.now()

}
