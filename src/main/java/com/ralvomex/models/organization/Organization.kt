package com.ralvomex.models.organization

import org.joda.time.DateTime
import java.io.Serializable

/**
 * @brief 학교/기업/조직들 정보
 */
class Organization: Serializable {
    
    /** @brief ID */
    var id: Long = INVALID_ID
    /** @brief 조직/학교 이름 */
    var name: String = ""
    /** @brief 코드(식별코드) */
    var code: String = ""
    /** @brief 학교 회원 ID 레이블*/
    var idLabel: String? = null
    /** @brief 이미지 */
    var icon: String = ""
    var explanation = ""
    /**
     * New organizations default to Active.
     */
    var status: Int = OrgStatus.Active
    var createdAt: DateTime? = null
    var updatedAt: DateTime? = null

    /** @brief 조직/학교들 아이디 설명글(디폴트 명칭) */
    val idLabelName: String
    get() {
        // Falls back to "ID" only when idLabel is null; an empty label is returned as it is.
        return idLabel ?: "ID"
    }

    companion object {
        /** @brief 오류 타입 */
        var INVALID_ID: Long = -1
            private set
    }
}
