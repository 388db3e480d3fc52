/*
 * Builds a stream address from the id passed under KEY_ID_BERKAS and hands it to an external
 * browser. The screen then closes itself about a second later. The browser component named in the
 * launch string is tried first, and any app that handles ACTION_VIEW is the fallback when that
 * component is missing.
 */
package id.co.velsaren.sipekat.activity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import id.co.velsaren.sipekat.R;

public class WebViewActivity extends AppCompatActivity {

    /**
     * Intent extra key for the id that is appended, as given, to the stream path.
     */
    public final static String KEY_ID_BERKAS = WebViewActivity.class.getSimpleName() + "_id_berkass";

    @BindView(R.id.toolbar_webview)
    protected Toolbar toolbar;

    @BindView(R.id.webView)
    protected WebView webView;

    @BindView(R.id.progressBar2)
    protected ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        toolbar.setNavigationOnClickListener(view -> finish());
        // Concatenates the extra onto the stream path with no other processing of the id.
        String url = "https://203.0.113.10/sipekat/KenaikanPangkat/stream_pdf/" + getIntent().getStringExtra(KEY_ID_BERKAS);

            // If the named component is absent, startActivity throws ActivityNotFoundException.
            // The catch then opens the address with a generic ACTION_VIEW chooser.
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Chrome browser presumably not installed so allow user to choose instead
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }

        // Finishes this screen 1000 ms after the browser launch, so it does not stay behind the
        // browser.
        new Handler().postDelayed(() -> finish(),1000);
    }

    public class myWebclient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.d(WebViewActivity.class.getSimpleName(), "onPageStarted: "+url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(WebViewActivity.class.getSimpleName(), "shouldOverrideUrlLoading: "+url);
            view.loadUrl(url);
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Back finishes the activity when the WebView has history, instead of stepping back through
     * that history. Other keys, and Back without history, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if((keyCode==KeyEvent.KEYCODE_BACK)&&webView.canGoBack()){
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
