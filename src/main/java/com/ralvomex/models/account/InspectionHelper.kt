/*
 * Reads a user's introduction text for lines of the form "#INSPECT, id, DIFFICULTY" and exposes
 * the ids and their difficulties as parallel lists. Parsing happens once at construction.
 * Inspection mode needs an admin user or the canInspect flag, plus non-empty lists.
 */
package com.ralvomex.models.account

import android.util.Log
import com.ralvomex.models.study.Question

class InspectionHelper(val user: User, private val canInspect: Boolean) {
    private val parsed: Pair<List<Int>, List<Question.Difficulty>> = parseIntroduction(user.introduction)

    val inspectionIndices: List<Int> = parsed.first
    private val inspectionDifficulties: List<Question.Difficulty> = parsed.second

    private fun parseIntroduction(introduction: String?): Pair<List<Int>, List<Question.Difficulty>> {
        val splitRegex = "\\n"
        val intro = introduction ?: ""
        // Lines that fail to parse become null and are dropped; when an id repeats, only its first
        // difficulty is kept.
        val result = intro.split(Regex(splitRegex))
            .map { parseLine(it) }
            .filterNotNull()
            .distinctBy { (id) -> id }
        return result.unzip()
    }

    private fun parseLine(line: String): Pair<Int, Question.Difficulty>? {
        try {
            val parts = line.split(Regex(",")).map { it.trim() }
            // Fields past the third are ignored; a bad number or an unknown difficulty name throws
            // and is caught below.
            if (parts.size < 3 || parts[0] != "#INSPECT") return null
            return Pair<Int, Question.Difficulty>(parts[1].toInt(), Question.Difficulty.valueOf(parts[2]))
        } catch (e: RuntimeException) {
            Log.d("InspectionHelper", "Error in parseIntroduction:" + line)
            return null
        }
    }

    fun inspectionDifficultyOf(id: Int): Question.Difficulty {
        val i = inspectionIndices.indexOf(id)
        // An unknown id gives index -1, which is clamped to 0, so the first listed difficulty is
        // returned; empty lists throw.
        return inspectionDifficulties[Math.max(0, i)]
    }

    fun isInspectionMode(): Boolean {
        return (user.isAdmin() || canInspect) &&
                inspectionIndices.isNotEmpty() && inspectionDifficulties.isNotEmpty() &&
                inspectionIndices.size == inspectionDifficulties.size
    }
}
