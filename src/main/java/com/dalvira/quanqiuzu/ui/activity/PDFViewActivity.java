/*
 * Shows a PDF named by the intent's "pathUrl" extra: init reads the extras, loadPdf downloads the
 * file through LoadPDFAsyncTask, and on success displayFromFile hands it to PDFView. The activity
 * is the viewer's load, page-change and page-error listener, so it logs the document's metadata
 * and outline and keeps the window title on the current page. The download is saved under
 * fileSavePath, and onDestroy cancels the task and clears that directory.
 */
package com.dalvira.quanqiuzu.ui.activity;

import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.dalvira.quanqiuzu.R;
import com.dalvira.quanqiuzu.common.HttpAddress;
import com.dalvira.quanqiuzu.utils.FileUtils;
import com.dalvira.quanqiuzu.utils.ToastUtils;
import com.dalvira.quanqiuzu.widget.LoadPDFAsyncTask;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.util.Iterator;
import java.util.List;

/*
 *  @项目名：  QuanQiuZu 
 *  @包名：    com.dalvira.quanqiuzu.ui.activity
 *  @文件名:   PDFViewActivity
 *  @描述：查看Pdf文件
 */
public class PDFViewActivity extends BaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

    @BindView(R.id.pdfView)
    PDFView pdfView;

    private static final String TAG = "QuanQiuZu";
    /**
     * Inside the listener callbacks "this" is the anonymous listener, so this reference supplies
     * the activity to ToastUtils.
     */
    private BaseActivity mActivity = null;
    private String pathUrl;
    /**
     * Held so onDestroy can cancel a download still running when the screen closes.
     */
    private AsyncTask<String, Integer, File> loadTask;

    /**
     * Download directory shared by loadPdf and onDestroy; files written here last only as long as
     * this screen.
     */
    private String fileSavePath = HttpAddress.FILES_NAME_URL + File.separator + "appFile";

    private String title;

    @Override
    protected int getLayout() {
        return R.layout.activity_pdfview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void init() {
        mActivity = this;
        title = getIntent().getStringExtra("title");
        pathUrl = getIntent().getStringExtra("pathUrl");

        //初始化标题栏信息
        initTitleBar(title, "", true);

        //加载pdf文件
        loadPdf();

    }

    /**
     * 加载pdf文件
     */
    private void loadPdf() {
        showLoadingDialog(false, true);
        // The saved name is the title plus the URL's extension, e.g. title "Manual" and
        // ".../manual.pdf?v=3" give "Manual.pdf"; with no extension it becomes "Manual.".
        loadTask = new LoadPDFAsyncTask(fileSavePath, title + "." + getFileType(pathUrl), new LoadPDFAsyncTask.OnLoadPDFListener() {
            @Override
            public void onCompleteListener(File pdf) {
                // Both the success and failure paths hide the dialog shown at the start of
                // loadPdf.
                hideLoadingDialog();
                displayFromFile(pdf);
            }

            @Override
            public void onProgressListener(Integer done, Integer sumSize) {
            }

            @Override
            public void onFailureListener() {
                hideLoadingDialog();
                ToastUtils.showToast(mActivity, "加载失败");
            }
        }).execute(pathUrl);
    }

    private void displayFromAsset(String assetName) {
        pdfView.fromAsset(assetName)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .pageFitPolicy(FitPolicy.BOTH)
                .load();
    }

    private void displayFromFile(File file) {

        // Opens on the first page, registers this activity for load, page-change and page-error
        // callbacks, and leaves 10 dp between pages.
        pdfView.fromFile(file)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }

    private void displayFromUri(Uri uri) {
        pdfView.fromUri(uri)
                .defaultPage(0)
                .onPageChange(this)
                .enableAnnotationRendering(true)
                .onLoad(this)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(10) // in dp
                .onPageError(this)
                .load();
    }

    @Override
    public void loadComplete(int pageCount) {
        // Called once PDFView has opened the file; the metadata and outline go only to the log,
        // not to the screen.
        PdfDocument.Meta meta = pdfView.getDocumentMeta();

        Log.e(TAG, "title = " + meta.getTitle());
        Log.e(TAG, "author = " + meta.getAuthor());
        Log.e(TAG, "subject = " + meta.getSubject());
        Log.e(TAG, "keywords = " + meta.getKeywords());
        Log.e(TAG, "creator = " + meta.getCreator());
        Log.e(TAG, "producer = " + meta.getProducer());
        Log.e(TAG, "creationDate = " + meta.getCreationDate());
        Log.e(TAG, "modDate = " + meta.getModDate());

        printBookmarksTree(pdfView.getTableOfContents(), "-");
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based, so the first of 12 pages shows as "<pathUrl> 1 / 12".
        setTitle(String.format("%s %s / %s", pathUrl, page + 1, pageCount));
    }

    @Override
    public void onPageError(int page, Throwable throwable) {
        Log.i(TAG, "【PDFViewActivity】" + "Cannot load page " + page);
    }

    public void printBookmarksTree(List<PdfDocument.Bookmark> bookmarks, String prefix) {
        Iterator<PdfDocument.Bookmark> iterator = bookmarks.iterator();
        // The loop ends when the iterator is exhausted, so an empty list returns at once.
        while (true) {
            if (!iterator.hasNext())
                return;
            PdfDocument.Bookmark bookmark = iterator.next();
            Log.e(TAG, "【PDFViewActivity】" + String.format("%s %s, p %d", prefix, bookmark.getTitle(), bookmark.getPageIdx()));
            // Each nesting level adds a dash, so a child of a top-level entry logs as "-- Intro, p
            // 3".
            if (bookmark.hasChildren())
                printBookmarksTree(bookmark.getChildren(), prefix + "-");
        }
    }

    /**
     * 根据path获取文件类型
     * @param path
     * @return
     */
    private String getFileType(String path) {
        String fileType = "";
        if (TextUtils.isEmpty(path)) {
            Log.d(TAG, "path---->null");
            return fileType;
        }
        Log.d(TAG, "path:" + path);
        // Only the URL's file part counts, without its directories and query string.
        path = String.valueOf(Uri.parse(path).getLastPathSegment());
        int dotIndex = path.lastIndexOf('.');
        if (dotIndex <= -1) {
            Log.d(TAG, "dotIndex <= -1");
            return fileType;
        }
        // Only the text after the last dot is kept, so "a/b.v2/doc.pdf" gives "pdf".
        fileType = path.substring(dotIndex + 1);
        Log.d(TAG, "path.substring(dotIndex + 1)------>" + fileType);
        return fileType;
    }


    @Override
    protected void onDestroy() {
        // Passing true interrupts a download in progress before its directory is cleared.
        loadTask.cancel(true);
        super.onDestroy();
        // Clears the whole download directory, including the PDF just shown, so reopening the
        // screen downloads it again.
        File saveDir = new File(fileSavePath);
        FileUtils.deleteFilesByDirectory(saveDir);
    }
}
