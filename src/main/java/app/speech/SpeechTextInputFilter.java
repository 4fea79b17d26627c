/*
 * Input filter for speech text that rejects any insertion containing a character outside a fixed
 * allowed set of letters, digits, CJK characters and punctuation, and shows a toast.
 */
package app.speech;

import android.text.InputFilter;
import android.text.Spanned;

import app.utils.AppUtils;

import com.yx.recordIdentify.app.txToSpeech.TxToSpeechActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeechTextInputFilter implements InputFilter {
    public Pattern pattern;

    public SpeechTextInputFilter(TxToSpeechActivity activity) {
        this.pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"" +
                "^` \\s，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i1, int i2, Spanned spanned, int i3, int i4) {
        Matcher matcher = pattern.matcher(charSequence);
        // One disallowed character drops the whole insertion, so pasting "ok😀" yields nothing;
        // returning null keeps the input as typed.
        if (matcher.find()) {
            AppUtils.showShortToast("禁止输入非法字符！");
            return "";
        }
        return null;
    }
}
