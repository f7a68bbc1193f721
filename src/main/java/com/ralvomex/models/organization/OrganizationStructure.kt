/*
 * Holds an organization, an OrgMemberRole code (default Member) and its schools.
 */
package com.ralvomex.models.organization

/**
 * @brief 조직/학교/수업 구조
 */
class OrganizationStructure {
    var info: Organization = Organization()
    var role: Int = OrgMemberRole.Member.rawValue
    var schools: List<SchoolStructure> = emptyList()
}
