package com.alberia.teacher.personal.activity.complete

import com.alberia.lib_alberia.customview.NikeName

internal class NicknameSelectLambda(val activity: UpdateStep1UserinfoActivity) : Function2<ArrayList<NikeName>, String, Unit> {

    /**
     * Only the chosen string p2 is used; the nickname list is ignored.
     */
    override fun invoke(p1: ArrayList<NikeName>, p2: String) {
        activity.viewBinding?.commonLayout?.nicknameView?.setText(p2)
    }
}
