// Stand-in for the Android-AdvancedWebView library (im.delight.android.webview), which isn't
// served here. The app only declares it in a layout and holds it in a binding, so it has only
// WebView's constructors.
package im.delight.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/** A plain WebView under the library's class name. */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context) {
        super(context);
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
