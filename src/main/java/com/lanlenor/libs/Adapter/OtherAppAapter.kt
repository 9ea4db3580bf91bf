/*
 * Fills each row of a list with one OtherAppBean, using the list_row_otherapp layout. getView
 * either inflates a new row or reuses a recycled one. It keeps the row's views in a Holder stored
 * as the row's tag, then sets the name text, applies colours through MoreAppColor and loads the
 * image with Glide. MoreAppColor works on the shared viewHolder field, so it only affects the row
 * that getView is binding at that moment.
 */
package com.lanlenor.libs.Adapter

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.lanlenor.libs.Bean.OtherAppBean
import com.lanlenor.libs.R
import com.lanlenor.libs.Utils.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class OtherAppAapter(context: Context, internal var appList: List<OtherAppBean>) : ArrayAdapter<OtherAppBean>(context, R.layout.list_row_otherapp, appList) {
    internal var context: Context = context
    /**
     * Reassigned on every getView call, so it points at the holder of the row bound last;
     * MoreAppColor throws UninitializedPropertyAccessException if called before any getView.
     */
    internal lateinit var viewHolder: Holder

    internal inner class Holder {
        var txt: TextView? = null
        var txtinstall: TextView? = null
        var imageViewAndroid: ImageView? = null
        var moreinfolayout: LinearLayout? = null
    }

     /**
      * The arguments are colour resource IDs, not colour values: API 23+ resolves them with
      * Context.getColor, older versions with Resources.getColor.
      */
     fun MoreAppColor(toolbarbg: Int, textcolor: Int, buttontextcolor: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHolder.txtinstall!!.setTextColor(context.getColor(buttontextcolor))
           }else {
            viewHolder.txtinstall!!.setTextColor(context.resources.getColor(buttontextcolor))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHolder.txtinstall!!.setBackgroundColor(context.getColor(toolbarbg))
        } else {
            viewHolder.txtinstall!!.setBackgroundColor(context.resources.getColor(toolbarbg))
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewHolder.txt!!.setTextColor(context.getColor(textcolor))
        } else {
            viewHolder.txt!!.setTextColor(context.resources.getColor(textcolor))
        }

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val rowItem = appList[position]
        // A null convertView means there is no recycled row, so one is inflated with attachToRoot
        // false, leaving the parent list to attach it.
        if (convertView == null) {
            viewHolder = Holder()

            convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_row_otherapp, parent, false)
            viewHolder.txt = convertView.findViewById(R.id.txtName)
            viewHolder.imageViewAndroid = convertView.findViewById(R.id.ImageView1)
            viewHolder.txtinstall = convertView.findViewById(R.id.txtinstall)
            convertView.tag = viewHolder

        } else {
            // A recycled row reuses the Holder saved in its tag instead of looking its views up
            // again.
            viewHolder = convertView.tag as Holder
        }

        viewHolder.txt!!.text = rowItem.name
        // Colours are reapplied on every bind, reading the current Utils values.
        MoreAppColor(Utils.toolbar_Bg, Utils.appTextName_Color, Utils.buttonTxt_Color)
        Glide.with(context)
            .load(rowItem.imageUrl)
            .apply(RequestOptions.placeholderOf(R.drawable.ic_placeholder))
            .apply(RequestOptions.circleCropTransform())
            .into(viewHolder.imageViewAndroid!!)

        return convertView
    }
}
