package com.ralvomex.models.organization

/**
 * @brief 조직 상태
 */
object OrgStatus {
    /**
     * Plain Ints with private setters; Organization.status holds one of these.
     */
    var Active = 1
        private set
    var Deleted = 2
        private set
}
