/*
 * Shows a dialog at the bottom of the screen with a looping, scaled carousel of background images,
 * and applies the image the user picks. showBackgroundImageDialoge builds the dialog and wraps a
 * BackgroundImageAdapter over the Utils list in an InfiniteScrollAdapter. It then scrolls to the
 * position saved in PrefHandler and registers this class as the listener. Each later change of the
 * centred item goes to Preview.positionInDataSet, back to PrefHandler and to
 * Preview.setBackground.
 */
package com.jalsanex.countdown

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import com.jalsanex.countdown.adapter.BackgroundImageAdapter
import com.jalsanex.countdown.utils.Utils
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class BackgroudDilalogeClass : DiscreteScrollView.OnItemChangedListener<BackgroundImageAdapter.ViewHolder> {
    override fun onCurrentItemChanged(viewHolder: BackgroundImageAdapter.ViewHolder?, adapterPosition: Int) {
        // getRealPosition maps the looping position back to an index into the 15-entry background
        // list, so the stored index stays in 0..14.
        Preview.positionInDataSet = infiniteAdapter!!.getRealPosition(adapterPosition)
        val position = Preview.positionInDataSet
        // The first callback comes from the initial layout and must not change the background
        if (isFrist) {
            if (position != -1) {
                // This saves the looping position, not the real index, so scrollToPosition on the
                // next showing lands on the same slot.
                pre.setDialogePostion(adapterPosition)
                Preview.setBackground(Preview.positionInDataSet)
            }
        } else {
            isFrist = true
        }
    }
lateinit var pre:PrefHandler
    lateinit var backgroundImageAdapter: BackgroundImageAdapter
    var infiniteAdapter: InfiniteScrollAdapter<*>? = null
    lateinit var recyclerView: DiscreteScrollView

    lateinit var builder: Dialog

    /**
     * The first callback on this instance sets this to true and nothing resets it, so later
     * dialogs opened from the same instance apply every change, including the first one.
     */
    var isFrist = false
    fun showBackgroundImageDialoge(context: Context) {
        builder = Dialog(context, R.style.DialogAnimation)
pre= PrefHandler(context)
        builder.setCancelable(true)
        val view = LayoutInflater.from(context).inflate(R.layout.backgroud_diloage, null)
        recyclerView = view.findViewById<View>(R.id.photopicker) as DiscreteScrollView

        // This must run before setContentView below, because Android rejects window feature
        // requests once content has been added.
        builder.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        builder.window!!.attributes.windowAnimations = R.style.DialogAnimation
        builder.window!!.setGravity(Gravity.BOTTOM)
        builder.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        builder.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        builder.setContentView(view)
        recyclerView.addOnItemChangedListener(this)

        backgroundImageAdapter = BackgroundImageAdapter(Utils.getbackbackgroundList())
        infiniteAdapter = InfiniteScrollAdapter.wrap(backgroundImageAdapter)
        recyclerView.adapter = infiniteAdapter
        recyclerView.setItemTransitionTimeMillis(150)
        recyclerView.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build()
        )
        recyclerView.layoutManager!!.scrollToPosition(pre.getDialogePostion())


        builder.show()

    }
}
