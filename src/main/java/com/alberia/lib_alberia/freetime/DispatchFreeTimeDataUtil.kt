/*
 * Builds two hourly timetable grids and marks the cells that match a teacher's free-time entries.
 * One grid starts from toMondayCalendar of the current week, and the other is also shifted by
 * toNextWeekDateCalendar(1). Each list is flat and row-major: a row is an hour-range label
 * followed by seven TeacherFreeTimeItemEntity cells, so hour row r and day d sit at index r*8+d+1.
 * Both grids are built once in init; dispatchFreeTimeData then sets id and isSelected on cells,
 * and clearStatus resets them.
 */
package com.alberia.lib_alberia.freetime

import com.alberia.common.extensions.clearHourLevel
import com.alberia.common.extensions.clearMinuteLevel
import com.alberia.common.extensions.toMondayCalendar
import com.alberia.common.extensions.toNextDayOfMonth
import com.alberia.common.extensions.toNextWeekDateCalendar
import com.alberia.common.utils.DateUtil
import java.util.Calendar

class DispatchFreeTimeDataUtil {
    /**
     * The JVM getter names are changed because the default getter name getNowWeekDataList would
     * clash with the explicit functions below. Entries are typed Any because labels and cells
     * share one list.
     */
    @get:JvmName("nowWeekDataListOf") val nowWeekDataList = ArrayList<Any>()
    @get:JvmName("nextWeekDataListOf") val nextWeekDataList = ArrayList<Any>()

    //6点到23点
    private val horizontalCount = 8
    /**
     * There are seventeen one-hour rows starting at begin, so the last row covers 22 to 23 and
     * each list holds 17*8 = 136 entries.
     */
    private val verticalCount = 17

    private val begin = 6


    init {
        for (row in 0 until verticalCount) {
            for (column in 0 until horizontalCount) {
                val startHour = row + begin
                val endHour = row + begin + 1
                if (column == 0) {
                    // Hours under 10 are zero-padded, so row 0 gives "06~07" and row 4 gives
                    // "10~11".
                    val label = "${if (startHour < 10) "0$startHour" else startHour}~${if (endHour < 10) "0$endHour" else endHour}"
                    nowWeekDataList.add(label)
                    continue
                }
                val entity = TeacherFreeTimeItemEntity().apply {
                    // The cell in column c gets the day c-1 after Monday, with minutes cleared and
                    // the hour set to the row's start. The end calendar uses the next hour.
                    itemStartCalendar = Calendar.getInstance()
                        .toMondayCalendar()
                        .toNextDayOfMonth(column - 1)
                        .clearMinuteLevel().apply { set(Calendar.HOUR_OF_DAY, startHour) }

                    itemEndCalendar = Calendar.getInstance()
                        .toMondayCalendar()
                        .toNextDayOfMonth(column - 1)
                        .clearMinuteLevel().apply { set(Calendar.HOUR_OF_DAY, endHour) }

                    isSelected = false
                }
                nowWeekDataList.add(entity)
            }
        }

        for (row in 0 until verticalCount) {
            for (column in 0 until horizontalCount) {
                val startHour = row + begin
                val endHour = row + begin + 1
                if (column == 0) {
                    val label = "${if (startHour < 10) "0$startHour" else startHour}~${if (endHour < 10) "0$endHour" else endHour}"
                    nextWeekDataList.add(label)
                    continue
                }
                val entity = TeacherFreeTimeItemEntity().apply {
                    // These cells use the same day and hour steps as the first grid, but the
                    // calendar is first moved by toNextWeekDateCalendar(1).
                    itemStartCalendar = Calendar.getInstance()
                        .toMondayCalendar()
                        .toNextWeekDateCalendar(1)
                        .toNextDayOfMonth(column - 1)
                        .clearMinuteLevel().apply { set(Calendar.HOUR_OF_DAY, startHour) }

                    itemEndCalendar = Calendar.getInstance()
                        .toMondayCalendar()
                        .toNextWeekDateCalendar(1)
                        .toNextDayOfMonth(column - 1)
                        .clearMinuteLevel().apply { set(Calendar.HOUR_OF_DAY, endHour) }
                    isSelected = false
                }
                nextWeekDataList.add(entity)
            }
        }
    }

    fun getNowWeekDataList() = nowWeekDataList

    fun getNextWeekDataList() = nextWeekDataList

    fun dispatchFreeTimeData(list: ArrayList<TeacherFreeTimeItemEntity>?) {
        val mondayCalendar = Calendar.getInstance()
            .toMondayCalendar()
            .clearHourLevel()
        list?.forEach {//一个空闲时间
            if (it.beginTime == null) return@forEach
            val freeTimeStartCalendar = Calendar.getInstance()
            freeTimeStartCalendar.time = DateUtil.fromStrToDate(it.beginTime!!)
            val hour = freeTimeStartCalendar.get(Calendar.HOUR_OF_DAY)
            freeTimeStartCalendar.clearHourLevel()
            // Both calendars are cut back to the start of their day, so integer division counts
            // whole days from Monday. Values 0 to 6 select the first grid, and 7 and above select
            // the second.
            val dayGap = (freeTimeStartCalendar.clearHourLevel().timeInMillis
                    - mondayCalendar.timeInMillis) / (1000 * 60 * 60 * 24)

            // For a Wednesday 09:00 start, dayGap is 2, giving (9-6)*8+2 = 26 and index 27, which
            // is row 3, column 3. A Tuesday 08:00 in the second grid has dayGap 8, giving 24-7 =
            // 17 and index 18.
            val nowPosition = (hour - begin) * horizontalCount + dayGap

            val dataList = if (dayGap < 7) nowWeekDataList else nextWeekDataList
            val position = if (dayGap < 7) nowPosition else nowPosition - 7

            // each row starts with its hour label, so the day cells are shifted by one
            val entity = dataList[position.toInt() + 1]
            if (entity is TeacherFreeTimeItemEntity) {
                entity.id = it.id
                entity.isSelected = true
            }
        }
    }

    /**
     * Resets every cell in both grids, leaving labels untouched, so the next dispatch starts
     * blank.
     */
    fun clearStatus() {
        nowWeekDataList.forEach {
            if (it is TeacherFreeTimeItemEntity) {
                it.id = null
                it.isSelected = false
            }
        }
        nextWeekDataList.forEach {
            if (it is TeacherFreeTimeItemEntity) {
                it.id = null
                it.isSelected = false
            }
        }
    }
}
