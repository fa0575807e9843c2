/*
 * Feedback form with a back button in the top bar, a text box and a send button. The code only
 * checks whether the text is empty and does nothing else with it.
 */
package com.normevia.lixaavidg.ixamgg.activty;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.normevia.lixaavidg.ixamgg.R;
import com.normevia.lixaavidg.ixamgg.base.BaseActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * A text box and a send button: empty text is refused, otherwise it thanks and closes.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText etContent = findViewById(R.id.et_content);
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            // The input is trimmed, so whitespace-only input shows the prompt and leaves the
            // screen open.
            if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                return;
            }
            // On valid input the thanks toast is shown and the activity closes straight after it.
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
