package com.alberia.lib_alberia.mvp.p.userlogin

//城市列表实体类
data class JsonBean(
    var code: Int? = null,
    var id: Int? = null,
    var name: String? = null,
    var tcityList: ArrayList<AreaCityData> = arrayListOf(),
    var city: ArrayList<AreaCityData> = arrayListOf()
)
