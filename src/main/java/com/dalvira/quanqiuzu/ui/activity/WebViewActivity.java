/*
 * Loads the URL from the "pathUrl" intent extra in an in-app WebView, titled from the "title"
 * extra, with a thin progress bar drawn over the page. Links using app schemes such as weixin:,
 * alipays:, mailto: or tel: go to other apps through ACTION_VIEW. All other links load in the same
 * WebView. A shared isLoadError flag is set when the WebView reports an error or the page title
 * looks like an error page. The flag swaps the page for about:blank, shows the empty view and
 * stops Back from walking history. Tapping the empty view clears the flag and reloads the same
 * URL.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dalvira.quanqiuzu.R;

/**
 * @descption webview
 */
public class WebViewActivity extends BaseActivity {

	@BindView(R.id.web_view)
	WebView webView;
	@BindView(R.id.layout_emptyView)
	LinearLayout layoutEmptyView;

	private ProgressBar progressbar;
	private String title;
	private String pathUrl;
	/**
	 * Set by onReceivedError and onReceivedTitle and cleared only by refreshUI; onPageFinished and
	 * onKeyDown read it.
	 */
	private boolean isLoadError = false;

	private BaseActivity mActivity = null;

	@Override
	protected int getLayout() {
		return R.layout.activity_webview;
	}

	@Override
	protected void init() {
		mActivity = this;

		title = mActivity.getIntent().getStringExtra("title");
		pathUrl = mActivity.getIntent().getStringExtra("pathUrl");
		initTitleBar(title, "", true);

		initWebView();

		initListener();
	}

	private void initWebView() {
		// The bar is a child of the WebView with absolute params of full width and 3 pixels high
		// at 0,0, so it sits along the top edge of the page.
		progressbar = new ProgressBar(mActivity, null, android.R.attr.progressBarStyleHorizontal);
		AbsoluteLayout.LayoutParams layout = new AbsoluteLayout.LayoutParams(
				AbsoluteLayout.LayoutParams.MATCH_PARENT, 3, 0, 0);
		progressbar.setLayoutParams(layout);
		Drawable drawable=getResources().getDrawable(R.drawable.progress_bar);
		progressbar.setProgressDrawable(drawable);
		webView.addView(progressbar);

		WebSettings webSettings = webView.getSettings();
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
		webSettings.setUseWideViewPort(true);//支持viewport
		webSettings.setLoadWithOverviewMode(true);//是页面适合屏幕
		webSettings.setJavaScriptEnabled(true);//支持js
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowContentAccess(true);
		webSettings.setAppCacheMaxSize(1024);
		webSettings.setBlockNetworkImage(false);//不阻塞网络图片。
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开新窗口
		webSettings.setSupportMultipleWindows(false);//不开多窗口, 新窗口的链接在本页打开

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (url == null) return false;

				// If no app can take the intent, startActivity throws and the catch returns true,
				// so the link is dropped rather than loaded in the page.
				try {
					if (url.startsWith("weixin://") //微信
							|| url.startsWith("alipays://") //支付宝
							|| url.startsWith("mailto:") //邮箱
							|| url.startsWith("tel:")//电话
							|| url.startsWith("dianping://")//大众点评
							|| url.startsWith("baidu")//百度搜索等
					) {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
						return true;
					}
				} catch (Exception e) {
					return true;
				}

				// Every other URL is loaded here and true is returned, so ordinary links never
				// leave the WebView.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				//证书校验失败时不继续加载
				handler.cancel();
			}

			// Loading about:blank replaces the WebView's built-in error page; the onPageFinished
			// for about:blank still sees isLoadError set and keeps the empty view visible.
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				isLoadError = true;
				if (isLoadError) {
					//否则显示无网络异常页面
					view.loadUrl("about:blank");//避免出现默认的错误界面
					layoutEmptyView.setVisibility(View.VISIBLE);
				} else {
					layoutEmptyView.setVisibility(View.GONE);
				}
			}

			//可以用来处理当页面加载完毕时执行的一些操作
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The empty view is hidden first and shown again only while isLoadError is set, so
				// a load that succeeds after refreshUI leaves it hidden.
				if (layoutEmptyView != null) {
					layoutEmptyView.setVisibility(View.GONE);
					if (isLoadError) {
						layoutEmptyView.setVisibility(View.VISIBLE);
					} else {
						layoutEmptyView.setVisibility(View.GONE);
					}
				}
			}

		});

		/**
		 * 新建WebChromeClient，
		 * 显示加载进度并检查页面标题
		 */
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden; any lower value shows it again, so a new load after a
				// finished one brings the bar back.
				if (newProgress == 100) {
					progressbar.setVisibility(View.GONE);
				} else {
					if (progressbar.getVisibility() == View.GONE)
						progressbar.setVisibility(View.VISIBLE);
					progressbar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				if (!TextUtils.isEmpty(title)) {
					// Substrings of the title are matched: "Error 404" or "网页无法打开" count as
					// failures, and case is ignored only for "error".
					if (title.toLowerCase().contains("error")
							|| title.contains("网页无法打开") || title.contains("404")
							|| title.contains("500")) {
						layoutEmptyView.setVisibility(View.GONE);
						isLoadError = true;
						if (isLoadError) {
							//否则显示无网络异常页面
							view.loadUrl("about:blank");//避免出现默认的错误界面
							layoutEmptyView.setVisibility(View.VISIBLE);
						} else {
							layoutEmptyView.setVisibility(View.GONE);
						}
					}
				}
			}

		});

		webView.loadUrl(pathUrl);
	}

	private void initListener() {
		//---------------------空页面点击--------------
		layoutEmptyView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				refreshUI();
			}
		});
	}

	/**
	 * The flag is cleared before reloading so this load's callbacks decide afresh; the
	 * clearHistory run 500 ms later drops earlier entries such as the about:blank loaded on error.
	 */
	public void refreshUI() {
		isLoadError = false;
		webView.loadUrl(pathUrl);
		//清除这次历史记录。
		webView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (webView != null)
					webView.clearHistory();
			}
		}, 500);
	}

	//设置返回键动作
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through WebView history first and leaves the activity when there is no page
		// to go back to, or when a page failed: going back would only reload the failed URL.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && !isLoadError && webView.canGoBack()) {
			webView.goBack(); //goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void initPresenter() {

	}

	@Override
	protected void onDestroy() {
		webView.destroy();
		super.onDestroy();
	}

}
