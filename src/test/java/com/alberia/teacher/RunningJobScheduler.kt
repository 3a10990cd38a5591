package com.alberia.teacher

import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobWorkItem
import android.content.Intent
import androidx.core.app.JobIntentService
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/**
 * Robolectric's JobScheduler keeps the jobs it is given but runs none. With this shadow
 * (`@Config(shadows = [RunningJobScheduler::class])`) the work the app enqueues for a JobIntentService
 * runs as on a device: the service is created and handles the work's intent on a background thread.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class RunningJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {
    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        // created on the main thread (as the system does), the work handled on a thread of its own
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            @Suppress("UNCHECKED_CAST")
            val service = Robolectric.buildService(Class.forName(job.service.className) as Class<Service>).create().get()
            val handle = JobIntentService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            handle.isAccessible = true
            Thread {
                // a failure shows in the test's output (the app's crash reporter would end the test JVM)
                try { handle.invoke(service, work.intent) } catch (e: Throwable) { (e.cause ?: e).printStackTrace() }
            }.start()
        }
        return super.enqueue(job, work)
    }

    companion object {
        /**
         * JobIntentService keeps each service's JobScheduler in a static map across tests; a test class using this
         * shadow drops it before and after its tests, so that no test gets a scheduler shadowed for another config.
         */
        fun forgetSchedulers() {
            val field = JobIntentService::class.java.getDeclaredField("sClassWorkEnqueuer")
            field.isAccessible = true
            (field.get(null) as MutableMap<*, *>).clear()
        }
    }
}
