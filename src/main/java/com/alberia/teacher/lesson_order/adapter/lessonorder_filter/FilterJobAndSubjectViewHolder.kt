/*
 * Declares an empty class FilterJobAndSubjectViewHolder with no members.
 */
package com.alberia.teacher.lesson_order.adapter.lessonorder_filter

class FilterJobAndSubjectViewHolder
