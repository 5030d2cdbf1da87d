// Stand-in for android-pdfview (com.joanzapata.pdfview; not served): only the members this app uses, drawn with android.graphics.pdf.PdfRenderer.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.joanzapata.pdfview.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Shows one page of a PDF at a time, fitted to the view's width; a swipe (sideways, or up and down
 * with swipeVertical) turns the page. Pages count from 1. Where PdfRenderer is not available (as
 * under Robolectric) the pages are counted from the file and a text shows the page and the count.
 */
public class PDFView extends FrameLayout {

    private final ImageView pageView;
    private final TextView messageView;
    private final GestureDetector gestureDetector;
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;
    private int pageCount;
    private int currentPage;
    private boolean swipeEnabled = true;
    private boolean swipeVertical;
    private OnPageChangeListener onPageChangeListener;
    private String name;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pageView = new ImageView(context);
        pageView.setScaleType(ImageView.ScaleType.FIT_START);
        pageView.setAdjustViewBounds(true);
        addView(pageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        messageView.setVisibility(GONE);
        addView(messageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float velocity = swipeVertical ? velocityY : velocityX;
                float across = swipeVertical ? velocityX : velocityY;
                if (Math.abs(velocity) <= Math.abs(across)) {
                    return false;
                }
                jumpTo(velocity < 0 ? currentPage + 1 : currentPage - 1);
                return true;
            }
        });
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName, null);
    }

    public Configurator fromFile(File file) {
        return new Configurator(null, file);
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /** Shows the given page (from 1); pages outside the document are ignored. */
    public void jumpTo(int page) {
        if (page < 1 || page > pageCount || page == currentPage) {
            return;
        }
        currentPage = page;
        showPage();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only flings are handled; there is no pinch or double-tap zoom, unlike android-pdfview.
        // With swipe off or at most one page, the event goes to FrameLayout.
        if (swipeEnabled && pageCount > 1) {
            return gestureDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        close();
    }

    private void open(String assetName, File file, int defaultPage) {
        close();
        pageCount = 0;
        currentPage = 0;
        pageView.setImageDrawable(null);
        name = assetName != null ? assetName : file.getName();
        File source;
        try {
            source = assetName != null ? copyAsset(assetName) : file;
        } catch (IOException e) {
            showMessage("Cannot show " + name + ": " + e);
            return;
        }
        try {
            descriptor = ParcelFileDescriptor.open(source, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            pageCount = renderer.getPageCount();
        } catch (IOException | RuntimeException | LinkageError e) {
            close();
            pageCount = countPages(source);
        }
        if (pageCount <= 0) {
            close();
            showMessage(name + " has no pages that can be shown.");
            return;
        }
        currentPage = Math.max(1, Math.min(pageCount, defaultPage));
        showPage();
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(currentPage, pageCount);
        }
    }

    private void showPage() {
        if (renderer == null) {
            pageView.setImageDrawable(null);
            showMessage(name + "\nPage " + currentPage + " of " + pageCount + " (pages cannot be drawn here)");
            return;
        }
        try {
            PdfRenderer.Page page = renderer.openPage(currentPage - 1);
            try {
                int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
                int height = Math.max(1, Math.round((float) width * page.getHeight() / Math.max(1, page.getWidth())));
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                pageView.setImageBitmap(bitmap);
                messageView.setVisibility(GONE);
            } finally {
                page.close();
            }
        } catch (RuntimeException | LinkageError e) {
            pageView.setImageDrawable(null);
            showMessage("Page " + currentPage + " of " + pageCount + " cannot be drawn here: " + e);
        }
    }

    /** The number of page objects in the PDF file, or 0 when it cannot be read. */
    private static int countPages(File file) {
        try (InputStream in = new java.io.FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("/Type\\s*/Page(?![A-Za-z])")
                    .matcher(new String(data, 0, read, "ISO-8859-1"));
            int pages = 0;
            while (m.find()) {
                pages++;
            }
            return pages;
        } catch (IOException e) {
            return 0;
        }
    }

    private void showMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(VISIBLE);
    }

    private File copyAsset(String assetName) throws IOException {
        File file = new File(new File(getContext().getCacheDir(), "pdfview"), assetName.replaceAll("[^A-Za-z0-9._-]", "_"));
        file.getParentFile().mkdirs();
        try (InputStream in = getContext().getAssets().open(assetName); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
        return file;
    }

    private void close() {
        if (renderer != null) {
            try {
                renderer.close();
            } catch (RuntimeException | LinkageError e) {
                // The document is being let go of either way.
            }
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                // Nothing more can be done with a descriptor that fails to close.
            }
            descriptor = null;
        }
    }

    public class Configurator {

        private final String assetName;
        private final File file;
        private int defaultPage = 1;

        private Configurator(String assetName, File file) {
            this.assetName = assetName;
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator swipeVertical(boolean vertical) {
            swipeVertical = vertical;
            return this;
        }

        /** There is no minimap; a single page is always shown whole. */
        public Configurator showMinimap(boolean show) {
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            swipeEnabled = enable;
            return this;
        }

        public void load() {
            // Opens and draws synchronously on the calling thread, so the page listener fires
            // before load() returns; android-pdfview decodes in a background task.
            open(assetName, file, defaultPage);
        }
    }
}
