// Stand-in for the OtpTextView library (in.aabhasjindal.otptextview), which isn't served here.
// Only the members the app calls: the XML constructor, getOtp() and setOTP(String).
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/** A one-time-code field: one numeric EditText holding up to five digits (the SMS code length). */
public class OtpTextView extends FrameLayout {

    private static final int LENGTH = 5;

    private final EditText editText;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(LENGTH)});
        editText.setSingleLine(true);
        editText.setGravity(Gravity.CENTER);
        editText.setTextDirection(View.TEXT_DIRECTION_LTR);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The code typed so far (possibly empty or partial). */
    public String getOtp() {
        return editText.getText().toString();
    }

    /** Fills the field with the given code, as if typed, and puts the cursor after it. */
    public void setOTP(String otp) {
        editText.setText(otp);
        editText.setSelection(editText.getText().length());
    }
}
