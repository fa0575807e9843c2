/*
 * Lets the user enter a title and optionally pick an image through the system content picker, then
 * saves both as a new AddModel row. The picker result sets imgPath and previews the image with
 * Glide. save checks the title, stores the row, posts an event on the default EventBus and closes
 * the screen.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.base.BaseActivity;
import com.normevia.lixaavidg.ixamgg.entity.AddModel;
import com.normevia.lixaavidg.ixamgg.entity.ConnectEventModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a record: a title and an optional picked image (its uri; empty when none), saved as an
 * AddModel; the records tab reloads on the posted ConnectEventModel.
 */
public class AddAcitity extends BaseActivity {
    /**
     * Request code checked in onActivityResult, so that result is told apart from any other.
     */
    private static final int PICK_IMAGE = 1;

    private EditText etTitle;
    private ImageView img;
    /**
     * Stays empty until a pick succeeds; a second pick replaces the first.
     */
    private String imgPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("添加记录");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        etTitle = findViewById(R.id.et_title);
        img = findViewById(R.id.img);
        findViewById(R.id.btn_pick).setOnClickListener(v ->
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // The title is trimmed, so one made only of spaces counts as empty and is refused.
        String title = etTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
            return;
        }
        // The row is stored before the event goes out, so anything that reloads on that event can
        // read it.
        new AddModel().setTitle(title).setImgPath(imgPath).save();
        EventBus.getDefault().post(new ConnectEventModel());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancels, other request codes and results without a uri are ignored, and any earlier pick
        // stays in place.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Keeps the content uri as a string, not a file path; ZhShiActivity later loads it
            // with Glide.
            imgPath = data.getData().toString();
            Glide.with(this).load(imgPath).into(img);
        }
    }
}
