/*
 * Holds the details of one job posting and turns its nullable raw fields into display text for the
 * detail and share views. The computed properties and functions read only the constructor fields
 * and a few helper utilities, and they rebuild their result on every access, so nothing is cached.
 * Some build on others: getTitleSub reads jobTypeValue, and shareSubTitle reuses formatExperience
 * and formatEducation. Null and empty strings are mostly treated alike, and missing parts are
 * dropped or replaced with fixed default text.
 */
package com.alberia.teacher.job_position.entity

import android.annotation.SuppressLint
import com.alberia.common.extensions.isNotNullOrEmpty
import com.alberia.common.extensions.valueIsNullOrEmpty
import com.alberia.lib_alberia.entity.DicItemEntity
import com.alberia.lib_alberia.entity.common.KeywordPreferences
import com.alberia.lib_alberia.utils.AddressUtil
import com.alberia.lib_alberia.utils.FormatRewardValueUtil
import com.alberia.lib_alberia.utils.SalaryRangeUtil

/**
 * 机构发布的职位详情DTO
 * 其他不需要的字段自行添加
 * */
data class JobPositionItemDetailsEntity(
    //应聘数量
    val applyNum: Int? = null,
    //职位发布时间
    val createTime: String? = null,
    //截止日期
    val deadlineTime: String? = null,
    //职位id
    val id: Int? = null,
    //偏好
    val keywordPreferencesList: ArrayList<KeywordPreferences>? = null,
    //机构id
    val organizationId: Int? = null,
    //薪水最大值
    val payIncomeEnd: Int? = null,
    //薪水最小值
    val payIncomeStart: Int? = null,
    //职位描述
    val positionDetails: String? = null,
    //职位编号
    val positionNo: String? = null,
    //职位类型
    val positionShap: Int? = null,
    //发布人的 机构公司地址
    val pubOrganCompanyAddress: String? = null,
    //发布人的 机构公司地址code
    val pubOrganCompanyAreaCode: String? = null,
    //发布人的 机构公司地址
    val pubOrganCompanyAreaName: String? = null,
    //发布人的 机构公司地址code
    val pubOrganCompanyCityCode: String? = null,
    //发布人的 机构公司地址
    val pubOrganCompanyCityName: String? = null,
    //发布人的机构公司logo
    val pubOrganCompanyLogo: String? = null,
    //发布人的机构公司名称
    val pubOrganCompanyName: String? = null,
    //发布人的 机构公司地址code
    val pubOrganCompanyProvinceCode: String? = null,
    //发布人的 机构公司地址
    val pubOrganCompanyProvinceName: String? = null,
    //发布人的 机构名称 当公司名称为空是显示
    val pubOrganName: String? = null,
    //公司
    val organShortName: String = "",
    //发布人的 老师头像
    val pubTeacherHeadImg: String? = null,
    //发布人的 老师昵称
    val pubTeacherNickName: String? = null,
    //发布人的 老师职位
    val pubTeacherDutiesValue: String? = null,
    //发布时间
    val pubTime: String? = null,
    //state
    val state: Int? = null,
    //status
    val status: Int? = null,
    //学历
    val teacherEducationKey: String? = null,
    //学历
    val teacherEducationType: String? = null,
    //学历
    val teacherEducationValue: String? = null,
    //经验
    val teacherExperienceKey: String? = null,
    //经验
    val teacherExperienceType: String? = null,
    //经验
    val teacherExperienceValue: String? = null,
    val teacherKey: String? = null,
    val teacherType: String? = null,
    val teacherSex: Int? = null,
    val positionType: String? = null,
    val positionValue: String? = null,
    val positionTypeKey: String? = null,
    val positionTypeType: String? = null,
    val positionTypeValue: String? = null,
    val positionTypeTypeKey: String? = null,
    val positionTypeTypeType: String? = null,
    val positionTypeTypeValue: String? = null,
    //标题
    val title: String? = null,
    //修改时间
    val updateTime: String? = null,
    //用户id
    val userId: Int? = null,
    //chatId
    val chatId: String? = null,
    //hasApply
    var hasApply: Int = 0,
    //view  num
    val viewNum: Int? = null,
    //工作地址 区域码
    val workPlaceAreaCode: Int? = null,
    //工作地址 区域
    val workPlaceAreaName: String? = null,
    //工作地址 市码
    val workPlaceCityCode: Int? = null,
    //工作地址 市
    val workPlaceCityName: String? = null,
    //工作地址 省码
    val workPlaceProvinceCode: Int? = null,
    //工作地址 省
    val workPlaceProvinceName: String? = null,

    /**职位亮点*/
    var positionLightspot: String? = null, // "金牌化教学培训 试讲指导 名师亲包"
    /** 财务阶段*/
    var financingStageKey: String? = null, // "始创阶段"
    var financingStageType: String? = null, // "financingStage"
    var financingStageValue: String? = null, // "成长阶段"

    /**机构规模*/
    var organScaleKey: String? = null, // "200至500人"
    var organScaleType: String? = null, // "organScale"
    var organScaleValue: String? = null, // "200至500人"

    /**机构行业*/
    var organTradeKey: String? = null, // "教育"
    var organTradeType: String? = null, // "organTrade"
    var organTradeValue: String? = null, // "教育"
    /**机构二级行业*/
    var organTradeTypeKey: String? = null, // "教育培训"
    var organTradeTypeType: String? = null, // "organTradeType"
    var organTradeTypeValue: String? = null, // "教育培训"
    /**工作详细地址*/
    var detailAddress: String? = null, // "详细地址详细地址详细地址详细地址详细地址"
    /**工作类型
    * @see getJobTypeValue
    * */
    var positionShape: Int? = null, // 1
    /**工作内容*/
    var dutiesValue: String? = null, // "这里是工作内容"
    /**学生要求*/
    var studentRequirements: String? = null, // "夹带"
    /**备注*/
    var lessonRemark: String? = null, // "这里是备注这里是备注这里是备注这里是备注这里是备注"
    /**
     * 猜你喜欢／推荐职位列表
     * */
    var recommendDatas: ArrayList<JobPositionItemEntity>? = null,
    /**
     * 诉求标签
     * */
    var appealTagList: ArrayList<DicItemEntity>? = null
) {

    /**
     * 发布人职位、机构公司名称展示字段
     * */
    val dutiesAndComNameValue: String? get() {
        // Null and empty count the same here, and the result is never null because each branch
        // returns either a non-empty field or "". For example, duties "主讲" with a null company
        // name returns "主讲".
        if (this.pubTeacherDutiesValue.isNullOrEmpty() && this.pubOrganCompanyName.isNullOrEmpty()) {
            return ""
        } else if (this.pubTeacherDutiesValue.isNullOrEmpty()) {
            return this.pubOrganCompanyName
        } else if (this.pubOrganCompanyName.isNullOrEmpty()) {
            return this.pubTeacherDutiesValue
        } else {
            // The middle dot is added only when both parts are present, so no dangling separator
            // appears.
            return "${this.pubTeacherDutiesValue} · ${this.pubOrganCompanyName}"
        }
    }

    /**
     * 原岗位、机构展示字段
     * */
    val jobAndcom: String get() {
        // dutiesValue takes priority over pubTeacherDutiesValue. The Elvis operator skips only
        // null, so an empty dutiesValue is kept, and the teacher's duties are then not consulted.
        val postion = this.dutiesValue ?: this.pubTeacherDutiesValue ?: ""
        // This follows the same four-way rule as dutiesAndComNameValue, but with organShortName,
        // which defaults to "" rather than null.
        return if (postion.isEmpty() && organShortName.isEmpty())
            ""
        else if (postion.isEmpty())
            this.organShortName
        else if (organShortName.isEmpty())
            postion
        else
            "$postion · ${this.organShortName}"
    }

    /**
     * 格式化学历展示字段
     */
    val formatEducation get() = if (
        !valueIsNullOrEmpty(this.teacherEducationValue) && this.teacherEducationValue != "不限"
    ) this.teacherEducationValue else "学历不限"

    /**
     * 格式化经验展示字段
     */
    val formatExperience get() = if (
        !valueIsNullOrEmpty(this.teacherExperienceValue) && this.teacherExperienceValue != "不限"
    ) this.teacherExperienceValue else "经验不限"

    /**原职位性质展示字段*/
    val jobPositionTypeValue: String get() {
        // This reads positionShap, not positionShape (which jobTypeValue uses). Any value other
        // than 0 or 1, including null, falls through to "兼职".
        return when (this.positionShap) {
            0 -> "不限"
            1 -> "全职"
            else -> "兼职"
        }
    }

    /**原职位标签拼接展示字段*/
    @get:SuppressLint("SuspiciousIndentation")
    val jobPositionTags: ArrayList<String> get() {
        // A fresh list is built on each access, so a caller that changes it leaves the entity
        // untouched.
        val mutableList: ArrayList<String> = arrayListOf()
        // positionValue always comes first when it is not null, even if it is empty.
        this.positionValue?.let { mutableList.add(it) }
        // At most the first two appeal tags follow. With three tags A, B and C, the result is
        // positionValue, A, B.
        this.appealTagList?.let { appealTagList ->
            if (appealTagList.isNotEmpty()) {
                if (appealTagList.size > 1) {
                    mutableList.add(appealTagList[0].value)
                    mutableList.add(appealTagList[1].value)
                } else {
                    mutableList.add(appealTagList[0].value)
                }
            }
        }
        return mutableList
    }

    /**
     * 原职位偏好
     */
    val jobPreferenceValue: ArrayList<String> get() {
        val mutableList: ArrayList<String> = arrayListOf()
        // Only entries of type 1 are collected, in list order, and null or empty values are
        // skipped. A null list yields an empty list.
        this.keywordPreferencesList?.forEach {
            when (it.type) {
                1 -> {
                    if (!it.keywordPreferenceValue.isNullOrEmpty())
                        mutableList.add(it.keywordPreferenceValue!!)
                }
            }
        }
        return mutableList
    }

    /**
     * 原职位关键字
     */
    val jobKeywordValue: ArrayList<String> get() {
        val mutableList: ArrayList<String> = arrayListOf()
        // This mirrors jobPreferenceValue but keeps type 2 entries. An entry of any other type
        // appears in neither list.
        this.keywordPreferencesList?.forEach {
            when (it.type) {
                2 -> {
                    if (!it.keywordPreferenceValue.isNullOrEmpty())
                        mutableList.add(it.keywordPreferenceValue!!)
                }
            }
        }
        return mutableList
    }

    /**
     * 原岗位地址信息拼接字段
     */
    fun getWorkPlaceValue() =
        "${this.workPlaceProvinceName}${AddressUtil.replaceSurplusPart(this.workPlaceCityName)
            .run { if (this.isNullOrEmpty()) "" else "-$this" }}${this.workPlaceAreaName.run { if (this.isNullOrEmpty()) "" else "-$this" }}"

    /**
     * 原岗位详细地址信息拼接字段
     */
    fun getJobAddressValue() =
        "${this.workPlaceProvinceName}${AddressUtil.replaceSurplusPart(this.workPlaceCityName)}${this.workPlaceAreaName ?: ""}${this.detailAddress ?: ""}"

    /**
     * 原岗位详细地址信息拼接字段
     */
    val jobAddressSimpleValue get() =
        "${this.workPlaceProvinceName}${AddressUtil.replaceSurplusPart(this.workPlaceCityName)}${this.workPlaceAreaName ?: ""}${this.detailAddress ?: ""}"

    /**
     * 原岗位薪资拼接字段
     */
    val jobRewardValue get() =
        FormatRewardValueUtil.getJobFormatRewardRange(this.payIncomeStart, this.payIncomeEnd)

    /**
     * 岗位标题副描述
     * */
    fun getTitleSub(): String {
        // Each part is turned into text, a missing part as empty text, and the parts are joined with " / " in the
        // order job type, education, experience.
        return (this.jobTypeValue?.value ?: "") + " / " + (this.teacherEducationValue ?: "") + " / " + (this.teacherExperienceValue ?: "")
    }

    /**
     * 根据类型获取Value值
     * @see positionShape
     * */
    val jobTypeValue: DicItemEntity? get() {
        // This takes the first entry whose key equals the text form of positionShape; for example,
        // 1 matches the key "1". A null positionShape becomes the text "null", which is compared
        // like any other key.
        SalaryRangeUtil.getJobTypeDatas().forEach {
            if (it.key == this.positionShape.toString()) {
                return it
            }
        }
        // When no key matches, the result is null, and getTitleSub then shows an empty first part.
        return null
    }

    /**
     * 获取企业名称
     */
    fun getCompanyNameValue() = this.pubOrganCompanyName ?: this.pubOrganName ?: ""

    /**
     * 获取企业地址信息拼接字段
     */
    val companyAddressValue: String get() {
        // Province is inserted as is. The city, after AddressUtil.replaceSurplusPart, and the area
        // each get a leading "-" only when non-empty. For example, province "广东" with area "南山"
        // and an empty city result gives "广东-南山".
        return "${this.pubOrganCompanyProvinceName}${AddressUtil.replaceSurplusPart(this.pubOrganCompanyCityName).run { if (this.isNullOrEmpty()) "" else "-$this" }}${this.pubOrganCompanyAreaName.run { if (this.isNullOrEmpty()) "" else "-$this" }}"
    }

    /**
     * 分享Item的副标题生成
     * */
    val shareSubTitle: String get() {
        // The parts are appended in the order experience, education, position. A " | " separator
        // goes before a part only when text is already present.
        var description = ""
        // The raw value decides whether this part appears, but the formatted value is what gets
        // appended, so a raw "不限" shows as "经验不限".
        if (isNotNullOrEmpty(this.teacherExperienceValue)) {
            description += formatExperience
        }
        if (isNotNullOrEmpty(this.teacherEducationValue)) {
            // For example, experience "3年" and education "本科" give "3年 | 本科".
            if (isNotNullOrEmpty((description))) description += " | "    //空格需要，不要动
            description += formatEducation
        }
        // With experience "3年", no education and position "语文", the result is "3年 | 语文".
        if (isNotNullOrEmpty(this.positionValue)) {
            if (isNotNullOrEmpty((description)) && isNotNullOrEmpty(description))
                description += " | "    //空格需要，不要动
            description += this.positionValue ?: ""
        }
        return description
    }

    // This is the full position description, with null turned into "" so the share text is never
    // null.
    val shareDetail get() = this.positionDetails ?: ""
}
