/*
 * Bottom-aligned dialog that lists saved chat phrases and passes the tapped phrase to a listener.
 * onCreate builds everything once: it reads a JSON string array from SharedPreferences, adds one
 * clickable TextView plus a 1dp divider per entry, and registers this dialog as the click handler.
 * onClick then tells the close icon from a phrase row by its id and view type. With no stored
 * value, only the layout's own views and the close icon appear.
 */
package com.tencent.qcloud.tuikit.tuichat.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.qcloud.tuicore.util.ScreenUtil
import com.tencent.qcloud.tuikit.tuichat.R

class ChatCommonWordsDialog(
    context: Context,
    private val itemClickListener: OnClickItemListener
) : Dialog(context, R.style.Dialog),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.dialog_chat_common_words, null)
        val closeView = view.findViewById<ImageView>(R.id.close_view)
        closeView.setOnClickListener(this)
        // Full screen width with wrapped height, so the sheet spans edge to edge and grows with
        // the number of phrases.
        val params = WindowManager.LayoutParams()
        params.width = ScreenUtil.getScreenWidth(context)
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        val window = window
        val attributes = window?.attributes
        attributes?.gravity = Gravity.BOTTOM
        val contentLayout = view.findViewById<LinearLayout>(R.id.content_layout)
        setContentView(view, params)

        // The saved common words are stored as a JSON string array keyed by the package name
        val prefs = context.getSharedPreferences(
            context.applicationInfo.packageName,
            Context.MODE_PRIVATE
        )
        // The empty default lets a missing key fall into the same skip as an empty value, since
        // isEmpty treats null and "" alike.
        val chatCommonWordsJsonStr: String? =prefs.getString(context.applicationInfo.packageName,"")
        if (!TextUtils.isEmpty(chatCommonWordsJsonStr)) {
            val listType= object : TypeToken<ArrayList<String>>(){}.type
            // Malformed JSON makes Gson throw out of onCreate; a JSON null yields a null list,
            // which the let below skips.
            val commonWords: ArrayList<String>? =Gson()
                .fromJson(chatCommonWordsJsonStr,listType)
            commonWords?.let {
                for (item in it) {
                    val commonWordsItemTV = TextView(context)
                    // Trimmed text is what clickItem later receives, so surrounding spaces in the
                    // stored phrase are never passed on.
                    commonWordsItemTV.text = item.trim()
                    commonWordsItemTV.setTextColor(
                        ContextCompat.getColor(
                            commonWordsItemTV.context,
                            R.color.black_font_color
                        )
                    )
                    commonWordsItemTV.textSize = 14f
                    commonWordsItemTV.gravity = Gravity.CENTER_VERTICAL
                    // These 30s are raw pixels, unlike the divider height, which is converted from
                    // dp.
                    commonWordsItemTV.setPadding(0, 30, 0, 30)
                    commonWordsItemTV.setBackgroundResource(R.drawable.selector_pressed_rect_ffffff_e5e5e5_bg)
                    commonWordsItemTV.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    commonWordsItemTV.minHeight =commonWordsItemTV.resources.getDimensionPixelOffset(R.dimen.view_height_l)
                    // Rows share this listener; onClick recognises them by being TextViews.
                    commonWordsItemTV.setOnClickListener(this)
                    contentLayout.addView(commonWordsItemTV)

                    val line = View(context)
                    line.setBackgroundResource(R.color.color_e5e5e5)
                    val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    // Overrides the WRAP_CONTENT height so the divider is exactly 1dp tall.
                    layoutParams.height = ScreenUtil.getPxByDp(1f)
                    line.layoutParams = layoutParams
                    contentLayout.addView(line)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The close icon is matched by id first; any other TextView is treated as a phrase row,
        // for example a row showing "Hello" calls clickItem("Hello").
        if (v != null && v.id == R.id.close_view) {
            dismiss()
        } else if (v is TextView) {
            itemClickListener.clickItem(v.text.toString())
        }
    }

    /**
     * Receives the trimmed text of the tapped row; the dialog stays open after the callback.
     */
    interface OnClickItemListener {
        fun clickItem(value: String)
    }
}
