/*
 * Single-line rename dialog: setName splits a file path into a base name, which goes into the edit
 * box, and an extension, which is kept aside. On confirm, the edited name is checked against a set
 * of special characters and a weighted length limit, and then the name with the extension
 * re-attached goes to both listeners. Problems are shown in the tip view and as a toast through
 * showTip.
 */
package com.yx.recordIdentify.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dialog.contract.ConfirmCallback;
import app.shared.core.dialog.rename.OnRenameListener;
import app.utils.AppUtils;

import com.yx.recordIdentify.R;
import com.yx.recordIdentify.app.base.dialog.AppDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RenameDialog extends AppDialog implements View.OnClickListener {

    /**
     * Starts INVISIBLE so that it takes up its layout space without showing until showTip sets a
     * message.
     */
    public final TextView tipView;
    public final EditText editText;
    public OnRenameListener listener;
    public ConfirmCallback confirmListener;
    public int position;
    /**
     * Set only by setName; confirm appends it after a dot, so setName must run before the user
     * confirms.
     */
    public String extension;

    public RenameDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.dialog_rename);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
        findViewById(R.id.delete).setOnClickListener(this);
        tipView = findViewById(R.id.tip);
        tipView.setVisibility(View.INVISIBLE);
        editText = findViewById(R.id.edittext);
        setCanceledOnTouchOutside(false);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * A null tip hides the view and a non-null tip shows it. Only a non-empty tip also raises a
     * toast, so "" shows an empty tip with no toast.
     */
    public final void showTip(String tip) {
        if (tipView == null) return;
        tipView.setVisibility(tip == null ? View.INVISIBLE : View.VISIBLE);
        tipView.setText(tip);
        if (!TextUtils.isEmpty(tip))
            AppUtils.showShortToast(tip);
    }

    public void setRenameListener(OnRenameListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                // Cancel reports null to the rename listener only; confirmListener is not called
                // on cancel.
                if (listener != null) listener.onResult(null);
                dismiss();
                break;
            case R.id.confirm:
                // Clears any earlier error so that a retry which passes validation leaves no stale
                // message.
                showTip(null);
                String text = editText.getText().toString();
                // An empty name does nothing: no tip, no callback, and the dialog stays open.
                if (TextUtils.isEmpty(text)) return;

                // The class covers ASCII and full-width punctuation, including '.', so any dot in
                // the base name is rejected as well.
                String regEn = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                // 特殊字符
                Pattern p = Pattern.compile(regEn);
                Log.d("inputJudge", "pattern: " + p);
                Matcher m = p.matcher(text);
                Log.d("inputJudge", "matcher: " + m);
                // find() succeeds if any single character of the name is in the class, not only if
                // the whole name is.
                if (m.find()) {
                    showTip("请输入正确的文件名");
                    return;
                }

                //判断中文名字长度不能大于24个英文字或12个中文字
                int valueLength = 0;
                if (text != null) {
                    char[] chars = text.toCharArray();
                    String chinese = "[\u4e00-\u9fa5]";
                    for (char aChar : chars) {
                        // Characters in the basic CJK range weigh 2 and everything else weighs 1.
                        // For example, "abc中文" weighs 3 + 2 + 2 = 7.
                        if (String.valueOf(aChar).matches(chinese)) {
                            //中文算两个字节
                            valueLength += 2;
                        } else {
                            //英文算一个字节
                            valueLength += 1;
                        }
                    }
                } else {
                    valueLength = -1;
                }

                // The limit of 24 allows 12 Chinese characters (weight 24) but not 13 (weight 26),
                // or 24 Latin characters but not 25.
                if (valueLength > 24) {
                    showTip("文件名过长，请重新输入");
                    return;
                }

                // Both callbacks receive the same string. For example, base "memo" with extension
                // "mp3" gives "memo.mp3".
                if (listener != null)
                    listener.onResult(text + "." + extension);

                if (confirmListener != null) {
                    confirmListener.confirm(text + "." + extension);
                }
                dismiss();
                break;
            case R.id.delete:
                editText.setText("");
                break;
        }
    }

    //拆分文件名与扩展名，文件名填入输入框
    public void setName(String filePath) {
        // Splits at the last dot, so "a.b.wav" gives extension "wav" and the edit text "a.b". The
        // path must contain a dot, because with no dot pos is -1 and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        int pos = filePath.lastIndexOf(".");
        extension = filePath.substring(pos + 1);
        editText.setText(filePath.substring(0, pos));
        editText.setHint("除特殊字符外");
    }

    public void setConfirmListener(@Nullable ConfirmCallback listener) {
        confirmListener = listener;
    }
}
