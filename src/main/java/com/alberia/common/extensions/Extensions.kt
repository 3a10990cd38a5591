package com.alberia.common.extensions

import android.content.Context
import android.net.Uri
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.alberia.common.R
import com.alberia.common.utils.FileChooseUtil
import com.alberia.common.view.BaseClickListener
import org.json.JSONObject
import java.util.Calendar

/**
 * The Java facade ExtensionsKt: isTeacher(Context) and fileIsPDF(String) are called from Java.
 * Tags below are stored under the view's own id, so a view needs an id that setTag accepts (any
 * resource id, View.NO_ID, or a large number such as seconds since 1970).
 */

/**
 * True in the teacher app, whose package is com.alberia.teacher; the organization app shares
 * this code.
 */
fun isTeacher(context: Context?): Boolean = context?.packageName == "com.alberia.teacher"

@JvmName("isTeacherOf")
fun Context.isTeacher(): Boolean = isTeacher(this)

/**
 * Case-insensitive: "cv.PDF" and "https://x/cv.pdf" are PDFs, "cv.docx" is not.
 */
fun String.fileIsPDF(): Boolean = endsWith(".pdf", true)

/**
 * Text after the last "/", e.g. "https://host/resume/cv.pdf" gives "cv.pdf".
 */
fun String.getFileNameFromFileUrl(): String = substring(lastIndexOf("/") + 1)

@JvmName("getFileNameOfFileUrl")
fun getFileNameFromFileUrl(fileUrl: String?): String? = fileUrl?.getFileNameFromFileUrl()

/**
 * Splits "cv.pdf" into (".pdf", "cv"); a name without a dot gives ("", name).
 */
fun String.getSuffixAndName(): Pair<String, String> {
    val dotIndex = lastIndexOf(".")
    return if (dotIndex < 0) Pair("", this) else Pair(substring(dotIndex), substring(0, dotIndex))
}

/**
 * The file path of a picked uri; empty when it cannot be resolved.
 */
fun Context.uri2Path(uri: Uri): String = FileChooseUtil.getInstance(this).getChooseFileResultPath(uri) ?: ""

/**
 * A mainland mobile number: 11 digits starting with 13 to 19.
 */
fun String?.isPhoneNum(): Boolean = this != null && "1[3-9][0-9]{9}".toRegex().matches(this)

/**
 * A copy of the range, not a view, so it can be cast to ArrayList and changed.
 */
fun <T> List<T>.subArrayList(fromIndex: Int, toIndex: Int): ArrayList<T> = ArrayList(subList(fromIndex, toIndex))

fun <T> List<T>.subMyList(fromIndex: Int, toIndex: Int): ArrayList<T> = ArrayList(subList(fromIndex, toIndex))

fun Any.getObjId(): String = objId

@JvmName("getObjIdOf")
fun getObjId(o: Any): String = o.objId

fun isNull(o: Any?): Boolean = o.isNull()

fun isNotNull(o: Any?): Boolean = o.isNotNull()

fun replaceNull(value: String?, tipMsg: String = ""): String = value.replaceNull(tipMsg)

fun replaceNull(value: Int?, tipVal: Int = 0): Int = value.replaceNull(tipVal)

fun valueIsNullOrEmpty(value: CharSequence?): Boolean = value.valueIsNullOrEmpty()

fun isNotNullOrEmpty(value: CharSequence?): Boolean = value.isNotNullOrEmpty()

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun replace(fragmentManager: FragmentManager, id: Int, fragment: Fragment?) = fragmentManager.replace(id, fragment)

fun <T : RecyclerView.Adapter<*>> getAdapterByType(recyclerView: RecyclerView): T? = recyclerView.getAdapterByType()

fun makeNormalFormat(jsonObject: JSONObject, key: String, type: String, value: String): JSONObject =
    jsonObject.makeNormalFormat(key, type, value)

fun clearHourLevel(calendar: Calendar): Calendar = calendar.clearHourLevel()

fun toMondayCalendar(calendar: Calendar): Calendar = calendar.toMondayCalendar()

fun View.setTagById(tag: Any?) = setTag(id, tag)

fun View.getTagById(): Any? = getTag(id)

