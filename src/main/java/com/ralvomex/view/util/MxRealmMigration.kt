package com.ralvomex.view.util

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import java.util.Date

class MxRealmMigration : RealmMigration {

    companion object {
        /**
         * Matches the highest step in migrate (7), so a new step needs this raised with it.
         */
        var CURRENT = 7L
    }


    // all instances are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is MxRealmMigration
    }

    /**
     * A constant keeps equal instances with equal hashes, as the equals contract requires.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // A null realm leaves the schema untouched.
        val schema = realm?.N() ?: return

        // The checks are separate ifs, not else-if. An older file runs every later step in order.
        // For example, oldVersion 2 runs the steps for 3, 4, 5, 6 and 7. Each step runs at most
        // once per migration.
        if (oldVersion < 3) {
            // version 3: add BookWithContentsObject.updatedAt / lastUsed / inLibrary
            schema.d("BookWithContentsObject")
                  ?.a("updatedAt", Date::class.java)
                  ?.a("lastUsed", Date::class.java, FieldAttribute.INDEXED)
                  ?.a("inLibrary", Boolean::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        // These calls have no ?. guard, so every call in this step must succeed.
        if (oldVersion < 4) {
            // version 4: add:
            // StudyPlanObject,
            // StudyPlanProgressObject,
            // StudyPlanDayObject,
            // StudyPlanDayEntryObject,
            // StudyPlanDayLogObject,
            // StudyPlanDayLogEntryObject,
            // StudyPlanDayEntryInfoObject
            schema.c("StudyPlanObject")
                    .a("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .a("bookId", Long::class.java, FieldAttribute.REQUIRED)
                    .a("value", String::class.java, FieldAttribute.REQUIRED)

            // The primary key here is planId, not id, so each plan holds at most one progress row.
            schema.c("StudyPlanProgressObject")
                    .a("id", Long::class.java, FieldAttribute.REQUIRED)
                    .a("planId", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .a("isDirty", Boolean::class.java, FieldAttribute.REQUIRED)
                    .a("value", String::class.java, FieldAttribute.REQUIRED)

            schema.c("StudyPlanDayObject")
                    .a("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .a("planId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .a("dayNumber", Int::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .a("updatedAt", Date::class.java)

            schema.c("StudyPlanDayEntryObject")
                    .a("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .a("planDayId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .a("edgeId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .a("goal", Long::class.java, FieldAttribute.REQUIRED)

            // id is not unique here. Rows are keyed by the String pk instead.
            schema.c("StudyPlanDayLogObject")
                    .a("pk", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .a("id", Long::class.java, FieldAttribute.REQUIRED)
                    .a("planDayId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .a("userId", Long::class.java, FieldAttribute.REQUIRED)
                    .a("studyCount", Int::class.java, FieldAttribute.REQUIRED)
                    .a("updatedAt", Date::class.java)
                    .a("isDirty", Boolean::class.java, FieldAttribute.REQUIRED)


            schema.c("StudyPlanDayLogEntryObject")
                    .a("pk", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .a("planDayEntryId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .a("actualDay", Int::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .a("userId", Long::class.java, FieldAttribute.REQUIRED)
                    .a("current", Long::class.java, FieldAttribute.REQUIRED)
                    .a("isDirty", Boolean::class.java, FieldAttribute.REQUIRED)

            val infoSchema = schema.c("StudyPlanDayEntryInfoObject")
            // The !! throws if the entry and log-entry types were not created above, so their
            // creation must stay before these lines.
            val entrySchema = schema.d("StudyPlanDayEntryObject")!!
            val withInfoSchema = infoSchema.b("info", entrySchema)
            val logEntrySchema = schema.d("StudyPlanDayLogEntryObject")!!
            // The three fields below go on the result of b on withInfoSchema.
            withInfoSchema.b("log", logEntrySchema)
                      .a("pk", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                      .a("planDayId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                      .a("edgeId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        // The later steps use ?., so a missing type skips its step instead of failing.
        if (oldVersion < 5) {
            // version 5: add StudyStateObject.orgId
            schema.d("StudyStateObject")
                  ?.a("orgId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 6) {
            // version 6: add orgId to AccessHistory and SearchHistoryObject
            schema.d("AccessHistory")
                  ?.a("orgId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
            schema.d("SearchHistoryObject")
                  ?.a("orgId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 7) {
            // version 7: add StudyState.localUpdatedAt.
            schema.d("StudyStateObject")
                  ?.a("localUpdatedAt", Date::class.java)
        }
    }
}
