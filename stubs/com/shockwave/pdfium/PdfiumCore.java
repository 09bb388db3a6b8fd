/*
 * Stand-in for pdfium-android (com.shockwave.pdfium), whose native libraries load on no JVM. It
 * answers the PDF viewer (com.github.barteksc.pdfviewer) with Apache PDFBox: page count, page sizes
 * (the media box at the screen's density), metadata, outline and links. It cannot draw a page:
 * renderPageBitmap paints the area white.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDAction;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {

    private final int densityDpi;

    public PdfiumCore(Context context) {
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * 读入文件描述符所指的 PDF；描述符由文档持有，closeDocument 时关闭
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PDDocument document = PDDocument.load(new FileInputStream(fd.getFileDescriptor()),
                password == null ? "" : password);
        return new PdfDocument(document, fd);
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return new PdfDocument(PDDocument.load(data, password == null ? "" : password), null);
    }

    public int getPageCount(PdfDocument doc) {
        return doc.document.getNumberOfPages();
    }

    /**
     * 页面尺寸，单位为像素 (1 pt = densityDpi / 72 px)
     */
    public Size getPageSize(PdfDocument doc, int index) {
        PDRectangle box = doc.document.getPage(index).getMediaBox();
        return new Size((int) (box.getWidth() * densityDpi / 72), (int) (box.getHeight() * densityDpi / 72));
    }

    /**
     * 打开页面，页码越界时抛出 IndexOutOfBoundsException
     *
     * @return 页面句柄，即页码
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        doc.document.getPage(pageIndex);
        return pageIndex;
    }

    /**
     * 无法绘制页面内容，只把位图涂白
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // Fills the whole bitmap white, whatever pageIndex, startX, startY, drawSizeX, drawSizeY
        // and renderAnnot say. pdfium-android instead draws the page's content into the given area
        // of the bitmap.
        bitmap.eraseColor(Color.WHITE);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        PDDocumentInformation info = doc.document.getDocumentInformation();
        return new PdfDocument.Meta(info.getTitle(), info.getAuthor(), info.getSubject(),
                info.getKeywords(), info.getCreator(), info.getProducer(),
                info.getCOSObject().getString(COSName.CREATION_DATE),
                info.getCOSObject().getString(COSName.MOD_DATE));
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        List<PdfDocument.Bookmark> bookmarks = new ArrayList<>();
        PDDocumentOutline outline = doc.document.getDocumentCatalog().getDocumentOutline();
        if (outline != null) {
            addBookmarks(doc.document, outline, bookmarks);
        }
        return bookmarks;
    }

    private static void addBookmarks(PDDocument document, PDOutlineNode node, List<PdfDocument.Bookmark> into) {
        for (PDOutlineItem item : node.children()) {
            int pageIdx = -1;
            try {
                PDPage page = item.findDestinationPage(document);
                if (page != null) {
                    pageIdx = document.getPages().indexOf(page);
                }
            } catch (IOException e) {
                pageIdx = -1;
            }
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark(item.getTitle(), pageIdx);
            into.add(bookmark);
            addBookmarks(document, item, bookmark.getChildren());
        }
    }

    /**
     * 页内的链接注释；读不出的页返回空表
     */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        try {
            for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                if (!(annotation instanceof PDAnnotationLink)) {
                    continue;
                }
                PDAnnotationLink link = (PDAnnotationLink) annotation;
                PDRectangle rect = link.getRectangle();
                RectF bounds = new RectF(rect.getLowerLeftX(), rect.getUpperRightY(),
                        rect.getUpperRightX(), rect.getLowerLeftY());
                PDAction action = link.getAction();
                String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
                PDDestination destination = link.getDestination();
                if (destination == null && action instanceof PDActionGoTo) {
                    destination = ((PDActionGoTo) action).getDestination();
                }
                if (destination instanceof PDNamedDestination) {
                    destination = doc.document.getDocumentCatalog()
                            .findNamedDestinationPage((PDNamedDestination) destination);
                }
                Integer destPageIdx = null;
                if (destination instanceof PDPageDestination) {
                    int number = ((PDPageDestination) destination).retrievePageNumber();
                    destPageIdx = number >= 0 ? number : null;
                }
                links.add(new PdfDocument.Link(bounds, destPageIdx, uri));
            }
        } catch (IOException e) {
            links.clear();
        }
        return links;
    }

    /**
     * 把页面坐标 (y 向上) 的矩形换算到页面绘制在 (startX, startY, sizeX, sizeY) 处时的屏幕坐标；
     * 不处理旋转
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX,
                                 int sizeY, int rotate, RectF coords) {
        PDRectangle box = doc.document.getPage(pageIndex).getMediaBox();
        float scaleX = sizeX / box.getWidth();
        float scaleY = sizeY / box.getHeight();
        return new RectF(
                startX + (coords.left - box.getLowerLeftX()) * scaleX,
                startY + (box.getUpperRightY() - coords.top) * scaleY,
                startX + (coords.right - box.getLowerLeftX()) * scaleX,
                startY + (box.getUpperRightY() - coords.bottom) * scaleY);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            doc.document.close();
            if (doc.parcelFileDescriptor != null) {
                doc.parcelFileDescriptor.close();
            }
        } catch (IOException e) {
            // 关闭失败时文档已不再使用，无需处理
        }
    }
}
