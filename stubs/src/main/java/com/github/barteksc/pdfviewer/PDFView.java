// Stand-in for the PDF viewer view (com.github.barteksc:android-pdf-viewer is not served): it reads
// the document with PDFBox (Android's PdfRenderer does not run on the JVM host) and shows its first
// page fitted to the view's width; onRender gets the page count, onError any failure (a file that is
// no PDF).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.InputStream;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDFView extends ImageView {
    private int pageCount;

    public interface OnRenderListener {
        void onInitiallyRendered(int nbPages);
    }

    public interface OnErrorListener {
        void onError(Throwable t);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdjustViewBounds(true);
    }

    public Configurator fromUri(Uri uri) {
        return new Configurator(uri);
    }

    public int getPageCount() {
        return pageCount;
    }

    public void fitToWidth(int page) {
        setScaleType(ScaleType.FIT_START);
    }

    public class Configurator {
        private final Uri uri;
        private OnRenderListener onRender;
        private OnErrorListener onError;

        Configurator(Uri uri) {
            this.uri = uri;
        }

        public Configurator onRender(OnRenderListener listener) {
            onRender = listener;
            return this;
        }

        public Configurator onError(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        public void load() {
            try (InputStream in = getContext().getContentResolver().openInputStream(uri);
                 PDDocument document = Loader.loadPDF(in.readAllBytes())) {
                pageCount = document.getNumberOfPages();
                if (pageCount > 0) {
                    // The first page at 72 dpi (one pixel a point), its pixels copied into the view's bitmap.
                    BufferedImage page = new PDFRenderer(document).renderImage(0);
                    int width = page.getWidth(), height = page.getHeight();
                    setImageBitmap(Bitmap.createBitmap(page.getRGB(0, 0, width, height, null, 0, width), width, height, Bitmap.Config.ARGB_8888));
                }
                if (onRender != null) onRender.onInitiallyRendered(pageCount);
            } catch (Exception | Error e) {
                if (onError != null) onError.onError(e);
            }
        }
    }
}
