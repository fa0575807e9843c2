/*
 * Runs a picture editor screen: it decodes the file named by the "PATH" extra into
 * magic_image_view and offers five tool panels (filter, adjust, crop, stickers, graffiti) that
 * slide up over the bottom toolbar ll_pic_editor. Each commit swaps a new bitmap into
 * magic_image_view and copies the result into crop_image_view, so later tools start from the
 * edited image. The selected state of the atv_* buttons and the visibility of the sticker and
 * graffiti panels record which panel is open, and the close* helpers read that state for back
 * presses and saving. Opening one tool first asks whether to keep or drop stickers or graffiti
 * that are still pending on their overlay views.
 */
package com.normevia.lixaavidg.ixamgg.activty

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Typeface
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.normevia.lixaavidg.ixamgg.R
import com.normevia.lixaavidg.ixamgg.ad.AdBaseActivity
import com.normevia.lixaavidg.ixamgg.adapter.ColorAdapter
import com.normevia.lixaavidg.ixamgg.adapter.FilterAdapter
import com.normevia.lixaavidg.ixamgg.adapter.FragmentTabAdapter
import com.normevia.lixaavidg.ixamgg.base.BaseFragment
import com.normevia.lixaavidg.ixamgg.util.ImageUtils
import com.normevia.lixaavidg.ixamgg.d.PresetColors
import com.normevia.lixaavidg.ixamgg.fragment.StickersFragment
import com.normevia.lixaavidg.ixamgg.view.ColorPickerDialog
import com.normevia.lixaavidg.ixamgg.view.ConfirmDialog
import com.zero.magicshow.common.base.MagicBaseView
import com.zero.magicshow.core.widget.TwoLineSeekBar
import com.zero.magicshow.stickers.d_2

import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.util.QMUIDirection
import com.qmuiteam.qmui.util.QMUIViewHelper
import g.e.a.h.e.c.b

import kotlinx.android.synthetic.main.activity_pic_editor.*

import java.io.File

import kotlin.math.roundToInt

class PicEditorActivity : AdBaseActivity() {
    /**
     * Each adjust option keeps its own slider value here while the adjust panel is open, so
     * switching options restores it. resetAdjustValues puts them back to these defaults, and
     * closeAdjustPanel compares against the same defaults. Contrast starts at -50, which
     * computeAdjustValue maps to 1.0; brightness, hue and sharpen at 0 map to 0, and saturation at
     * 0 maps to 1.0.
     */
    private var contrastValue = -50f
    private var hueValue = 0f
    private var saturationValue = 0f
    private var sharpenValue = 0f
    private var brightnessValue = 0f
    /**
     * Set by the adjust radio listener and passed to h together with every mapped slider value.
     */
    private var currentFilter = b.NONE

    /**
     * Assigned in initViews only after the path is checked, and before loadImage reads it.
     */
    private lateinit var picPath: String

    override fun getLayoutId() = R.layout.activity_pic_editor

    override fun initViews() {

        topBarLayout.setTitle("图片编辑")
        topBarLayout.addLeftBackImageButton().setOnClickListener { doOnBackPressed() }
        // The save button only requests the storage permission; saving itself runs in onSaveClick.
        topBarLayout.addRightImageButton(R.mipmap.ic_pic_save, R.id.topbar_right_btn).setOnClickListener {
            requestStoragePermission()
        }
        // This local shadows the field. After the isNullOrEmpty check Kotlin smart-casts it to
        // non-null, so File(picPath) compiles.
        val picPath = intent.getStringExtra("PATH")
        if (picPath.isNullOrEmpty()
                || !File(picPath).exists()) {
            Toast.makeText(this, "图片有误！", Toast.LENGTH_SHORT).show()
            // Returning straight after finish keeps loadImage from reading the lateinit field,
            // which is still unassigned on this path.
            finish()
            return
        } else {
            this.picPath = picPath
        }


        loadImage()

        showBannerAd(bannerView, findViewById(R.id.bannerView2))

    }

