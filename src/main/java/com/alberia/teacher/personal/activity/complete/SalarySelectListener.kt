/*
 * Writes the picked salary into the salary text view and into mCurrSalary; only the first column
 * index is used.
 */
package com.alberia.teacher.personal.activity.complete

import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import kotlin.jvm.internal.Ref

internal class SalarySelectListener(
    val activity: UpdateStep1UserinfoActivity,
    val salaryArray: Ref.ObjectRef<ArrayList<String>>
) : OnOptionsSelectListener {

    override fun onOptionsSelect(options1: Int, option2: Int, options3: Int, v: View?) {
        // The list is read through the ref at pick time, and an index past its end throws.
        activity.viewBinding?.commonLayout?.salaryTextview?.text =
            salaryArray.element.get(options1)

        activity.mCurrSalary = salaryArray.element.get(options1)
    }
}
