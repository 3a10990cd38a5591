/*
 * Adapts TextWatcher so that only afterTextChanged is forwarded, passing the EditText given at
 * construction rather than the Editable. The before and on callbacks do nothing.
 */
package com.alberia.common.interfaces

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class OnEditViewTextChangedListener(private val view: EditText, private val afterChanged: AfterChanged?) :
    TextWatcher {

    interface AfterChanged {
        fun afterChanged(view: EditText)
    }

    override fun afterTextChanged(s: Editable?) {
        afterChanged?.afterChanged(view)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