    override fun onSaveClick() {
        super.onSaveClick()
        // Before reading the bitmap, saveImage commits or closes every open panel.
        saveImage()
    }

    private fun loadImage() {
        val imageLoader = g.e.a.h.b.a()
        imageLoader.a(magic_image_view)
        magic_image_view.setGLScaleType(MagicBaseView.d_2.FIT_XY)


        // Both bounds are 640dp converted to pixels, so the decoded bitmap stays small on dense
        // screens.
        val bitmap = ImageUtils.decodeSampledBitmap(picPath, QMUIDisplayHelper.dp2px(this, 640), QMUIDisplayHelper.dp2px(this, 640))
        magic_image_view.setImageBitmap(bitmap)
        magic_image_view.setZOrderOnTop(false)

        // The crop view starts from the GL view's bitmap rather than the file, and every later
        // commit refreshes it the same way.
        crop_image_view.setImageBitmap(magic_image_view.getBitmap())

        // Fit the image area to the bitmap's aspect ratio once the layout is measured
        ll_image_doing.post {
            val params = ll_image_doing.layoutParams
            // Fits the bitmap inside the current box while keeping its aspect. For example, a
            // 1200x800 bitmap (ratio 1.5) in a 1000x1000 box (ratio 1.0) becomes 1000x666 after
            // toInt truncation; a taller bitmap fills the height instead.
            val imageRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
            val parentRatio = ll_image_doing.width.toFloat() / ll_image_doing.height.toFloat()
            if (imageRatio > parentRatio) {
                params.width = ll_image_doing.width
                params.height = (ll_image_doing.width / imageRatio).toInt()
            } else {
                params.width = (ll_image_doing.height * imageRatio).toInt()
                params.height = ll_image_doing.height
            }

            ll_image_doing.layoutParams = params

            // The GL view is given the same size as its container so both outline the fitted
            // image.
            val glParams = magic_image_view.layoutParams
            glParams.width = params.width
            glParams.height = params.height
            magic_image_view.layoutParams = glParams
        }

        // All panels get their listeners here, before the delayed click below can fire one of
        // them.
        setupFilterPanel()
        setupAdjustPanel()
        setupCropPanel()
        setupStickersPanel()
        setupGraffitiPanel()

        magic_image_view.postDelayed({

            // Open the panel requested by the caller
            when (intent.getIntExtra("TYPE", 0)) {
                1 -> atv_graffiti.performClick()
                2 -> tv_sticker.performClick()
                3 -> atv_filter.performClick()
                4 -> atv_readjusting.performClick()
                5 -> atv_crop.performClick()
                else -> {
                }
            }
        }, 500)
    }

