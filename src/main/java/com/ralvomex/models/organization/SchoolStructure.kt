/*
 * Groups a school's info, a role held as a raw UserType value, and its classes.
 */
package com.ralvomex.models.organization

import com.ralvomex.models.school.School
import com.ralvomex.models.school.UserType

class SchoolStructure {
    var info: School = School()
    var role: Int = UserType.GUEST.rawValue
    var classes: List<ClassStructure> = emptyList()
}
