/*
 * City record holding its district entries, with area exposing their names as a new list.
 */
package com.alberia.lib_alberia.mvp.p.userlogin

data class AreaCityData (
    var code:Int?=null,
    var id:Int?=null,
    var name: String?=null,
    var pcode:Int?=null,
    var pid:Int?=null,
    var pname: String?=null,
    var tdistrictList:ArrayList<AreaAreaData> = ArrayList()
){
    /**
     * Rebuilt on each read; throws if any district name is null.
     */
    val area: ArrayList<String> get() {
        val area = ArrayList<String>()
        tdistrictList.forEach {
            area.add(it.name!!)
        }
        return area
    }

}