    private fun setupFilterPanel() {
        val data = g.e.a.g.c.c.a.toList()

        val adapter = FilterAdapter(data, 0)
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The highlight moves first, then the tapped adapter item is handed straight to
                // setFilter, so the preview updates on every tap.
                adapter.setSelectedIndex(position)
                magic_image_view.setFilter(adapter.getItem(position))
            }
        })
        recycler_filter.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_filter.adapter = adapter

        (recycler_filter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // Cancel and confirm run the same steps and differ only in calling k or i on
        // magic_image_view. Both reset the highlight to item 0 for the next opening.
        iv_filter_cancel.setOnClickListener {
            atv_filter.isSelected = false
            ll_pic_editor.visibility = View.VISIBLE
            adapter.setSelectedIndex(0)
            QMUIViewHelper.slideOut(ll_pic_filter_panel, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
            magic_image_view.k()
        }
        iv_filter_confirm.setOnClickListener {
            atv_filter.isSelected = false
            ll_pic_editor.visibility = View.VISIBLE
            adapter.setSelectedIndex(0)
            QMUIViewHelper.slideOut(ll_pic_filter_panel, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
            magic_image_view.i()
        }
        // The selected flag is the open-panel state that closeFilterPanel checks. INVISIBLE keeps
        // the toolbar's layout space, so the panel covers it without moving other views. Pending
        // stickers and graffiti are then settled through their dialogs.
        atv_filter.setOnClickListener {
            atv_filter.isSelected = true
            ll_pic_editor.visibility = View.INVISIBLE
            recycler_filter.scrollToPosition(0)
            QMUIViewHelper.slideIn(ll_pic_filter_panel, 200, null, true, QMUIDirection.BOTTOM_TO_TOP)
            showStickerDialog()
            showGraffitiDialog()
        }
    }

    private fun setupAdjustPanel() {
        iv_adjust_cancel.setOnClickListener {
            atv_readjusting.isSelected = false
            ll_pic_editor.visibility = View.VISIBLE
            magic_image_view.k()
            resetAdjustValues()
        }
        iv_adjust_confirm.setOnClickListener {
            atv_readjusting.isSelected = false
            ll_pic_editor.visibility = View.VISIBLE
            magic_image_view.i()
            resetAdjustValues()
        }

        // Callback b only shows the raw left value. Callback a maps that value through
        // computeAdjustValue, which also stores it for the checked option, and passes the result
        // with currentFilter to h.
        two_line_seek_bar.setOnSeekChangeListener(object : TwoLineSeekBar.a {
            override fun b(leftValue: Float, rightValue: Float) {
                tv_readjusting.text = leftValue.toString()
            }

            override fun a(leftValue: Float, rightValue: Float) {
                val adjustValue = computeAdjustValue(leftValue)
                magic_image_view.h(adjustValue, currentFilter)

            }

        })

        // Each option switches currentFilter, calls w and x on the slider, and then restores that
        // option's stored value and label, so every option keeps its own position.
        rb_readjusting.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_brightness -> {
                    currentFilter = b.BRIGHTNESS

                    two_line_seek_bar.w()
                    // These numbers pair with computeAdjustValue: hue uses 0 to 360, every other
                    // option -100 to 100, and contrast alone passes -50, which matches its reset
                    // default.
                    two_line_seek_bar.x(-100, 100, 0, 1f)
                    two_line_seek_bar.setValue(brightnessValue)

                    tv_readjusting.text = brightnessValue.toString()
                }
                R.id.rb_contrast -> {
                    currentFilter = b.CONTRAST

                    two_line_seek_bar.w()
                    two_line_seek_bar.x(-100, 100, -50, 1f)
                    two_line_seek_bar.setValue(contrastValue)

                    tv_readjusting.text = contrastValue.toString()
                }
                R.id.rb_saturation -> {
                    currentFilter = b.SATURATION

                    two_line_seek_bar.w()
                    two_line_seek_bar.x(-100, 100, 0, 1f)
                    two_line_seek_bar.setValue(saturationValue)

                    tv_readjusting.text = saturationValue.toString()
                }
                R.id.rb_hue -> {
                    currentFilter = b.HUE

                    two_line_seek_bar.w()
                    two_line_seek_bar.x(0, 360, 0, 1f)
                    two_line_seek_bar.setValue(hueValue)

                    tv_readjusting.text = hueValue.toString()
                }
                R.id.rb_sharpening -> {
                    currentFilter = b.SHARPEN

                    two_line_seek_bar.w()
                    two_line_seek_bar.x(-100, 100, 0, 1f)
                    two_line_seek_bar.setValue(sharpenValue)

                    tv_readjusting.text = sharpenValue.toString()
                }
            }
        }
        // Nothing is checked yet, so this check fires the listener and brightness becomes the
        // starting option.
        rb_readjusting.check(R.id.rb_brightness)

        atv_readjusting.setOnClickListener {
            atv_readjusting.isSelected = true
            ll_pic_editor.visibility = View.INVISIBLE
            QMUIViewHelper.slideIn(ll_pic_adjust_panel, 200, null, true,
                    QMUIDirection.BOTTOM_TO_TOP)
            // IMAGE_ADJUST stays set while the panel is open; resetAdjustValues sets NONE again
            // whichever button closes the panel.
            magic_image_view.setFilter(b.IMAGE_ADJUST)

            showStickerDialog()
            showGraffitiDialog()
        }
    }

    private fun resetAdjustValues() {
        contrastValue = -50f
        hueValue = 0f
        saturationValue = 0f
        sharpenValue = 0f
        brightnessValue = 0f

        // RadioGroup.check does nothing when the id is already checked. Clearing first makes the
        // check below fire the listener even if brightness was still selected.
        rb_readjusting.clearCheck()
        currentFilter = b.NONE
        magic_image_view.setFilter(currentFilter)
        // The listener sets currentFilter back to BRIGHTNESS and puts the slider at 0, so the NONE
        // set just above lasts only for the setFilter call.
        rb_readjusting.check(R.id.rb_brightness)

        QMUIViewHelper.slideOut(ll_pic_adjust_panel, 200, null, true, QMUIDirection.TOP_TO_BOTTOM)
    }

    private fun setupCropPanel() {
        // rb_crop1 is free-form. The others turn on a fixed aspect ratio and pass 10:10, 16:9 or
        // 9:16 to u.
        rg_crop.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_crop1 -> {
                    crop_image_view.setFixedAspectRatio(false)
                }
                R.id.rb_crop2 -> {
                    crop_image_view.setFixedAspectRatio(true)
                    crop_image_view.u(10, 10)
                }
                R.id.rb_crop3 -> {
                    crop_image_view.setFixedAspectRatio(true)
                    crop_image_view.u(16, 9)
                }
                R.id.rb_crop4 -> {
                    crop_image_view.setFixedAspectRatio(true)
                    crop_image_view.u(9, 16)
                }
            }
        }

        iv_crop_cancel.setOnClickListener {
            atv_crop.isSelected = false
            QMUIViewHelper.slideOut(ll_pic_crop_panel, 200, null, true,
                    QMUIDirection.TOP_TO_BOTTOM)
            crop_image_view.visibility = View.GONE
            ll_pic_editor.visibility = View.VISIBLE

            // Going back to rb_crop1 means the next opening starts free-form; if it is already
            // checked, this call does nothing.
            rg_crop.check(R.id.rb_crop1)
        }
        iv_crop_confirm.setOnClickListener {
            atv_crop.isSelected = false
            QMUIViewHelper.slideOut(ll_pic_crop_panel, 200, null, true,
                    QMUIDirection.TOP_TO_BOTTOM)
            crop_image_view.visibility = View.GONE
            ll_pic_editor.visibility = View.VISIBLE

            // The crop is read here, before rb_crop1 is checked again below, while the chosen
            // ratio still holds.
            applyCrop()

            rg_crop.check(R.id.rb_crop1)
        }
        atv_crop.setOnClickListener {
            // Reloading here means the crop works on the image with every edit committed so far,
            // not on the originally decoded bitmap.
            crop_image_view.setImageBitmap(magic_image_view.getBitmap())

            atv_crop.isSelected = true
            QMUIViewHelper.slideIn(ll_pic_crop_panel, 200, null, true,
                    QMUIDirection.BOTTOM_TO_TOP)
            crop_image_view.visibility = View.VISIBLE
            ll_pic_editor.visibility = View.INVISIBLE

            showStickerDialog()
            showGraffitiDialog()
        }
    }

    private fun applyCrop() {
        val bitmap = crop_image_view.croppedImage
        // The cropped bitmap replaces the GL image, g is called on magic_image_view, and the crop
        // view is then reloaded from the result.
        magic_image_view.setImageBitmap(bitmap)
        magic_image_view.g()
        crop_image_view.setImageBitmap(magic_image_view.getBitmap())


        val params = ll_image_doing.layoutParams
        val imageRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
        // Unlike loadImage, this fits against fl_image, because ll_image_doing has already been
        // shrunk to the old image. For example, an 800x800 crop in a 1000x1500 frame gives a ratio
        // of 1.0, below 0.667? No: 1.0 is above 0.667, so the size becomes 1000x1000.
        val parentRatio = fl_image.width.toFloat() / fl_image.height.toFloat()
        if (imageRatio > parentRatio) {
            params.width = fl_image.width
            params.height = (fl_image.width / imageRatio).toInt()
        } else {
            params.width = (fl_image.height * imageRatio).toInt()
            params.height = fl_image.height
        }

        ll_image_doing.layoutParams = params

        val glParams = magic_image_view.layoutParams
        glParams.width = params.width
        glParams.height = params.height
        magic_image_view.layoutParams = glParams

    }

    private fun saveImage() {

        // With false, both helpers confirm an open filter or adjustment without asking, so pending
        // changes reach the bitmap before it is read.
        closeFilterPanel(false)
        closeAdjustPanel(false)

        // An open crop panel is confirmed, not discarded, before saving.
        if (atv_crop.isSelected) {
            iv_crop_confirm.performClick()
        }
        // These use the same checks as showStickerDialog and showGraffitiDialog to decide whether
        // stickers and graffiti are merged.
        if (!sticker_view.r()) {
            applySticker()
        }
        // With true, an open graffiti panel with a drawing is merged. The d check below runs again
        // whether or not the panel was open.
        closeGraffitiPanel(true)
        if (graffiti_view.d()) {
            applyGraffiti()
        }

        showLoadingDialog("")

        // Only reading and writing the bitmap run on the worker thread. The dialog, the toast and
        // finish go back to the UI thread, and the activity closes after the save.
        Thread(Runnable {
            val bitmap = magic_image_view.getBitmap()
            ImageUtils.saveToAlbum(this, bitmap)

            runOnUiThread {
                dismissLoadingDialog()
                Toast.makeText(this, "图片已保存！", Toast.LENGTH_SHORT).show()
                finish()
            }
        }).start()
    }

    private fun setupStickersPanel() {
        val listener = object : StickersFragment.StickerListener {
            override fun onStickerSelected(position: Int) {
                // The tapped position and sticker_view go to d_2.a, and the panel closes after a
                // single pick.
                d_2.a(sticker_view, position)
                animateStickersPanelOut()
            }
        }

        // Titles and fragments are paired by index: fragment n, built with argument n, shows under
        // titles[n].
        val titles = arrayListOf("卡通", "创意文字", "小黄脸表情", "云朵", "花")
        val frags = arrayListOf<BaseFragment>(StickersFragment(0).apply {
            setListener(listener)
        }, StickersFragment(1).apply {
            setListener(listener)
        }, StickersFragment(2).apply {
            setListener(listener)
        }, StickersFragment(3).apply {
            setListener(listener)
        }, StickersFragment(4).apply {
            setListener(listener)
        })

        // After a restore the pager shows the fragments that the manager re-created, so they take
        // the listener too.
        supportFragmentManager.fragments.filterIsInstance<StickersFragment>().forEach { it.setListener(listener) }
        // The same listener object is given to the new fragments and to any restored ones above,
        // so every page reports to this activity.
        val adapter = FragmentTabAdapter(supportFragmentManager, frags, titles)
        vp_stickers.setAdapter(adapter)

        tabLayout.setupWithViewPager(vp_stickers)

        // Cancel and confirm both just close the panel. Stickers stay on sticker_view until a
        // dialog or saveImage merges or drops them.
        val closeListener = View.OnClickListener {
            animateStickersPanelOut()
        }
        iv_sticker_cancel.setOnClickListener(closeListener)
        iv_sticker_confirm.setOnClickListener(closeListener)

        tv_sticker.setOnClickListener {
            ll_pic_editor.visibility = View.INVISIBLE
            QMUIViewHelper.slideIn(ll_pic_editor_stickers, 200, null, true,
                    QMUIDirection.BOTTOM_TO_TOP)
            // Only graffiti is settled here, because the sticker panel itself is the one opening.
            showGraffitiDialog()
        }
    }

    private fun setupGraffitiPanel() {

        val colorData = PresetColors.getColors()
        // colorData and the adapter items share indices, so colorData[position] is the colour of
        // the tapped row. Index 0 is the custom-colour entry.
        val adapter = ColorAdapter(PresetColors.getColorItems())
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(ad: BaseQuickAdapter<*, *>, view: View, position: Int) {
                adapter.setSelectedIndex(position)
                if (position != 0) {
                    graffiti_view.setColor(colorData[position])
                } else {
                    // The first item opens a custom color picker
                    val colorPicker = ColorPickerDialog("画笔颜色")
                    // The picker starts from the brush's current colour, and a chosen colour goes
                    // straight to graffiti_view.
                    colorPicker.setInitialColor(graffiti_view.getColor())
                    colorPicker.setOnColorSelectedListener(object : ColorPickerDialog.OnColorSelectedListener {
                        override fun onColorSelected(color: Int) {
                            graffiti_view.setColor(color)
                        }
                    })
                    colorPicker.show(getSupportFragmentManager(), "graffitiColor")
                }
            }
        })
        recycler_graffiti_color.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        recycler_graffiti_color.adapter = adapter

        (recycler_graffiti_color.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        atv_graffiti_size.setOnClickListener {
            // The bold label marks which width the seek bar currently edits.
            atv_rubber_size.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            atv_graffiti_size.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            graffiti_view.setEraser(false)
            tv_graffiti.text = graffiti_view.getGraffitiWidth().toString()
            // The seek bar progress is the width minus 5. For example, a width of 12 gives
            // progress 7, and progress 0 stands for the smallest width, 5.
            sb_graffiti.progress = (graffiti_view.getGraffitiWidth() - 5).toInt()
        }
        atv_rubber_size.setOnClickListener {
            atv_rubber_size.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            atv_graffiti_size.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            graffiti_view.setEraser(true)
            tv_graffiti.text = graffiti_view.getEraserWidth().toString()
            sb_graffiti.progress = (graffiti_view.getEraserWidth() - 5).toInt()
        }

        val closeListener = View.OnClickListener {
            animateGraffitiPanelOut()
        }
        iv_graffiti_cancel.setOnClickListener(closeListener)
        iv_graffiti_confirm.setOnClickListener(closeListener)

        sb_graffiti.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only the label follows the drag; the width is written once, when tracking stops.
                tv_graffiti.text = (progress + 5).toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Writes the width to the eraser when c is true and to the brush otherwise, using
                // the same +5 offset.
                if (graffiti_view.c()) {
                    graffiti_view.setEraserWidth(sb_graffiti.progress + 5f)
                } else {
                    graffiti_view.setGraffitiWidth(sb_graffiti.progress + 5f)
                }
            }

        })

        atv_graffiti.setOnClickListener {
            ll_pic_editor.visibility = View.INVISIBLE
            QMUIViewHelper.slideIn(ll_pic_editor_graffiti, 200, null, true,
                    QMUIDirection.BOTTOM_TO_TOP)
            // graffiti_view is shown only while drawing is possible; applyGraffiti and the
            // graffiti dialog's cancel hide it again.
            graffiti_view.visibility = View.VISIBLE

            // Only stickers are settled here, because the graffiti panel itself is the one
            // opening.
            showStickerDialog()
        }
    }

    // Stores the slider value of the checked option and maps it to the filter's range
    private fun computeAdjustValue(leftValue: Float): Float {
        // The slider value is first turned into a whole percent, then interpolated. For
        // brightness, 0 gives 50 and so 0.0, while 100 gives 100 and so 0.5. Contrast at -50 gives
        // 25 and so 1.0. Sharpen at 0 gives 50 and so 0.0. With no option checked the result is 0.
        return when (rb_readjusting.checkedRadioButtonId) {
            R.id.rb_brightness -> {
                brightnessValue = leftValue
                lerpPercent(((leftValue + 100) / 2).roundToInt(), -0.5f, 0.5f)
            }
            R.id.rb_contrast -> {
                contrastValue = leftValue
                lerpPercent(((leftValue + 100) / 2).roundToInt(), 0f, 4f)
            }
            R.id.rb_hue -> {
                hueValue = leftValue
                // Hue is rounded to whole percent steps of 3.6 degrees. For example, 180 gives 50
                // and so 180.0, while 1 gives 0.28, which rounds to 0 and so 0.0.
                lerpPercent((leftValue * 100 / 360).roundToInt(), 0f, 360f)
            }
            R.id.rb_saturation -> {
                saturationValue = leftValue
                lerpPercent(((leftValue + 100) / 2).roundToInt(), 0f, 2f)
            }
            R.id.rb_sharpening -> {
                sharpenValue = leftValue
                lerpPercent(((leftValue + 100) / 2).roundToInt(), -4f, 4f)
            }
            else -> {
                0f
            }
        }
    }

    private fun lerpPercent(percent: Int, min: Float, max: Float): Float {
        // percent 25 with min 0 and max 4 gives 0 + 25 * 4 / 100 = 1.0. Percents outside 0 to 100
        // extrapolate past min or max.
        return min + percent * (max - min) / 100
    }

    /**
     * Returns true when the filter panel was open and has now been handled, which tells
     * doOnBackPressed to stop. isApply true asks first; false confirms straight away.
     */
    private fun closeFilterPanel(isApply: Boolean): Boolean {
        if (!atv_filter.isSelected) {
            return false
        } else {
            // When no filter type is set there is nothing to keep, so the panel is cancelled
            // without asking.
            if (magic_image_view.getFilterType() != b.NONE) {
                if (isApply) {
                    val confirmDialog = ConfirmDialog(this)
                    confirmDialog.setMessage("是否应用滤镜?")
                    confirmDialog.setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onCancel(dialog: Dialog) {
                            dialog.dismiss()
                            iv_filter_cancel.performClick()
                        }

                        override fun onConfirm(dialog: Dialog) {
                            dialog.dismiss()
                            iv_filter_confirm.performClick()
                        }
                    })
                    confirmDialog.show()
                } else {
                    iv_filter_confirm.performClick()
                }
            } else {
                iv_filter_cancel.performClick()
            }
            return true
        }
    }

    private fun closeAdjustPanel(isApply: Boolean): Boolean {
        if (!atv_readjusting.isSelected) {
            return false
        } else {
            // When every value still equals its reset default there is nothing to keep, so the
            // panel is cancelled without a dialog.
            if (contrastValue == -50f && saturationValue == 0f && sharpenValue == 0f && brightnessValue == 0f && hueValue == 0f) {
                iv_adjust_cancel.performClick()
            } else {
                if (isApply) {
                    val confirmDialog = ConfirmDialog(this)
                    confirmDialog.setMessage("是否应用调整?")
                    confirmDialog.setListener(object : ConfirmDialog.ConfirmListener {
                        override fun onCancel(dialog: Dialog) {
                            dialog.dismiss()
                            iv_adjust_cancel.performClick()
                        }

                        override fun onConfirm(dialog: Dialog) {
                            dialog.dismiss()
                            iv_adjust_confirm.performClick()
                        }
                    })
                    confirmDialog.show()
                } else {
                    iv_adjust_confirm.performClick()
                }
            }
            return true
        }
    }

    private fun closeCropPanel(): Boolean {
        if (!atv_crop.isSelected) {
            return false
        } else {
            // A back press always drops the crop; only confirm or saveImage applies it.
            iv_crop_cancel.performClick()
            return true
        }
    }

    private fun closeStickersPanel(): Boolean {
        // The panel counts as open only while it is VISIBLE.
        if (ll_pic_editor_stickers.visibility != View.VISIBLE) {
            return false
        } else {
            animateStickersPanelOut()
            return true
        }
    }

    private fun closeGraffitiPanel(isPerformApply: Boolean): Boolean {
        if (ll_pic_editor_graffiti.visibility != View.VISIBLE) {
            return false
        } else {
            // When applyGraffiti runs, it hides graffiti_view but does not slide the panel out.
            if (isPerformApply && graffiti_view.d()) {
                applyGraffiti()
            } else {
                animateGraffitiPanelOut()
            }
            return true
        }
    }

    private fun applySticker() {
        // sticker_view is locked while its overlay from k is captured and merged into the current
        // bitmap, then unlocked, and t is called on it.
        sticker_view.setLocked(true)
        val overlay = sticker_view.k()
        val originalBitmap = magic_image_view.getBitmap()
        val combinedBitmap = ImageUtils.combineBitmap(originalBitmap, overlay)
        magic_image_view.setImageBitmap(combinedBitmap)
        magic_image_view.g()
        crop_image_view.setImageBitmap(magic_image_view.getBitmap())
        sticker_view.setLocked(false)
        sticker_view.t()
    }

    private fun animateGraffitiPanelOut() {
        ll_pic_editor.visibility = View.VISIBLE
        QMUIViewHelper.slideOut(ll_pic_editor_graffiti, 200, null, true,
                QMUIDirection.TOP_TO_BOTTOM)
    }

    private fun animateStickersPanelOut() {
        ll_pic_editor.visibility = View.VISIBLE
        QMUIViewHelper.slideOut(ll_pic_editor_stickers, 200, null, true,
                QMUIDirection.TOP_TO_BOTTOM)
    }

    private fun applyGraffiti() {
        // The painted overlay is merged into the current GL bitmap in the same way as stickers. e
        // is then called on graffiti_view and the view is hidden.
        val overlay = graffiti_view.getPaintBit()
        val originalBitmap = magic_image_view.getBitmap()
        val combinedBitmap = ImageUtils.combineBitmap(originalBitmap, overlay)
        magic_image_view.setImageBitmap(combinedBitmap)
        magic_image_view.g()
        crop_image_view.setImageBitmap(magic_image_view.getBitmap())
        graffiti_view.e()
        graffiti_view.visibility = View.GONE
    }

    override fun doOnBackPressed() {
        // The checks short-circuit in this order, so each back press closes at most one panel. The
        // default back handling runs only when no panel was open.
        if (closeFilterPanel(true)
                || closeAdjustPanel(true)
                || closeCropPanel()
                || closeStickersPanel()
                || closeGraffitiPanel(false)
        ) {

        } else {
            super.doOnBackPressed()
        }
    }

    private fun showStickerDialog() {
        // No dialog is shown when r is true; otherwise cancel calls t and confirm merges the
        // stickers.
        if (sticker_view.r()) {
            return
        }
        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setMessage("是否应用贴纸?")
        confirmDialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
                sticker_view.t()
            }

            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                applySticker()
            }
        })
        confirmDialog.show()
    }

    private fun showGraffitiDialog() {
        // Skipped when d is false. Cancel calls e and hides graffiti_view without merging.
        if (!graffiti_view.d()) {
            return
        }

        val confirmDialog = ConfirmDialog(this)
        confirmDialog.setMessage("是否应用涂鸦?")
        confirmDialog.setListener(object : ConfirmDialog.ConfirmListener {
            override fun onCancel(dialog: Dialog) {
                dialog.dismiss()
                graffiti_view.e()
                graffiti_view.visibility = View.GONE
            }

            override fun onConfirm(dialog: Dialog) {
                dialog.dismiss()
                applyGraffiti()
            }
        })
        confirmDialog.show()
    }

    private fun requestStoragePermission() {
        // Asks for MANAGE_EXTERNAL_STORAGE through the base class's requestPermission.
        requestPermission("android.permission.MANAGE_EXTERNAL_STORAGE")
    }
}
