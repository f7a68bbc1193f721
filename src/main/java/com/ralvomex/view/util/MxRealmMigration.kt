/*
 * Upgrades the Realm schema step by step from any older version to version 7. Each step is a
 * separate if on oldVersion rather than an else-if, so an old file runs every later step in
 * ascending order. From version 2 all five steps run, from version 5 only the version 6 and 7
 * steps run, and from version 7 none run. Most steps add fields to an existing class through safe
 * calls, which skip a class that is missing from the schema without error. The version 4 step
 * creates seven new study plan classes and links two of them from an info class.
 */
package com.ralvomex.view.util

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import java.util.Date

class MxRealmMigration : RealmMigration {

    companion object {
        /**
         * Matches the last step handled in migrate, the oldVersion < 7 block.
         */
        var CURRENT = 7L
    }


    // all instances are treated as equal
    override fun equals(other: Any?): Boolean {
        return other is MxRealmMigration
    }

    /**
     * A constant hash keeps the equals contract, since every instance equals every other instance.
     */
    override fun hashCode(): Int {
        return 0
    }

    override fun migrate(realm: DynamicRealm?, oldVersion: Long, newVersion: Long) {
        // A null realm ends the migration with no schema change.
        val schema = realm?.getSchema() ?: return

        // Only inLibrary is REQUIRED, so updatedAt and lastUsed stay nullable for rows that
        // already exist.
        if (oldVersion < 3) {
            // version 3: add BookWithContentsObject.updatedAt / lastUsed / inLibrary
            schema.get("BookWithContentsObject")
                  ?.addField("updatedAt", Date::class.java)
                  ?.addField("lastUsed", Date::class.java, FieldAttribute.INDEXED)
                  ?.addField("inLibrary", Boolean::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 4) {
            // version 4: add:
            // StudyPlanObject,
            // StudyPlanProgressObject,
            // StudyPlanDayObject,
            // StudyPlanDayEntryObject,
            // StudyPlanDayLogObject,
            // StudyPlanDayLogEntryObject,
            // StudyPlanDayEntryInfoObject
            schema.create("StudyPlanObject")
                    .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("bookId", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("value", String::class.java, FieldAttribute.REQUIRED)

            // The primary key here is planId rather than id, so each plan holds at most one
            // progress row.
            schema.create("StudyPlanProgressObject")
                    .addField("id", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("planId", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("isDirty", Boolean::class.java, FieldAttribute.REQUIRED)
                    .addField("value", String::class.java, FieldAttribute.REQUIRED)

            schema.create("StudyPlanDayObject")
                    .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("planId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .addField("dayNumber", Int::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .addField("updatedAt", Date::class.java)

            schema.create("StudyPlanDayEntryObject")
                    .addField("id", Long::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("planDayId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .addField("edgeId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .addField("goal", Long::class.java, FieldAttribute.REQUIRED)

            // This class and the log entry class are keyed on a String pk, and neither has an id
            // that is a primary key.
            schema.create("StudyPlanDayLogObject")
                    .addField("pk", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("id", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("planDayId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .addField("userId", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("studyCount", Int::class.java, FieldAttribute.REQUIRED)
                    .addField("updatedAt", Date::class.java)
                    .addField("isDirty", Boolean::class.java, FieldAttribute.REQUIRED)


            schema.create("StudyPlanDayLogEntryObject")
                    .addField("pk", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                    .addField("planDayEntryId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .addField("actualDay", Int::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                    .addField("userId", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("current", Long::class.java, FieldAttribute.REQUIRED)
                    .addField("isDirty", Boolean::class.java, FieldAttribute.REQUIRED)

            val infoSchema = schema.create("StudyPlanDayEntryInfoObject")
            // These lookups always succeed because both classes were created earlier in this same
            // step.
            val entrySchema = schema.get("StudyPlanDayEntryObject")!!
            // Realm's addRealmObjectField returns the schema it was called on, so withInfoSchema
            // is infoSchema, and info links to one entry object.
            val withInfoSchema = infoSchema.addRealmObjectField("info", entrySchema)
            val logEntrySchema = schema.get("StudyPlanDayLogEntryObject")!!
            // The three fields below go on the result of addRealmObjectField on withInfoSchema.
            withInfoSchema.addRealmObjectField("log", logEntrySchema)
                      .addField("pk", String::class.java, FieldAttribute.PRIMARY_KEY, FieldAttribute.REQUIRED)
                      .addField("planDayId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
                      .addField("edgeId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 5) {
            // version 5: add StudyStateObject.orgId
            schema.get("StudyStateObject")
                  ?.addField("orgId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 6) {
            // version 6: add orgId to AccessHistory and SearchHistoryObject
            schema.get("AccessHistory")
                  ?.addField("orgId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
            // Each class is looked up separately, so a missing AccessHistory does not stop
            // SearchHistoryObject from getting orgId.
            schema.get("SearchHistoryObject")
                  ?.addField("orgId", Long::class.java, FieldAttribute.INDEXED, FieldAttribute.REQUIRED)
        }
        if (oldVersion < 7) {
            // version 7: add StudyState.localUpdatedAt.
            schema.get("StudyStateObject")
                  ?.addField("localUpdatedAt", Date::class.java)
        }
    }
}
