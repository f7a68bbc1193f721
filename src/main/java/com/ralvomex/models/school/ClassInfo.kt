/*
 * Bundles a class with its school, both configs, tasks, threads, counts and the viewer's school
 * and class roles into one serializable value, and derives a combined config and an effective role
 * from them.
 */
package com.ralvomex.models.school

import com.ralvomex.models.organization.Organization
import java.io.Serializable

data class ClassInfo (
    var clazz           : MxClass = MxClass(),
    var classConfig     : ClassConfig? = null,
    var school          : School = School(),
    var schoolConfig    : SchoolConfig? = null,
    var tasks           : List<ClassTaskInfo> = emptyList(),
    var threads         : List<Thread> = emptyList(),
    var threadCount     : Long = 0,
    var memberCount     : Long = 0,
    var adminThreads    : List<ThreadAndUser> = emptyList(),
    var schoolRole      : Int = UserType.GUEST.rawValue,
    var classRole       : Int = UserType.GUEST.rawValue,
    var adminThread     : Thread? = null,

    var organization    : Organization? = null

) : Serializable
{
    // Non-null only when both schoolConfig and classConfig are set; the nested also blocks return
    // early with both, otherwise control falls through to null.
    val totalConfig: TotalClassConfig? get() {
        this.schoolConfig?.also { school ->
            this.classConfig?.also { clazz ->

                return TotalClassConfig(school, clazz)
            }
        }

        return null
    }

    val totalRole: UserType get() {

        // A school role at or above ADMIN overrides the class role; below that, the class role
        // alone decides.
        if (this.schoolRole >= UserType.ADMIN.rawValue) {
            return UserType.get(this.schoolRole)
        }

        return UserType.get(this.classRole)
    }

    fun getClassRoleType(): UserType {

        return UserType.get(this.classRole)
    }

    fun getSchoolRoleType(): UserType {

        return UserType.get(this.schoolRole)
    }

}
