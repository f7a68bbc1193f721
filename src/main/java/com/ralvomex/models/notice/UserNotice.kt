package com.ralvomex.models.notice

import org.joda.time.DateTime
import java.io.Serializable

/**
 * @brief 유저 관련 공지사항
 */
class UserNotice: Serializable {
    /** @brief 유저정보 */
    var userId: Long = -1
    /** @brief 시간-날짜 */
    var readDate: DateTime = DateTime.now()
}
