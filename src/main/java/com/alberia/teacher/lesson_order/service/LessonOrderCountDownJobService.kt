/*
 * Declares a JobService subclass whose start and stop callbacks the Android job scheduler calls
 * for a scheduled job.
 */
package com.alberia.teacher.lesson_order.service

import android.app.job.JobParameters
import android.app.job.JobService

class LessonOrderCountDownJobService: JobService() {
    override fun onStartJob(params: JobParameters?): Boolean
    {
        TODO("Not yet implemented")
    }

    override fun onStopJob(params: JobParameters?): Boolean
    {
        TODO("Not yet implemented")
    }
}
