// Stand-in for the PDF viewer view (com.github.barteksc:android-pdf-viewer is not served): it opens
// the document with Android's PdfRenderer and shows its first page fitted to the view's width;
// onRender gets the page count, onError any failure.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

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
            try (ParcelFileDescriptor fd = getContext().getContentResolver().openFileDescriptor(uri, "r");
                 PdfRenderer renderer = new PdfRenderer(fd)) {
                pageCount = renderer.getPageCount();
                if (pageCount > 0) {
                    try (PdfRenderer.Page page = renderer.openPage(0)) {
                        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, page.getWidth()), Math.max(1, page.getHeight()), Bitmap.Config.ARGB_8888);
                        bitmap.eraseColor(Color.WHITE);
                        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        setImageBitmap(bitmap);
                    }
                }
                if (onRender != null) onRender.onInitiallyRendered(pageCount);
            } catch (Exception | Error e) {
                if (onError != null) onError.onError(e);
            }
        }
    }
}
