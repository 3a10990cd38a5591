package com.alberia.teacher.personal.activity.complete

import com.alberia.lib_alberia.customview.NikeName

internal class NicknameSelectLambda(val activity: UpdateStep1UserinfoActivity) : Function2<ArrayList<NikeName>, String, Unit> {

    /**
     * Only the chosen nickname is used; the nickname list is ignored.
     */
    override fun invoke(nicknameList: ArrayList<NikeName>, nickname: String) {
        activity.viewBinding?.commonLayout?.nicknameView?.setText(nickname)
    }
}
