/*
 * Runs a camera screen. It puts a preview view into a container and offers a preview ratio, a
 * grid, flash, filters and an optional countdown, then captures a frame, crops it, saves it and
 * opens an editor with the saved path. initViews wires the controls to onClick and reads the main
 * container's size after layout. The ratio menu uses that size to resize both the camera container
 * and the grid overlay, and records photoMode. takePhoto reads photoMode to pick the crop inset.
 * The shutter button is disabled on press, and in the shown code it is enabled again only inside
 * the capture callback.
 */
package com.normevia.lixaavidg.ixamgg.activty

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.normevia.lixaavidg.ixamgg.R
import com.normevia.lixaavidg.ixamgg.ViewIds
import com.normevia.lixaavidg.ixamgg.ad.AdBaseActivity
import com.normevia.lixaavidg.ixamgg.adapter.FilterAdapter
import com.normevia.lixaavidg.ixamgg.util.Constants
import com.normevia.lixaavidg.ixamgg.util.ImageUtils
import com.normevia.lixaavidg.ixamgg.view.CountdownView
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.zero.magicshow.core.widget.MagicCameraView
import lib.camera.core.helper.CameraHelper
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import org.jetbrains.anko.startActivity

class TakePhotoActivity : AdBaseActivity(), View.OnClickListener {
    /**
     * Null until setupCamera builds it. Every use goes through a safe call, so a control used
     * before then does nothing to the camera.
     */
    private var cameraHelper: CameraHelper? = null
    /**
     * Filled from fl_main2's size in a posted callback in initViews. Both stay 0 until it runs, so
     * a ratio picked earlier gives the container a size of 0 by 0.
     */
    private var previewWidth: Int = 0
    private var previewHeight: Int = 0
    // 1 = 16:9, 2 = 9:16, 3 = 1:1
    private var photoMode = 2

    @SuppressLint("ClickableViewAccessibility")
    private fun setupCamera() {
        // Clearing the container first means a call leaves exactly one preview view in it.
        findViewById<FrameLayout>(ViewIds.fl_camera).removeAllViews()

        val magicCameraView = MagicCameraView(activity)
        magicCameraView.setZOrderOnTop(false)
        findViewById<FrameLayout>(ViewIds.fl_camera).addView(magicCameraView)
        // Each touch asks for focus, then returns false so this listener does not consume the
        // event.
        magicCameraView.setOnTouchListener { _, _ ->
            cameraHelper?.focus()
            false
        }
        // If the created callback arrives before cameraHelper is assigned below, the safe call
        // skips setMode.
        magicCameraView.setCreatedListener {
            cameraHelper?.setMode(3)
        }

        cameraHelper = CameraHelper.Builder().build(magicCameraView)
        // A second focus request is posted two seconds after setup. Posting on the view runs it on
        // the UI thread.
        magicCameraView.postDelayed({ cameraHelper?.focus() }, 2000)
    }