@JvmName("getTagByIdAs")
fun <T> View.getTagById(): T? = getTag(id) as T?

@JvmName("getTagByIdOf")
fun getTagById(view: View): Any? = view.getTagById()

/**
 * id defaults to the view's own id, where setTagById stores the tag.
 */
fun <T> View.getTagById2(id: Int = this.id): T? = getTag(id) as T?

@JvmName("getTagById2Of")
fun <T> getTagById2(view: View): T? = view.getTagById2()

fun View.setTagString(tag: String?) = setTag(id, tag)

fun View.getTagStringById(): String? = getTag(id) as String?

@JvmName("getTagStringByIdOf")
fun getTagStringById(view: View): String? = view.getTagStringById()

fun TextView.setTextAndTag(text: CharSequence?, tag: Any?) {
    this.text = text
    setTagById(tag)
}

/**
 * Several int tags are kept together as one IntArray, e.g. an education level and its type.
 */
fun TextView.setTextAndTag(text: CharSequence?, vararg tags: Int) {
    this.text = text
    setTagById(tags)
}

@JvmName("setTextAndTagOf")

fun setTextAndTag(textView: TextView, text: CharSequence?, tag: Any?) = textView.setTextAndTag(text, tag)

/**
 * The text, or null when it is empty.
 */
fun TextView.getTextString(): String? = text?.toString()?.takeIf { it.isNotEmpty() }

@JvmName("getTextStringOf")
fun getTextString(textView: TextView): String? = textView.getTextString()

val EditText.textString: String?
    get() = getTextString()

/**
 * Sets the text and puts the cursor after it.
 */
fun EditText.setTextSelection(text: CharSequence?) {
    setText(text)
    setSelection(length())
}

fun TextView.setTextChange(afterChanged: (Editable?) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = afterChanged(s)
    })
}

fun TextView.setTextColorResId(colorResId: Int) = setTextColor(ContextCompat.getColor(context, colorResId))

/**
 * Limits edit to max characters and keeps this view showing "count/max".
 */
fun TextView.setLimitText(edit: TextView, max: Int) {
    edit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(max))
    text = "${edit.length()}/$max"
    edit.setTextChange { text = "${it?.length ?: 0}/$max" }
}

@JvmName("setLimitTextOf")
fun setLimitText(tipView: TextView, edit: TextView, max: Int) = tipView.setLimitText(edit, max)

/**
 * Loads path center-cropped with corners of radius px.
 */
fun ImageView.setLike(path: Any?, radius: Int) {
    Glide.with(this).cornerCenterCropLoad(path, false, radius)?.into(this)
}

@JvmName("setLikeOf")
fun setLike(imageView: ImageView, path: Any?, radius: Int) = imageView.setLike(path, radius)


fun TextView.setLikeText(text: CharSequence?) {
    this.text = text
}

fun TextView.setBackgroundAndText(backgroundResId: Int, colorResId: Int, text: CharSequence?) {
    setBackgroundResource(backgroundResId)
    setTextColorResId(colorResId)
    this.text = text
}

/**
 * Status 2 (offline / closed) draws the text grey, any other status in color.
 */
fun TextView.setDisOrNot(status: Int?, color: Int = ContextCompat.getColor(context, R.color.color_222222)) {
    setTextColor(if (status == 2) ContextCompat.getColor(context, R.color.color_aaaaaa) else color)
}

fun TextView.setDisOrNotColorRes(
    status: Int?,
    disColorResId: Int = R.color.color_aaaaaa,
    normalColorResId: Int = R.color.color_222222
) = setTextColorResId(if (status == 2) disColorResId else normalColorResId)

/**
 * Clicks within a second of the last accepted one are dropped.
 */
fun View.singleClikcListener(listener: View.OnClickListener) {
    setOnClickListener(object : BaseClickListener() {
        override fun dispatchOnClick(v: View) = listener.onClick(v)
    })
}

fun View.singleClikcListener(block: (View) -> Unit) {
    setOnClickListener(object : BaseClickListener() {
        override fun dispatchOnClick(v: View) = block(v)
    })
}

@JvmName("singleClikcListenerOf")
fun singleClikcListener(view: View, block: (View) -> Unit) = view.singleClikcListener(block)
