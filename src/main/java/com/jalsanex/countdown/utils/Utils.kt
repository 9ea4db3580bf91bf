/*
 * Supplies the drawable ids of the selectable backgrounds, holds a settable greeting string, and
 * renders a time string into a small text bitmap using a font loaded from the app's assets. All
 * state lives in the companion object, so every caller in the process shares it.
 * getbackbackgroundList refills one shared list in place, and backgeround keeps the same 15 ids as
 * a separate array.
 */
package com.jalsanex.countdown.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

import com.jalsanex.countdown.R

class Utils {


    companion object {


        fun getbackbackgroundList(): ArrayList<Int> {
            // Clearing first keeps the count at 15 however often this is called. The same
            // ArrayList object is returned each time, so a list held by an earlier caller is
            // refilled as well.
            backbackgroundList.clear()
setbackbackgroundList(backbackgroundList)
            return backbackgroundList
        }
        var backbackgroundList = ArrayList<Int>()
        /**
         * This makes the passed list the shared one and appends the 15 ids without clearing it, so
         * a list that already holds entries grows past 15.
         */
        fun setbackbackgroundList(backbackgroundList: ArrayList<Int>) {
            Companion.backbackgroundList = backbackgroundList
            backbackgroundList.add(R.drawable.bg)
            backbackgroundList.add(R.drawable.ch_bg_1)
            backbackgroundList.add(R.drawable.ch_bg_2)
            backbackgroundList.add(R.drawable.ch_bg_3)
            backbackgroundList.add(R.drawable.ch_bg_4)
            backbackgroundList.add(R.drawable.ch_bg_5)
            backbackgroundList.add(R.drawable.ch_bg_6)
            backbackgroundList.add(R.drawable.ch_bg_7)
            backbackgroundList.add(R.drawable.theme13)
            backbackgroundList.add(R.drawable.ch_bg_8)
            backbackgroundList.add(R.drawable.ch_bg_9)
            backbackgroundList.add(R.drawable.ch_bg_10)
            backbackgroundList.add(R.drawable.ch_bg_11)
            backbackgroundList.add(R.drawable.ch_bg_12)
            backbackgroundList.add(R.drawable.ch_bg_13)

        }

        /**
         * These are the same ids in the same order as setbackbackgroundList adds them, so index n
         * names the same drawable in both.
         */
        private var backgeround: Array<out Int> = arrayOf(
            R.drawable.bg,
            R.drawable.ch_bg_1,
            R.drawable.ch_bg_2,
            R.drawable.ch_bg_3,
            R.drawable.ch_bg_4,
            R.drawable.ch_bg_5,
            R.drawable.ch_bg_6,
            R.drawable.ch_bg_7,
            R.drawable.theme13,
            R.drawable.ch_bg_8,
            R.drawable.ch_bg_9,
            R.drawable.ch_bg_10,
            R.drawable.ch_bg_11,
            R.drawable.ch_bg_12,
            R.drawable.ch_bg_13
        )

        private var greetingUrl: String = "h..h"
        fun getGreetingUrl(): String {
            return greetingUrl
        }

        fun setGreetingUrl(greetingUrl: String) {
            Companion.greetingUrl = greetingUrl
        }

        fun getBackgeround(): Array<out Int> {
            return backgeround
        }

        fun setBackgeround(backgeround: Array<out Int>) {
            Companion.backgeround = backgeround


        }

        /**
         * Draws the text in blue with fill and stroke at 80 px on a 180x100 ARGB_8888 bitmap,
         * centred on x=80 with its baseline at y=60; the typeface is loaded from assets on every
         * call.
         */
        fun Gobold(time: String, ct: Context): Bitmap {

            val w = 180
            val h = 100
            val conf = Bitmap.Config.ARGB_8888
            val bmp = Bitmap.createBitmap(w, h, conf)
            val canvas = Canvas(bmp)

            val paint = Paint()
            val type = Typeface.createFromAsset(ct.assets, "fonts/ChalkboardSEBold.ttf")
            paint.isAntiAlias = true

            paint.isSubpixelText = true
            paint.setTypeface(type)
            paint.style = Paint.Style.FILL_AND_STROKE
            paint.setColor(Color.BLUE)
            paint.textSize = 80F
            paint.setTextAlign(Paint.Align.CENTER)

            canvas.drawText(time, 80f, 60f, paint)
            println("mybitmap" + bmp)
            return bmp

        }

        fun buildUpdate(time: String, ct: Context): Bitmap {
            val w = 160
            val h = 84
            val conf = Bitmap.Config.ARGB_4444
            val bmp = Bitmap.createBitmap(w, h, conf)

            val canvas = Canvas(bmp)
            val paint = Paint()
            // This reads from the font/ folder, while Gobold reads from fonts/.
            val type = Typeface.createFromAsset(ct.assets, "font/gobold.otf")
            paint.isAntiAlias = true

            paint.isSubpixelText = true
            paint.setTypeface(type)
            paint.style = Paint.Style.FILL
            paint.setColor(Color.RED)
            paint.textSize = 80F
            paint.setTextAlign(Paint.Align.CENTER)

            // x=80 is the horizontal middle of the 160-pixel width, and Align.CENTER centres the
            // text on that point.
            canvas.drawText(time, 80f, 85f, paint)
            return bmp
        }
    }
}
