/*
 * Supplies salary-range and job-type option lists. An instance's init loads salary entries from
 * the job_reward.json asset into two parallel lists, numeric keys and display labels at matching
 * indexes. The companion builds fixed lists in code instead: a full salary ladder from which two
 * trimmed variants are derived, and four job-type dictionary items with a lookup by key. Each
 * companion call builds new objects, so changing a returned list never affects a later call.
 */
package com.alberia.lib_alberia.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.alberia.common.utils.AssetsUtil
import com.alberia.lib_alberia.MyApplication
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.JobPositionRewardEntity

class SalaryRangeUtil {
    /**
     * Numeric keys from the asset, where index i matches salaryRangeList[i]; both lists stay empty
     * until init runs.
     */
    val salaryIntRangeList = ArrayList<Long>()
    val salaryRangeList = ArrayList<String>()

    fun init() {
        // 获取职位区间的数据
        salaryRangeList.clear()
        // Clearing both lists first keeps their indexes in step and stops a second init from
        // appending duplicates.
        salaryIntRangeList.clear()
        val datas: ArrayList<JobPositionRewardEntity> = Gson().fromJson(
            AssetsUtil.getAssetsDataString(
                MyApplication.instance, "job_reward.json"
            ),
            object : TypeToken<ArrayList<JobPositionRewardEntity?>?>() {}.getType()
        )
        for (d in datas) {
            // Every parsed entry is marked type 1, while getRewardDatas2 marks its entries type 2.
            d.type = 1
            salaryIntRangeList.add(d.key)
            salaryRangeList.add(d.value)
        }
    }


    companion object {
        private fun getRewardDatas(): ArrayList<JobPositionRewardEntity> {
            val list = ArrayList<JobPositionRewardEntity>()
            // Thirty entries from 1000 with label "1k" up to 30000 with label "30k", then six more
            // at 35k, 40k, 45k, 50k, 55k and 60k, for 36 in all.
            for (i in 1..30L) {
                list.add(JobPositionRewardEntity(i * 1000, "${i}k"))
            }
            for (i in 35..60L step 5) {
                list.add(JobPositionRewardEntity(i * 1000, "${i}k"))
            }
            return list
        }

        fun getRewardDatas1(): ArrayList<JobPositionRewardEntity> {
            val rewardDatas: ArrayList<JobPositionRewardEntity> = getRewardDatas()
            // Drops the 60k entry, leaving 35 entries from 1k to 55k.
            rewardDatas.removeAt(rewardDatas.size - 1)
            return rewardDatas
        }

        fun getRewardDatas2(): ArrayList<JobPositionRewardEntity> {
            val rewardDatas: ArrayList<JobPositionRewardEntity> = getRewardDatas()
            for (rewardData in rewardDatas) {
                rewardData.type = 2
            }
            // Drops the 1k entry, leaving 35 entries from 2k to 60k, each of type 2.
            rewardDatas.removeAt(0)
            return rewardDatas
        }

        fun getJobTypeDatas(): ArrayList<DicItemEntity> {
            val list = ArrayList<DicItemEntity>()
            list.add(DicItemEntity("job_type", "全职", "1"))
            list.add(DicItemEntity("job_type", "兼职", "2"))
            list.add(DicItemEntity("job_type", "实习", "3"))
            list.add(DicItemEntity("job_type", "校园", "4"))
            return list
        }

        fun getJobTypeDatasByKey(key: String): DicItemEntity? {
            // Linear scan over a freshly built list that returns the first item whose key equals
            // key, or null when none matches.
            for (entity in getJobTypeDatas()) {
                if (key == entity.key) {
                    return entity
                }
            }
            return null;
        }
    }
}