    private fun takePhoto() {
        // The callback gets the captured frame and a target size from the helper. Only cropHeight
        // is used for cropping.
        cameraHelper?.takePhoto { bitmap, cropWidth, cropHeight ->
            println("bitmap: ${bitmap.width}, ${bitmap.height}")
            println("cropWidth: $cropWidth, cropHeight: $cropHeight")
            var path: String? = null
            // The frame is cropped only when it is taller than the target. Otherwise, or if
            // cropping throws, the full frame is saved below.
            if (bitmap.height > cropHeight) {
                // The target band is centred vertically, then a mode-dependent inset is cut from
                // its top and bottom. Example: a 1080x1920 frame with cropHeight 1080 gives
                // yOffset 420. In 1:1 mode at 3x density the inset is 60px, so the crop starts at
                // row 480 and is 960 rows tall.
                val yOffset = (bitmap.height - cropHeight) / 2
                val offset = QMUIDisplayHelper.dp2px(activity, when (photoMode) {
                    1 -> 10
                    3 -> 20
                    else -> 40
                })
                try {
                    // createBitmap throws if the region leaves the frame or its height is not
                    // positive, as when cropHeight is at most twice the inset. The catch then
                    // leaves path null.
                    path = ImageUtils.saveBitmap(activity, Bitmap.createBitmap(bitmap, 0, yOffset + offset, bitmap.width, cropHeight - offset * 2))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            if (path == null) {
                path = ImageUtils.saveBitmap(activity, bitmap)
            }

            // path holds whatever saveBitmap returned for the cropped or full frame.
            startActivity<PicEditorActivity>("PATH" to path, "TYPE" to 0)

            // This re-enables the shutter that onClick disabled, just before the screen finishes.
            findViewById<ImageButton>(ViewIds.ib_take_photo).isClickable = true

            finish()
        }
    }

    /**
     * Only width and height are copied, so the grid overlay covers the same area as the camera
     * container while keeping its own margins and gravity.
     */
    private fun updateGridLayout(params: FrameLayout.LayoutParams) {
        val params2 = findViewById<View>(ViewIds.v_grid).layoutParams as FrameLayout.LayoutParams
        params2.width = params.width
        params2.height = params.height
        findViewById<View>(ViewIds.v_grid).layoutParams = params2
    }

    private fun showRatioMenu() {
        // The two dp values are the width and height of each action item.
        val popup = QMUIPopups.quickAction(activity, QMUIDisplayHelper.dp2px(activity, 60), QMUIDisplayHelper.dp2px(activity, 70))
        popup.bgColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        popup.borderColor(ContextCompat.getColor(activity, R.color.colorPrimary))
        popup.radius(QMUIDisplayHelper.dp2px(activity, 5))
        popup.skinManager(QMUISkinManager.defaultInstance(activity))
        popup.edgeProtection(QMUIDisplayHelper.dp2px(activity, 20))
        popup.shadow(false)

        val action1 = QMUIQuickAction.Action()
        action1.icon(R.mipmap.ic_main2_size1)
        action1.text("16:9")
        action1.onClick { quickAction, _, position ->
            quickAction.dismiss()

            findViewById<QMUIAlphaImageButton>(ViewIds.btnSize).setImageResource(R.mipmap.ic_main2_size1)

            val params = findViewById<FrameLayout>(ViewIds.fl_camera).layoutParams as FrameLayout.LayoutParams
            // The division happens before the multiply, so width is truncated to a multiple of 16
            // first: 1080 / 16 * 9 gives 67 * 9 = 603, not 607.5.
            params.height = previewWidth / 16 * 9
            params.width = previewWidth
            val controlHeight = QMUIDisplayHelper.dp2px(activity, 60)
            // The other margins are kept and the bottom margin becomes 60dp. The 9:16 choice
            // resets it to 0, and 1:1 uses 40dp.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, controlHeight)
            findViewById<FrameLayout>(ViewIds.fl_camera).layoutParams = params

            updateGridLayout(params)

            // takePhoto reads this later to pick the crop inset: 10dp for 1, 20dp for 3, 40dp
            // otherwise.
            photoMode = 1
        }
        popup.addAction(action1)

        val action2 = QMUIQuickAction.Action()
        action2.icon(R.mipmap.ic_main2_size2)
        action2.text("9:16")
        action2.onClick { quickAction, _, position ->
            quickAction.dismiss()

            findViewById<QMUIAlphaImageButton>(ViewIds.btnSize).setImageResource(R.mipmap.ic_main2_size2)

            val params = findViewById<FrameLayout>(ViewIds.fl_camera).layoutParams as FrameLayout.LayoutParams
            // The container takes the whole measured size of the main container.
            params.height = previewHeight
            params.width = previewWidth
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
            findViewById<FrameLayout>(ViewIds.fl_camera).layoutParams = params

            updateGridLayout(params)

            photoMode = 2
        }
        popup.addAction(action2)

        val action3 = QMUIQuickAction.Action()
        action3.icon(R.mipmap.ic_main2_size3)
        action3.text("1:1")
        action3.onClick { quickAction, _, position ->
            quickAction.dismiss()

            findViewById<QMUIAlphaImageButton>(ViewIds.btnSize).setImageResource(R.mipmap.ic_main2_size3)

            val params = findViewById<FrameLayout>(ViewIds.fl_camera).layoutParams as FrameLayout.LayoutParams
            // The square's side equals the measured width.
            params.height = previewWidth
            params.width = previewWidth
            val controlHeight = QMUIDisplayHelper.dp2px(activity, 40)
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, controlHeight)
            findViewById<FrameLayout>(ViewIds.fl_camera).layoutParams = params

            updateGridLayout(params)

            photoMode = 3
        }
        popup.addAction(action3)

        // The popup is anchored to the ratio button.
        popup.show(findViewById<QMUIAlphaImageButton>(ViewIds.btnSize))
    }

    override fun getLayoutId(): Int = R.layout.activity_take_photo

    override fun initViews() {
        // Back only finishes the screen. All other controls go through onClick.
        findViewById<QMUIAlphaImageButton>(ViewIds.btnBack).setOnClickListener { finish() }
        findViewById<QMUIAlphaImageButton>(ViewIds.btnFlip).setOnClickListener(this)
        findViewById<QMUIAlphaImageButton>(ViewIds.btnSize).setOnClickListener(this)
        findViewById<QMUIAlphaTextView>(ViewIds.ib_grid).setOnClickListener(this)
        findViewById<QMUIAlphaTextView>(ViewIds.ib_flashing).setOnClickListener(this)
        findViewById<QMUIAlphaImageButton>(ViewIds.ib_take_photo).setOnClickListener(this)
        findViewById<QMUIAlphaTextView>(ViewIds.ib_filter).setOnClickListener(this)
        findViewById<QMUIAlphaTextView>(ViewIds.ib_countdown).setOnClickListener(this)

        // When the countdown ends, the photo is taken. The shutter stays disabled during the count
        // because onClick disabled it before starting.
        findViewById<CountdownView>(ViewIds.countdownView).setListener {
            takePhoto()
        }

        // The adapter starts with index 0 selected. A tap marks the new index and passes the
        // chosen filter type to the camera helper.
        val adapter = FilterAdapter(Constants.FILTER_TYPES.asList(), 0)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.setSelectedIndex(position)
            cameraHelper?.setFilter(adapter.getItem(position))
        }
        // The filter strip scrolls horizontally. Change animations are turned off so reselecting
        // an item does not animate.
        findViewById<RecyclerView>(ViewIds.recycler_filter).layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(ViewIds.recycler_filter).adapter = adapter
        (findViewById<RecyclerView>(ViewIds.recycler_filter).itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The container has no size until it is laid out, so its width and height are read in a
        // posted runnable. They become the bounds the ratio menu uses.
        findViewById<FrameLayout>(ViewIds.fl_main2).post {
            previewWidth = findViewById<FrameLayout>(ViewIds.fl_main2).width
            previewHeight = findViewById<FrameLayout>(ViewIds.fl_main2).height
        }

        // The camera is set up during initViews, before the posted size read has run.
        setupCamera()
        applyInsets(findViewById(ViewIds.headerView), findViewById(ViewIds.footerView))
    }

    /**
     * Each branch compares the clicked view by identity with a fresh lookup by id. The first match
     * wins, and unmatched views are ignored.
     */
    override fun onClick(v: View) {
        when {
            v == findViewById<QMUIAlphaImageButton>(ViewIds.btnFlip) -> {
                cameraHelper?.switchCamera()
                cameraHelper?.focus()
            }
            v == findViewById<QMUIAlphaImageButton>(ViewIds.btnSize) -> {
                showRatioMenu()
            }
            v == findViewById<QMUIAlphaTextView>(ViewIds.ib_grid) -> {
                // The toggle flips its selected state, and the overlay is shown only while it is
                // selected.
                findViewById<TextView>(ViewIds.ib_grid).isSelected = !findViewById<TextView>(ViewIds.ib_grid).isSelected
                findViewById<View>(ViewIds.v_grid).visibility = if (findViewById<TextView>(ViewIds.ib_grid).isSelected) View.VISIBLE else View.GONE
            }
            v == findViewById<QMUIAlphaTextView>(ViewIds.ib_flashing) -> {
                // The selected state is flipped before the flash call. If that call throws, the
                // exception is printed and the state is flipped back.
                findViewById<TextView>(ViewIds.ib_flashing).isSelected = !findViewById<TextView>(ViewIds.ib_flashing).isSelected
                try {
                    if (findViewById<TextView>(ViewIds.ib_flashing).isSelected)
                        cameraHelper?.openFlash()
                    else
                        cameraHelper?.closeFlash()
                } catch (e: Exception) {
                    e.printStackTrace()
                    findViewById<TextView>(ViewIds.ib_flashing).isSelected = !findViewById<TextView>(ViewIds.ib_flashing).isSelected
                }
            }
            v == findViewById<QMUIAlphaImageButton>(ViewIds.ib_take_photo) -> {
                // Disabling the button here stops repeated taps from starting a second capture.
                findViewById<ImageButton>(ViewIds.ib_take_photo).isClickable = false
                if (findViewById<TextView>(ViewIds.ib_countdown).isSelected)
                    // With the countdown toggle selected, the countdown view gets 3, and its
                    // finish listener from initViews calls takePhoto.
                    findViewById<CountdownView>(ViewIds.countdownView).startCountdown(3)
                else
                    takePhoto()
            }
            v == findViewById<QMUIAlphaTextView>(ViewIds.ib_filter) -> {
                // Each tap alternates the toggle and shows or hides the filter strip to match.
                if (!findViewById<TextView>(ViewIds.ib_filter).isSelected) {
                    findViewById<TextView>(ViewIds.ib_filter).isSelected = true
                    findViewById<RecyclerView>(ViewIds.recycler_filter).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(ViewIds.ib_filter).isSelected = false
                    findViewById<RecyclerView>(ViewIds.recycler_filter).visibility = View.GONE
                }
            }
            v == findViewById<QMUIAlphaTextView>(ViewIds.ib_countdown) -> {
                // This only flips the flag. The shutter branch reads it on the next press.
                findViewById<TextView>(ViewIds.ib_countdown).isSelected = !findViewById<TextView>(ViewIds.ib_countdown).isSelected
            }
        }
    }
}
