/*
 * Clears the chosen nickname when the typed real name no longer matches it. The current nickname,
 * the typed name and the sex tag are checked by BottomNickNameDialog.isContainNikename, and a
 * false result empties the field.
 */
package com.alberia.teacher.personal.activity.complete

import android.text.Editable
import com.alberia.common.extensions.getTagStringById
import com.alberia.common.extensions.getTextString
import com.alberia.lib_alberia.customview.BottomNickNameDialog
import com.alberia.teacher.databinding.ActivityUpdateStep1UserinfoBinding

internal class NicknameTextChangedLambda(
    val binding: ActivityUpdateStep1UserinfoBinding
) : Function1<Editable?, Unit> {

    override fun invoke(typedText: Editable?) {
        val currNickname = binding.commonLayout.nicknameView.getTextString()
        // A null Editable becomes the string "null" here, because Kotlin's nullable toString works
        // that way.
        val realName = typedText.toString()
        val sex = binding.commonLayout.sexView.getTagStringById()
        val isContain = BottomNickNameDialog.isContainNikename(currNickname, realName, true, sex)
        if (!isContain) {
            binding.commonLayout.nicknameView.setText("")
        }
    }
}
