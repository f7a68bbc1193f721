/*
 * Pairs a member tag with that member's relation and value.
 */
package com.ralvomex.models.organization

import java.io.Serializable

class OrgMemberTagInfo: Serializable {
    var info: OrgMemberTag = OrgMemberTag()
    var userInfo: OrgMemberTagRel = OrgMemberTagRel()
}
