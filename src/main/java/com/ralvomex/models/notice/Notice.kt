package com.ralvomex.models.notice

import org.joda.time.DateTime
import java.io.Serializable

/**
 * @brief 공지사항 정보
 */
class Notice: Serializable {
    /** @brief 중요도 - 불린타입 */
    var important = false

    /** @brief 특정날짜 */
    var periodDate: DateTime? = null
    
    /** @brief ID */
    var id: Long = INVALID_ID
    /** @brief 날짜-타임 */
    var date: DateTime = DateTime.now()
    /** @brief 제목 */
    var title = ""
    /** @brief 설명 */
    var description = ""

    /**
     * Each new instance stamps date, createdAt and updatedAt with the current time.
     */
    var createdAt: DateTime = DateTime.now()
    var updatedAt: DateTime = DateTime.now()

    companion object {
        /** @brief 오류타입 */
        var INVALID_ID: Long = -1
            // -1 marks an unset id; only this object can reassign it.
            private set
    }
}
