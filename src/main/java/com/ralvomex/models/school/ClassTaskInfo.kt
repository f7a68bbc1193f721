package com.ralvomex.models.school

import com.ralvomex.models.book.Book
import com.ralvomex.models.plan.StudyPlanInfo
import java.io.Serializable

/**
 * ClassTask together with its book and study plan info.
 */
data class ClassTaskInfo(
        var task: ClassTask = ClassTask(),
        var book: Book = Book(),
        var planInfo: StudyPlanInfo? = null
) : Serializable
