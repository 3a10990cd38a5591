/*
 * Shows an organization's details and its album inside a scroll view. setViewData fills in the
 * logo, names, tags, description and legal person. setAlbumData sizes the album header, shows one
 * radio button per non-empty album category and loads the first non-empty category into the
 * picture list. The view listens to its own RadioGroup and adapter, and a checked-change swaps the
 * adapter's list using the album stored by setAlbumData, so that method must run before tab
 * changes show any records. Item clicks are marked with whether the video tab is checked and
 * passed to itemClickListener, and over-scroll positions become vertical deltas for an optional
 * scroll listener.
 */
package com.alberia.lib_alberia.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioGroup
import android.widget.ScrollView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.alberia.common.AlbumItemEntity
import com.alberia.common.extensions.customCenterCropLoad
import com.alberia.common.extensions.getAdapterByType
import com.alberia.common.interfaces.ItemClickListener
import com.alberia.lib_alberia.R
import com.alberia.lib_alberia.adapter.OrgInfoPictureListAdapter
import com.alberia.lib_alberia.databinding.LayoutOrgNormalInfoBinding
import com.alberia.lib_alberia.entity.AlbumListEntity
import com.alberia.lib_alberia.entity.OrganizationInfoEntity
import com.alberia.lib_alberia.entity.PageCommonEntity

