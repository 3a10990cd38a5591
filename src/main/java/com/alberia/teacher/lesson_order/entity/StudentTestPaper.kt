/*
 * Wraps one test paper link string in an immutable data class.
 */
package com.alberia.teacher.lesson_order.entity

/**
 * Equality and hashCode compare testPaperUrl alone.
 */
data class StudentTestPaper(
    val testPaperUrl: String//   testPaperUrl  试卷URL链接地址；;
        )
