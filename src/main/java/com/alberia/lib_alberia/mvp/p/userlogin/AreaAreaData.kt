/*
 * Nullable district record made of a code, id and name, repeated under the p and pp prefixes, all
 * defaulting to null.
 */
package com.alberia.lib_alberia.mvp.p.userlogin

data class AreaAreaData (
    var code:Int?=null,
    var id:Int?=null,
    var name: String?=null,
    var pcode:Int?=null,
    var pid:Int?=null,
    var pname: String?=null,
    var ppcode:Int?=null,
    var ppid:Int?=null,
    var ppname: String?=null
)