class OrgNormalInfoView : ScrollView,
    ItemClickListener<Any>,
    RadioGroup.OnCheckedChangeListener {
    private val binding: LayoutOrgNormalInfoBinding
    /**
     * Scroll Y from the previous onOverScrolled call, used to work out the vertical change per
     * call.
     */
    private var lastScrollY = 0
    /**
     * Album kept by setAlbumData so onCheckedChanged can pick a category's records; while it is
     * null a tab change hands the adapter a null list.
     */
    private var albumListEntity: AlbumListEntity? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // Inflates the layout into this ScrollView, then wires the adapter and RadioGroup back to
        // this view, which is why it implements both listener interfaces.
        binding = LayoutOrgNormalInfoBinding.inflate(
            LayoutInflater.from(
                context
            ), this
        )
        binding.pictureRecyclerview.adapter = OrgInfoPictureListAdapter(this)
        binding.radiogroup.setOnCheckedChangeListener(this)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        // Change since the last call: lastScrollY 100 and scrollY 130 give 30. lastScrollY starts
        // at 0, so the first call reports the whole offset, and the horizontal change is always
        // passed as 0.
        val scrolledY = scrollY - lastScrollY
        lastScrollY = scrollY
        scrollChangeListener?.onScrolled(0, scrolledY, scrollX, scrollY, clampedX, clampedY)
    }

    private var scrollChangeListener: OnScrollChangeListener? = null
    fun setScrollChangeListener(listener: OnScrollChangeListener) {
        scrollChangeListener = listener
    }

    interface OnScrollChangeListener {
        fun onScrolled(scrolledX: Int, scrolledY: Int, nowScrollX: Int, nowScrollY: Int, xFinish: Boolean, yFinish: Boolean)
    }

    /**
     * 机构详细信息
     * @param entity
     */
    fun setViewData(entity: OrganizationInfoEntity) {
        Glide.with(binding.orgLogoView)
            .customCenterCropLoad(entity.companyLogo)
            ?.placeholder(R.drawable.org_logo_def)
            ?.into(binding.orgLogoView)
        // The short name falls back to the full organ name, then to empty text.
        binding.orgSimplenameView.text =
            entity.organShortName ?: entity.organName ?: ""
        binding.orgFullnameView.text =
            entity.companyName ?: entity.organName ?: ""
        binding.mTvStage.text = entity.financingStageValue
        binding.mTvScale.text = entity.organScaleValue
        binding.mTvTrade.text = entity.organTradeValue
        // 如果没有数据隐藏掉
        if (entity.financingStageValue.isNullOrEmpty()) {
            binding.mTvStage.visibility = GONE
            binding.mTvStageLine.visibility = GONE
        }
        if (entity.organScaleValue.isNullOrEmpty()) {
            binding.mTvScale.visibility = GONE
            binding.mTvScaleLine.visibility = GONE
        }
        if (entity.organTradeValue.isNullOrEmpty()) {
            // The trade tag has no separator line, so only its text is hidden.
            binding.mTvTrade.visibility = GONE
        }
        binding.orgAddressView.text =
            entity.orgAddressValue
        // Joins the intro, school characteristic and one-word intro with newlines, skipping empty
        // parts: intro "A", school null and one-word "B" give "A\nB"; if all are empty, the
        // description and its title are hidden.
        var orgCharacteristic = entity.organIntroduce
        if (!entity.schoolCharacteristic.isNullOrEmpty()) {
            orgCharacteristic = if (orgCharacteristic.isNullOrEmpty()) entity.schoolCharacteristic else "$orgCharacteristic\n${entity.schoolCharacteristic}"
        }
        if (!entity.oneWordIntroduce.isNullOrEmpty()) {
            orgCharacteristic = if (orgCharacteristic.isNullOrEmpty()) entity.oneWordIntroduce else "$orgCharacteristic\n${entity.oneWordIntroduce}"
        }
        if (orgCharacteristic.isNullOrEmpty()) {
            binding.orgDescribeView.visibility = GONE
            binding.tipview2.visibility = GONE
        } else {
            binding.orgDescribeView.visibility = VISIBLE
            binding.tipview2.visibility = VISIBLE
            binding.orgDescribeView.text = orgCharacteristic
        }
        binding.orgCompanyNameView.text = entity.companyName ?: ""
        // Only organType 1 shows the legal person row; every other type hides it and clears its
        // text.
        if (entity.organType != 1) {
            binding.orgCorporationTipview.visibility = GONE
            binding.orgCorporationView.visibility = GONE
            binding.orgCorporationView.text = ""
        } else {
            binding.orgCorporationTipview.visibility = VISIBLE
            binding.orgCorporationView.visibility = VISIBLE
            binding.orgCorporationView.text = entity.companyLegalPerson ?: ""
        }
    }

    /**
     * 设置相册数据
     * @param data
     */
    fun setAlbumData(data: AlbumListEntity) {
        // 没有相册
        // 去掉相册标题高度
        val mLayoutParams =
            binding.tipview4.layoutParams as MarginLayoutParams
        // A null category compares unequal to 0, so this compact branch runs only when all three
        // categories are present with total 0; the album title then becomes invisible at 1dp high
        // and the next section gets a 30dp top margin.
        if (data.environment?.total == 0 && data.honor?.total == 0 && data.videos?.total == 0) {
            binding.tipview4.visibility = INVISIBLE
            mLayoutParams.height = ConvertUtils.dp2px(1f)
            mLayoutParams.topMargin = ConvertUtils.dp2px(1f)
            val mLayoutParams2 =
                binding.tipview5.layoutParams as MarginLayoutParams
            mLayoutParams2.topMargin = ConvertUtils.dp2px(30f)
        } else {
            // Reaching this branch means not all three totals are 0, so every path here ends with
            // the title visible at 40dp high with a 30dp top margin.
            if (data.environment?.total == 0) {
                if (data.honor?.total == 0) {
                    if (data.videos?.total != 0) {
                        mLayoutParams.height = ConvertUtils.dp2px(40f)
                        mLayoutParams.topMargin = ConvertUtils.dp2px(30f)
                        binding.tipview4.visibility = VISIBLE
                    }
                } else {
                    mLayoutParams.height = ConvertUtils.dp2px(40f)
                    mLayoutParams.topMargin = ConvertUtils.dp2px(30f)
                    binding.tipview4.visibility = VISIBLE
                }
            } else {
                mLayoutParams.height = ConvertUtils.dp2px(40f)
                mLayoutParams.topMargin = ConvertUtils.dp2px(30f)
                binding.tipview4.visibility = VISIBLE
            }
        }
        albumListEntity = data
        binding.radiogroup.visibility = VISIBLE
        binding.pictureRecyclerview.visibility = VISIBLE
        // The list starts as the environment records and falls to honor, then videos, only while
        // it is still null or empty, so the first non-empty category wins; isVideo is set only
        // when videos win.
        var list: ArrayList<AlbumItemEntity>? = data.environment?.records
        var isVideo = false
        // The elvis binds before the comparison, so a null total counts as 0 and hides the button.
        if (data.environment?.total?:0 > 0) {
            binding.radio1.visibility = VISIBLE
            binding.radio1.text = "公司环境（${data.environment?.total}）"
        } else {
            binding.radio1.visibility = GONE
        }
        if (data.honor?.total?:0 > 0) {
            if (list.isNullOrEmpty()) {
                list = data.honor?.records
            }
            binding.radio2.visibility = VISIBLE
            binding.radio2.text = "荣誉资质（${data.honor?.total}）"
        } else {
            binding.radio2.visibility = GONE
        }
        if (data.videos?.total?:0 > 0) {
            if (list.isNullOrEmpty()) {
                list = data.videos?.records
                isVideo = true
                // Checking radio3 also fires onCheckedChanged, which loads the video records into
                // the adapter before the setData call below runs.
                binding.radio3.isChecked = true
            }
            binding.radio3.visibility = VISIBLE
            binding.radio3.text = "精彩视频（${data.videos?.total}）"
        } else {
            binding.radio3.visibility = GONE
        }
        val adapter =
            binding.pictureRecyclerview.getAdapterByType<OrgInfoPictureListAdapter>()
        adapter?.setData(list, isVideo)
    }

    /**
     * 机构相册点击事件
     * @param type
     * @param itemData
     */
    override fun onItemClickListener(type: String?, itemData: Any?) {
        // Only plain item clicks get isVideo, taken from whether the video tab is checked; other
        // click types pass through unchanged.
        if (type == OrgInfoPictureListAdapter.Type.TYPE_ITEM.type && itemData is AlbumItemEntity) {
            itemData.isVideo = binding.radio3.isChecked
        }
        itemClickListener?.onItemClickListener(type, itemData)
    }

    /**
     * Returns the list the adapter currently holds, that is, the category on screen, or null when
     * there is no adapter.
     */
    val albumList: ArrayList<AlbumItemEntity>?
        get() {
            val adapter =
                binding.pictureRecyclerview.getAdapterByType<OrgInfoPictureListAdapter>()
            return adapter?.data
        }

    var itemClickListener: ItemClickListener<Any>? = null

    /**
     * 更换相册数据
     * @param group
     * @param checkedId
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        var list: ArrayList<AlbumItemEntity>? = null
        var isVideo = false
        // Any id other than radio1 or radio2, including radio3, selects the video records.
        if (checkedId == R.id.radio1) {
            list = albumListEntity?.environment?.records
        } else if (checkedId == R.id.radio2) {
            list = albumListEntity?.honor?.records
        } else {
            isVideo = true
            list = albumListEntity?.videos?.records
        }
        val adapter =
            binding.pictureRecyclerview.getAdapterByType<OrgInfoPictureListAdapter>()
        adapter?.setData(list, isVideo)
    }
}
